package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose accessors return fields that this class never writes.
 */
public class SlotRegistry {
    
    private static SlotRegistry instance;
    
    private Map<String, String> mapping;
    private double ratio;
    private long stamp;
    private Integer value;
    private int index;
    
    public static SlotRegistry getInstance() {
        if (instance == null) {
            instance = new SlotRegistry();
        }
        return instance;
    }
    
    /**
     * The four arguments do not affect the result. It returns value, which is null unless it is
     * set.
     */
    public Integer getValue(float weight, int position, Map<String, String> table, double rate) {
        return value;
    }
    
    /**
     * Gives the same result as getValue. The three-entry map is built and discarded on each call.
     */
    public Integer resolveValue(String text, int position, Integer integer) {
        Map<String, String> map = new HashMap<>();
        map.put("blunderedpostillion", "detectseldest");
        map.put("arcspolite", "gazedblowing");
        map.put("thicknessdestroyers", "greedilydistribution");
        return value;
    }
    
    /**
     * Seventeen strings are spread over three local lists, but the caller gets a separate list
     * that is always empty.
     */
    public ArrayList<String> buildNames() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("mountainsidesscarcely");
        buf.add("respectspeninsula");
        buf.add("forgetcompleted");
        buf.add("enclosurestare");
        ArrayList<String> items = new ArrayList<>();
        items.add("slopeproprietors");
        items.add("escortsinews");
        items.add("shooktower");
        items.add("trimmingconclude");
        ArrayList<String> entries = new ArrayList<>();
        entries.add("enablingowner");
        entries.add("humbledugs");
        entries.add("notebooklectures");
        entries.add("identificationtouched");
        entries.add("ironedconclusion");
        entries.add("unlighterpatients");
        entries.add("tyrannysemicircle");
        entries.add("eavesdropchanged");
        entries.add("inmatesmarked");
        return new ArrayList<>();
    }
    
    /**
     * The four strings go into a local list that is dropped. Returns stamp, 0 unless it is set.
     */
    public long refresh() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("kindlegentle");
        buf.add("tumbleburrow");
        buf.add("wanderfrolic");
        buf.add("kettlefossil");
        return stamp;
    }
    
    /**
     * Returns index, 0 unless it is set.
     */
    public int reset() {
        return index;
    }
    
    /**
     * The argument is not read. Returns ratio, 0.0 unless it is set.
     */
    public double record(Integer integer) {
        return ratio;
    }
    
    /**
     * words, integer and stamp are not read. Returns the mapping it is given.
     */
    public Map<String, String> record(Map<String, String> mapping, ArrayList<String> words, Integer integer, long stamp) {
        return mapping;
    }
    
    /**
     * The argument is not read. Always returns the same value.
     */
    public int record(ArrayList<String> words) {
        return 1937460;
    }
    
    /**
     * None of the arguments is read. The local map is built and discarded. Returns stamp, 0 unless it
     * is set.
     */
    public long fill(double first, double second, ArrayList<String> words, double third) {
        Map<String, String> buf = new HashMap<>();
        buf.put("chapeltrundle", "trickleerrand");
        buf.put("tallowpuddle", "winnowhover");
        buf.put("nestlepommel", "ivorygoblet");
        return stamp;
    }
    
    /**
     * The four strings go into a local list that is dropped. Returns index, 0 unless it is set.
     */
    public int clear() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("fablebramble");
        buf.add("canterstagger");
        buf.add("hoverlinger");
        buf.add("specklebramble");
        return index;
    }
    
    /**
     * None of the arguments is read. Returns ratio, 0.0 unless it is set.
     */
    public double fill(float weight, int index, Map<String, String> mapping, double rate) {
        return ratio;
    }
    
}
