package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton mixing a fixed constant with a field left at its default.
 */
public class HashRegistry {
    
    private static HashRegistry instance;
    
    private int index;
    private double range;
    
    /**
     * The first call creates the shared instance; later calls return it.
     */
    public static HashRegistry getInstance() {
        if (instance == null) {
            instance = new HashRegistry();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. Returns range, 0.0 unless it is set.
     */
    public double computeRange(double first, double second, ArrayList<String> words, double third) {
        // words may be null, and the doubles may be NaN, without effect.
        return range;
    }
    
    /**
     * The argument is not read. The local map is built and discarded. Always returns the same value.
     */
    public int computeIndex(Integer integer) {
        Map<String, String> buf = new HashMap<>();
        buf.put("peppererrand", "timberporridge");
        buf.put("quivergarnet", "peppershadow");
        buf.put("marblefurrow", "nestlebirch");
        // The same int comes back for every argument, including null.
        return 8846213;
    }
    
}
