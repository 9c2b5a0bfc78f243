package com.sdk.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that collects nothing; its fields keep their defaults.
 */
public class StatsCollector {
    
    private static StatsCollector instance;
    
    private int count;
    private Map<String, String> state;
    private ArrayList<String> items;
    
    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static StatsCollector getInstance() {
        if (instance == null) {
            instance = new StatsCollector();
        }
        return instance;
    }
    
    /**
     * The three strings go into a local list that is dropped. Returns count, 0 unless it is set.
     */
    public int flush() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("galloplumber");
        buf.add("frolicclover");
        buf.add("simmerbreeze");
        // Count is not reset or changed, so repeated calls give the same value.
        return count;
    }
    
    /**
     * The argument is not read. Returns items, null unless it is assigned.
     */
    public ArrayList<String> recordList(ArrayList<String> words) {
        // Hands back the field reference itself, so a caller shares that list with this object.
        return items;
    }
    
    /**
     * None of the arguments is read. The local map is built and discarded. Returns state, null unless
     * it is assigned.
     */
    public Map<String, String> recordState(Map<String, String> mapping, int index, float weight, String text) {
        Map<String, String> buf = new HashMap<>();
        buf.put("swallowthimble", "pewtervessel");
        buf.put("peppershutter", "breezecradle");
        buf.put("cherishknapsack", "bristlewinnow");
        buf.put("thicketwinnow", "tumblebonnet");
        // Hands back the field reference itself, so a caller shares that map with this object.
        return state;
    }
    
}
