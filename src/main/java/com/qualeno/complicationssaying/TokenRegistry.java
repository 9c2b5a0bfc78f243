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
    
    /**
     * None of the arguments is read. The three strings go into a local list that is dropped. Returns
     * mapping, null unless it is assigned.
     */
    public Map<String, String> mapEntries(double rate, ArrayList<String> words) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("canterbracket");
        buf.add("shutterpillow");
        buf.add("ivorymustard");
        return mapping;
    }
    
    /**
     * None of the arguments is read. Returns ratio, 0.0 unless it is set.
     */
    public float update(Map<String, String> mapping, Integer integer, double rate) {
        return ratio;
    }
    
    /**
     * None of the arguments is read. Returns count, 0 unless it is set.
     */
    public int update(int index, double first, double second) {
        return count;
    }
    
    /**
     * None of the arguments is read. Always returns the same value.
     */
    public String submit(Map<String, String> mapping, double rate) {
        return "riddlecellar";
    }
    
    /**
     * The argument is not read. Returns limit, null unless it is assigned.
     */
    public Integer mark(long stamp) {
        return limit;
    }
    
    /**
     * None of the arguments is read. The local map is built and discarded. Always returns the same
     * value.
     */
    public float update(double first, double second, ArrayList<String> words, double third) {
        Map<String, String> buf = new HashMap<>();
        buf.put("rambleharvest", "gatherflicker");
        buf.put("bristleflagon", "falterbracket");
        buf.put("rattlehamlet", "emberlumber");
        buf.put("hamletgossip", "bucklejostle");
        return 4471935.0F;
    }
    
    /**
     * None of the arguments is read. Returns count, 0 unless it is set.
     */
    public int issue(long first, long second) {
        return count;
    }
    
    /**
     * The three strings go into a local list that is dropped. Returns limit, null unless it is
     * assigned.
     */
    public Integer release() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("brookdwindle");
        buf.add("shadowsquander");
        buf.add("cupboardwinnow");
        return limit;
    }
    
    /**
     * None of the arguments is read. Returns ratio, 0.0 unless it is set.
     */
    public float renew(long stamp, double rate) {
        return ratio;
    }
    
}
