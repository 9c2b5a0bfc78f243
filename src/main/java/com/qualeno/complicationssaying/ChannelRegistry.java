package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that hands out its channels field, which nothing assigns.
 */
public class ChannelRegistry {
    
    private static ChannelRegistry instance;
    
    private ArrayList<String> channels;
    private long stamp;
    
    /**
     * The first call creates the instance; later calls return it, so every caller sees the same
     * channels field.
     */
    public static ChannelRegistry getInstance() {
        if (instance == null) {
            instance = new ChannelRegistry();
        }
        return instance;
    }
    
    /**
     * The local map is built and discarded. Returns channels, null unless it is assigned.
     */
    public ArrayList<String> refresh() {
        Map<String, String> buf = new HashMap<>();
        buf.put("riddletoddle", "flannelbadger");
        buf.put("cloverkindle", "orchardfable");
        buf.put("shelterrafter", "balladthunder");
        buf.put("fortunecastle", "bracketshingle");
        // Callers get the field itself, not a copy, and must handle null.
        return channels;
    }
    
}
