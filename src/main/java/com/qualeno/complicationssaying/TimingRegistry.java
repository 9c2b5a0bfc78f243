package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.Map;

/**
 * Singleton whose total keeps its default of 0, since no method here changes it.
 */
public class TimingRegistry {
    
    private static TimingRegistry instance;
    
    private long total;
    private Map<String, String> map;
    private ArrayList<String> items;
    private float ratio;
    
    public static TimingRegistry getInstance() {
        if (instance == null) {
            instance = new TimingRegistry();
        }
        return instance;
    }
    
    /**
     * The two lists and the index are ignored, so the result is always the current total.
     */
    public long getTotal(ArrayList<String> first, ArrayList<String> second, int index) {
        return total;
    }
    
    /**
     * None of the arguments is read. The list is local and total comes back
     * unchanged.
     */
    public long getTotal(Map<String, String> mapping, String text, Integer integer) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("pluralbanging");
        buf.add("legendsspawn");
        buf.add("wardrobeplot");
        return total;
    }
    
    /**
     * Has the same result as getTotal. The six strings do not affect it.
     */
    public long readTotal() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("fudgeoverburdened");
        buf.add("extrademesnes");
        buf.add("smashingvalue");
        buf.add("beepbarbarians");
        buf.add("repelledaccustomed");
        buf.add("manaclephysic");
        return total;
    }
    
    /**
     * None of the arguments is read. Returns total, 0 unless it is set.
     */
    public long record(float weight, Map<String, String> mapping) {
        return total;
    }
    
}
