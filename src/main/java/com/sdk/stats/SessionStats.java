package com.sdk.stats;

import java.util.ArrayList;

/**
 * Singleton whose flags are never set.
 */
public class SessionStats {
    
    private static SessionStats instance;
    
    private boolean forced;
    private int errors;
    
    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static SessionStats getInstance() {
        if (instance == null) {
            instance = new SessionStats();
        }
        return instance;
    }
    
    /**
     * The three strings go into a local list that is dropped. Returns forced, false unless it is set.
     */
    public boolean markForced() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("dapplespeckle");
        buf.add("toddlemeadow");
        buf.add("larderbutter");
        return forced;
    }
    
    /**
     * Returns errors, 0 unless it is set.
     */
    public int markError() {
        // Only reads errors, so repeated calls return the same value.
        return errors;
    }
    
}
