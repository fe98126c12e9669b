// Plain stand-in for vivo's union SDK, with no server behind it.
package com.vivo.unionsdk.open;

public class VivoPayInfo {

    public final String appId, transNo, uid;

    public VivoPayInfo(String productName, String productDesc, String productPrice,
            String vivoSignature, String appId, String transNo, String uid) {
        this.appId = appId;
        this.transNo = transNo;
        this.uid = uid;
    }
}
