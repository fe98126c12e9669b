// Plain stand-in for vivo's union SDK, with no server behind it.
package com.vivo.unionsdk.open;

public class VivoPayInfo {

    public final String productName, productDesc, productPrice, vivoSignature, appId, transNo, uid;

    public VivoPayInfo(String productName, String productDesc, String productPrice,
            String vivoSignature, String appId, String transNo, String uid) {
        this.productName = productName;
        this.productDesc = productDesc;
        this.productPrice = productPrice;
        this.vivoSignature = vivoSignature;
        this.appId = appId;
        this.transNo = transNo;
        this.uid = uid;
    }
}
