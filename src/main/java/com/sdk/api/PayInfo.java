/*
 * Serializable description of a purchase passed to PlatformSdk.pay, carrying product, user, game,
 * role and server identifiers plus a free-form extension string. user_id and game_id are filled
 * when the object is built, from AppManager's user config and from AppConfig, so those must be
 * ready before a PayInfo is created; the other fields start empty. consumerDataToString flattens
 * the fields into one key=value line. Several setters call a registry singleton after storing
 * their value.
 */
package com.sdk.api;

import com.qualeno.complicationssaying.TimingRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.leatherysettleddiwwk.gymallntity.AppConfig;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;

import java.io.Serializable;

/**
 * Serializable, so every non-transient field below, including the initialised ones, belongs to its
 * serialized form.
 */
public class PayInfo implements Serializable {
    private String cpsid = "";
    private String extension = "";

    private String product_id = "";
    private long reservedCount = 37064;
    private long reservedOffset = -31772;
    private String reservedLabel = "xlzpjmfwvebs";
    /**
     * Evaluated once per instance: with no user config the id is "", otherwise whatever getUserId
     * returns is turned into text by concatenation, e.g. 42 becomes "42" and a null id becomes
     * "null". getUserConfig is called twice, and the value comes from the second call.
     */
    private String user_id = AppManager.getInstance().getUserConfig() == null ? "" : "" + AppManager.getInstance().getUserConfig().getUserId();
    private String server_id = "";
    private String server_name = "";
    private String role_id = "";
    private String role_name = "";
    /**
     * Read from AppConfig at construction, so a later change there does not reach an existing
     * PayInfo unless setGame_id is called.
     */
    private String game_id = AppConfig.getGameId();
    private String game_name = "";

    /**
     * Joins the fields in a fixed order into one line, separated by one or two spaces; game_name
     * is left out, and a null field prints as null.
     */
    public String consumerDataToString() {
        return "ngkzg_user_id=" + this.user_id + "  ngkzg_game_id=" + this.game_id + "  ngkzgrole_id=" + this.role_id + " ngkzg_role_name=" + this.role_name + " ngkzg_server_id=" + this.server_id + "  ngkzg_cpsid=" + this.cpsid + " ngkzg_server_name=" + this.server_name + " ngkzg_product_id=" + this.product_id + " ngkzg_extension=" + this.extension;
    }

    public String getCpsid() {
        return this.cpsid;
    }

    public String getExtension() {
        return this.extension;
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

    public void setExtension(String str) {
        this.extension = str;
    }

    public void setGame_id(String str) {
        this.game_id = str;
    }

    public void setGame_name(String str) {
        this.game_name = str;
    }

    public void setProduct_id(String str) {
        this.product_id = str;
        // product_id is stored before the BufferRegistry call, so it stays updated even if that
        // call throws; setRole_id, setRole_name and setServer_id follow the same order with their
        // own registries.
        BufferRegistry.getInstance().getNames();
    }

    public void setRole_id(String str) {
        this.role_id = str;
        TimingRegistry.getInstance().readTotal();
    }

    public void setRole_name(String str) {
        this.role_name = str;
        RatingRegistry.getInstance().computeScore(1901325L, 7.071795E06);
    }

    public void setServer_id(String str) {
        this.server_id = str;
        OffsetRegistry.getInstance().getRatio("togethercomposition", 433108.0F, 5.581005E06F);
    }

    public void setServer_name(String str) {
        this.server_name = str;
    }

    public void setUser_id(String str) {
        this.user_id = str;
    }
}
