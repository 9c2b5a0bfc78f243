/*
 * Mutable holder of user, game, role, server, product and cpsid identifiers as plain strings, with
 * one getter and one setter per field and no other logic.
 */
package com.sdk.api;

public class DataBundle {
    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until its
     * setter runs.
     */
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
     * Getters return the stored reference as is, with no derivation or fallback value.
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

    /**
     * Setters store whatever they get with no checks or trimming; passing null makes the matching
     * getter return null from then on.
     */
    public void setCpsid(String cpsid) {
        this.cpsid = cpsid;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
