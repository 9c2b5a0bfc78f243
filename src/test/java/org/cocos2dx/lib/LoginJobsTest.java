package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.jalsalia.gp.zstlActivity;
import com.qualeno.backend.BackendServer;
import com.qualeno.leatherysettleddiwwk.assuredpaddlesialog.LoginDialog;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.RequestClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Issue #7: SDK init, the logins, register and logout, played as the game and the player do. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The event the game records each time the login dialog opens; tests look for it or count it.
     */
    private static final String LOGIN_DIALOG = "dialog " + LoginDialog.class.getName();

    /**
     * Settings changed on the backend are put back in finally blocks, because they outlast a
     * single test.
     */
    private final BackendServer backend = GameStandIn.backend();
    private GameStandIn game;

    @Before
    public void launch() {
        // Without this reset the next launch would skip SDK init.
        zstlActivity.isMySdkInited = false; // as in a new process
        game = GameStandIn.launch();
    }

    @After
    public void signOutEverywhere() {
        // Clears the Google and Facebook sign-ins so no later test logs in with them.
        GoogleSignIn.setSignInAccount(null);
        com.facebook.login.LoginManager.setLoginUser(null, null);
        AccessToken.setCurrentAccessToken(null);
        game.quit();
    }

    @Test
    public void sdkInitSendsStartToTheGame() throws Exception {
        assertEquals("start", new JSONObject(game.callbacks().get(0)).getString("name"));
        // the install referrer's connection is ended once its answer is handled
        List<ShadowLog.LogItem> referrer = ShadowLog.getLogsForTag("InstallReferrer");
        // The last InstallReferrer log line must be the endConnection call.
        assertTrue(referrer.get(referrer.size() - 1).msg.startsWith("endConnection"));
    }

    @Test
    public void accountLoginGivesTheGameTheUidAndTokenTheServerIssued() throws Exception {
        BackendServer.Account alice = backend.addAccount("alice01", "secret1");
        openLoginDialog();
        logIn("alice01", "secret1");
        assertIssuedTo(alice, lastLogin());
        // The password must not appear in plain text in the preferences.
        assertFalse(Player.inPreferences(game.activity(), "secret1"));
    }

    @Test
    public void initStartsTheGameWhenTheServerGivesNoPopupOrder() {
        game.quit();
        // The Runnable puts the earlier answer back; it runs in finally so later tests get the
        // normal config even if launch throws.
        Runnable restore = Player.serve("sdk_config", "pop_sort", null);
        try {
            zstlActivity.isMySdkInited = false;
            // Relaunching is needed because the config is only read during init.
            game = GameStandIn.launch();
        } finally {
            restore.run();
        }
        assertTrue(hasCallback("start"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndNoCallback() {
        backend.addAccount("bruno02", "secret2");
        openLoginDialog();
        logIn("bruno02", "wrong22");
        assertTrue(game.toasts().contains("Wrong account name or password"));
        assertFalse(hasCallback("sdkLoginCallback"));
        // After the failed login the login dialog is still the open screen.
        assertTrue(game.screen().startsWith(LoginDialog.class.getName()));
    }

    @Test
    public void noLoginStartsUntilTheAgreementIsTicked() {
        openLoginDialog();
        game.type("bdwog_user_name_et", "hugo008");
        game.type("bdwog_user_psd_et", "secret8");
        // Counts both account and visitor logins before the taps; afterwards neither count may
        // grow, and there is one toast per tap.
        int logins = backend.getRequests("sdk/login").size() + backend.getRequests("sdk/fastLogin").size();
        game.click("bdwog_login_tv");
        game.click("bdwog_visitor_login_rl");
        assertEquals(2, count(game.toasts(), "Please agree to the user agreement first."));
        assertEquals(logins, backend.getRequests("sdk/login").size() + backend.getRequests("sdk/fastLogin").size());
    }

    @Test
    public void aNewAccountRegistersAndLogsIn() throws Exception {
        openLoginDialog();
        game.click("bdwog_register_tv");
        game.type("bdwog_user_name_et", "carla03");
        game.type("bdwog_user_psd_et", "secret3");
        game.type("bdwog_user_psd2_et", "secret3");
        game.click("bdwog_protocol_cb");
        game.click("bdwog_register_tv");
        assertIssuedTo(backend.findAccountByName("carla03"), lastLogin());
    }

    @Test
    public void visitorLoginMakesThisDevicesGuestAccount() throws Exception {
        openLoginDialog();
        game.click("bdwog_login_protocol_cb");
        game.click("bdwog_visitor_login_rl");
        JSONObject login = lastLogin();
        BackendServer.Account guest = backend.getAccount(login.getString("uid"));
        // A guest account has channel 4 on the backend.
        assertEquals(4, guest.channel);
        assertIssuedTo(guest, login);
    }

    @Test
    public void theSavedTokenLogsInOnTheNextStartWithoutADialog() throws Exception {
        BackendServer.Account dana = backend.addAccount("dana004", "secret4");
        openLoginDialog();
        logIn("dana004", "secret4");
        String firstToken = lastLogin().getString("token");

        game.quit();
        game = GameStandIn.launch();
        game.call("sdk_login", "");
        JSONObject again = lastLogin();
        assertIssuedTo(dana, again);
        // A token login issues a new token rather than handing back the saved one.
        assertNotEquals(firstToken, again.getString("token"));
        assertFalse(game.events().contains(LOGIN_DIALOG));
    }

    @Test
    public void anExpiredSavedTokenFallsBackToTheLoginDialog() throws Exception {
        backend.addAccount("erik005", "secret5");
        // A lifetime of 0 makes the token out of date at once; 604800 s (7 days) is put back in
        // finally.
        backend.getSettings().put("token_lifetime_seconds", 0L);
        try {
            openLoginDialog();
            logIn("erik005", "secret5");
            lastLogin(); // logged in, with a token that is already out of date
        } finally {
            backend.getSettings().put("token_lifetime_seconds", 604800L);
        }
        game.quit();
        game = GameStandIn.launch();
        int tokenLogins = backend.getRequests("sdk/tokenLogin").size();
        game.call("sdk_login", "");
        assertTrue(game.events().contains(LOGIN_DIALOG));
        assertFalse(hasCallback("sdkLoginCallback"));
        // The expired token is never sent to sdk/tokenLogin; the dialog opens instead.
        assertEquals(tokenLogins, backend.getRequests("sdk/tokenLogin").size());
    }

    @Test
    public void logoutEndsTheLoginAndTellsTheGame() throws Exception {
        backend.addAccount("fiona06", "secret6");
        openLoginDialog();
        logIn("fiona06", "secret6");
        String token = lastLogin().getString("token");

        game.call("sdk_logout", "");
        assertTrue(hasCallback("sdkLogoutCallback"));
        // After logout the server no longer honours the old token.
        assertNull(backend.getTokenUser(token));
        game.call("sdk_login", "");
        // Two dialog events: one for the first login and one after logout, with the last name
        // filled in.
        assertEquals(2, count(game.events(), LOGIN_DIALOG));
        assertTrue(game.screen().contains("bdwog_user_name_et EditText \"fiona06\""));
    }

    @Test
    public void googleLoginLogsInTheSignedInGoogleAccount() throws Exception {
        GoogleSignIn.setSignInAccount(new GoogleSignInAccount("g-700007"));
        openLoginDialog();
        game.click("bdwog_login_protocol_cb");
        game.click("bdwog_google_login_rl");
        assertIssuedTo(backend.findAccountByName("g-700007"), lastLogin());
    }

    @Test
    public void facebookLoginLogsInTheFacebookUser() throws Exception {
        com.facebook.login.LoginManager.setLoginUser("fb-800008", "Hana Facebook");
        openLoginDialog();
        game.click("bdwog_login_protocol_cb");
        game.click("bdwog_facebook_login_rl");
        assertIssuedTo(backend.findAccountByName("fb-800008"), lastLogin());
    }

    @Test
    public void anUnreachableServerFailsInitWithTheNetworkToast() {
        game.quit();
        backend.stop();
        try {
            // Without this reset the once-per-process toast would not show in this launch.
            RequestClient.firstTime = true; // the toast shows once per process
            game = GameStandIn.launch();
        } finally {
            // Restarted in finally so later tests can still reach the backend.
            restart(backend);
        }
        assertTrue(game.toasts().contains("Network error, please check your connection and try again."));
        // A failed init must not start the game.
        assertFalse(hasCallback("start"));
    }

    // ---- helpers

    private void openLoginDialog() {
        game.call("sdk_login", "");
        assertTrue(game.events().contains(LOGIN_DIALOG));
    }

    /** Fills the login dialog, ticks the agreement and taps "Log in". */
    private void logIn(String name, String password) {
        game.type("bdwog_user_name_et", name);
        game.type("bdwog_user_psd_et", password);
        game.click("bdwog_login_protocol_cb");
        game.click("bdwog_login_tv");
    }

    /** The param of the game's last sdkLoginCallback. */
    private JSONObject lastLogin() throws Exception {
        // Keeps the last match, so a repeated login returns the newest param.
        JSONObject found = null;
        for (String cb : game.callbacks()) {
            JSONObject json = new JSONObject(cb);
            if ("sdkLoginCallback".equals(json.getString("name"))) {
                found = json.getJSONObject("param");
            }
        }
        if (found == null) {
            throw new AssertionError("no sdkLoginCallback in " + game.events());
        }
        return found;
    }

    private boolean hasCallback(String name) {
        for (String cb : game.callbacks()) {
            // Plain substring match: it relies on the callback JSON having no space around the
            // colon.
            if (cb.contains("\"name\":\"" + name + "\"")) {
                return true;
            }
        }
        return false;
    }

    /** The game got the account's id and a token the server issued to that account and still honours. */
    private void assertIssuedTo(BackendServer.Account account, JSONObject login) throws Exception {
        assertEquals(account.id, login.getString("uid"));
        // getTokenUser gives the owning id for a token still honoured and null once it has been
        // dropped.
        assertEquals(account.id, backend.getTokenUser(login.getString("token")));
    }

    private static int count(List<String> events, String event) {
        int n = 0;
        for (String e : events) {
            if (e.equals(event)) {
                n++;
            }
        }
        return n;
    }

    private static void restart(BackendServer backend) {
        try {
            backend.start();
        } catch (java.io.IOException e) {
            // Wrapped so the helper can be called from a finally block without a checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
