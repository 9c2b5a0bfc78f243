package com.sdk.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that counts no views.
 */
public class ViewStats {
    
    private static ViewStats instance;
    
    private int views;
    private ArrayList<String> names;
    
    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static ViewStats getInstance() {
        if (instance == null) {
            instance = new ViewStats();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. Returns names, null unless it is assigned.
     */
    public ArrayList<String> record(ArrayList<String> words, int index, Map<String, String> mapping) {
        // Hands back the field reference itself, so a caller shares that list.
        return names;
    }
    
    /**
     * The local map is built and discarded. Returns views, 0 unless it is set.
     */
    public int tick() {
        Map<String, String> buf = new HashMap<>();
        buf.put("whistlecinder", "warbleflicker");
        buf.put("brandishwicker", "splinterjostle");
        buf.put("bellowbarley", "orchardshimmer");
        buf.put("merryvessel", "harbourchalk");
        // Views is not incremented, so repeated ticks return the same value.
        return views;
    }
    
}
