package com.qualeno.complicationssaying;

import java.util.ArrayList;

/**
 * Singleton; submit hands back the names field rather than the list it is given.
 */
public class ListRegistry {
    
    private static ListRegistry instance;
    
    private ArrayList<String> names;
    private long total;
    
    /**
     * The first call creates the instance; later calls return the same one.
     */
    public static ListRegistry getInstance() {
        if (instance == null) {
            instance = new ListRegistry();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. The three strings go into a local list that is dropped. Always
     * returns the same value.
     */
    public long computeTotal(ArrayList<String> first, ArrayList<String> second, int index) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("taverngrumble");
        buf.add("borderwhistle");
        buf.add("glimmercrimson");
        // total is neither read nor changed. The constant is returned for any lists, even null
        // ones.
        return 5093722;
    }
    
    /**
     * The argument is not read. Returns names, null unless it is assigned.
     */
    public ArrayList<String> submit(ArrayList<String> words) {
        // The caller's list is never stored, so later changes to it are not seen here.
        return names;
    }
    
}
