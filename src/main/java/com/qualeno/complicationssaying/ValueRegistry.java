package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose getters return fields, and whose computeCode gives a fixed constant.
 */
public class ValueRegistry {
    
    private static ValueRegistry instance;
    
    private Integer limit;
    private float offset;
    private float ratio;
    private int level;
    private Map<String, String> table;
    
    /**
     * Made on the first call and not synchronized, so callers on different threads may see
     * separate instances.
     */
    public static ValueRegistry getInstance() {
        if (instance == null) {
            instance = new ValueRegistry();
        }
        return instance;
    }
    
    /**
     * Neither argument is read. The four strings are discarded and ratio is returned as it is.
     */
    public float getRatio(int index, Integer integer) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("belladonnawaistcoat");
        buf.add("wiseimaginations");
        buf.add("downheartedstruldbrugs");
        buf.add("destructionimpartially");
        return ratio;
    }
    
    /**
     * Both the list and the map are local and dropped. The result is always this constant, so
     * first and second never change it.
     */
    public long computeCode(long first, long second, Map<String, String> mapping) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("dispiritedlystool");
        buf.add("covetturning");
        buf.add("mightncontaining");
        buf.add("limplycharging");
        buf.add("effortlesslypegs");
        buf.add("pulletcoming");
        buf.add("swishedhewn");
        Map<String, String> map = new HashMap<>();
        map.put("thousandsmassacres", "relievemusic");
        map.put("beetblurred", "complicationbrief");
        map.put("requestplaying", "scramblingcruel");
        map.put("feastsmercy", "recursiveinvited");
        return 4832952;
    }
    
    /**
     * Returns the table field, which is null here, and not the one-entry map built just above.
     */
    public Map<String, String> getTable(int index, float weight, double rate) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("generatingspeculation");
        buf.add("sunpassed");
        Map<String, String> mapping = new HashMap<>();
        mapping.put("preventedkennel", "flakessell");
        return table;
    }
    
    /**
     * Returns limit, which is null because nothing here assigns it. The strings do not affect it.
     */
    public Integer getLimit() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("tellwhen");
        buf.add("torpidembraces");
        buf.add("kindnesscowardly");
        buf.add("bribedelighting");
        buf.add("glingintervals");
        return limit;
    }
    
    /**
     * None of the arguments is read. Returns offset, 0.0 unless it is set.
     */
    public float putValue(int index, Integer integer) {
        return offset;
    }
    
    /**
     * None of the arguments is read. Returns level, 0 unless it is set.
     */
    public int put(int index, Integer integer) {
        return level;
    }
    
    /**
     * The argument is not read. Returns table, null unless it is assigned.
     */
    public Map<String, String> record(ArrayList<String> words) {
        return table;
    }
    
    /**
     * None of the arguments is read. The four strings go into a local list that is dropped. Returns
     * ratio, 0.0 unless it is set.
     */
    public float record(long stamp, double rate, ArrayList<String> words, float weight) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("rattlelumber");
        buf.add("ladderdrizzle");
        buf.add("bracketbucket");
        buf.add("tackleweather");
        return ratio;
    }
    
    /**
     * None of the arguments is read. Returns limit, null unless it is assigned.
     */
    public Integer record(Map<String, String> mapping, String text, int index, Integer integer) {
        return limit;
    }
    
    /**
     * The argument is not read. The local map is built and discarded. Returns level, 0 unless it is
     * set.
     */
    public int store(ArrayList<String> words) {
        Map<String, String> buf = new HashMap<>();
        buf.put("earnestcradle", "dwindlemuffle");
        buf.put("cellarwander", "dimplecopper");
        buf.put("orchardscatter", "splinterthistle");
        return level;
    }
    
    /**
     * None of the arguments is read. Returns offset, 0.0 unless it is set.
     */
    public float store(Integer integer, ArrayList<String> words) {
        return offset;
    }
    
    /**
     * None of the arguments is read. Always returns the same value.
     */
    public long submit(Integer integer, double first, double second) {
        return 6258130;
    }
    
    /**
     * None of the arguments is read. Returns ratio, 0.0 unless it is set.
     */
    public float record(int index, float weight, double rate) {
        return ratio;
    }
    
}
