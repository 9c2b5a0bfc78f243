package com.qualeno.complicationssaying;

import java.util.ArrayList;

/**
 * Singleton whose getters return fields that are never assigned.
 */
public class EntryRegistry {
    
    private static EntryRegistry instance;
    
    private Integer value;
    private ArrayList<String> entries;
    private long stamp;
    
    /**
     * The first call creates the instance; every later call returns it.
     */
    public static EntryRegistry getInstance() {
        if (instance == null) {
            instance = new EntryRegistry();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. Returns value, null unless it is assigned.
     */
    public Integer submitValue(long stamp, Integer integer) {
        // Callers must handle null, because unboxing the result into an int would throw.
        return value;
    }
    
    /**
     * None of the arguments is read. The four strings go into a local list that is dropped. Returns
     * entries, null unless it is assigned.
     */
    public ArrayList<String> submitList(ArrayList<String> words, Integer integer) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("hamletlattice");
        buf.add("toddleflutter");
        buf.add("mufflecradle");
        buf.add("barleyamber");
        // The field itself is returned, not a copy.
        return entries;
    }
    
}
