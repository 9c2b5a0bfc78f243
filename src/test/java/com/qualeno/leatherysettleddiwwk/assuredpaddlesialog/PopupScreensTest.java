package com.qualeno.leatherysettleddiwwk.assuredpaddlesialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalsalia.gp.R;
import com.qualeno.backend.BackendServer;
import com.qualeno.leatherysettleddiwwk.flatshostileivity.Stubbedcompleteity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.GameStandIn;
import org.cocos2dx.lib.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The popups the SDK shows over the game: exit, update, rating, copy-content, refund, web page, float icon. */
@RunWith(RobolectricTestRunner.class)
public class PopupScreensTest {
    /**
     * Each serve pushes its restorer; popping undoes settings in reverse order, so a key served
     * twice ends at its starting value.
     */
    private final Deque<Runnable> restores = new ArrayDeque<>();
    private BackendServer backend;
    private GameStandIn game;

    @Before
    public void launch() {
        game = GameStandIn.launch();
        backend = GameStandIn.backend();
        // The phone and email prompts after login are other screens' business.
        serve("mobile_popup", "state", 0);
        serve("email_popup", "state", 0);
    }

    @After
    public void restoreSettings() {
        while (!restores.isEmpty()) {
            restores.pop().run();
        }
        game.quit();
    }

    @Test
    public void exitDialogCancelKeepsTheGame() {
        game.call("sdk_exit", "");
        assertTrue(showing(ExitDialog.class));

        game.click("inhxh_exit_cancel_btn");
        assertFalse(showing(ExitDialog.class));
        // Cancel must not finish the activity.
        assertFalse(game.activity().isFinishing());
    }

    @Test
    public void forcedUpdateCannotBeClosedAndItsButtonOpensTheDownload() {
        serve("app_update", "update_app_show", 1);
        // The force flag is served as a string, unlike the numeric show flag.
        serve("app_update", "update_app_force", "1");
        logIn("updater1");
        assertTrue(showing(UpdateDialog.class));

        // A forced update ignores its close image and shows a toast instead.
        game.click("inhxh_guide_closeimage");
        assertTrue(showing(UpdateDialog.class));
        assertEquals(game.activity().getString(R.string.jhpkfrumywbgxasocldztniv), last(game.toasts()));

        game.click("inhxh_guide_btn");
        Intent view = lastStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The download address is the backend base URL followed by download.
        assertEquals(backend.getBaseUrl() + "download", view.getDataString());
    }

    @Test
    public void optionalUpdateClosesOnItsX() {
        serve("app_update", "update_app_show", 1);
        logIn("updater2");
        assertTrue(showing(UpdateDialog.class));

        game.click("inhxh_guide_closeimage");
        assertFalse(showing(UpdateDialog.class));
    }

    @Test
    public void highRatingOpensTheStoreThenCopiesTheHighCode() {
        logInAgain("rater001");
        assertTrue(showing(RatingDialog.class));

        // Submitting with no star picked gives a toast and keeps the dialog.
        game.click("inhxh_comment_bottom_imageview");
        assertEquals(game.activity().getString(R.string.nzxrhqtimsfcjbvgkloud), last(game.toasts()));

        // Index 4 is the fifth star; a high rating opens the store first.
        game.item("inhxh_comment_gridview", 4);
        game.click("inhxh_comment_bottom_imageview");
        assertEquals(backend.getBaseUrl() + "store", lastStarted().getDataString());

        // Only after returning from the store does the next tap copy the code.
        game.restart(); // back from the store
        game.click("inhxh_comment_bottom_imageview");
        assertEquals("THANKS5", clipboard());
        assertEquals(game.activity().getString(R.string.seqdrkgbmnzijhuvapxcwoylf), last(game.toasts()));
        assertFalse(showing(RatingDialog.class));
    }

