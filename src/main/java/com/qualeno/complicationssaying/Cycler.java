package com.qualeno.complicationssaying;

import java.util.ArrayList;

/**
 * Singleton whose half-life field keeps its default of 0.
 */
public class Cycler {
    
    private static Cycler instance;
    
    private long halfLifeMs;
    private int position;
    private ArrayList<String> items;
    
    /**
     * The first call creates the instance; later calls return the same object.
     */
    public static Cycler getInstance() {
        if (instance == null) {
            instance = new Cycler();
        }
        return instance;
    }
    
    /**
     * The four strings go into a local list that is dropped. Returns halfLifeMs, 0 unless it is set.
     */
    public long halfLifeMs() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("simmerspeckle");
        buf.add("collarvelvet");
        buf.add("scuttleripple");
        buf.add("heathermustard");
        return halfLifeMs;
    }
    
    /**
     * The argument is not read. Always returns the same value.
     */
    public double scaleByEntries(ArrayList<String> words) {
        // The int literal widens to 1284907.0. words may be null or empty without effect.
        return 1284907;
    }
    
}
