package com.sdk.api;

/**
 * Plain holder of user, game, role, server and product fields; every field starts empty so getters
 * never return null before a set.
 */
public class DataBundle {
    private String user_id = "";
    private String game_id = "";
    private String role_id = "";
    private String role_name = "";
    private String server_id = "";
    private String cpsid = "";
    private String server_name = "";
    private String product_id = "";
    private String game_name = "";


    /**
     * Accessors here only read and write fields, with no extra calls, unlike the matching setters
     * in PayInfo.
     */
    public String getCpsid() {
        return this.cpsid;
    }

    public String getGame_id() {
        return this.game_id;
    }

    public String getGame_name() {
        return this.game_name;
    }

    public String getProduct_id() {
        return this.product_id;
    }

    public String getRole_id() {
        return this.role_id;
    }

    public String getRole_name() {
        return this.role_name;
    }

    public String getServer_id() {
        return this.server_id;
    }

    public String getServer_name() {
        return this.server_name;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setCpsid(String str) {
        this.cpsid = str;
    }

    public void setGame_id(String str) {
        this.game_id = str;
    }

    public void setGame_name(String str) {
        this.game_name = str;
    }

    public void setProduct_id(String str) {
        this.product_id = str;
    }

    public void setRole_id(String str) {
        this.role_id = str;
    }

    public void setRole_name(String str) {
        this.role_name = str;
    }

    public void setServer_id(String str) {
        this.server_id = str;
    }

    public void setServer_name(String str) {
        this.server_name = str;
    }

    public void setUser_id(String str) {
        this.user_id = str;
    }
}
