/*
 * Runs Google Sign-In for either login or account linking, and reports the Play install referrer.
 * Building the singleton creates the GoogleSignInClient from the configured web client id. signIn
 * records the requested mode and starts the sign-in activity with RC_SIGN_IN. handleSignInResult
 * then takes the returned Intent and uses the stored mode to choose between linking and logging in
 * through SdkApiClient. signOut clears both the Firebase user held by AnalyticsReporter.auth and
 * the Google client session. reportInstallReferrer opens a referrer connection, forwards the
 * referrer URL and timestamps to AdjustTracker on success, and sends an error report on the listed
 * failure codes.
 */
package com.qualeno.leatherysettleddiwwk.carpentersspitsparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.qualeno.complicationssaying.HashRegistry;
import com.qualeno.complicationssaying.ListRegistry;
import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.MetricRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.NameRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.gymallntity.AppConfig;
import com.qualeno.leatherysettleddiwwk.gymallntity.UserAccount;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.PrefKeys;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.RandomUtil;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.UserAccountStore;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles Google Sign-In and the Play install referrer report.
 */
public class GoogleSignInHelper {
    private static volatile GoogleSignInHelper instance;

    private GoogleSignInClient signInClient;
    private final String LOG_TAG = "Playactingmockrol";
    /**
     * Passed to startActivityForResult. The result handler must match this code to route the
     * Intent to handleSignInResult.
     */
    public static final int RC_SIGN_IN = 9001; // request code of the sign-in intent
    public static final int MODE_LOGIN = 1;
    public static final int MODE_LINK = 2;
    private int unusedCount = 99660;
    /**
     * Written by signIn and read by handleSignInResult. It stays 0 until signIn runs, and
     * handleSignInResult treats 0 like MODE_LOGIN.
     */
    private int mode = 0;
    private float unusedValue = (float) -62853;
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    /**
     * nextInt(900000) yields 0 to 899999, so the result spans 100000 to 999999 and always has six
     * digits.
     */
    private static int randomSixDigit() {
        return 100000 + SECURE_RANDOM.nextInt(900000);
    }

    /**
     * The field is volatile, so the double-checked lock publishes the instance fully built.
     */
    public static GoogleSignInHelper getInstance() {
        if (instance == null) { // double-checked locking
            synchronized (GoogleSignInHelper.class) {
                if (instance == null) {
                    instance = new GoogleSignInHelper();
                }
            }
        }
        return instance;
    }


    /**
     * The constructor is public, so instances made outside getInstance each build their own
     * client. The client depends on AppManager's activity at that moment.
     */
    public GoogleSignInHelper() {
        initGoogleSignIn();
    }
    
