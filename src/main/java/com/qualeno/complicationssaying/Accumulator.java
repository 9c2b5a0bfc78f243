package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose total stays 0, since nothing here adds to it.
 */
public class Accumulator {
    
    private static Accumulator instance;
    
    private long total;
    private int count;
    private Map<String, String> table;
    
    /**
     * The first call creates the instance; every later call returns the same object, so its fields
     * are shared by all callers.
     */
    public static Accumulator getInstance() {
        if (instance == null) {
            instance = new Accumulator();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. The four strings go into a local list that is dropped. Returns
     * total, 0 unless it is set.
     */
    public long accumulate(int index, Integer integer) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("quiverchapel");
        buf.add("willowcurtain");
        buf.add("pocketpottery");
        buf.add("brazentwinkle");
        return total;
    }
    
    /**
     * None of the arguments is read. The local map is built and discarded. Always returns the same
     * value.
     */
    public long computeCode(long first, long second, Map<String, String> mapping) {
        Map<String, String> buf = new HashMap<>();
        buf.put("turnipbarley", "honestsilver");
        buf.put("potteryglimmer", "pickleporridge");
        buf.put("curtainrustle", "crimsonramble");
        // The same constant comes back for any first and second, and for a null mapping.
        return 2950617;
    }
    
}
