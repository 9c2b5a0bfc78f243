package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.app.Fragment;

import com.qualeno.backend.BackendServer;
import com.qualeno.leatherysettleddiwwk.assuredpaddlesialog.AccountBindDialog;
import com.qualeno.leatherysettleddiwwk.assuredpaddlesialog.BindEmailDialog;
import com.qualeno.leatherysettleddiwwk.assuredpaddlesialog.RatingDialog;
import com.qualeno.leatherysettleddiwwk.assuredpaddlesialog.UpdateDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** What the game reports after its login (role, tracking events) and the popups the login brings. */
@RunWith(RobolectricTestRunner.class)
public class ReportsAndPopupsTest {
    /**
     * A stack, popped last-in first, so a key served twice (pop_sort by launch() and again by a
     * test) ends at its value from before either.
     */
    private final Deque<Runnable> restores = new ArrayDeque<>();
    private BackendServer backend;
    private GameStandIn game;
    /** What the backend had received before this test (it serves the whole class). */
    private int requestsBefore;
    private int eventsBefore;

    @Before
    public void launch() {
        backend = GameStandIn.backend();
        // The server's popup order for this class, unlike the default package, comment, mobile, email.
        serve("sdk_config", "pop_sort", Map.of("comment", 1, "email", 2, "package", 3, "mobile", 4));
        // Counted before launch, so the game's startup requests and events count as this test's.
        requestsBefore = backend.getRequests().size();
        eventsBefore = backend.getEvents().size();
        game = GameStandIn.launch();
    }

    @After
    public void quit() {
        game.quit();
        while (!restores.isEmpty()) {
            restores.pop().run();
        }
    }

    @Test
    public void serverLoginRoleEventReachesTheServerLoginReport() {
        String userId = logIn("roleplayer1").id;
        game.call("sdk_setUserInfo", role("dadian_zhucheng", "21", ""));

        List<BackendServer.Request> reports = requests("sdk/serverLogin");
        assertEquals(1, reports.size());
        Map<String, String> report = reports.get(0).params;
        assertEquals(userId, report.get("user_id"));
        assertEquals("r1001", report.get("role_id"));
        assertEquals("Hero", report.get("role_name"));
        assertEquals("21", report.get("role_level"));
        assertEquals("s7", report.get("server_id"));
    }

    @Test
    public void mappedGameEventReachesTrackingUnderTheServersNames() {
        game.call("sdk_setUserInfo", role("enterLogin", "1", ""));

        // firebase_event maps log_in to "login", adjust_event to the token "adj_log_in"
        assertEquals(List.of("logEvent login {frequency=1}"), logs("FirebaseAnalytics", "logEvent"));
        assertEquals(List.of("trackEvent token=adj_log_in callbackParameters={}"), logs("Adjust", "trackEvent"));
        // The metrics endpoint gets one event per tracker: Firebase's name as both type and token,
        // and the Adjust token under the game's name.
        assertTrue(metricsEvent("login", "login"));
        assertTrue(metricsEvent("log_in", "adj_log_in"));
    }

    @Test
    public void onlyThresholdLevelsWithAMappingAreTracked() {
        for (String level : new String[] {"9", "10", "14"}) {
            game.call("sdk_setUserInfo", role("playerLevel", level, level));
        }

        // 9 is no threshold; level_14_up is one, but the server maps no name to it
        assertEquals(List.of("logEvent level_10 {frequency=1}"), logs("FirebaseAnalytics", "logEvent"));
        assertEquals(List.of("trackEvent token=adj_level_10_up callbackParameters={}"), logs("Adjust", "trackEvent"));
        // An unmapped threshold still reaches the SDK's event report by name; a non-threshold
        // level sends none.
        assertTrue(eventReported("level_14_up"));
        assertFalse(eventReported("level_9_up"));
    }

    @Test
    public void eachAnsweredRequestIsTimedOnceAndTimingReportsAreNot() {
        // Counted after launch, unlike requestsBefore, so the startup's requests and their timings
        // stay out.
        int before = backend.getRequests().size();
        game.call("sdk_setUserInfo", role("enterLogin", "1", ""));

        List<String> answered = new ArrayList<>();
        List<String> timed = new ArrayList<>();
        for (BackendServer.Request r : backend.getRequests().subList(before, backend.getRequests().size())) {
            if (r.type.equals("sdk/timeReport")) {
                timed.add(r.params.get("request_type"));
            } else {
                answered.add(r.type);
            }
        }
        assertFalse("a timing report was timed", timed.contains("sdk/timeReport"));
        // enterLogin alone sends two event reports; equal lists mean each was timed once, in the
        // order answered.
        assertEquals(List.of("sdk/eventReport", "sdk/eventReport"), answered);
        assertEquals(answered, timed);
    }

