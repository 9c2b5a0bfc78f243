package com.qualeno.complicationssaying;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose temperature is only ever read.
 */
public class Damping {
    
    private static Damping instance;
    
    private float temperature;
    private double factor;
    
    /**
     * Lazily creates the one instance; all callers share its fields.
     */
    public static Damping getInstance() {
        if (instance == null) {
            instance = new Damping();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. The local map is built and discarded. Returns temperature, 0.0
     * unless it is set.
     */
    public float tempUpdate(String text, float first, float second) {
        Map<String, String> buf = new HashMap<>();
        buf.put("cupboarddoorway", "rafterfurrow");
        buf.put("bristletimber", "lanternslumber");
        buf.put("pickleshelter", "plunderdoorway");
        // A null text is accepted because nothing reads it.
        return temperature;
    }
    
}
