// Stand-in for the Cocos2d-x engine's native side of the game activity (the JNI functions behind
// zstlActivity's natives setPauseMode and doCallback; no native library is loaded here). Registered
// in robolectric.properties with shadows= and instrumentedPackages=com.jalsalia.gp. It keeps the last
// pause mode and every callback message for tests, and hands each message to a listener if one is set.
package org.cocos2dx.lib;

import com.jalsalia.gp.zstlActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(zstlActivity.class)
public class ShadowZstlActivity extends ShadowActivity {
    private static final List<String> callbacks = new ArrayList<>();
    private static volatile int pauseMode = -1;
    private static volatile Consumer<String> listener;

    @Implementation
    protected static void setPauseMode(int mode) {
        pauseMode = mode;
    }

    @Implementation
    protected static void doCallback(String msg) {
        synchronized (callbacks) {
            callbacks.add(msg);
        }
        Consumer<String> l = listener;
        if (l != null) {
            l.accept(msg);
        }
    }

    /** The last mode the game activity set: 1 paused, 0 running, -1 never set. */
    public static int getPauseMode() {
        return pauseMode;
    }

    /** The messages sent to the engine so far, oldest first. */
    public static List<String> getCallbacks() {
        synchronized (callbacks) {
            return new ArrayList<>(callbacks);
        }
    }

    /** Receives each message as it is sent; null for none. */
    public static void setListener(Consumer<String> callbackListener) {
        listener = callbackListener;
    }

    public static void reset() {
        synchronized (callbacks) {
            callbacks.clear();
        }
        pauseMode = -1;
        listener = null;
    }
}
