package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose methods return fixed constants or fields that nothing here assigns.
 */
public class ModeRegistry {
    
    private static ModeRegistry instance;
    
    private String label;
    private ArrayList<String> names;
    private Map<String, String> mapping;
    private long stamp;
    
    public static ModeRegistry getInstance() {
        if (instance == null) {
            instance = new ModeRegistry();
        }
        return instance;
    }
    
    /**
     * The int constant widens to double, so the result is always 482205.0.
     */
    public double computeScale(Integer integer, ArrayList<String> words) {
        return 482205;
    }
    
    /**
     * Always returns the same float. The Integer is not read, so null is accepted.
     */
    public float getRatio(Integer integer) {
        return 5993646.0F;
    }
    
    /**
     * All four arguments and the six-entry map leave the constant result unchanged.
     */
    public Integer computeValue(Map<String, String> table, ArrayList<String> words, Integer integer, long stampValue) {
        Map<String, String> buf = new HashMap<>();
        buf.put("impertinentdefects", "unshavenneighbour");
        buf.put("questionwisest", "familiarcounterfeit");
        buf.put("fresherkennel", "heelcomputation");
        buf.put("reshufflingat", "indicationaffirmative");
        buf.put("joindistant", "cartedfights");
        buf.put("detestedmimicked", "cruderetired");
        return 8081668;
    }
    
    /**
     * Returns label, which stays null because nothing here assigns it.
     */
    public String getLabel(ArrayList<String> words) {
        return label;
    }
    
    /**
     * The argument is not read. Always returns the same value.
     */
    public double computeScale(ArrayList<String> words) {
        return 482205;
    }
    
    /**
     * The three strings go into a local list that is dropped. Returns stamp, 0 unless it is set.
     */
    public long reset() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("chalkpebble");
        buf.add("flickerflutter");
        buf.add("garlandbarley");
        return stamp;
    }
    
    /**
     * None of the arguments is read. Returns mapping, null unless it is assigned.
     */
    public Map<String, String> record(Integer integer, int index, Integer integer1, Integer integer2) {
        return mapping;
    }
    
    /**
     * None of the arguments is read. The local map is built and discarded. Always returns the same
     * value.
     */
    public String apply(Map<String, String> mapping, String text) {
        Map<String, String> buf = new HashMap<>();
        buf.put("hornetmorsel", "juniperkettle");
        buf.put("tumbleempty", "staggermingle");
        buf.put("nimblemorsel", "crumblebasket");
        return "thistlewarble";
    }
    
    /**
     * None of the arguments is read. Returns names, null unless it is assigned.
     */
    public ArrayList<String> select(Integer integer, ArrayList<String> words) {
        return names;
    }
    
}
