/*
 * Hosts the game runtime and bridges it to native code. onCreate loads the layout and attaches the
 * launcher to the root view. It then sets cache, log and progress options, registers four named
 * bridge handlers and finally asks the launcher to load the runtime with the token. Runtime calls
 * to Init, Login, Pay and UploadData arrive through those handlers and go to overridable methods,
 * whose defaults reply at once with success messages via callExternalInterface. The runtime is
 * started only when the progress callback reports loadingGame.
 */
package org.egret.launcher.QMVivo;

import android.os.Bundle;
import android.widget.FrameLayout;

import org.egret.launcher.egret_android_launcher.NativeActivity;
import org.egret.launcher.egret_android_launcher.NativeCallback;
import org.egret.runtime.launcherInterface.INativePlayer;

public class MainActivity extends NativeActivity {

    /**
     * 当前游戏的标识(Token)
     */
    private final String token = "YOUR_EGRET_TOKEN";

    /**
     * 是否显示FPS
     */
    private final boolean showFPS = false;

    private FrameLayout rootLayout = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ShowOpenView, because ShowOpenView looks up rootLayout
        // inside it.
        setContentView(com.jalvara.jzjt.vivo.R.layout.activity_main);
        ShowOpenView();
        EgretSetting();
        setExternalInterfaces();
        // Loading comes last so that the views, settings and external interfaces are already in
        // place when the runtime begins reporting progress and calling in.
        launcher.loadRuntime(token);
    }

    private void setExternalInterfaces() {
        /**
         * 以下是 Runtime 与 Launcher 进行通信的接口
         * 用于在可用的时刻，被 Runtime 侧进行调用的方法
         */
        launcher.setExternalInterface("Init",
                new INativePlayer.INativeInterface() {
                    @Override
                    public void callback(final String message) {
                        Init();
                    }
                });
        launcher.setExternalInterface("Login",
                new INativePlayer.INativeInterface() {
                    @Override
                    public void callback(final String message) {
                        Login();

                    }
                });
        launcher.setExternalInterface("Pay",
                new INativePlayer.INativeInterface() {
                    @Override
                    public void callback(final String message) {
                        Pay(message);

                    }
                });
        launcher.setExternalInterface("UploadData",
                new INativePlayer.INativeInterface() {
                    @Override
                    public void callback(final String message) {
                        UploadData(message);

                    }
                });
    }

    protected void Init(){
        // The default reply reports success without any SDK work, so the runtime can proceed when
        // no subclass overrides this.
        InitSucceed("true");
    }

    protected void Login(){
        // These are placeholder credentials; LoginSucceed joins them into "1,1,1,1,".
        LoginSucceed("1","1","1","1");
    }
    protected void Pay(String data){
        PaySucceed();

    }
    /**
     * 回调给Runtime初始化成功
     */
    public void InitSucceed(String result){
        launcher.callExternalInterface("sdkInited", result);
    }

    /**
     * 回调给Runtime登陆成功
     */
    public void LoginSucceed(String openId,String channel,String time,String key){
        // Joins the fields in the order openId, channel, time, key, each followed by a comma, so
        // "a","b","c","d" becomes "a,b,c,d,".
        launcher.callExternalInterface("sdkLogined", openId+","+channel+","+time+","+key+",");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends "false" while the activity is not in the foreground; onResume sends "true" to undo
        // it.
        launcher.callExternalInterface("openSound","false");
    }

    @Override
    protected void onResume() {
        super.onResume();
        launcher.callExternalInterface("openSound", "true");
    }

    /**
     * 更新Egret用户数据
     */
    public void UploadData(String userData){

    }
    /**
     * 回调给Runtime支付成功
     */
    public void PaySucceed(){
        launcher.callExternalInterface("sdkPaid", "true");
    }

    /**
     * 回调给Runtime登出成功
     */
    public void Logout(){
        launcher.callExternalInterface("sdkLoginOut", "");
    }

    /**
     * 展示开屏动画
     */
    private void ShowOpenView(){
        rootLayout = findViewById(com.jalvara.jzjt.vivo.R.id.rootLayout);
        launcher.initViews(rootLayout);
        launcher.closeLoadingViewAutomatically = 0;
    }

    /**
     * 设定Egret配置
     */
    private void EgretSetting(){
        // These options are assigned before onCreate calls loadRuntime.
        launcher.clearGameCache = 0;
        /**
         * 设定LOG打印的等级
         */
        launcher.logLevel = 2;

        /**
         * 这里实现其它回调事件
         */
        progressCallback = new NativeCallback() {
            @Override
            public void onCallback(String event, int value) {
                // Only loadingGame acts, starting the runtime with the showFPS flag; the other
                // listed events and any unlisted event names have no effect.
                switch (event) {
                    case "loadingRuntime":
                        break;
                    case "loadRuntimeFailed":
                        break;
                    case "loadingGame":
                    	launcher.startRuntime(showFPS);
                        break;
                    case "gameStarted":
                        break;
                }
            }
        };

    }

}
