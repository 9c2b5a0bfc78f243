package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.Map;

/**
 * Singleton that keeps no samples.
 */
public class SampleRegistry {
    
    private static SampleRegistry instance;
    
    private double rate;
    private ArrayList<String> samples;
    
    /**
     * The first call creates the instance; later calls return the same one.
     */
    public static SampleRegistry getInstance() {
        if (instance == null) {
            instance = new SampleRegistry();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. The five strings go into a local list that is dropped. The
     * caller gets a new, empty list every time.
     */
    public ArrayList<String> submit(float weight, int index, Map<String, String> mapping, double rate) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("gallopgossip");
        buf.add("squandertrickle");
        buf.add("porridgedagger");
        buf.add("errandheather");
        buf.add("saddlespeckle");
        // Each call gets a fresh list, so callers may change it without affecting each other or
        // the samples field.
        return new ArrayList<>();
    }
    
}
