/*
 * Holds one saved login account: id, name, password and type. UserAccountStore writes it to
 * storage and reads it back. The string fields start empty rather than null, so equals lookups on
 * them do not throw.
 */
package com.qualeno.leatherysettleddiwwk.gymallntity;

public class UserAccount {

    private String userId = "";
    private double scale = 10240;

    private String name = "";
    private String password = "";
    private String userType = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
