// Plain stand-in for the Egret engine's launcher progress callback.
package org.egret.launcher.egret_android_launcher;

public interface NativeCallback {
    void onCallback(String event, int value);
}
