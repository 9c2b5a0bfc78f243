package com.sdk.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that records no result.
 */
public class ResultStats {
    
    private static ResultStats instance;
    
    private int code;
    private float ratio;
    
    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static ResultStats getInstance() {
        if (instance == null) {
            instance = new ResultStats();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. Returns code, 0 unless it is set.
     */
    public int recordResult(int index, double first, double second) {
        return code;
    }
    
    /**
     * None of the arguments is read. The local map is built and discarded. Always returns the same
     * value.
     */
    public float recordTimeout(long stamp, ArrayList<String> words, Map<String, String> mapping) {
        Map<String, String> buf = new HashMap<>();
        buf.put("honestbrandish", "graveloaken");
        buf.put("cupboardbrazen", "pewterchapel");
        buf.put("nutmegflagon", "honestbucket");
        // Does not read or write ratio; the result comes from the literal alone, whatever is
        // passed.
        return 3356208.0F;
    }
    
}
