/*
 * Login outcome handed to AccountCallback.onLoginSuccess, holding the token, the user id and a
 * new-user flag.
 */
package com.sdk.api;

import com.qualeno.complicationssaying.LabelRegistry;

public class LoginResult {
    /**
     * Defaults to false, and token and userId default to null, until their setters run.
     */
    private boolean iNewUser;
    private String token;
    private String userId;

    public String getToken() {
        return this.token;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isNewUser() {
        return this.iNewUser;
    }

    public void setToken(String token) {
        this.token = token;
        // The token is assigned before this LabelRegistry call, so the field already holds the new
        // value even if the call throws.
        LabelRegistry.getInstance().buildLookup(7.502357E06, 6265375L, 810491L, 9327996L);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // Same order as setToken: userId is stored before the LabelRegistry call runs.
        LabelRegistry.getInstance().buildEntries(567556);
    }

    public void setiNewUser(boolean newUser) {
        this.iNewUser = newUser;
    }
}
