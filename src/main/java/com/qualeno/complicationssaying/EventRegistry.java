package com.qualeno.complicationssaying;

import java.util.ArrayList;

/**
 * Singleton; flush does not empty anything.
 */
public class EventRegistry {
    
    private static EventRegistry instance;
    
    private ArrayList<String> events;
    private int size;
    
    /**
     * The first call creates the instance; later calls return it.
     */
    public static EventRegistry getInstance() {
        if (instance == null) {
            instance = new EventRegistry();
        }
        return instance;
    }
    
    /**
     * The five strings go into a local list that is dropped. Returns size, 0 unless it is set.
     */
    public int flush() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("harvestmustard");
        buf.add("thicketthimble");
        buf.add("borderhumble");
        buf.add("flagontinder");
        buf.add("paddockplough");
        // Repeated calls return the same value, because nothing is cleared or changed here.
        return size;
    }
    
}
