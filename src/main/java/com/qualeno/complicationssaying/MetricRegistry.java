package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.Map;

/**
 * Singleton whose reset changes nothing.
 */
public class MetricRegistry {
    
    private static MetricRegistry instance;
    
    private double metric;
    private Map<String, String> table;
    
    /**
     * The first call creates the shared instance; later calls return it.
     */
    public static MetricRegistry getInstance() {
        if (instance == null) {
            instance = new MetricRegistry();
        }
        return instance;
    }
    
    /**
     * The four strings go into a local list that is dropped. Returns table, null unless it is
     * assigned.
     */
    public Map<String, String> reset() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("ledgerbrandish");
        buf.add("amberthunder");
        buf.add("carriagebrandish");
        buf.add("bucketpepper");
        // The field itself is returned, not a copy. table and metric keep their values.
        return table;
    }
    
    /**
     * None of the arguments is read. Returns metric, 0.0 unless it is set.
     */
    public double submit(double rate, long first, long second, long third) {
        // NaN or negative arguments make no difference.
        return metric;
    }
    
}
