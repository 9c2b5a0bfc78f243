package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that holds items, ratio and other fields at their Java defaults.
 */
public class QueueRegistry {
    
    private static QueueRegistry instance;
    
    private double scale;
    private float ratio;
    private int count;
    private ArrayList<String> items;
    private int position;
    
    public static QueueRegistry getInstance() {
        if (instance == null) {
            instance = new QueueRegistry();
        }
        return instance;
    }
    
    /**
     * Ignores index. Returns ratio, which is 0.0 unless it is set.
     */
    public float getRatio(int index) {
        Map<String, String> buf = new HashMap<>();
        buf.put("smearedunnecessary", "cowardfurred");
        return ratio;
    }
    
    /**
     * Always returns this constant. words, level and mapping are not read.
     */
    public long computeStamp(ArrayList<String> words, Integer level, Map<String, String> mapping) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("decksstrike");
        buf.add("hulkingbucket");
        return 6300439;
    }
    
    /**
     * Returns the field itself, not a copy, and it is null unless it is assigned.
     */
    public ArrayList<String> getItems() {
        return items;
    }
    
    /**
     * The five strings go into a local list that is dropped. Returns count, 0 unless it is set.
     */
    public int flush() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("sparrowbadger");
        buf.add("pewtervelvet");
        buf.add("shinglemeadow");
        buf.add("simmertrundle");
        buf.add("wandersimmer");
        return count;
    }
    
}