    @Test
    public void popupsAfterLoginFollowPopSortEachOpeningTheNextWhenClosed() {
        serve("app_update", "update_app_show", 1);
        logIn("popper01");
        game.call("sdk_logout", "");
        logIn("popper01"); // the rating step skips an account's first login

        List<Class<?>> shown = new ArrayList<>();
        // One closer per popup in pop_sort order: comment is the rating, email the email bind,
        // package the update, mobile the account bind.
        String[] closers = {"inhxh_common_close_imageview", "bdwog_cancel_tv", "inhxh_guide_closeimage", "bdwog_cancel_tv"};
        for (String closer : closers) {
            List<Class<?>> showing = showingPopups();
            assertEquals("one popup at a time: " + showing, 1, showing.size());
            shown.add(showing.get(0));
            game.click(closer);
        }
        assertEquals(Arrays.asList(RatingDialog.class, BindEmailDialog.class, UpdateDialog.class, AccountBindDialog.class), shown);
        assertEquals(List.of(), showingPopups());
    }

    @Test
    public void aPhoneBindOpenedFromTheMenuDoesNotStopTheStepsAfterIt() {
        serve("sdk_config", "pop_sort", Map.of("mobile", 1, "package", 2, "email", 3, "comment", 4));
        serve("app_update", "update_app_show", 1);
        // launch() started with the class's order, so this order needs a new start.
        game.quit();
        game = GameStandIn.launch(); // the SDK reads the popup order as it starts
        logIn("popper02");
        game.click("bdwog_cancel_tv"); // the phone-bind tip; the update follows
        assertEquals(List.of(UpdateDialog.class), showingPopups());

        // With the update still showing, open and leave the phone bind from the floating menu; the
        // update's close must then still lead on to the email bind.
        game.tap("inhxh_floatleft_float_iv");
        game.click("bdwog_phone_bind_tv");
        game.back();
        game.click("bdwog_close_iv");
        game.click("inhxh_guide_closeimage");
        assertEquals(List.of(BindEmailDialog.class), showingPopups());
    }

    // ---- helpers ----

    private void serve(String section, String key, Object value) {
        restores.push(Player.serve(section, key, value));
    }

    private BackendServer.Account logIn(String name) {
        return Player.logIn(game, name);
    }

    /** The JSON the game hands sdk_setUserInfo for one role event. */
    private static String role(String key, String level, String value) {
        return "{\"playerId\":\"r1001\",\"playerName\":\"Hero\",\"playerLevel\":\"" + level
                + "\",\"svrId\":\"s7\",\"svrName\":\"Seven\",\"key\":\"" + key + "\",\"value\":\"" + value + "\"}";
    }

    private static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (org.json.JSONException e) {
            // Checked parse errors become assertion failures, so the helpers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    /** The gateway requests of this type the backend received during this test. */
    private List<BackendServer.Request> requests(String type) {
        List<BackendServer.Request> all = backend.getRequests();
        List<BackendServer.Request> out = new ArrayList<>();
        // Only requests after requestsBefore, so those of earlier tests in the class are left out.
        for (BackendServer.Request r : all.subList(requestsBefore, all.size())) {
            if (r.type.equals(type)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The tracking stand-in's log lines under tag that start with prefix. */
    private static List<String> logs(String tag, String prefix) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                out.add(item.msg);
            }
        }
        return out;
    }

    /** Whether the metrics endpoint received an event of this type with this token. */
    private boolean metricsEvent(String eventType, String token) {
        List<String> events = backend.getEvents();
        for (String event : events.subList(eventsBefore, events.size())) {
            JSONObject e = json(event);
            if (eventType.equals(e.optJSONObject("tag").optString("event_type"))
                    && token.equals(e.optJSONObject("field").optString("event_token"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether an SDK event report names this event (the unmapped ones are reported by name). */
    private boolean eventReported(String eventName) {
        return requests("sdk/eventReport").stream()
                .anyMatch(r -> r.params.getOrDefault("event_value", "").endsWith(" " + eventName));
    }

    private List<Class<?>> showingPopups() {
        List<Class<?>> out = new ArrayList<>();
        for (Fragment f : game.activity().getFragmentManager().getFragments()) {
            // A fragment without a dialog, or with one not showing, is left out.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                out.add(f.getClass());
            }
        }
        return out;
    }
}
