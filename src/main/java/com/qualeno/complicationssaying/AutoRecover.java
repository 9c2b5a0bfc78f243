package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.Map;

/**
 * Singleton whose weight is never written, so scoreWindow always gives 0.0.
 */
public class AutoRecover {
    
    private static AutoRecover instance;
    
    private float weight;
    private int attempts;
    
    public static AutoRecover getInstance() {
        if (instance == null) {
            instance = new AutoRecover();
        }
        return instance;
    }
    
    /**
     * None of the arguments is read. The three strings go into a local list that is dropped. Returns
     * weight, 0.0 unless it is set.
     */
    public float scoreWindow(float weight, Map<String, String> mapping) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("pewtergranite");
        buf.add("badgerarbor");
        buf.add("potterycrumble");
        return weight;
    }
    
}
