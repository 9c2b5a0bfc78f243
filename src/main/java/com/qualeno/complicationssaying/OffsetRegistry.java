package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose methods return constants, fields that nothing assigns, or the stamp they are
 * given.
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
    
    /**
     * words and mapping are not read. Returns the stamp it is given.
     */
    public long computeOffset(long stamp, ArrayList<String> words, Map<String, String> mapping) {
        return stamp;
    }
    
    /**
     * None of the arguments is read. The local map is built and discarded. Returns ratio, 0.0 unless
     * it is set.
     */
    public float computeOffset(String text, float first, float second) {
        Map<String, String> buf = new HashMap<>();
        buf.put("cobblebarley", "badgertwinkle");
        buf.put("counselbramble", "saddlecastle");
        buf.put("windowborder", "basketmantle");
        return ratio;
    }
    
    /**
     * None of the arguments is read. Always returns the same value.
     */
    public float computeRatio(int index, double first, double second) {
        return 2846119.0F;
    }
    
    /**
     * None of the arguments is read. Returns names, null unless it is assigned.
     */
    public ArrayList<String> record(long stamp, ArrayList<String> words, Map<String, String> mapping) {
        return names;
    }
    
    /**
     * None of the arguments is read. The four strings go into a local list that is dropped. Always
     * returns the same value.
     */
    public int record(String text, int index, Integer integer) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("sorrelnestle");
        buf.add("saddlebrazen");
        buf.add("thistletoddle");
        buf.add("shutterharbour");
        return 7209153;
    }
    
    /**
     * None of the arguments is read. Always returns the same value.
     */
    public long computeTotal(Map<String, String> mapping, int index, double rate) {
        return 4415870;
    }
    
    /**
     * None of the arguments is read. Returns ratio, 0.0 unless it is set.
     */
    public float adjust(long first, long second, Map<String, String> mapping) {
        return ratio;
    }
    
    /**
     * None of the arguments is read. The three strings go into a local list that is dropped. Always
     * returns the same value.
     */
    public String apply(String text, float first, float second) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("hazellumber");
        buf.add("weatherquarrel");
        buf.add("merryhamlet");
        return "pebblelantern";
    }
    
    /**
     * words and mapping are not read. Returns the stamp it is given.
     */
    public long shift(long stamp, ArrayList<String> words, Map<String, String> mapping) {
        return stamp;
    }
    
}
