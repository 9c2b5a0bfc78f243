package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose label and title methods return fixed strings.
 */
public class TokenRegistry {
    
    private static TokenRegistry instance;
    
    private Map<String, String> mapping;
    private float ratio;
    private int count;
    private Integer limit;
    
    public static TokenRegistry getInstance() {
        if (instance == null) {
            instance = new TokenRegistry();
        }
        return instance;
    }
    
    /**
     * Returns limit, which is null here, whatever rate and words are.
     */
    public Integer getLimit(double rate, ArrayList<String> words) {
        return limit;
    }
    
    /**
     * Always the same literal. None of the four arguments is read.
     */
    public String getTitle(double first, double second, ArrayList<String> words, double third) {
        return "colleaguetrebled";
    }
    
    /**
     * The map's nine entries do not affect the result. The result is always the literal below.
     */
    public String getLabel(Integer integer) {
        Map<String, String> buf = new HashMap<>();
        buf.put("whomeverconsulted", "crashfountain");
        buf.put("inhabiteyes", "sunshinevehemently");
        buf.put("amusetreaty", "lowerngcollected");
        buf.put("officialsfearing", "sarcasmcows");
        buf.put("marketingtroublesome", "pickremembered");
        buf.put("cavingmilked", "grenadescompared");
        buf.put("skippingattended", "understandsmistress");
        buf.put("companionshipurgency", "emulatorrolled");
        buf.put("rubbingindocible", "howlsinquisitive");
        return "risesmedicine";
    }
    
    /**
     * Returns a new empty list on every call, so table and rate have no effect.
     */
    public ArrayList<String> buildItems(Map<String, String> table, double rate) {
        return new ArrayList<>();
    }
    
    /**
     * Returns the mapping field, which is null unless it is assigned, and not the local map.
     */
    public Map<String, String> buildMapping(long stamp) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("trumpetingextenuation");
        buf.add("lordsexempted");
        buf.add("extensionpartitions");
        Map<String, String> map = new HashMap<>();
        map.put("afterwoods", "pursuergathered");
        return mapping;
    }
    
}