    @Test
    public void lowRatingShowsTheRewardThenCopiesTheLowCode() {
        logInAgain("rater002");
        // Index 1 is a low rating: the grid hides and the reward step takes its place.
        game.item("inhxh_comment_gridview", 1);
        game.click("inhxh_comment_bottom_imageview");
        assertEquals(View.GONE, view(RatingDialog.class, R.id.inhxh_comment_gridview).getVisibility());

        game.click("inhxh_comment_bottom_imageview");
        // The low path copies a different code from the high one.
        assertEquals("THANKS1", clipboard());
        assertFalse(showing(RatingDialog.class));
    }

    @Test
    public void ratingClosesUnlessForced() {
        serve("comment_popup", "force", 1);
        logInAgain("rater003");
        // With force 1 the close image leaves the dialog up.
        game.click("inhxh_common_close_imageview");
        assertTrue(showing(RatingDialog.class));

        // The new setting applies from the next login, so the test logs out and in again.
        serve("comment_popup", "force", 0);
        game.call("sdk_logout", "");
        logIn("rater003");
        assertTrue(showing(RatingDialog.class));
        game.click("inhxh_common_close_imageview");
        assertFalse(showing(RatingDialog.class));
    }

    @Test
    public void copySwitchHandsAHighRatingToTheCopyContentPopup() {
        serve("comment_popup", "copy_switch", 1);
        logInAgain("copier01");
        // Index 3 counts as high under copy_switch, so the copy-content popup replaces the rating
        // one.
        game.item("inhxh_comment_gridview", 3);
        game.click("inhxh_comment_bottom_imageview");
        assertFalse(showing(RatingDialog.class));
        assertTrue(showing(CopyContentDialog.class));

        game.click("inhxh_comment_bottom_imageview");
        assertEquals(backend.getBaseUrl() + "store", lastStarted().getDataString());
        // The share text is on the clipboard as the store opens.
        assertEquals("Enjoying the game? Rate us!", clipboard());

        game.restart(); // back from the store
        game.click("inhxh_comment_bottom_imageview");
        // After returning, the same code as the high rating path is copied.
        assertEquals("THANKS5", clipboard());
        assertFalse(showing(CopyContentDialog.class));
    }

