package org.cocos2dx.lib;

import android.content.Context;
import android.widget.Checkable;

import com.qualeno.backend.BackendServer;

import java.util.Map;

/** What the tests' player does again and again, and backend settings served for one test. */
public final class Player {
    public static final String PASSWORD = "secret99";

    private Player() {
    }

    /** Logs the account in through the login dialog (the backend makes it when new): name, password, agreement, "Log in". */
    public static BackendServer.Account logIn(GameStandIn game, String name) {
        BackendServer backend = GameStandIn.backend();
        BackendServer.Account account = backend.findAccountByName(name);
        // A known name reuses its account; PASSWORD is typed either way.
        if (account == null) {
            account = backend.addAccount(name, PASSWORD);
        }
        game.call("sdk_login", "");
        game.type("bdwog_user_name_et", name);
        game.type("bdwog_user_psd_et", PASSWORD);
        // A click toggles the box, so clicking a checked one would uncheck it.
        if (!((Checkable) game.find("bdwog_login_protocol_cb")).isChecked()) {
            game.click("bdwog_login_protocol_cb");
        }
        game.click("bdwog_login_tv");
        return account;
    }

    /** Whether the SDK's preferences hold this text as it is (a password must be kept sealed). */
    public static boolean inPreferences(Context context, String text) {
        // Searches the map's text, keys included: any substring of a key or value counts.
        return context.getSharedPreferences("sdk_prefs", Context.MODE_PRIVATE).getAll().toString().contains(text);
    }

    /** Serves another value under a key of the backend's settings; the returned action puts the old one back. */
    @SuppressWarnings("unchecked")
    public static Runnable serve(String section, String key, Object value) {
        Map<String, Object> settings = (Map<String, Object>) GameStandIn.backend().getSettings().get(section);
        // For an absent key, old is null and the restore stores null rather than removing the key.
        Object old = settings.put(key, value);
        return () -> settings.put(key, old);
    }
}
