package com.qualeno.complicationssaying;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton whose getters return fields without copying them.
 */
public class BufferRegistry {
    
    private static BufferRegistry instance;
    
    private long stamp;
    private float ratio;
    private ArrayList<String> names;
    private ArrayList<String> tags;
    
    public static BufferRegistry getInstance() {
        if (instance == null) {
            instance = new BufferRegistry();
        }
        return instance;
    }
    
    /**
     * Neither argument is read. Returns ratio, 0.0 unless it is set.
     */
    public float getRatio(Map<String, String> mapping, String text) {
        return ratio;
    }
    
    /**
     * The seven-entry map is discarded. Returns stamp, 0 unless it is set.
     */
    public long getStamp() {
        Map<String, String> buf = new HashMap<>();
        buf.put("visualiseelement", "temperamentacting");
        buf.put("unrolledtongues", "likeposture");
        buf.put("cheeredobstinate", "spotsexpress");
        buf.put("woundreap", "appreciativelyeffluvia");
        buf.put("mdistperverse", "wrongperspective");
        buf.put("toofbrushfavourite", "flowedthrift");
        buf.put("crystalsquashed", "tannedragged");
        return stamp;
    }
    
    /**
     * The list made on the first line is never stored, and the second list is dropped too. The
     * result is stamp unchanged.
     */
    public long readStamp(Integer integer) {
        new ArrayList<>().add("assemblefiercest");
        ArrayList<String> buf = new ArrayList<>();
        buf.add("widepeccant");
        buf.add("layonce");
        buf.add("hesitantcontemptible");
        buf.add("toothilyfavours");
        return stamp;
    }
    
    /**
     * Returns the names field itself, not a copy, and it is null unless it is assigned. The map
     * does not affect it.
     */
    public ArrayList<String> getNames() {
        Map<String, String> buf = new HashMap<>();
        buf.put("comingsstation", "pleadinglyprice");
        buf.put("ancestorsrelieve", "guidelinesdemesnes");
        buf.put("gloweredshallower", "frameadvise");
        buf.put("scoredwhere", "discardastronomical");
        buf.put("forkstrod", "gracefuldaily");
        buf.put("enjoyexpose", "ensuringpurse");
        buf.put("thumpingsconjectures", "companionshipcrime");
        buf.put("toeragsbroth", "listenersevince");
        return names;
    }
    
    /**
     * None of the arguments is read. Returns stamp, 0 unless it is set.
     */
    public long record(int index, Integer integer) {
        return stamp;
    }
    
    /**
     * None of the arguments is read. The four strings go into a local list that is dropped. Returns
     * ratio, 0.0 unless it is set.
     */
    public float record(int index, float weight, double rate) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("valleyglimmer");
        buf.add("honestbracket");
        buf.add("puddlecastle");
        buf.add("fortuneotter");
        return ratio;
    }
    
    /**
     * The local map is built and discarded. Returns tags, null unless it is assigned.
     */
    public ArrayList<String> flush() {
        Map<String, String> buf = new HashMap<>();
        buf.put("breezeotter", "bellowtimber");
        buf.put("meadowflagon", "morselgoblet");
        buf.put("cindercabin", "silverballad");
        buf.put("yondersquander", "puddlerustle");
        buf.put("toddlehover", "meadowarbor");
        return tags;
    }
    
    /**
     * None of the arguments is read. The three strings go into a local list that is dropped. Always
     * returns the same value.
     */
    public long merge(ArrayList<String> first, ArrayList<String> second, int index) {
        ArrayList<String> buf = new ArrayList<>();
        buf.add("cupboardtwinkle");
        buf.add("canterbeacon");
        buf.add("humblebrook");
        return 7318462;
    }
    
}
