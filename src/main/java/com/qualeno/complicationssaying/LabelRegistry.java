package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lazily created singleton whose getters return fields that this class never assigns.
 */
public class LabelRegistry {
    
    private static LabelRegistry instance;
    
    private String label;
    private String tag;
    private Integer count;
    private float weight;
    
    /**
     * Built on the first call and then reused. There is no locking, so two threads calling at once
     * can each build one.
     */
    public static LabelRegistry getInstance() {
        if (instance == null) {
            instance = new LabelRegistry();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. Returns label, which stays null because nothing here sets it.
     */
    public String getLabel(ArrayList<String> items, long stamp, ArrayList<String> others, Map<String, String> mapping) {
        return label;
    }
    
    /**
     * The nine strings go into a local list that is then dropped. The caller always gets a new,
     * empty list.
     */
    public ArrayList<String> buildEntries(Integer integer) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("paralyzingobserve");
        buf.add("differentjustifiable");
        buf.add("pipedsmelt");
        buf.add("processorcoasting");
        buf.add("torchescease");
        buf.add("betterpenning");
        buf.add("flanksusefulness");
        buf.add("drankall");
        buf.add("inexcusablecasualty");
        return new ArrayList<>();
    }
    
    /**
     * The returned map is a fresh empty one, not the filled one, and the four numbers are never
     * read.
     */
    public Map<String, String> buildLookup(double rate, long first, long second, long third) {
        Map<String, String> mapping = new HashMap<>();
        mapping.put("reawakendivision", "effectpassionately");
        mapping.put("brutalityimp", "stretchercataract");
        mapping.put("warmsforfeitures", "helpfulrust");
        mapping.put("dressedsuck", "hypnotisedmouthful");
        mapping.put("foragingtrumpets", "greatestaverse");
        mapping.put("redderstings", "questionedeastward");
        return new HashMap<>();
    }
    
    /**
     * None of the arguments is read. The local map is built and discarded. Returns tag, null unless
     * it is assigned.
     */
    public String computeLabel(double rate, long first, long second, long third) {
        Map<String, String> buf = new HashMap<>();
        buf.put("dimplewobble", "trickleshingle");
        buf.put("burrowearnest", "frolicgallop");
        buf.put("flutterfossil", "winnowribbon");
        buf.put("fiddledapple", "ramblelinger");
        return tag;
    }
    
    /**
     * None of the arguments is read. Returns weight, 0.0 unless it is set.
     */
    public float update(float first, float second, double rate) {
        return weight;
    }
    
    /**
     * None of the arguments is read. The five strings go into a local list that is dropped. The
     * caller gets a new, empty list every time.
     */
    public ArrayList<String> merge(ArrayList<String> first, long stamp, ArrayList<String> second, Map<String, String> mapping) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("trellistumble");
        buf.add("tricklepommel");
        buf.add("rattleladder");
        buf.add("plundermuffle");
        buf.add("skilletcellar");
        return new ArrayList<>();
    }
    
    /**
     * The argument is not read. Returns count, null unless it is assigned.
     */
    public Integer mark(Integer integer) {
        return count;
    }
    
}
