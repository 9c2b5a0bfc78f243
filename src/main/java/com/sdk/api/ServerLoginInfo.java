/*
 * Role and server details passed to PlatformSdk.serverLoginReport. It is built either with gid and
 * sid, with the role fields set later, or empty, with every field set later. Fields start as empty
 * strings, so an unset value reads as "" rather than null.
 */
package com.sdk.api;

public class ServerLoginInfo {
    private String gid = "";
    private short reservedCode = (short) 12133;
    private String role_id = "";
    private String role_level = "";
    private String role_name = "";
    private String sid = "";
    private String reservedText = "jfdblxeskzwicn";

    /**
     * Null arguments replace the empty-string defaults, so getGid or getSid would then return
     * null.
     */
    public ServerLoginInfo(String gid, String sid) {
        this.gid = gid;
        this.sid = sid;
    }

    /**
     * Leaves every field at its empty-string default.
     */
    public ServerLoginInfo() {
    }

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
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public String toString() {
        // Starts with a leading space and uses a different label from RoleInfo.toString, but lists
        // the fields in the same order.
        return " ngkzg_ServiceInfo{ngkzg_gid='" + this.gid + "', ngkzg_sid='" + this.sid + "', ngkzg_role_name='" + this.role_name + "', ngkzg_role_level='" + this.role_level + "', ngkzg_role_id='" + this.role_id + "'}";
    }
}
