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
    
}
