package com.sdk.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose size stays 0.
 */
public class ListStats {
    
    /**
     * Null until getInstance first runs.
     */
    private static ListStats instance;
    
    private int size;
    private ArrayList<String> names;
    
    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static ListStats getInstance() {
        if (instance == null) {
            instance = new ListStats();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. The local map is built and discarded. Returns size, 0 unless it
     * is set.
     */
    public int record(Map<String, String> mapping, ArrayList<String> words, int index, long stamp) {
        Map<String, String> buf = new HashMap<>();
        buf.put("velvethumble", "bracketsprinkle");
        buf.put("ladderpocket", "tavernbracket");
        buf.put("lanternfurrow", "toddlebrook");
        return size;
    }
    
}
