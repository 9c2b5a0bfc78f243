// Stand-in for the Facebook SDK's com.facebook.login.LoginManager. There is no Facebook app or
// account: the login screen is started for a result, and when that result comes back the login is
// cancelled (FacebookCallback.onCancel), unless a test's own call or the start program's facebook
// command (the device's own account) sets the user who logs in (setLoginUser); then the login
// succeeds with a new access token and profile for that user.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final int LOGIN_REQUEST_CODE = 0xFB01;
    private static final long TOKEN_LIFETIME_MILLIS = 60L * 24 * 60 * 60 * 1000;

    private static LoginManager instance;
    private static String loginUserId;
    private static String loginUserName;

    private CallbackManager callbackManager;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Test hook: the Facebook user a login ends with; a null userId (the default) makes every login cancelled. */
    public static void setLoginUser(String userId, String userName) {
        loginUserId = userId;
        loginUserName = userName;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    /** The login screen's result, handed on by the CallbackManager it came to. */
    public boolean onActivityResult(CallbackManager from, int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || from != callbackManager || callback == null) {
            return false;
        }
        if (loginUserId == null) {
            callback.onCancel();
            return true;
        }
        AccessToken accessToken = new AccessToken(UUID.randomUUID().toString(), loginUserId,
                System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS);
        AccessToken.setCurrentAccessToken(accessToken);
        Profile.setCurrentProfile(new Profile(loginUserName));
        callback.onSuccess(new LoginResult(accessToken));
        return true;
    }
}
