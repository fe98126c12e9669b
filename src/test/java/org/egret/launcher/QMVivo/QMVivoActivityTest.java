/*
 * Robolectric tests that launch QMVivoActivity against the stub Egret launcher and stub vivo SDK,
 * then act as the game script by calling the native interfaces the activity registered. What the
 * activity sends back to the game is read from log lines under NativeLauncher.TAG, each of the
 * form "name value". Billing answers unpaid by default; only the paid test swaps in PaidShadow.
 * Each test gets a fresh activity, because JUnit builds a new instance of this class for every
 * test.
 */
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

    /**
     * A complete order; its orderNumber 'o1' must come back as the pay info's transNo.
     */
    private static final String ORDER = "{productName:'Gems',orderAmount:'600',accessKey:'k',orderNumber:'o1'}";

    /** Billing answering paid: lives among the tests only. */
    @Implements(VivoUnionSDK.class)
    public static class PaidShadow {
        /**
         * Holds the pay info from the latest pay call, so the test can read its fields once game()
         * returns.
         */
        static VivoPayInfo last;

        @Implementation
        public static void pay(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
            last = payInfo;
            // Answers success at once, echoing transNo, so the activity's paid branch runs before
            // game() returns.
            callback.onVivoPayResult(payInfo.transNo, true, "");
        }
    }

    private final ActivityController<QMVivoActivity> controller =
            Robolectric.buildActivity(QMVivoActivity.class).setup();
    private final QMVivoActivity activity = controller.get();

    private List<String> logs(String tag) {
        // Keeps only the message text, in logged order, for everything logged under that tag
        // during this test.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private List<String> told() {
        return logs(NativeLauncher.TAG);
    }

    /**
     * Throws NullPointerException if the activity never registered this name, because the stub
     * looks it up in a plain map.
     */
    private void game(String name, String message) {
        activity.launcher.callNativeInterface(name, message);
    }

    private String login() {
        game("Login", "");
        // get() throws if login sent nothing back; the prefix is cut so that only the
        // comma-separated fields remain.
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

    @Test
    public void initTellsGameInited() {
        game("Init", "");
        assertTrue(told().contains("sdkInited true"));
    }

    @Test
    public void loginTellsGameOpenIdChannelTimeAndToken() {
        // Seconds taken before login, so the reported time cannot predate the call.
        long before = System.currentTimeMillis() / 1000;
        // The -1 keeps trailing empty fields: "a,b,c,d," gives five parts, where plain split would
        // give four and fail the length check.
        String[] parts = login().split(",", -1);
        assertEquals(5, parts.length);
        assertFalse(parts[0].isEmpty());
        assertEquals("quanmin_vivo", parts[1]);
        assertTrue(Long.parseLong(parts[2]) >= before);
        assertFalse(parts[3].isEmpty());
        assertEquals("", parts[4]);
    }

    @Test
    public void unpaidOrderShowsFailureAndGameIsNotPaid() {
        login();
        game("Pay", ORDER);
        assertEquals("\u652f\u4ed8\u5931\u8d25", ShadowToast.getTextOfLatestToast());
        assertFalse(told().contains("sdkPaid true"));
    }

    @Test
    @Config(shadows = PaidShadow.class, instrumentedPackages = "com.vivo.unionsdk")
    public void paidOrderCarriesAppIdAndOpenIdAndTellsGamePaid() {
        String openId = login().split(",")[0];
        game("Pay", ORDER);
        // The pay info must carry the activity's app id and the openId that login just reported.
        assertEquals("YOUR_VIVO_APP_ID", PaidShadow.last.appId);
        assertEquals(openId, PaidShadow.last.uid);
        assertEquals("o1", PaidShadow.last.transNo);
        assertEquals("\u652f\u4ed8\u6210\u529f", ShadowToast.getTextOfLatestToast());
        assertTrue(told().contains("sdkPaid true"));
    }

    @Test
    public void orderLackingAFieldIsLoggedAndNotPaid() {
        // Lacks orderNumber: exactly one jsonError and no toast show that pay stopped before
        // billing.
        game("Pay", "{productName:'Gems',orderAmount:'600',accessKey:'k'}");
        assertEquals(1, logs("jsonError").size());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void uploadDataReportsRoleOrLogsJsonError() {
        game("UploadData", "{roleID:'r1',roleLevel:12,roleName:'Ann',serverId:3,serverName:'S3'}");
        // The stub joins the five role values with commas, so the numbers 12 and 3 must arrive in
        // this order.
        assertEquals(List.of("r1,12,Ann,3,S3"), logs("VivoUnionSDK"));
        // Lacks serverName, so the role is not reported and one jsonError is logged.
        game("UploadData", "{roleID:'r1',roleLevel:12,roleName:'Ann',serverId:3}");
        assertEquals(1, logs("jsonError").size());
    }

    @Test
    public void backKeyAsksToExitAndOnlyConfirmFinishes() {
        pressBackAndClick(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        pressBackAndClick(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private void pressBackAndClick(int button) {
        // The activity must report the key as handled, so back opens the dialog instead of
        // finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Runs work the click posted to the main looper before isFinishing is checked.
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void pauseAndResumeTellGameSound() {
        controller.pause();
        // Reads the last line, so launch's earlier "openSound true" cannot satisfy the check.
        assertEquals("openSound false", told().get(told().size() - 1));
        controller.resume();
        assertEquals("openSound true", told().get(told().size() - 1));
    }

    @Test
    public void accountLogoutTellsGameLoggedOut() {
        // The stub has no getter, so reflection fetches the callback the activity registered,
        // letting the test play the SDK's logout.
        VivoAccountCallback callback = ReflectionHelpers.getStaticField(VivoUnionSDK.class, "accountCallback");
        callback.onVivoAccountLogout(0);
        // The value is empty, so the logged line is the name and a trailing space.
        assertTrue(told().contains("sdkLoginOut "));
    }
}
