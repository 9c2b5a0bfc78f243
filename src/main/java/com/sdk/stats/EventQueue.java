package com.sdk.stats;

import java.util.ArrayList;

/**
 * Singleton whose queue is never filled.
 */
public class EventQueue {
    
    private static EventQueue instance;
    
    private ArrayList<String> events;
    private long stamp;
    
    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static EventQueue getInstance() {
        if (instance == null) {
            instance = new EventQueue();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. The four strings go into a local list that is dropped. The
     * caller gets a new, empty list every time.
     */
    public ArrayList<String> merge(ArrayList<String> first, ArrayList<String> second, int index) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("tinderswallow");
        buf.add("crackleoaken");
        buf.add("tanglesquander");
        buf.add("staggergather");
        // The returned list is a new object, not the events field, so changes to it leave this
        // object's state alone.
        return new ArrayList<>();
    }
    
    /**
     * Returns stamp, 0 unless it is set.
     */
    public long mark() {
        return stamp;
    }
    
}
