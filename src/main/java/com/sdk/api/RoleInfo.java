/*
 * Role snapshot passed to PlatformSdk.roleLevelReport, holding gid, sid and the role id, name and
 * level as strings, with a toString that renders them all.
 */
package com.sdk.api;

import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.complicationssaying.BufferRegistry;

import java.util.ArrayList;
import java.util.HashMap;

public class RoleInfo {
    /**
     * All fields default to null, unlike the empty strings in ServerLoginInfo, so getters return
     * null until their setter runs.
     */
    private String gid;
    private String role_id;
    private String role_level;
    private String role_name;
    private String sid;

    public String getGid() {
        return this.gid;
    }

    public String getRole_id() {
        return this.role_id;
    }

    public String getRole_level() {
        return this.role_level;
    }

    public String getRole_name() {
        return this.role_name;
    }

    public String getSid() {
        return this.sid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
        // role_id is stored before the TokenRegistry call, which gets a new empty list on each
        // call; if that call throws, the field is already set.
        TokenRegistry.getInstance().getLimit(8.250957E06, new ArrayList());
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
        // Same order as setRole_id: role_name is stored first, then BufferRegistry is called with
        // a new empty map.
        BufferRegistry.getInstance().getRatio(new HashMap(), "awestruckwaked");
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public String toString() {
        // A null field shows up as the text null inside the quotes, e.g. role_name='null'.
        return "RoleInfo{ngkzg_gid='" + this.gid + "', ngkzg_sid='" + this.sid + "', ngkzg_role_name='" + this.role_name + "', ngkzg_role_level='" + this.role_level + "', ngkzg_role_id='" + this.role_id + "'}";
    }
}
