// Plain stand-in for vivo's union SDK, with no server behind it.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openid, String key);
    void onVivoAccountLogout(int code);
    void onVivoAccountLoginCancel();
}
