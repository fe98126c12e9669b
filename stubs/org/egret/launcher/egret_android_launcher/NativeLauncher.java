// Plain stand-in for the Egret engine's launcher and runtime: it runs no game. What the game
// is told is logged under TAG; callNativeInterface plays the game script calling the app.
package org.egret.launcher.egret_android_launcher;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Progress events carry a fixed value of 0, and startRuntime adds only a blank View to the layout
 * given to initViews, so initViews must be called first.
 */
public class NativeLauncher {

    public static final String TAG = "EgretGame";

    public int closeLoadingViewAutomatically, clearGameCache, logLevel;

    private final NativeActivity activity;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private FrameLayout rootLayout;

    NativeLauncher(NativeActivity activity) {
        this.activity = activity;
    }

    public void initViews(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public void loadRuntime(String token) {
        report("loadingRuntime");
        report("loadingGame");
    }

    public void startRuntime(boolean showFPS) {
        rootLayout.addView(new View(activity));
        report("gameStarted");
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        interfaces.put(name, nativeInterface);
    }

    public void callExternalInterface(String name, String value) {
        Log.i(TAG, name + " " + value);
    }

    public void callNativeInterface(String name, String message) {
        interfaces.get(name).callback(message);
    }

    private void report(String event) {
        if (activity.progressCallback != null) {
            activity.progressCallback.onCallback(event, 0);
        }
    }
}
