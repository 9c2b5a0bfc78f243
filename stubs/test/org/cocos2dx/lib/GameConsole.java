// The start program: stands in for the Cocos2d-x game and the device around the app. It starts the
// SDK's backend stand-in, launches the app under Robolectric as Android does (Application, then
// zstlActivity created and resumed) and plays the game's part from standard input, one command a line:
//   call <name> [<arg>]   zstlActivity.sdkFunctionDispather(name, arg), prints "= <result>"
//   screen                the top window: its class, then "<id> <ViewClass> "<text>" [checked]"
//   type <id> <text>, click <id>, item <id> <position>   act on the top window (click also
//                         reaches a view in a window of its own, such as the float icon)
//   back, pause, resume, restart   the back key and the activity's lifecycle
//   jni <method> [<arg>]  one of zstlActivity's public static methods the game calls directly
//   google <id> [<name>], facebook <id> <name>   the device's own account signs in (the app reads
//                         only a Google account's id)
//   quit (or end of input)         the activity is destroyed and the program exits
// What the app does is printed as it happens: callback, toast, dialog, activity, notification,
// track, backend, code. Between two commands the app's clock moves on as the player took, at least
// a little more than a second, as a player's taps are spaced.
package org.cocos2dx.lib;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameConsole {
    /** The least time between two commands: past the app's one-second tap throttle. */
    private static final long TAP_SPACING_MILLIS = 1100;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(GameConsole.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("error " + failure.getTrace());
        }
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        System.out.println("backend " + GameStandIn.backend().getBaseUrl());
        GameStandIn game = GameStandIn.launch(line -> System.out.println(line));
        System.out.println("ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        long last = System.currentTimeMillis();
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // the app's clock follows the time the player took, spaced as a player's taps are
            long now = System.currentTimeMillis();
            // Commands typed faster than 1.1 s apart still move the app's clock 1.1 s each, so
            // here the app's clock can run ahead of the wall clock, unlike on a device.
            game.advance(Math.max(now - last, TAP_SPACING_MILLIS));
            String[] parts = line.split(" ", 2);
            String rest = parts.length > 1 ? parts[1] : "";
            try {
                if (!run(game, parts[0], rest)) {
                    break;
                }
            } catch (RuntimeException e) {
                System.out.println("error " + e);
            }
            last = System.currentTimeMillis();
            System.out.flush();
        }
        game.quit();
        System.out.println("bye");
    }

    private static boolean run(GameStandIn game, String command, String rest) {
        switch (command) {
            case "call": {
                String[] p = rest.split(" ", 2);
                System.out.println("= " + game.call(p[0], p.length > 1 ? p[1] : ""));
                return true;
            }
            case "screen":
                System.out.println(game.screen());
                return true;
            case "type": {
                String[] p = rest.split(" ", 2);
                game.type(p[0], p.length > 1 ? p[1] : "");
                return true;
            }
            case "click":
                try {
                    game.click(rest.trim());
                } catch (IllegalArgumentException notInTopWindow) {
                    // a view in a window of its own, such as the float icon
                    game.tap(rest.trim());
                }
                return true;
            case "item": {
                String[] p = rest.trim().split(" ");
                game.item(p[0], Integer.parseInt(p[1]));
                return true;
            }
            case "back":
                game.back();
                return true;
            case "pause":
                game.pause();
                return true;
            case "resume":
                game.resume();
                return true;
            case "restart":
                game.restart();
                return true;
            case "jni": {
                String[] p = rest.split(" ", 2);
                System.out.println("= " + game.jni(p[0], p.length > 1 ? p[1] : ""));
                return true;
            }
            case "google":
                GoogleSignIn.setSignInAccount(new GoogleSignInAccount(rest.trim().split(" ", 2)[0]));
                return true;
            case "facebook": {
                String[] p = rest.trim().split(" ", 2);
                LoginManager.setLoginUser(p[0], p.length > 1 ? p[1] : "");
                return true;
            }
            case "quit":
                return false;
            default:
                System.out.println("error unknown command " + command);
                return true;
        }
    }
}
