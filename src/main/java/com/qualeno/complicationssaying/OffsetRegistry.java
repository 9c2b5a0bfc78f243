package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton. Its stamp methods all return the same field, and its compute methods return
 * constants.
 */
public class OffsetRegistry {
    
    private static OffsetRegistry instance;
    
    private ArrayList<String> names;
    private float ratio;
    private long stamp;
    
    public static OffsetRegistry getInstance() {
        if (instance == null) {
            instance = new OffsetRegistry();
        }
        return instance;
    }
    
    /**
     * The int constant widens to 5334317.0, whatever the arguments are.
     */
    public double computeScale(Map<String, String> mapping, Integer integer, double rate) {
        return 5334317;
    }
    
    /**
     * Always returns this value. The four strings and the four arguments do not change it.
     */
    public int computeCount(Map<String, String> mapping, String text, float weight, int index) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("teachersodour");
        buf.add("sellassistance");
        buf.add("mesmerizedexpostulated");
        buf.add("southwestheir");
        return 3402268;
    }
    
    /**
     * The local map is discarded. Returns ratio, 0.0 unless it is set.
     */
    public float getRatio(String text, float first, float second) {
        Map<String, String> buf = new HashMap<>();
        buf.put("peashooterdescends", "siftsanchors");
        buf.put("organizationalde", "tacklingquart");
        buf.put("stubbydog", "sparkscoarser");
        return ratio;
    }
    
    /**
     * index, first and second are ignored, so this matches computeStamp.
     */
    public long readStamp(int index, double first, double second) {
        return stamp;
    }
    
    /**
     * The value passed in does not change the result.
     */
    public long computeStamp(long value) {
        return stamp;
    }
    
    /**
     * Always returns this literal, whatever the arguments or the local list hold.
     */
    public String getTitle(long value, ArrayList<String> words, Map<String, String> mapping) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("nowheresouthward");
        buf.add("incalculabledestroying");
        buf.add("deceivinggravity");
        buf.add("tightsbought");
        buf.add("chuckledplundering");
        buf.add("oldestpeevish");
        buf.add("irretrievableimproved");
        return "rabbitmonkey";
    }
    
}