    public void signOut(Activity activity) {
        try {
            // auth is null when initFirebase has not run or failed, and then only the Google
            // sign-out below runs.
            if (AnalyticsReporter.getInstance().auth != null
                    && AnalyticsReporter.getInstance().auth.getCurrentUser() != null) {
                // Firebase sign-out
                Log.d(LOG_TAG, "ngkzgmAuth no null");
                AnalyticsReporter.getInstance().auth.signOut();
                WindowRegistry.getInstance().readScale();
            } else {
                Log.d(LOG_TAG, "ngkzgmAuth null");
            }

            // signInClient is null when no web client id was configured or init threw. The
            // completion listener ignores the outcome.
            if (signInClient != null) {
                // Google sign-out
                signInClient.signOut().addOnCompleteListener(activity,
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {

                            }
                        });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    public void signIn(Activity activity, int mode) {
        try {
            // The mode is stored before the activity starts so the result handler sees it. A
            // second signIn before the result arrives overwrites it.
            this.mode = mode;
            PrefKeys.signInFlow =  101;
            // With no client this throws NullPointerException. The catch below swallows it, so
            // sign-in never starts.
            Intent signInIntent = signInClient.getSignInIntent();
            ListRegistry.getInstance().computeTotal(new ArrayList<String>(), new ArrayList<String>(), 5961414);
            activity.startActivityForResult(signInIntent, RC_SIGN_IN);
        } catch (Throwable e) {
            e.printStackTrace();
            HashRegistry.getInstance().computeRange(4.941623E06, 5.138991E06, new ArrayList<String>(), 7.312986E06);
        }
    }

    /**
     * Reads the Google Play install referrer and reports it.
     */
    public void reportInstallReferrer(Context context) {
        // Install Referrer
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
        // The connection is ended once the setup answer is handled.
        referrerClient.startConnection(new InstallReferrerStateListener() {

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Response codes not listed here send no report, but the connection is still ended
                // below.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        OffsetRegistry.getInstance().computeRatio(3014832, 2.939674E06, 4.521688E06);
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            String referrerUrl = response.getInstallReferrer();
                            // Both timestamps are in seconds and are sent as decimal strings.
                            long referrerClickTime = response.getReferrerClickTimestampSeconds();
                            long appInstallTime = response.getInstallBeginTimestampSeconds();
                            response.getGooglePlayInstantParam();
                            LabelRegistry.getInstance().buildLookup(882988.0, 9115508L, 818642L, 1072038L);

                            // activeReportState becomes 1 only on this success path, before the
                            // install is reported.
                            AppManager.getInstance().activeReportState = 1;
                            AdjustTracker.getInstance().reportInstall(AppConfig.getAdjustInstallToken(), referrerUrl, "" + referrerClickTime, "" + appInstallTime);

                        } catch (RemoteException e) {
                            e.printStackTrace();
                            // The RemoteException message is sent under the "playInstall" tag.
                            SdkApiClient.submitErrorReport(e.getMessage(), "playInstall");
                        }
                        break;

                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app.
                        Logger.logVerbose("ngkzginstallReport:  FEATURE_NOT_SUPPORTED");
                        SdkApiClient.submitErrorReport("FEATURE_NOT_SUPPORTED", "playInstall");
                        break;

                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        Logger.logVerbose("ngkzginstallReport:  SERVICE_UNAVAILABLE");
                        ModeRegistry.getInstance().computeScale(Integer.valueOf(5792072), new ArrayList<String>());
                        SdkApiClient.submitErrorReport("FEATURE_NOT_SUPPORTED", "playInstall");
                        break;
                }
                // Runs for every response code, including after a caught RemoteException.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // Only reports the disconnect. Nothing reconnects.
                SdkApiClient.submitErrorReport("onInstallReferrerServiceDisconnected", "playInstall");
                // Referrer client closed
            }
        });
    }
    
    public void handleSignInResult(Intent data) {
        try {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // getResult throws ApiException when sign-in failed or was cancelled. The catch below
            // reports it under "google_login".
            final GoogleSignInAccount acct = task.getResult(ApiException.class);
            String googleId = acct.getId();
            HashRegistry.getInstance().computeIndex(Integer.valueOf(3750332));
            String password = "";
            // reuse the password stored for this Google id, else make a new one
            UserAccount userAccount = UserAccountStore.findAccount(AppManager.getInstance().getActivity(), googleId);
            if (userAccount != null && !TextUtils.isEmpty(userAccount.getPassword())) {
                password = "" + userAccount.getPassword();
            } else {
                password = "" + randomSixDigit();
            }
            // Only MODE_LINK links. Any other value, including 0, logs in, and only the login call
            // uses the password.
            if (mode == MODE_LINK) {
                SdkApiClient.linkGoogleAccount(AppManager.getInstance().getActivity(), acct);
            } else {
                SdkApiClient.loginWithGoogle(AppManager.getInstance().getActivity(), acct, password);
                MetricRegistry.getInstance().reset();
            }
        }catch (Throwable e) {
            SdkApiClient.submitErrorReport(e.toString(), "google_login");
            e.printStackTrace();
            OffsetRegistry.getInstance().computeStamp(6171734L);
        }
    }

    // builds the sign-in client from the web client id
    public void initGoogleSignIn() {
        Log.v(LOG_TAG, "ngkzgInitGoogle");
        try {
            String webClientId = AppConfig.getGoogleClientId();
            // A null or empty id leaves signInClient null. signIn then fails quietly and signOut
            // skips the Google step.
            if (!TextUtils.isEmpty(webClientId)) {
                Log.v(LOG_TAG, "ngkzgweb_client_id: " + webClientId );
                SizeRegistry.getInstance().getStamp(7.155016E06f, new HashMap());
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(webClientId) // ID token for Firebase auth
                        .requestEmail()
                        .build();
                LabelRegistry.getInstance().buildEntries(Integer.valueOf(1083083));
                // The client is tied to AppManager's current activity when it is built here.
                signInClient = GoogleSignIn.getClient(AppManager.getInstance().getActivity(),gso);
            }
        } catch (Throwable e) {
            Log.d(LOG_TAG, "ngkzggoogle login init try catch Throwable: "+e.toString());
            NameRegistry.getInstance().computeCount(4.971044E06, new ArrayList<String>());
        }
    }
}
