package com.qualeno.complicationssaying;

import java.util.ArrayList;

/**
 * Singleton whose submit returns a fixed string.
 */
public class IndexRegistry {
    
    private static IndexRegistry instance;
    
    private int index;
    private String label;
    
    /**
     * The first call creates the instance; every later call returns the same one.
     */
    public static IndexRegistry getInstance() {
        if (instance == null) {
            instance = new IndexRegistry();
        }
        return instance;
    }
    
    /**
     * The argument is not read. The four strings go into a local list that is dropped. Always returns
     * the same value.
     */
    public String submit(int index) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("thistlecherish");
        buf.add("picklehover");
        buf.add("murmurcounsel");
        buf.add("twinkleivory");
        // Neither the index argument nor the index field affects the result.
        return "copperhamlet";
    }
    
}
