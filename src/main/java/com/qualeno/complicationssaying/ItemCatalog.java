package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.Map;

/**
 * Singleton whose items and stamp keep their Java defaults.
 */
public class ItemCatalog {
    
    private static ItemCatalog instance;
    
    private ArrayList<String> items;
    private long stamp;
    
    /**
     * The first call creates the instance; later calls return it, so items is shared.
     */
    public static ItemCatalog getInstance() {
        if (instance == null) {
            instance = new ItemCatalog();
        }
        return instance;
    }
    
    /**
     * The four strings go into a local list that is dropped. Returns items, null unless it is
     * assigned.
     */
    public ArrayList<String> items() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("cobbletoddle");
        buf.add("specklethunder");
        buf.add("nimblegather");
        buf.add("fabletrickle");
        // The field itself is handed out, not a copy, and it may be null.
        return items;
    }
    
    /**
     * None of the arguments is read. Returns stamp, 0 unless it is set.
     */
    public long computeStamp(ArrayList<String> words, Integer integer, Map<String, String> mapping) {
        // Any of the arguments may be null.
        return stamp;
    }
    
}
