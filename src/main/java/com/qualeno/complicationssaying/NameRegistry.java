package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.Map;

/**
 * Singleton mixing fixed constants with getters for fields that are never assigned.
 */
public class NameRegistry {
    
    private static NameRegistry instance;
    
    private String label;
    private float ratio;
    private String title;
    private ArrayList<String> names;
    private long stamp;
    
    public static NameRegistry getInstance() {
        if (instance == null) {
            instance = new NameRegistry();
        }
        return instance;
    }
    
    /**
     * Always returns this count. rate and words are not read.
     */
    public int computeCount(double rate, ArrayList<String> words) {
        return 9286813;
    }
    
    /**
     * The eight strings are discarded. The constant is autoboxed, so the result is never null.
     */
    public Integer getValue() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("defiantlymark");
        buf.add("mistreathope");
        buf.add("vainlysorcerers");
        buf.add("sourlyacquirements");
        buf.add("unsportingwebs");
        buf.add("lopingskeleton");
        buf.add("overexcitebangs");
        buf.add("draughtslaughed");
        return 535160;
    }
    
    /**
     * All four arguments are ignored. Returns title, which stays null here.
     */
    public String getTitle(Map<String, String> mapping, float weight, Integer integer, String text) {
        return title;
    }
    
    /**
     * None of the arguments is read. Returns label, null unless it is assigned.
     */
    public String record(Map<String, String> mapping, float weight, Integer integer, String text) {
        return label;
    }
    
    /**
     * None of the arguments is read. The four strings go into a local list that is dropped. Returns
     * stamp, 0 unless it is set.
     */
    public long register(double rate, ArrayList<String> words) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("ribbonautumn");
        buf.add("trickleivory");
        buf.add("meadowborder");
        buf.add("ladderburrow");
        return stamp;
    }
    
    /**
     * None of the arguments is read. Returns ratio, 0.0 unless it is set.
     */
    public float register(Map<String, String> mapping, float weight, Integer integer, String text) {
        return ratio;
    }
    
}
