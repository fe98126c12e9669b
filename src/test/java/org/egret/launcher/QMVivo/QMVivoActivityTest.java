package org.egret.launcher.QMVivo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalvara.jzjt.vivo.R;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.egret.launcher.egret_android_launcher.NativeLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class QMVivoActivityTest {

    private static final String ORDER = "{productName:'Gems',orderAmount:'600',accessKey:'k',orderNumber:'o1'}";

    /** Billing answering paid: lives among the tests only. */
    @Implements(VivoUnionSDK.class)
    public static class PaidShadow {
        static VivoPayInfo last;

        @Implementation
        public static void pay(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
            last = payInfo;
            callback.onVivoPayResult(payInfo.transNo, true, "");
        }
    }

    private final ActivityController<QMVivoActivity> controller =
            Robolectric.buildActivity(QMVivoActivity.class).setup();
    private final QMVivoActivity activity = controller.get();

    private List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private List<String> told() {
        return logs(NativeLauncher.TAG);
    }

    private void game(String name, String message) {
        activity.launcher.callNativeInterface(name, message);
    }

    private String login() {
        game("Login", "");
        String logined = told().stream().filter(m -> m.startsWith("sdkLogined ")).findFirst().get();
        return logined.substring("sdkLogined ".length());
    }

    @Test
    public void launchShowsGameKeepsScreenOnAndOpensSound() {
        FrameLayout root = activity.findViewById(R.id.rootLayout);
        assertEquals(1, root.getChildCount());
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(told().contains("openSound true"));
    }
}
