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
    
}
