package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalia.gp.R;
import com.qualeno.backend.BackendServer;
import com.qualeno.leatherysettleddiwwk.gymallntity.UserAccount;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.UserAccountStore;

import org.cocos2dx.lib.GameStandIn;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The login dialog the game's sdk_login opens, and the register and password-reset screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    /**
     * JUnit makes a new instance for each test, so each test launches the game afresh.
     */
    private final BackendServer backend = GameStandIn.backend();
    private final GameStandIn game = GameStandIn.launch();

    private String text(String id) {
        return ((TextView) game.find(id)).getText().toString();
    }

    private String lastToast() {
        List<String> toasts = game.toasts();
        // Fails with an index error when no toast has been shown.
        return toasts.get(toasts.size() - 1);
    }

    private void saveAccount(String name) {
        UserAccount account = new UserAccount();
        account.setName(name);
        // Each saved password is the name plus pw, which the form-fill checks rely on.
        account.setPassword(name + "pw");
        UserAccountStore.saveAccount(game.activity(), account);
    }

    /** Opens the saved-account drop-down and reads its rows as shown. */
    private List<String> dropDownRows() {
        game.click("bdwog_login_name_list_iv");
        // Fails here if the popup did not open, before any row is read.
        assertTrue(game.screen().startsWith(AccountPopup.class.getName()));
        ListView list = (ListView) game.find("select_listview");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convert view makes the adapter build each row anew, so the text is what the
            // row would show.
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.account_textview)).getText().toString());
        }
        return rows;
    }

    @Test
    public void loginAsksForTheAgreementThenForEachEmptyField() {
        // Counted first, so requests from earlier steps don't count; the failed attempts below
        // must send none.
        int logins = backend.getRequests("sdk/login").size();
        game.call("sdk_login", "");
        // Without the agreement checkbox the first tap gives the agreement toast; each later tap
        // names the next empty field.
        game.click("bdwog_login_tv");
        game.click("bdwog_login_protocol_cb");
        game.click("bdwog_login_tv");
        game.type("bdwog_user_name_et", "alice01");
        game.click("bdwog_login_tv");
        assertEquals(Arrays.asList("Please agree to the user agreement first.", "Please enter your account name.",
                "Please enter your password."), game.toasts());
        // None of the three refused attempts reached the backend.
        assertEquals(logins, backend.getRequests("sdk/login").size());
    }

    @Test
    public void registerChecksItsFormAndTheNewAccountIsOfferedAtTheNextLogin() {
        game.call("sdk_login", "");
        game.click("bdwog_register_tv");
        game.type("bdwog_user_name_et", "newplayer1");
        game.type("bdwog_user_psd_et", "secret1");
        game.type("bdwog_user_psd2_et", "secret2");
        // The agreement is checked before the two passwords are compared.
        game.click("bdwog_register_tv");
        assertEquals("Please agree to the user agreement first.", lastToast());
        game.click("bdwog_protocol_cb");
        game.click("bdwog_register_tv");
        assertEquals("The two passwords do not match.", lastToast());
        game.type("bdwog_user_psd2_et", "secret1");
        game.click("bdwog_register_tv");
        assertNotNull(backend.findAccountByName("newplayer1"));

        // Logging out and in again shows the login dialog filled from the saved account.
        game.call("sdk_logout", "");
        game.call("sdk_login", "");
        assertEquals("newplayer1", text("bdwog_user_name_et"));
        assertEquals("secret1", text("bdwog_user_psd_et"));
        assertEquals(Collections.singletonList("newplayer1"), dropDownRows());
    }

    @Test
    public void randomAccountFillsTheFormOnceAgreedAndRegistersAsTyped() throws Exception {
        game.call("sdk_login", "");
        game.click("bdwog_register_tv");
        // Without the agreement, generation is refused and the name field stays empty.
        game.click("bdwog_random_generate_tv");
        assertEquals("Please agree to the user agreement first.", lastToast());
        assertEquals("", text("bdwog_user_name_et"));

        game.click("bdwog_protocol_cb");
        game.click("bdwog_random_generate_tv");
        String name = text("bdwog_user_name_et");
        String password = text("bdwog_user_psd_et");
        // Three lowercase letters then six digits, such as abc123456; the password is six digits.
        assertTrue(name, name.matches("[a-z]{3}[0-9]{6}"));
        assertTrue(password, password.matches("[0-9]{6}"));
        // The confirm field is filled too, so register passes the match check.
        assertEquals(password, text("bdwog_user_psd2_et"));
        game.click("bdwog_register_tv");
        BackendServer.Account account = backend.findAccountByName(name);
        assertEquals(password, account.password);
        List<String> callbacks = game.callbacks();
        JSONObject login = new JSONObject(callbacks.get(callbacks.size() - 1));
        assertEquals("sdkLoginCallback", login.getString("name"));
        // Registering also logs in: the last callback carries the new account's id as uid.
        assertEquals(account.id, login.getJSONObject("param").getString("uid"));
    }

    @Test
    public void savedAccountsDropDownFillsTheFormAndDeletesAnAccount() {
        saveAccount("firstone1");
        saveAccount("secondone2");
        game.call("sdk_login", "");
        // The account saved last prefills the form and heads the list.
        assertEquals("secondone2", text("bdwog_user_name_et"));
        assertEquals(Arrays.asList("secondone2", "firstone1"), dropDownRows());
        // Row 1 is the account saved first.
        game.item("select_listview", 1);
        assertEquals("firstone1", text("bdwog_user_name_et"));
        assertEquals("firstone1pw", text("bdwog_user_psd_et"));

        dropDownRows();
        ListView list = (ListView) game.find("select_listview");
        // Deletes row 0, an account other than the one now in the form.
        list.getAdapter().getView(0, null, list).findViewById(R.id.account_delete_iv).performClick();
        // Lets posted work run so the list and the store reflect the delete.
        game.settle();
        // The form keeps its entry because a different account was deleted.
        assertEquals("firstone1", text("bdwog_user_name_et"));
        assertEquals(Collections.singletonList("firstone1"), dropDownRows());
        assertEquals(1, UserAccountStore.loadAccounts(game.activity()).size());
    }

    @Test
    public void theDropDownShowsAndPicksTheAccountsAnAccountLoginBroadcastReloads() {
        saveAccount("firstone1");
        game.call("sdk_login", "");
        // Saved after the dialog opened, so only the broadcast can make it appear.
        saveAccount("secondone2");
        // The action and the msg extra carry the same string.
        Intent reload = new Intent("com.updata.login.accountpw").putExtra("msg", "com.updata.login.accountpw");
        game.activity().sendBroadcast(reload);
        game.settle();
        assertEquals(Arrays.asList("secondone2", "firstone1"), dropDownRows());
        game.item("select_listview", 1);
        assertEquals("firstone1", text("bdwog_user_name_et"));
    }

    @Test
    public void passwordResetByEmailCodeSetsTheNewPasswordAndLogsIn() throws InterruptedException {
        BackendServer.Account account = backend.addAccount("forgetful1", "oldpass1");
        account.email = "forgetful1@example.com";
        game.call("sdk_login", "");
        game.click("bdwog_forgot_psd_tv");
        game.type("bdwog_resetpsw_username_et", "forgetful1");
        game.type("bdwog_resetpsw_emailaddress_et", "forgetful1@example.com");
        game.click("bdwog_getsmscode_tv");
        assertTrue(text("bdwog_getsmscode_tv").matches("\\d+S"));

        game.type("bdwog_phonecode_et", "000000");
        game.type("bdwog_confirmpsw_et", "newpass1");
        game.click("bdwog_confirm_change_btn");
        assertEquals("Wrong verification code", lastToast());
        // A wrong code leaves the password unchanged.
        assertEquals("oldpass1", account.password);

        Thread.sleep(1000); // the button ignores a tap within a second (wall clock) of the last one
        // The issued code is keyed by the email address.
        game.type("bdwog_phonecode_et", backend.getIssuedCode("forgetful1@example.com"));
        // Fetched before confirm, since the dialog closes on success.
        TextView countdown = (TextView) game.find("bdwog_getsmscode_tv");
        game.click("bdwog_confirm_change_btn");
        assertEquals("newpass1", account.password);
        assertFalse(game.screen().startsWith(PasswordResetDialog.class.getName()));
        // A successful reset also logs in.
        assertTrue(game.callbacks().get(game.callbacks().size() - 1).contains("sdkLoginCallback"));
        String shown = countdown.getText().toString();
        game.advance(3000); // the closed dialog's countdown no longer ticks
        assertEquals(shown, countdown.getText().toString());
    }
}
