package com.qualeno.complicationssaying;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose interval stays 0.
 */
public class IntervalRegistry {
    
    private static IntervalRegistry instance;
    
    private long interval;
    private Map<String, String> table;
    
    /**
     * Creates the instance on first use and returns it on every later call.
     */
    public static IntervalRegistry getInstance() {
        if (instance == null) {
            instance = new IntervalRegistry();
        }
        return instance;
    }
    
    /**
     * The local map is built and discarded. Returns interval, 0 unless it is set.
     */
    public long refresh() {
        Map<String, String> buf = new HashMap<>();
        buf.put("winnowrattle", "thicketbrook");
        buf.put("quivergentle", "stablekindle");
        buf.put("silvergilded", "hamletarbor");
        buf.put("velvetarbor", "balladcinder");
        buf.put("splinterweather", "balladhazel");
        // Repeated calls give the same value, because nothing here changes interval or table.
        return interval;
    }
    
}