    @Test
    public void refundCountdownLabelsEachSecondUntilCloseIsEnabled() {
        serve("refund_popup", "is_show", 1);
        List<String> labels = new ArrayList<>();
        // Relaunched so the listener is added as the refund dialog appears and catches the first
        // label.
        game.quit();
        // An array holds the instance so the lambda can reach it, since launch has not returned
        // when the line arrives.
        GameStandIn[] launched = new GameStandIn[1];
        launched[0] = game = GameStandIn.launch(line -> {
            if (line.equals("dialog " + RefundDialog.class.getName())) {
                ((TextView) launched[0].find("inhxh_refund_close_btn")).addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(Editable s) {
                        labels.add(s.toString());
                    }
                });
            }
        });
        logIn("refund02"); // close_delayed 3
        waitUntil(() -> game.find("inhxh_refund_close_btn").isEnabled());
        String wait = game.activity().getString(R.string.pmxkyclqhzivrbasgudoftej);
        // Three seconds give three counting labels, then the close label that comes with enabling
        // the button.
        assertEquals(Arrays.asList("2S" + wait, "1S" + wait, "0S" + wait, game.activity().getString(R.string.dpelctzhansivxmwjgub)), labels);
    }

    @Test
    public void refundNoticeHoldsCloseBehindItsCountdownAndPopsAgain() throws InterruptedException {
        serve("refund_popup", "is_show", 1);
        serve("refund_popup", "keep_pop_ss", 1);
        // One repeat is allowed, keep_pop_se seconds after the notice is closed.
        serve("refund_popup", "keep_pop_num", 1);
        serve("refund_popup", "keep_pop_se", 1);
        logIn("refund01");
        assertTrue(showing(RefundDialog.class));
        assertEquals("Refund notice", ((TextView) game.find("inhxh_toptile_tip_tv")).getText().toString());
        // Close stays disabled until its countdown ends.
        assertFalse(game.find("inhxh_refund_close_btn").isEnabled());

        game.click("inhxh_refund_to_service_btn");
        assertEquals(backend.getBaseUrl() + "support", lastStarted().getDataString());

        closeRefundNotice();
        assertFalse(showing(RefundDialog.class));
        waitUntil(() -> showing(RefundDialog.class)); // keep_pop: once more after keep_pop_se seconds

        closeRefundNotice();
        int asked = backend.getRequests("sdk/refundPop").size();
        Thread.sleep(1500); // past keep_pop_se on the notice's own timer: keep_pop_num is reached
        game.settle();
        // Once the repeat limit is reached, no further refundPop request is made.
        assertEquals(asked, backend.getRequests("sdk/refundPop").size());
        assertFalse(showing(RefundDialog.class));
    }

    @Test
    public void privacyRowOpensTheWebPageThatClosesOnItsX() {
        logIn("reader01");
        game.tap("inhxh_floatleft_float_iv");
        game.click("bdwog_privace_protocol_tv");
        assertTrue(game.screen().startsWith(Stubbedcompleteity.class.getName()));
        WebView page = (WebView) game.find("bdwog_com_webview_wv");
        assertEquals(backend.getBaseUrl() + "privacy", page.getUrl());
        // a link followed in the page is loaded by the page's client alone
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, backend.getBaseUrl() + "terms"));
        // The page itself moved to the followed link.
        assertEquals(backend.getBaseUrl() + "terms", page.getUrl());
        game.click("bdwog_com_close_iv");
        // Closing the page returns to the account menu it was opened from.
        assertTrue(game.screen().startsWith(AccountMenuDialog.class.getName()));
    }

    @Test
    public void floatIconTapOpensTheAccountMenu() {
        logIn("floater1");
        game.tap("inhxh_floatleft_float_iv");
        assertTrue(showing(AccountMenuDialog.class));
    }

    // ---- helpers ----

    private void serve(String section, String key, Object value) {
        restores.push(Player.serve(section, key, value));
    }

    private void logIn(String name) {
        Player.logIn(game, name);
    }

    /** The rating step skips an account's first login, so the popup shows from its second. */
    private void logInAgain(String name) {
        logIn(name);
        game.call("sdk_logout", "");
        logIn(name);
    }

    private DialogFragment fragment(Class<? extends DialogFragment> type) {
        // Gives null when no fragment of that type is attached.
        for (Fragment f : game.activity().getFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private boolean showing(Class<? extends DialogFragment> type) {
        DialogFragment f = fragment(type);
        Dialog dialog = f == null ? null : f.getDialog();
        // A fragment whose dialog is missing or hidden counts as not showing.
        return dialog != null && dialog.isShowing();
    }

    private View view(Class<? extends DialogFragment> type, int id) {
        // Fails with a null pointer error if no fragment of that type is attached.
        return fragment(type).getDialog().findViewById(id);
    }

    /** The refund notice counts and re-pops on its own threads, in real seconds. */
    private void waitUntil(BooleanSupplier condition) {
        // At most 20 steps of 500 ms, ten seconds, before the final assert fails.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            game.advance(500);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits out the close button's countdown, then closes the notice. */
    private void closeRefundNotice() {
        waitUntil(() -> game.find("inhxh_refund_close_btn").isEnabled());
        assertEquals(game.activity().getString(R.string.dpelctzhansivxmwjgub),
                ((TextView) game.find("inhxh_refund_close_btn")).getText().toString());
        game.click("inhxh_refund_close_btn");
    }

    /** A finger tap on the floating icon the app adds over the game. */
    private Intent lastStarted() {
        // Keeps overwriting, so the most recently started activity wins.
        String uri = null;
        for (String e : game.events()) {
            if (e.startsWith("activity ")) {
                uri = e.substring("activity ".length());
            }
        }
        assertNotNull("no activity started", uri);
        try {
            // The event text is an intent URI; one that cannot be parsed fails the test.
            return Intent.parseUri(uri, 0);
        } catch (java.net.URISyntaxException e) {
            throw new AssertionError(e);
        }
    }

    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) game.activity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Throws when there is no clip or its first item has no text.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String last(List<String> items) {
        // Null rather than an exception when the list is empty.
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }
}
