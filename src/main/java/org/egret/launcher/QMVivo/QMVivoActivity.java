/*
 * Replaces the default bridge replies with calls into the union SDK. onCreate runs the parent
 * setup, keeps the screen on and initializes the SDK with appID. It also registers an account
 * callback that forwards logins to LoginSucceed and logouts to Logout, and stores the openid for
 * later payments. Init, Login, UploadData and Pay post their SDK work to the UI thread, whichever
 * thread the bridge handler runs on. Pay builds the order from the runtime's JSON, and a
 * successful result reaches PaySucceed through mVivoPayCallback.
 */
package org.egret.launcher.QMVivo;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;

public class QMVivoActivity extends MainActivity {

	private boolean inited = false;
	private String appID = "YOUR_VIVO_APP_ID";
	/**
	 * Stays empty until a login callback stores an openid; Pay sends whatever value it holds at
	 * that moment.
	 */
	private String openID = "";
    private  VivoPayInfo mVivoPayInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		VivoUnionSDK.initSdk(this, appID, false);
		VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
			@Override
			public void onVivoAccountLogin(String userName, String openid, String key) {

				// The time is in whole seconds, so 12345678 ms becomes "12345"; the channel string
				// is fixed.
				LoginSucceed(openid,"quanmin_vivo",System.currentTimeMillis() / 1000 + "", key);
				QMVivoActivity.this.openID = openid;
				Log.d("login","login" + QMVivoActivity.this.openID);
			}

			@Override
			public void onVivoAccountLogout(int code) {
				Logout();

			}

			@Override
			public void onVivoAccountLoginCancel() {

			}
		});

		inited = true;
	}

	@Override
	public void onBackPressed() {
		VivoUnionSDK.exit(this, new VivoExitCallback() {
			@Override
			public void onExitCancel() {

			}

			@Override
			public void onExitConfirm() {
				QMVivoActivity.this.finish();
			}
		});
	}

	@Override
	protected void Init() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// onCreate has already set inited, so in the normal flow this takes the else
				// branch and replies with success.
				if (!inited) {
					VivoUnionSDK.initSdk(QMVivoActivity.this, appID, false);
					inited = true;
				}else {
					InitSucceed("true");
				}

			}
		});
	}

	@Override
	protected void Login() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				VivoUnionSDK.login(QMVivoActivity.this);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the key-down of Back is taken here and sent to onBackPressed, so the SDK exit
		// dialog replaces the default handling; all other keys reach the parent.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			onBackPressed();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void UploadData(final String userData){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				try {
					JSONObject jsonObject = new JSONObject(userData);
					// roleLevel and serverId are read with get().toString(), so both numeric and
					// string JSON values work; a missing key or bad JSON throws, is only logged,
					// and nothing is reported.
					VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(jsonObject.getString("roleID"),jsonObject.get("roleLevel").toString(),jsonObject.getString("roleName"),jsonObject.get("serverId").toString(),jsonObject.getString("serverName")));
				} catch (Exception e) {
					Log.d("jsonError",e.toString());
				}

			}
		});
	}
	@Override
	protected void Pay(final String data){

		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				try {
					// The keys productName, orderAmount, accessKey and orderNumber must all be
					// present; any failure is logged and no payment starts.
					JSONObject jsonObject = new JSONObject(data);
					 mVivoPayInfo = new VivoPayInfo(
							jsonObject.getString("productName"),
							 jsonObject.getString("productName"),
							 jsonObject.getString("orderAmount"),
							 jsonObject.getString("accessKey"),
							 appID,
							 jsonObject.getString("orderNumber"),
							 openID);

					VivoUnionSDK.pay(QMVivoActivity.this, mVivoPayInfo, mVivoPayCallback);
				} catch (Exception e) {
					Log.d("jsonError",e.toString());
				}

			}
		});

	}
	private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
		@Override
		public void onVivoPayResult(String transNo, boolean success, String msg) {
			// Only a success is passed on to the runtime; a failed payment shows a toast but sends
			// nothing back.
			if (success) {
				Toast.makeText(QMVivoActivity.this, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
				PaySucceed();
			} else {
				Toast.makeText(QMVivoActivity.this, "\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_SHORT).show();
			}
		}
	};
}
