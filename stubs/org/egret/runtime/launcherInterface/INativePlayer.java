// Plain stand-in for the Egret runtime's player interface: it runs no game.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    interface INativeInterface {
        void callback(String message);
    }
}
