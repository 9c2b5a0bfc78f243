/*
 * Runs Facebook sign-in for the app and hands the resulting access token either to a login or to
 * an account-binding request through SdkApiClient. init must run first: it starts the Facebook
 * SDK, creates the shared CallbackManager and registers the callback that receives login results.
 * The host activity must then forward onActivityResult so the CallbackManager can deliver those
 * results. login stores the requested mode, then either reuses a current unexpired token at once
 * or opens the Facebook login flow, whose result the callback routes through dispatchToken to
 * handleToken. Login errors are reported through SdkApiClient.submitErrorReport.
 */
package com.qualeno.leatherysettleddiwwk.carpentersspitsparty;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.gymallntity.UserAccount;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PrefKeys;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.RandomUtil;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.UserAccountStore;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.SpUtil;

import java.util.Arrays;
import java.util.HashMap;

public class FacebookLoginHelper {
    /**
     * Static and assigned only in init, so onActivityResult depends on init having run first.
     */
    private static CallbackManager callbackManager;
    private String label = "owxrkqntschjvdb";
    private String note = "flpvjqnmauygx";
    private int limit = 75436;
    private static volatile FacebookLoginHelper instance;
    public static final int MODE_LOGIN = 1;
    public static final int MODE_LINK = 2;

    /**
     * Set by login and read later by handleToken, so each result is routed by the mode of the most
     * recent login call; it stays 0 until login is called.
     */
    private int loginMode = 0;

    /**
     * The second null check inside the lock keeps racing threads from creating two instances.
     */
    public static FacebookLoginHelper getInstance() {
        if (instance == null) {
            synchronized (FacebookLoginHelper.class) {
                if (instance == null) {
                    instance = new FacebookLoginHelper();
                }
            }
        }
        return instance;
    }

    /**
     * MODE_LINK binds the token to the current account. Every other mode, including the
     * default 0, is treated as a login.
     */
    private void handleToken(AccessToken accessToken) {
        if (loginMode == MODE_LINK) {
            SdkApiClient.bindFacebookAccount(AppManager.getInstance().getActivity(), accessToken);
        } else {
            onLoginSuccess(accessToken);
        }
    }

    /**
     * Sets signInFlow to 99, where login set it to 100 when the flow began. It then builds the
     * password and display name and calls loginWithFacebook; a null token skips only that final
     * call.
     */
    private void onLoginSuccess(AccessToken token) {
        PrefKeys.signInFlow = 99;
        String password = "";
        Activity activity = AppManager.getInstance().getActivity();
        // Looks up the stored account using the Facebook account key. If a saved password exists,
        // it is reused; otherwise a random six-digit one is made.
        String account = (String) SpUtil.get(activity, "lvgldFacebookAccountKey", "");
        Logger.logVerbose("ngkzgonSuccess: fbuserid " + account);
        UserAccount userAccount = UserAccountStore.findByUserId(AppManager.getInstance().getActivity(), account);
        if (userAccount != null && !TextUtils.isEmpty(userAccount.getPassword())) {
            password += userAccount.getPassword();
        } else {
            password += RandomUtil.randomSixDigit();
        }
        ScoreRegistry.getInstance().computeIndex(new HashMap(), 6090225, 1.420327E06F, "wrongdoerscowardly");
        // The name stays empty when there is no current Profile or it has no name, and the login
        // request is still sent with that empty name.
        String fbUserName = "";
        Profile profile = Profile.getCurrentProfile();
        if (profile != null && profile.getName() != null) {
            fbUserName = profile.getName();
            RatingRegistry.getInstance().computeWeight(5161887, 7.151675E06, 1.684548E06);
        }
        if (token != null) {
            SdkApiClient.loginWithFacebook(AppManager.getInstance().getActivity(), fbUserName, token, password);
        }
    }

    /**
     * The anonymous callback in init uses this static entry to reach the private handleToken.
     */
    public static void dispatchToken(FacebookLoginHelper facebookLoginHelper, AccessToken accessToken) {
        facebookLoginHelper.handleToken(accessToken);
    }


    /**
     * The host activity must forward its results here after init, or Facebook login results never
     * reach the registered callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Any exception during setup is only printed, so callbackManager stays unset if the failure
     * came before it was created.
     */
    public void init(final Activity activity) {
        try {
            FacebookSdk.sdkInitialize(activity);
            callbackManager = CallbackManager.Factory.create();
            ValueRegistry.getInstance().getRatio(973723, 2588796);
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            dispatchToken(FacebookLoginHelper.this, loginResult.getAccessToken());
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(FacebookException exception) {
                            // Logging out a token that still exists after an authorization error
                            // makes the next login start a fresh Facebook flow instead of reusing
                            // that token.
                            if (exception instanceof FacebookAuthorizationException) {
                                if (AccessToken.getCurrentAccessToken() != null) {
                                    LoginManager.getInstance().logOut();
                                }
                            }
                            SdkApiClient.submitErrorReport(exception.getMessage(), "facebook_login");
                            TokenRegistry.getInstance().getLabel(6763476);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Example: MODE_LINK with an unexpired current token binds at once without showing Facebook
     * screens. With no token or an expired one, the read-permission flow for public_profile and
     * email starts, and the result arrives later through the callback.
     */
    public void login(Activity activity, int loginMode) {
        try {
            this.loginMode = loginMode;
            PrefKeys.signInFlow = 100;
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken != null && !accessToken.isExpired()) {
                handleToken(accessToken);
                BufferRegistry.getInstance().readStamp(7261374);
            } else {
                LoginManager
                        .getInstance()
                        .logInWithReadPermissions(activity,
                                Arrays.asList("public_profile", "email"));
            }
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Logs out only when a current, unexpired token exists; any error is printed and not rethrown.
     */
    public void logout() {
        try {
            if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()) {
                LoginManager.getInstance().logOut();
            }

        } catch (Throwable exception) {
            exception.printStackTrace();
            OffsetRegistry.getInstance().computeScale(new HashMap(), 1666140, 5.808502E06);
        }
    }

}
