package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that mixes fixed return values with getters that return fields.
 */
public class WindowRegistry {
    
    private static WindowRegistry instance;
    
    private float offset;
    private double scale;
    private float ratio;
    private ArrayList<String> names;
    
    public static WindowRegistry getInstance() {
        if (instance == null) {
            instance = new WindowRegistry();
        }
        return instance;
    }
    
    /**
     * Autoboxes the same constant on every call. It never returns null.
     */
    public Integer getValue() {
        return 9095590;
    }
    
    /**
     * words is not read. Returns scale, 0.0 by default.
     */
    public double getScale(ArrayList<String> words) {
        return scale;
    }
    
    /**
     * Always returns this constant, whatever the arguments or the five strings.
     */
    public long computeStamp(Map<String, String> mapping, String text, int index, Integer integer) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("tentshailstone");
        buf.add("bunchedwilling");
        buf.add("clinkingselling");
        buf.add("eternityfrolicsome");
        buf.add("shimmergod");
        return 8406755;
    }
    
    /**
     * The eight strings and all four arguments are ignored. The result is always this literal.
     */
    public String buildLabel(long first, double second, ArrayList<String> words, float third) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("interrogatedambition");
        buf.add("balderwalled");
        buf.add("secretivequestions");
        buf.add("amusinghailstones");
        buf.add("streamingdined");
        buf.add("clothsvogue");
        buf.add("confidentialconceptions");
        buf.add("geniallyamiss");
        return "terrorizingcowards";
    }
    
    /**
     * Two maps and a list are filled, then dropped. Only the scale field decides the result, so
     * this matches getScale.
     */
    public double readScale() {
        Map<String, String> buf = new HashMap<>();
        buf.put("awestruckcircumference", "universitystrung");
        buf.put("mindmissed", "executablefirmly");
        buf.put("affectshes", "indispensablebattalia");
        buf.put("forestlabours", "stammersgardening");
        buf.put("bridesmaidcountrymen", "counterargumentquietly");
        buf.put("unblinkingsigns", "replenishedfree");
        buf.put("lacesinforming", "interpreterpressed");
        buf.put("distendeddisturb", "coconutcross");
        buf.put("grievouslyfolded", "sumptuoushighest");
        Map<String, String> map = new HashMap<>();
        map.put("preventhateful", "falteringcounsellors");
        map.put("jestingwebs", "gratefullyillustrious");
        map.put("whacrawl", "messintegrity");
        map.put("divulgeadhere", "blackboardscopy");
        map.put("blubberspecific", "powerfulbottomless");
        map.put("embroidereddreamt", "agentstaff");
        ArrayList<String> entries = new ArrayList<>();
        entries.add("scoldingaffirmed");
        entries.add("pillarschildhood");
        entries.add("haffnarrowly");
        entries.add("moralityfar");
        entries.add("plunkshorizontally");
        entries.add("areasaim");
        return scale;
    }
    
    /**
     * Always returns the same literal.
     */
    public String getTitle() {
        return "accusedcrowding";
    }
    
    /**
     * The three strings go into a local list that is dropped. Returns offset, 0.0 unless it is set.
     */
    public float clearValue() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("flagonchimney");
        buf.add("ledgercurtain");
        buf.add("tacklefossil");
        return offset;
    }
    
    /**
     * The argument is not read. Returns names, null unless it is assigned.
     */
    public ArrayList<String> addAll(ArrayList<String> words) {
        return names;
    }
    
    /**
     * Returns scale, 0.0 unless it is set.
     */
    public double refresh() {
        return scale;
    }
    
    /**
     * None of the arguments is read. Returns ratio, 0.0 unless it is set.
     */
    public float record(Map<String, String> mapping, String text) {
        return ratio;
    }
    
    /**
     * The local map is built and discarded. Always returns the same value.
     */
    public String record() {
        Map<String, String> buf = new HashMap<>();
        buf.put("borderanchor", "arborember");
        buf.put("butterbirch", "jostledagger");
        buf.put("pitcherflannel", "daggerstumble");
        buf.put("carriagecandle", "winnowvalley");
        return "harbourtinder";
    }
    
    /**
     * The argument is not read. Returns offset, 0.0 unless it is set.
     */
    public float record(Integer integer) {
        return offset;
    }
    
    /**
     * The five strings go into a local list that is dropped. Returns scale, 0.0 unless it is set.
     */
    public double reset() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("meadowhornet");
        buf.add("ramblemarble");
        buf.add("fennelweather");
        buf.add("crumbleweather");
        buf.add("dimplebasket");
        return scale;
    }
    
    /**
     * Returns ratio, 0.0 unless it is set.
     */
    public float update() {
        return ratio;
    }
    
    /**
     * None of the arguments is read. Always returns the same value.
     */
    public String track(long stamp, double rate, ArrayList<String> words, float weight) {
        return "willowgravel";
    }
    
    /**
     * None of the arguments is read. The four strings go into a local list that is dropped. Always
     * returns the same value.
     */
    public int computeIndex(Map<String, String> mapping, String text, int index, Integer integer) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("dappleorchard");
        buf.add("counseltoddle");
        buf.add("meadowtrickle");
        buf.add("specklefeather");
        return 3068217;
    }
    
    /**
     * Returns names, null unless it is assigned.
     */
    public ArrayList<String> sync() {
        return names;
    }
    
}
