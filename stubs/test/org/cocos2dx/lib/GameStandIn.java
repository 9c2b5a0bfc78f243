// Stand-in for the Cocos2d-x game itself (its native code, which calls
// zstlActivity.sdkFunctionDispather and receives doCallback messages), and for the parts of the
// Android host a device user touches: it launches the app as Android does, plays the game's calls,
// presses views, and reports what the app does (callbacks, toasts, dialogs, started activities,
// notifications). The SDK's backend runs beside it (BackendServer). Used by GameConsole and tests.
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
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.jalsalia.gp.zstlActivity;
import com.qualeno.backend.BackendServer;

import java.lang.reflect.Field;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class GameStandIn {
    /** Time with no work on the main thread after which the app counts as idle. */
    private static final long QUIET_MILLIS = 400;
    private static final long SETTLE_LIMIT_MILLIS = 15000;

    private static BackendServer backend;

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final List<String> pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
    private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<Class<?>, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    private Consumer<String> printer;
    private ActivityController<zstlActivity> controller;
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
        GameStandIn game = new GameStandIn();
        game.printer = printer;
        ShadowZstlActivity.reset();
        ShadowZstlActivity.setListener(game.pendingCallbacks::add);
        game.toastsSeen = ShadowToast.shownToastCount();
        // A device has an Android id; Robolectric's has none.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "3f2a9c7d51e08b64");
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

    /** Everything reported so far ("callback …", "toast …", "dialog …", "activity …", "notification …"). */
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
        List<String> cbs;
        synchronized (pendingCallbacks) {
            cbs = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (String cb : cbs) {
            report("callback " + cb);
            any = true;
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
            shadowOf(activity()).receiveResult(intent, Activity.RESULT_CANCELED, null);
        }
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
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        settle();
    }

    /** The back key: to the top dialog if one shows, else to the activity. */
    public void back() {
        PopupWindow popup = topPopup();
        Dialog dialog = topDialog();
        if (popup != null) {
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
        controller.pause().stop().destroy();
        for (ServiceController<? extends Service> sc : services.values()) {
            sc.destroy();
        }
        services.clear();
        ShadowZstlActivity.setListener(null);
        settle();
    }
}
