package com.jalsalia.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sdk.api.PlatformSdk;

import java.security.MessageDigest;

import org.cocos2dx.lib.GameStandIn;
import org.cocos2dx.lib.ShadowZstlActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZstlActivityTest {
    private GameStandIn game;

    @Before
    public void launch() {
        // The field is read through the class, so it outlives a test; without this reset an
        // earlier test's logo would carry into this one.
        zstlActivity.localImageView = null; // as in a new process
        game = GameStandIn.launch();
    }

    @After
    public void quit() {
        game.quit();
    }

    @Test
    public void theLaunchLogoShowsUntilTheGameRemovesIt() throws Exception {
        // The activity puts its frame as the content view's first child, and the launch logo is
        // that frame's first child.
        FrameLayout frame = (FrameLayout) ((FrameLayout) game.activity().findViewById(android.R.id.content)).getChildAt(0);
        ImageView logo = (ImageView) frame.getChildAt(0);
        assertEquals(R.drawable.sdk_start, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // The first callback the game receives is the start event.
        assertEquals("start", new JSONObject(game.callbacks().get(0)).getString("name"));

        // Asked before removal, the game sees the logo still present.
        assertEquals("yes", game.call("__nativeLogo", ""));
        assertEquals("ok", game.call("sdk_removeLogo", ""));
        assertEquals(0, frame.getChildCount());
        assertNull(zstlActivity.localImageView);
    }

    @Test
    public void getIMEIAnswersTheDeviceIdAndSendsItToTheGame() throws Exception {
        // Without READ_PHONE_STATE both the answer and the callback result are empty rather than
        // an error.
        assertEquals("", game.call("sdk_getIMEI", ""));
        assertEquals("", lastCallbackResult());

        // The permission and the device id must both be in place before the call for the id to
        // come back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) game.activity().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("356938035643809");
        assertEquals("356938035643809", game.call("sdk_getIMEI", ""));
        assertEquals("356938035643809", lastCallbackResult());
    }

    @Test
    public void pauseAndResumeSetTheEnginesPauseMode() {
        // The three asserts show 0 while running and 1 while paused.
        assertEquals(0, ShadowZstlActivity.getPauseMode());
        game.pause();
        assertEquals(1, ShadowZstlActivity.getPauseMode());
        game.resume();
        assertEquals(0, ShadowZstlActivity.getPauseMode());
    }

    @Test
    public void deviceQueriesAnswerTheNetworkTypeAndTheAppsKeyHash() throws Exception {
        assertEquals("WIFI", zstlActivity.getNetWorkType());
        // A null active network reads as NO_CONNECTION rather than failing.
        shadowOf((ConnectivityManager) game.activity().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("NO_CONNECTION", zstlActivity.getNetWorkType());

        String pkg = game.activity().getPackageName();
        Signature signature = game.activity().getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures[0];
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
        // Expected value is Base64 of the SHA-1 of the first signature; the trailing newline is
        // part of it.
        assertEquals(java.util.Base64.getEncoder().encodeToString(sha) + "\n", PlatformSdk.getInstance().getKeyHash(game.activity(), pkg));
        // A package that is not installed gives an empty string.
        assertEquals("", PlatformSdk.getInstance().getKeyHash(game.activity(), "com.example.notinstalled"));
    }

    @Test
    public void theClipboardReadsAsTextAndAClipWithNoTextAsEmpty() {
        ClipboardManager clipboard = (ClipboardManager) game.activity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "GIFT2024"));
        assertEquals("GIFT2024", game.jni("getclipbrd", ""));
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://example.com/gift")));
        // A clip holding only a URI has no text, so it reads as empty.
        assertEquals("", game.jni("getclipbrd", ""));
    }

    private String lastCallbackResult() throws Exception {
        // Only the most recent callback is checked, and it must be the IMEI one.
        JSONObject cb = new JSONObject(game.callbacks().get(game.callbacks().size() - 1));
        assertEquals("sdkGetIMEICallback", cb.getString("name"));
        return cb.getJSONObject("param").getString("result");
    }
}
