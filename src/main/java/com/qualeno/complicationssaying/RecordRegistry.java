package com.qualeno.complicationssaying;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose submit methods store nothing.
 */
public class RecordRegistry {
    
    private static RecordRegistry instance;
    
    private float ratio;
    private int count;
    
    /**
     * Creates the instance on the first call; every later call returns it.
     */
    public static RecordRegistry getInstance() {
        if (instance == null) {
            instance = new RecordRegistry();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. The local map is built and discarded. Returns ratio, 0.0 unless
     * it is set.
     */
    public float submitMap(Map<String, String> mapping, Integer integer, double rate) {
        Map<String, String> buf = new HashMap<>();
        buf.put("shadowbeacon", "gallopardent");
        buf.put("furrowhazel", "morselcinder");
        buf.put("saddleotter", "bristlenestle");
        // mapping and integer may be null, and rate may be NaN, without effect. ratio and count
        // stay as they are.
        return ratio;
    }
    
    /**
     * None of the arguments is read. Returns count, 0 unless it is set.
     */
    public int submitValues(int index, double first, double second) {
        // Returns the same count however often it is called.
        return count;
    }
    
}
