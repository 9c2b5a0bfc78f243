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
        ArrayList<String> result = new ArrayList<>();
        return result;
    }
    
}
