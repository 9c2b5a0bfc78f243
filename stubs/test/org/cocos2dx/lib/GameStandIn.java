// Stand-in for the Cocos2d-x game itself (its native code, which calls
// zstlActivity.sdkFunctionDispather and receives doCallback messages), and for the parts of the
// Android host a device user touches: it launches the app as Android does (on a connected Wi-Fi
// network, the installed package signed, the device's keystore in place), plays the game's calls and its direct JNI calls, presses
// views, opens the app's own activities that the app starts, and reports what the app does
// (callbacks, toasts, dialogs, started activities, notifications, tracking events, the requests the
// backend answers and the codes it sends). The SDK's backend runs beside it (BackendServer). Used by
// GameConsole and tests.
package org.cocos2dx.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.jalsalia.gp.zstlActivity;
import com.qualeno.backend.BackendServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

public class GameStandIn {
    /** Time with no work on the main thread after which the app counts as idle. */
    private static final long QUIET_MILLIS = 400;
    private static final long SETTLE_LIMIT_MILLIS = 15000;
    /** The tracking stand-ins' log tags: each line they log is an event they received. */
    private static final String[] TRACKING_TAGS = {"Adjust", "FirebaseAnalytics"};

    private static BackendServer backend;

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /** Lines reported from other threads (callbacks, the backend's requests and codes), in order. */
    private final List<String> pending = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> trackingSeen = new java.util.HashMap<>();
    private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<Class<?>, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    private Consumer<String> printer;
    private ActivityController<zstlActivity> controller;
    /** The app's own activity on top of the game (a web page), while it is open. */
    private ActivityController<? extends Activity> page;
    private int toastsSeen;

    /** The SDK backend stand-in, started once per process on the address config_formal_dn names. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = new BackendServer();
            try {
                backend.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
        }
        return backend;
    }

    /** The Play Store offers the products the game's backend sells. */
    @SuppressWarnings("unchecked")
    private static void stockPlayStore() {
        for (Object each : (List<Object>) backend().getSettings().get("products")) {
            Map<String, Object> p = (Map<String, Object>) each;
            BillingClient.putProduct((String) p.get("product_id"), (String) p.get("product_name"), "",
                    (String) p.get("price"), (String) p.get("currency_code"));
        }
    }

