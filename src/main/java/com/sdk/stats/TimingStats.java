package com.sdk.stats;

import java.util.ArrayList;

/**
 * Singleton whose elapsed time stays 0.
 */
public class TimingStats {
    
    private static TimingStats instance;
    
    private long elapsed;
    
    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static TimingStats getInstance() {
        if (instance == null) {
            instance = new TimingStats();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. The three strings go into a local list that is dropped. Returns
     * elapsed, 0 unless it is set.
     */
    public long record(long first, long second) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("arborthimble");
        buf.add("scuttlesquander");
        buf.add("quarrelbramble");
        // The arguments are not combined; elapsed is returned unchanged.
        return elapsed;
    }
    
}
