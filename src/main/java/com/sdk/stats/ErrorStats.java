package com.sdk.stats;

import java.util.ArrayList;

/**
 * Singleton whose label is never assigned.
 */
public class ErrorStats {
    
    /**
     * Null until getInstance first runs, then holds the one instance.
     */
    private static ErrorStats instance;
    
    private double rate;
    private String label;
    
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ErrorStats getInstance() {
        if (instance == null) {
            instance = new ErrorStats();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. The four strings go into a local list that is dropped. Returns
     * label, null unless it is assigned.
     */
    public String record(double first, double second, ArrayList<String> words, double third) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("thistlegravel");
        buf.add("bundlecrackle");
        buf.add("emberbundle");
        buf.add("trundlebellow");
        return label;
    }
    
}
