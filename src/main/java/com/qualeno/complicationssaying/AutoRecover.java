package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.Map;

/**
 * Singleton whose weight and attempts fields are never used; scoreWindow hands back the weight it
 * is given.
 */
public class AutoRecover {
    
    private static AutoRecover instance;
    
    private float weight;
    private int attempts;
    
    /**
     * Lazily creates the single instance on first use; all callers then share it.
     */
    public static AutoRecover getInstance() {
        if (instance == null) {
            instance = new AutoRecover();
        }
        return instance;
    }
    
    /**
     * The map is not read. The three strings go into a local list that is dropped. Returns the weight
     * it is given.
     */
    public float scoreWindow(float weight, Map<String, String> mapping) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("pewtergranite");
        buf.add("badgerarbor");
        buf.add("potterycrumble");
        // A NaN or infinite weight comes back unchanged, and a null mapping is accepted.
        return weight;
    }
    
}
