package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.qualeno.backend.BackendServer;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.UserAccountStore;

import org.cocos2dx.lib.GameStandIn;
import org.cocos2dx.lib.Player;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account menu the float icon opens after login: rows follow the backend's bind state; each bind. */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuTest {
    /**
     * JUnit makes a new instance for each test, so each test launches the game afresh.
     */
    private final BackendServer backend = GameStandIn.backend();
    private final GameStandIn game = GameStandIn.launch();

    /** Logs in through the login dialog, closes the phone-bind tip shown after login, taps the float icon. */
    private void logInAndOpenMenu(String name, String password) {
        game.call("sdk_login", "");
        game.click("bdwog_login_protocol_cb");
        game.type("bdwog_user_name_et", name);
        game.type("bdwog_user_psd_et", password);
        game.click("bdwog_login_tv");
        // Back dismisses the phone-bind tip so the next tap reaches the float icon.
        game.back();
        game.tap("inhxh_floatleft_float_iv");
    }

    /** The bind state is read when the menu opens, so the player closes it and taps the icon again. */
    private void reopenMenu() {
        game.click("bdwog_close_iv");
        game.tap("inhxh_floatleft_float_iv");
        // Confirms a fresh menu is on screen before its rows are read.
        assertTrue(game.screen().startsWith(AccountMenuDialog.class.getName()));
    }

    /** The closed dialog's resend countdown no longer ticks. */
    private void assertCountdownEndedWithTheDialog(TextView countdown) {
        String shown = countdown.getText().toString();
        // Three seconds would change the label of a countdown still running.
        game.advance(3000);
        assertEquals(shown, countdown.getText().toString());
    }

    private String text(String id) {
        return ((TextView) game.find(id)).getText().toString();
    }

    @Test
    public void rowsShowTheBindStateThenAMobileIsBoundWithAnAreaCodeAndTheSmsCode() {
        // Email and Google start bound, Facebook and phone not, so both row labels are covered.
        BackendServer.Account account = backend.addAccount("mobileuser1", "secret1");
        account.email = "mobileuser1@example.com";
        account.googleId = "g-mobileuser1";
        logInAndOpenMenu("mobileuser1", "secret1");
        assertEquals("[Bound]", text("bdwog_mail_bind_tv"));
        assertEquals("[Bound]", text("bdwog_google_bind_tv"));
        assertEquals("Bind Facebook", text("bdwog_facebook_bind_tv"));
        assertEquals("Bind phone number", text("bdwog_phone_bind_tv"));

        game.click("bdwog_phone_bind_tv");
        game.click("bdwog_select_ll");
        // Row 1 of the area-code list is +44, as the next assert checks.
        game.item("select_listview", 1);
        assertEquals("+44", text("select_text"));
        game.type("bdwog_user_name_et", "7700900123");
        // This confirm only moves on to the SMS step; nothing is bound yet.
        game.click("bdwog_confirm_tv");
        assertTrue(game.screen().startsWith(BindPhoneDialog.class.getName()));
        assertEquals("+44", text("bdwog_select_tv"));
        assertEquals("7700900123", text("bdwog_user_name_et"));

        game.click("bdwog_getsmscode_tv");
        // While counting, the label is the remaining seconds followed by S.
        assertTrue(text("bdwog_getsmscode_tv").matches("\\d+S"));
        game.type("bdwog_user_psd_et", "000000");
        game.click("bdwog_confirm_tv");
        assertEquals("Wrong verification code", game.toasts().get(game.toasts().size() - 1));
        // A wrong code leaves the account's mobile empty.
        assertEquals("", account.mobile);
        // The issued code is keyed by area code and number joined with no separator.
        game.type("bdwog_user_psd_et", backend.getIssuedCode("+447700900123"));
        // Fetched before confirm, since the dialog closes once the bind succeeds.
        TextView countdown = (TextView) game.find("bdwog_getsmscode_tv");
        game.click("bdwog_confirm_tv");
        assertTrue(game.toasts().contains("Your phone number is now bound."));
        // The bound number is stored with its area code in front.
        assertEquals("+447700900123", account.mobile);
        assertCountdownEndedWithTheDialog(countdown);

        reopenMenu();
        assertEquals("[Bound]", text("bdwog_phone_bind_tv"));
        assertEquals("Bind Facebook", text("bdwog_facebook_bind_tv"));
    }

    @Test
    public void anEmailIsBoundWithTheCodeSentToIt() {
        BackendServer.Account account = backend.addAccount("mailuser1", "secret1");
        logInAndOpenMenu("mailuser1", "secret1");
        assertEquals("Bind email", text("bdwog_mail_bind_tv"));

        game.click("bdwog_mail_bind_tv");
        // Without a top-level domain the address is rejected before any code is sent.
        game.type("bdwog_user_name_et", "mailuser1@example");
        game.click("bdwog_smscode_tv");
        assertEquals("The email address is not valid.", game.toasts().get(game.toasts().size() - 1));
        game.type("bdwog_user_name_et", "mailuser1@example.com");
        game.click("bdwog_smscode_tv");
        assertTrue(text("bdwog_smscode_tv").matches("\\d+S"));
        // The issued code is keyed by the email address.
        game.type("bdwog_user_psd_et", backend.getIssuedCode("mailuser1@example.com"));
        // Fetched before confirm, since the dialog closes on success.
        TextView countdown = (TextView) game.find("bdwog_smscode_tv");
        game.click("bdwog_confirm_tv");
        assertEquals("mailuser1@example.com", account.email);
        assertCountdownEndedWithTheDialog(countdown);

        reopenMenu();
        assertEquals("[Bound]", text("bdwog_mail_bind_tv"));
    }

    @Test
    public void aGoogleLoginGetsAPlatformAccountThatIsSavedForTheLoginList() {
        // The Google button signs in as this account; it is cleared right after so later steps do
        // not reuse it.
        GoogleSignIn.setSignInAccount(new GoogleSignInAccount("g-platform-1"));
        game.call("sdk_login", "");
        game.click("bdwog_login_protocol_cb");
        game.click("bdwog_google_login_rl");
        GoogleSignIn.setSignInAccount(null);
        game.back();
        game.tap("inhxh_floatleft_float_iv");
        assertEquals("Bind platform account", text("bdwog_platform_bind_tv"));

        game.click("bdwog_platform_bind_tv");
        game.type("bdwog_user_name_et", "platuser1");
        game.type("bdwog_user_psd_et", "secret1");
        // The second password differs on purpose to hit the mismatch toast.
        game.type("bdwog_useragain_psd_et", "secret2");
        game.click("bdwog_bind_platform_tv");
        assertEquals("The two passwords do not match.", game.toasts().get(game.toasts().size() - 1));
        game.type("bdwog_useragain_psd_et", "secret1");
        game.click("bdwog_bind_platform_tv");
        BackendServer.Account account = backend.findAccountByName("platuser1");
        assertEquals("g-platform-1", account.googleId);
        assertEquals("secret1", account.password);
        // The new name comes first in the saved login list.
        assertEquals("platuser1", UserAccountStore.loadAccounts(game.activity()).get(0).getName());
        // The password string does not appear in stored preferences.
        assertFalse(Player.inPreferences(game.activity(), "secret1"));

        reopenMenu();
        assertEquals("[Bound]", text("bdwog_platform_bind_tv"));
    }
}
