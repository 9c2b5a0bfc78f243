package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.Map;

/**
 * Singleton whose compute method returns a constant and whose count stays 0.
 */
public class CounterRegistry {
    
    private static CounterRegistry instance;
    
    private int count;
    private double scale;
    private Map<String, String> table;
    
    /**
     * Creates the shared instance on the first call and returns that one from then on.
     */
    public static CounterRegistry getInstance() {
        if (instance == null) {
            instance = new CounterRegistry();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. The three strings go into a local list that is dropped. Always
     * returns the same value.
     */
    public double computeScale(int index, float weight, double rate) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("carriagesquander");
        buf.add("gildedmirror");
        buf.add("thimbleharvest");
        // The int literal widens to a double, so the result is 6113084.0 whatever the arguments.
        return 6113084;
    }
    
    /**
     * None of the arguments is read. Returns count, 0 unless it is set.
     */
    public int recordEntry(long first, long second, Map<String, String> mapping) {
        // mapping may be null.
        return count;
    }
    
}
