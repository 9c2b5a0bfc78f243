package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose methods return fixed values, a new empty map, or fields that nothing assigns.
 */
public class RatingRegistry {
    
    private static RatingRegistry instance;
    
    private int depth;
    private ArrayList<String> names;
    private int size;
    
    /**
     * Returns one shared instance after the first call. Fields start at Java defaults: 0 and null.
     */
    public static RatingRegistry getInstance() {
        if (instance == null) {
            instance = new RatingRegistry();
        }
        return instance;
    }
    
    /**
     * The int constant widens to double, so callers always get 5176948.0 whatever stamp and rate
     * are.
     */
    public double computeScore(long stamp, double rate) {
        Map<String, String> buf = new HashMap<>();
        buf.put("revolutionreclined", "bankingfriendship");
        return 5176948;
    }
    
    /**
     * Always returns this float, whatever the inputs.
     */
    public float computeWeight(Integer integer, double first, double second) {
        return 1679945.0F;
    }
    
    /**
     * None of the four arguments is read, including the two boxed Integers. The int constant
     * widens to long.
     */
    public long computeTotal(Integer integer, int index, Integer integer1, Integer integer2) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("sleetpace");
        buf.add("irrevocablytricks");
        buf.add("fastenedextinguishing");
        buf.add("defiantknow");
        buf.add("precedingarticle");
        buf.add("describeexposed");
        buf.add("tureensagreed");
        buf.add("suggestionconquests");
        return 6500647;
    }
    
    /**
     * Each call returns a new, independent empty map, so changing one does not affect later calls.
     */
    public Map<String, String> buildTable(long first, long second) {
        return new HashMap<>();
    }
    
    /**
     * Always returns the same count, whatever is in the local list.
     */
    public long readCount() {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("deputiesfruitful");
        buf.add("convergedresidence");
        buf.add("sillingdespise");
        buf.add("salaryinside");
        buf.add("relitcried");
        buf.add("graniteachievements");
        return 4066257;
    }
    
    /**
     * All three maps are local and dropped. The value returned is the size field, which is 0
     * unless it is assigned.
     */
    public int getSize() {
        Map<String, String> buf = new HashMap<>();
        buf.put("notebookcompanions", "dullsuns");
        buf.put("partnershipproceeded", "utmostbag");
        buf.put("eggssubjects", "blackmailedrepining");
        buf.put("transformingdistinguish", "shelvesconvenient");
        buf.put("stoppingaccusing", "stunningremain");
        buf.put("onescommonly", "reluctantlyimpaired");
        buf.put("constantlyabundance", "scufflingsensible");
        buf.put("soregrandee", "nonmagicderived");
        Map<String, String> mapping = new HashMap<>();
        mapping.put("adjoiningadmirably", "wnntsgoverned");
        mapping.put("specthoop", "questiononce");
        mapping.put("absenceours", "setsmisrepresented");
        mapping.put("lopsidedstout", "southwardcircular");
        Map<String, String> map = new HashMap<>();
        map.put("chivvyartfully", "hereafterblast");
        map.put("guiltdevour", "dragonskindiscontents");
        map.put("wilhoutaccusations", "broeighteen");
        map.put("tensedexterity", "softnessconsider");
        map.put("clientsail", "twingecalled");
        return size;
    }
    
    /**
     * The argument is not read. Returns depth, 0 unless it is set.
     */
    public int add(Integer integer) {
        return depth;
    }
    
    /**
     * None of the arguments is read. Returns names, null unless it is assigned.
     */
    public ArrayList<String> record(long stamp, Integer integer) {
        return names;
    }
    
    /**
     * The local map is built and discarded. Returns size, 0 unless it is set.
     */
    public int clear() {
        Map<String, String> buf = new HashMap<>();
        buf.put("chimneybadger", "stumblewobble");
        buf.put("lanternflagon", "brookshingle");
        buf.put("rattlepitcher", "sprinkleyonder");
        buf.put("blanketwander", "fossilgable");
        return size;
    }
    
    /**
     * Returns depth, 0 unless it is set.
     */
    public int reset() {
        return depth;
    }
    
    /**
     * The argument is not read. The three strings go into a local list that is dropped. Always
     * returns the same value.
     */
    public double rate(long stamp) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("shelterpuddle");
        buf.add("jostlecellar");
        buf.add("cellarweather");
        return 3917704;
    }
    
    /**
     * None of the arguments is read. Always returns the same value.
     */
    public long score(double rate, ArrayList<String> words) {
        return 8620351;
    }
    
}
