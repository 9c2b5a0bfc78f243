package com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.qualeno.leatherysettleddiwwk.gymallntity.UserAccount;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.KeyStoreStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs under Robolectric so the store reads and writes real shared preferences of a test
 * application.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void deviceKeystore() {
        KeyStoreStandIn.install();
    }

    @Test
    public void savedAccountsAreListedNewestFirstAndFoundByUserIdAndName() {
        UserAccountStore.saveAccount(context, account("1001", "alice01", "secret1"));
        // Alice is saved before Bob, yet Bob is listed first: the newest save goes to the head of
        // the list.
        UserAccountStore.saveAccount(context, account("1002", "bob02", "secret2"));

        assertEquals("[bob02, alice01]", names(UserAccountStore.loadAccounts(context)));
        UserAccount alice = UserAccountStore.findByUserId(context, "1001");
        assertEquals("alice01", alice.getName());
        assertEquals("secret1", alice.getPassword());
        assertEquals("visitor", alice.getUserType());
        assertEquals("1002", UserAccountStore.findAccount(context, "bob02").getUserId());
        // An unknown user id or name gives null, not an exception.
        assertNull(UserAccountStore.findByUserId(context, "1003"));
        assertNull(UserAccountStore.findAccount(context, "carol03"));
        // sealed in the preferences, not kept in plain text
        assertFalse(((String) SpUtil.get(context, PrefKeys.USER_ACCOUNT_LIST_KEY, "")).contains("secret1"));
    }

    @Test
    public void aListSavedWithPlainPasswordsBeforeSealingStillLoads() {
        // The stored list is raw JSON with the password in plain text, as written before sealing;
        // the store must still read it as is.
        SpUtil.put(context, PrefKeys.USER_ACCOUNT_LIST_KEY,
                "[{\"userid\":\"1001\",\"name\":\"alice01\",\"password\":\"secret1\",\"user_type\":\"visitor\"}]");
        assertEquals("secret1", UserAccountStore.findAccount(context, "alice01").getPassword());
    }

    @Test
    public void savingANameAgainReplacesItsEntryAndPutsItFirst() {
        UserAccountStore.saveAccount(context, account("1001", "alice01", "secret1"));
        UserAccountStore.saveAccount(context, account("1002", "bob02", "secret2"));
        // Saving the same name with a new password leaves two entries, not three, and moves that
        // entry to the front.
        UserAccountStore.saveAccount(context, account("1001", "alice01", "changed"));

        List<UserAccount> accounts = UserAccountStore.loadAccounts(context);
        assertEquals("[alice01, bob02]", names(accounts));
        assertEquals("changed", accounts.get(0).getPassword());
    }

    /**
     * Every account here is a visitor, which the first test checks survives the round trip.
     */
    private static UserAccount account(String userId, String name, String password) {
        UserAccount account = new UserAccount();
        account.setUserId(userId);
        account.setName(name);
        account.setPassword(password);
        account.setUserType("visitor");
        return account;
    }

    /**
     * Renders the names as List.toString, e.g. "[bob02, alice01]", so order and content are
     * checked in one string.
     */
    private static String names(List<UserAccount> accounts) {
        List<String> names = new ArrayList<>();
        for (UserAccount a : accounts) {
            names.add(a.getName());
        }
        return names.toString();
    }
}
