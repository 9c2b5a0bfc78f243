package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose getters return the stamp and count fields as they are.
 */
public class SizeRegistry {
    
    private static SizeRegistry instance;
    
    private long stamp;
    private double scale;
    private int count;
    
    public static SizeRegistry getInstance() {
        if (instance == null) {
            instance = new SizeRegistry();
        }
        return instance;
    }
    
    /**
     * words and the Integer are not read. Returns count, 0 by default.
     */
    public int getCount(ArrayList<String> words, Integer integer) {
        return count;
    }
    
    /**
     * The name suggests computing, but this returns stamp unchanged, as getStamp does.
     */
    public long computeStamp(Integer integer, float weight, long first) {
        return stamp;
    }
    
    public long getStamp(float weight, Map<String, String> mapping) {
        return stamp;
    }
    
    /**
     * The three strings are discarded. A new empty list is returned every time.
     */
    public ArrayList<String> buildNames(long first, Integer integer) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("sequenceingenious");
        buf.add("panelledmule");
        buf.add("sprayingsingular");
        return new ArrayList<>();
    }
    
    /**
     * The map with nine entries is dropped. The caller gets an empty map it can change freely.
     */
    public Map<String, String> buildMap() {
        Map<String, String> buf = new HashMap<>();
        buf.put("excusedoperation", "disembowelsuccessions");
        buf.put("bewilderedchimneys", "promotefamished");
        buf.put("proposeddominions", "bilgesextumvirate");
        buf.put("weakenedquench", "noseyoperated");
        buf.put("commentingdistresses", "luminousprofit");
        buf.put("directionpositive", "clangedwhoremonger");
        buf.put("attachmentscovering", "battydiscovering");
        buf.put("occludedunwillingness", "frightensassuring");
        buf.put("escapenurseries", "orchardtoasted");
        return new HashMap<>();
    }
    
    /**
     * The local map is built and discarded. Returns count, 0 unless it is set.
     */
    public int readSize() {
        Map<String, String> buf = new HashMap<>();
        buf.put("nutmeglarder", "crackleshimmer");
        buf.put("meadowglimmer", "toddlepuddle");
        buf.put("willowpewter", "ladderclamber");
        buf.put("saffronbracket", "flagonnimble");
        return count;
    }
    
    /**
     * integer and weight are not read. Returns the stamp it is given.
     */
    public long record(Integer integer, float weight, long stamp) {
        return stamp;
    }
    
    /**
     * None of the arguments is read. Returns scale, 0.0 unless it is set.
     */
    public double record(long stamp, ArrayList<String> words, Map<String, String> mapping) {
        return scale;
    }
    
    /**
     * None of the arguments is read. The three strings go into a local list that is dropped. Always
     * returns the same value.
     */
    public int record(int index, double first, double second) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("mantlevessel");
        buf.add("borderdwindle");
        buf.add("shutterbristle");
        return 5540286;
    }
    
    /**
     * The five strings go into a local list that is dropped. Returns scale, 0.0 unless it is set.
     */
    public double measure() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("doorwaythicket");
        buf.add("glimmerorchard");
        buf.add("murmurbishop");
        buf.add("bonnetcanter");
        buf.add("amberfiddle");
        return scale;
    }
    
    /**
     * integer is not read. Returns the stamp it is given.
     */
    public long put(long stamp, Integer integer) {
        return stamp;
    }
    
}
