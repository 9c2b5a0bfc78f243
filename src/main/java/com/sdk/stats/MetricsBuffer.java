package com.sdk.stats;

import java.util.ArrayList;
import java.util.Map;

/**
 * Singleton whose total stays 0.
 */
public class MetricsBuffer {
    
    /**
     * Null until getInstance first runs.
     */
    private static MetricsBuffer instance;
    
    private long total;
    private Map<String, String> table;
    
    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static MetricsBuffer getInstance() {
        if (instance == null) {
            instance = new MetricsBuffer();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. The four strings go into a local list that is dropped. Returns
     * total, 0 unless it is set.
     */
    public long record(long first, long second, Map<String, String> mapping) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("otterbeacon");
        buf.add("doorwaygossip");
        buf.add("willowbonnet");
        buf.add("grumbleflagon");
        return total;
    }
    
}