    /** Starts the backend, then creates and resumes the game activity, as a tap on the launcher does. */
    public static GameStandIn launch(Consumer<String> printer) {
        stockPlayStore();
        KeyStoreStandIn.install();
        GameStandIn game = new GameStandIn();
        game.printer = printer;
        ShadowZstlActivity.reset();
        ShadowZstlActivity.setListener(message -> game.pending.add("callback " + message));
        backend().setListener(game.pending::add);
        game.toastsSeen = ShadowToast.shownToastCount();
        for (String tag : TRACKING_TAGS) {
            game.trackingSeen.put(tag, ShadowLog.getLogsForTag(tag).size());
        }
        Application app = RuntimeEnvironment.getApplication();
        // A device has an Android id; Robolectric's has none.
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "3f2a9c7d51e08b64");
        // A phone is on a connected Wi-Fi network; Robolectric's default network has no type name.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        // An installed app is signed; Robolectric installs it with no signing certificate.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("zstl stand-in signing certificate".getBytes(java.nio.charset.StandardCharsets.UTF_8))};
        game.controller = Robolectric.buildActivity(zstlActivity.class).setup();
        game.settle();
        return game;
    }

    public static GameStandIn launch() {
        return launch(null);
    }

    public zstlActivity activity() {
        return controller.get();
    }

    /** Plays the game's call on the main thread and lets the app finish what it started. */
    public String call(String name, String arg) {
        String result = zstlActivity.sdkFunctionDispather(name, arg);
        settle();
        return result;
    }

    /**
     * The game's direct JNI call: zstlActivity's public static method of that name, with the
     * argument when it takes one, on the main thread; answers what it returns ("" for none).
     */
    public String jni(String method, String arg) {
        for (Method m : zstlActivity.class.getMethods()) {
            if (m.getName().equals(method) && java.lang.reflect.Modifier.isStatic(m.getModifiers())
                    && m.getParameterCount() <= 1) {
                try {
                    Object result = m.getParameterCount() == 0 ? m.invoke(null) : m.invoke(null, arg);
                    settle();
                    return m.getReturnType() == void.class ? "" : String.valueOf(result);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(method + " failed", e.getCause() != null ? e.getCause() : e);
                }
            }
        }
        throw new IllegalArgumentException("zstlActivity has no public static method " + method);
    }

    /**
     * Everything reported so far ("callback …", "toast …", "dialog …", "activity …", "notification …",
     * "track …", "backend …", "code …").
     */
    public List<String> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The doCallback messages the game received, oldest first. */
    public List<String> callbacks() {
        List<String> out = new ArrayList<>();
        for (String e : events()) {
            if (e.startsWith("callback ")) {
                out.add(e.substring("callback ".length()));
            }
        }
        return out;
    }

    public List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (String e : events()) {
            if (e.startsWith("toast ")) {
                out.add(e.substring("toast ".length()));
            }
        }
        return out;
    }

    /** Runs the main looper until the app is idle: no due work and no reply arriving for a while. */
    public void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + SETTLE_LIMIT_MILLIS;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            boolean worked = !looper.isIdle();
            looper.idle();
            if (collect() || worked) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= QUIET_MILLIS) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Moves the app's clock on (timers, countdowns, delayed posts), then settles. */
    public void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Reports what the app did since the last look; true if anything new was seen. */
    private boolean collect() {
        boolean any = false;
        List<String> lines;
        synchronized (pending) {
            lines = new ArrayList<>(pending);
            pending.clear();
        }
        for (String line : lines) {
            report(line);
            any = true;
        }
        for (String tag : TRACKING_TAGS) {
            List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag(tag);
            for (int i = trackingSeen.getOrDefault(tag, 0); i < logged.size(); i++) {
                report("track " + tag + " " + logged.get(i).msg);
                any = true;
            }
            trackingSeen.put(tag, logged.size());
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        while (toastsSeen < toasts.size()) {
            report("toast " + toastText(toasts.get(toastsSeen++)));
            any = true;
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && seen.add(dialog)) {
                report("dialog " + dialogName(dialog));
                any = true;
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            report("activity " + started.toUri(0));
            open(started);
            any = true;
        }
        if (page != null && page.get().isFinishing()) {
            closePage();
            any = true;
        }
        ShadowActivity.IntentForResult forResult;
        while ((forResult = shadowOf(activity()).getNextStartedActivityForResult()) != null) {
            answer(forResult.intent);
            any = true;
        }
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            startService(started);
            any = true;
        }
        while ((started = shadowOf(app).getNextStoppedService()) != null) {
            stopService(started);
            any = true;
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (seen.add(n)) {
                report("notification " + notificationId(nm, n) + " " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
                any = true;
            }
        }
        return any;
    }

    private int notificationId(NotificationManager nm, Notification n) {
        for (android.service.notification.StatusBarNotification sbn : shadowOf(nm).getActiveNotifications()) {
            if (sbn.getNotification() == n) {
                return sbn.getId();
            }
        }
        return 0;
    }

    /**
     * Another app's screen (a sign-in page) closes at once and hands its result back; the sign-in
     * stand-ins decide what it holds. The app's own screens stay open.
     */
    private void answer(Intent intent) {
        String target = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
        if (!activity().getPackageName().equals(target)) {
            // Every other app's screen answers RESULT_CANCELED with no data intent, whatever was
            // asked; on a device the other app sets its own result code and data.
            shadowOf(activity()).receiveResult(intent, Activity.RESULT_CANCELED, null);
        }
    }

    /** The app's own activity opens over the game, as Android does; other apps' screens stay printed only. */
    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        if (intent.getComponent() == null || !activity().getPackageName().equals(intent.getComponent().getPackageName())) {
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (page != null) {
                // An open page is paused, stopped and destroyed before the next one is built, so
                // pages leave no back stack; Android keeps the earlier activity stopped beneath
                // the new one and pauses it before the new one shows.
                page.pause().stop().destroy();
            } else {
                controller.pause();
            }
            page = Robolectric.buildActivity(cls, intent).setup();
            controller.stop();
        } catch (ClassNotFoundException e) {
            report("activity not found " + intent);
        }
    }

    /** The page finished: it goes away and the game is on top again. */
    private void closePage() {
        page.pause();
        controller.restart().start().resume();
        page.stop().destroy();
        page = null;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> sc = services.get(cls);
            if (sc == null) {
                sc = Robolectric.buildService(cls, intent).create();
                services.put(cls, sc);
            }
            // Every start passes flags 0 and start id 1; Android gives each start of a running
            // service a new, higher start id.
            sc.startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            report("service not found " + intent);
        }
    }

    private void stopService(Intent intent) {
        for (Map.Entry<Class<?>, ServiceController<? extends Service>> e : services.entrySet()) {
            if (intent.getComponent() != null && e.getKey().getName().equals(intent.getComponent().getClassName())) {
                e.getValue().destroy();
                services.remove(e.getKey());
                return;
            }
        }
    }

    private void report(String line) {
        events.add(line);
        if (printer != null) {
            printer.accept(line);
        }
    }

    private static String toastText(Toast toast) {
        try {
            Object shadow = Shadow.extract(toast);
            Field text = shadow.getClass().getDeclaredField("text");
            text.setAccessible(true);
            return String.valueOf(text.get(shadow));
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    /** The SDK screen's class for a dialog shown by a DialogFragment, else the dialog's class. */
    private String dialogName(Dialog dialog) {
        DialogFragment owner = ownerOf(dialog);
        return owner != null ? owner.getClass().getName() : dialog.getClass().getName();
    }

    private DialogFragment ownerOf(Dialog dialog) {
        for (Fragment f : activity().getFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == dialog) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    // ---- the top window and its views ----

    private PopupWindow topPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private View topRoot() {
        if (page != null) {
            return page.get().getWindow().getDecorView();
        }
        PopupWindow popup = topPopup();
        if (popup != null) {
            return popup.getContentView();
        }
        Dialog dialog = topDialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return activity().getWindow().getDecorView();
    }

    private String topName() {
        if (page != null) {
            return page.get().getClass().getName();
        }
        PopupWindow popup = topPopup();
        if (popup != null) {
            return popup.getClass().getName();
        }
        Dialog dialog = topDialog();
        if (dialog != null) {
            return dialogName(dialog);
        }
        return activity().getClass().getName();
    }

    /** The top window's class, then one line per visible view with an id of the app's. */
    public String screen() {
        StringBuilder sb = new StringBuilder(topName());
        List<View> views = new ArrayList<>();
        gather(topRoot(), views);
        for (View v : views) {
            sb.append('\n').append(idName(v)).append(' ').append(v.getClass().getSimpleName());
            if (v instanceof TextView) {
                sb.append(" \"").append(((TextView) v).getText()).append('"');
            } else if (v instanceof WebView) {
                sb.append(" \"").append(((WebView) v).getUrl()).append('"');
            }
            if (v instanceof Checkable && ((Checkable) v).isChecked()) {
                sb.append(" [checked]");
            }
        }
        return sb.toString();
    }

    private void gather(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (idName(v) != null) {
            out.add(v);
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                gather(g.getChildAt(i), out);
            }
        }
    }

    private String idName(View v) {
        int id = v.getId();
        if (id == View.NO_ID || (id >>> 24) != 0x7f) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The view with this id name in the top window. */
    public View find(String idName) {
        List<View> views = new ArrayList<>();
        gather(topRoot(), views);
        for (View v : views) {
            if (idName.equals(idName(v))) {
                return v;
            }
        }
        throw new IllegalArgumentException("no visible view " + idName + " in " + topName());
    }

    public void type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
        settle();
    }

    /** A tap on a view of the top window; like a finger, it does nothing on a disabled view. */
    public void click(String idName) {
        View v = find(idName);
        if (v.isEnabled()) {
            v.performClick();
        }
        settle();
    }

    /** A finger tap (down, then up in place) on a view in any of the app's windows, e.g. the float icon. */
    public void tap(String idName) {
        List<View> views = new ArrayList<>();
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(activity().getWindowManager())).getViews()) {
            gather(root, views);
        }
        for (View v : views) {
            if (idName.equals(idName(v))) {
                long now = SystemClock.uptimeMillis();
                v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
                v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no visible view " + idName + " in any window");
    }

    /** Picks a row of a list or grid. */
    public void item(String idName, int position) {
        AdapterView<?> list = (AdapterView<?>) find(idName);
        // The row is built afresh by the adapter, not taken from the list on screen, and no touch
        // reaches it; Android hands the listener the row that was shown.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        settle();
    }

    /** The back key: to the app's page if one is open, else to the top dialog if one shows, else to the activity. */
    public void back() {
        PopupWindow popup = topPopup();
        Dialog dialog = topDialog();
        if (page != null) {
            page.get().onBackPressed();
        } else if (popup != null) {
            // A showing popup is dismissed whatever its focus setting; on Android the back key
            // reaches only a popup that takes focus.
            popup.dismiss();
        } else if (dialog != null) {
            KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
            if (!dialog.dispatchKeyEvent(down) | !dialog.dispatchKeyEvent(up)) {
                dialog.onBackPressed();
            }
        } else {
            activity().onBackPressed();
        }
        settle();
    }

    public void pause() {
        controller.pause();
        settle();
    }

    public void resume() {
        controller.resume();
        settle();
    }

    /** The activity goes to the background and comes back (onStop, onRestart). */
    public void restart() {
        controller.pause().stop();
        settle();
        controller.restart().start().resume();
        settle();
    }

    /** The activity is destroyed, as when the player leaves the game. */
    public void quit() {
        if (page != null) {
            closePage();
        }
        controller.pause().stop().destroy();
        for (ServiceController<? extends Service> sc : services.values()) {
            sc.destroy();
        }
        services.clear();
        ShadowZstlActivity.setListener(null);
        backend().setListener(null);
        settle();
    }
}
