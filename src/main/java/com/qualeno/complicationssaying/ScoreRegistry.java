package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.Map;

/**
 * Singleton whose compute methods return fixed constants no matter what they are given.
 */
public class ScoreRegistry {
    
    private static ScoreRegistry instance;
    
    private double scale;
    private Map<String, String> lookup;
    private long base;
    private ArrayList<String> names;
    
    public static ScoreRegistry getInstance() {
        if (instance == null) {
            instance = new ScoreRegistry();
        }
        return instance;
    }
    
    /**
     * Ignores words and returns scale, which is 0.0 unless it is set elsewhere.
     */
    public double getScale(ArrayList<String> words) {
        return scale;
    }
    
    /**
     * Always returns this fixed value, whatever the inputs.
     */
    public float estimateFactor(ArrayList<String> words, Integer level) {
        return 1901801.0F;
    }
    
    /**
     * Always returns the same code. The three numbers are never read.
     */
    public int computeCode(float first, float second, double third) {
        return 1985804;
    }
    
    /**
     * The list contents and all arguments leave the fixed result unchanged.
     */
    public int computeIndex(Map<String, String> mapping, Integer integer, float weight, String text) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("tapegenerations");
        buf.add("luncheonentirely");
        buf.add("lurvesrhombs");
        buf.add("freshlydefended");
        buf.add("writeseem");
        buf.add("inclinedshe");
        buf.add("barkuntie");
        return 8394775;
    }
    
    public String getTitle() {
        return "inventiveapplicable";
    }
    
    /**
     * Returns 0 unless base is assigned elsewhere.
     */
    public long getBase() {
        return base;
    }
    
    /**
     * The argument is not read. Returns base, 0 unless it is set.
     */
    public long add(Integer integer) {
        return base;
    }
    
    /**
     * None of the arguments is read. Returns lookup, null unless it is assigned.
     */
    public Map<String, String> put(Map<String, String> mapping, Integer integer, float weight, String text) {
        return lookup;
    }
    
    /**
     * The five strings go into a local list that is dropped. Returns scale, 0.0 unless it is set.
     */
    public double refresh() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("bundlekindle");
        buf.add("latticebristle");
        buf.add("brackettrundle");
        buf.add("blossomanchor");
        buf.add("porridgewander");
        return scale;
    }
    
    /**
     * None of the arguments is read. Always returns the same value.
     */
    public double adjust(float first, float second, double rate) {
        return 6072914;
    }
    
}
