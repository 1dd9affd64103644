/*
 * Demo screen that wires a game-platform SDK into an activity. onCreate inflates a layout and
 * routes clicks on a set of views to onClick. It then registers a TgPlatFormListener and
 * initialises the ZSwanCore singleton. Each click maps to one SDK call: login, account change,
 * pay, logout, exit, or a game-event report built from a map of constant values. The listener logs
 * each outcome, shows the floating view after login or account change, stores the exit flag from
 * init, and finishes the activity on logout. The remaining lifecycle, result, intent, focus,
 * configuration and permission callbacks are forwarded to the singleton after the framework's own
 * handling.
 */
package com.demo.hy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.hy.xxsgws.aibei.R;
import com.mayisdk.means.OutilTool;
import com.mayisdk.msdk.ZSwanCore;
import com.mayisdk.msdk.api.listener.TgPlatFormListener;
import com.mayisdk.msdk.api.sdk.PermissionUtils;

import java.util.HashMap;

public class MainActivity extends Activity implements View.OnClickListener {

	View main;
	/**
	 * Stays false until init succeeds and its bundle says otherwise. The exit view checks it
	 * before calling exitGame, but the back key does not.
	 */
	private boolean isexit = false;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		main = LayoutInflater.from(this).inflate(
				R.layout.ipay_layout_common_alert_dialog, null);
		setContentView(main);
		// This view's id is looked up by name at run time, while onClick compares against a
		// compiled constant, so both must resolve to the same id for the login case to run.
		findViewById(
				OutilTool.getIdByName("loginBtn", "id", getPackageName(), this))
				.setOnClickListener(this);
		findViewById(com.example.lib.R.id.loginServerBefore).setOnClickListener(this);
		findViewById(R.id.qk_img_loading).setOnClickListener(this);
		findViewById(R.id.webView_bg).setOnClickListener(this);
		findViewById(R.id.iapppay_ui_title_bar).setOnClickListener(this);
		findViewById(R.id.fl_webView).setOnClickListener(this);
		findViewById(R.id.iv_close).setOnClickListener(this);
		findViewById(com.example.lib.R.id.loginRoleInfo).setOnClickListener(this);
		findViewById(R.id.tv_msg).setOnClickListener(this);
		findViewById(R.id.btn_dialog_confirm).setOnClickListener(this);
		findViewById(com.example.lib.R.id.entryGameView).setOnClickListener(this);

		// Every callback treats code 1 as success and any other code as failure.
		final TgPlatFormListener mListener = new TgPlatFormListener() {
			@Override
			public void InitCallback(int code, Bundle msg) {
				if (code == 1) {
					System.out.println("\u521d\u59cb\u5316\u6210\u529f?");
					// Bundle.getBoolean returns false when the key is absent, so exit stays
					// disabled unless init supplies the flag.
					isexit = msg.getBoolean("isexit");
				} else {
					System.out.println("\u521d\u59cb\u5316\u5931\u8d25?");
				}
			}

			@Override
			public void LoginCallback(int code, Bundle msg) {
				if (code == 1) {
					System.out.println("\u767b\u9646\u6210\u529f");

					ZSwanCore.getInstance().showFolatcent();
				} else {
					System.out.println("\u767b\u9646\u5931\u8d25");
				}
			}

			@Override
			public void ChangeAccountCallback(int code, Bundle msg) {
				if (code == 1) {
					ZSwanCore.getInstance().showFolatcent();
					System.out.println("\u5207\u6362\u8d26\u53f7\u6210\u529f");

				} else {
					System.out.println("\u5207\u6362\u8d26\u53f7\u5931\u8d25");
				}
			}

			@Override
			public void payCallback(int code, Bundle msg) {
				if (code == 1) {
					System.out.println("\u652f\u4ed8\u6210\u529f");
				} else {
					System.out.println("\u652f\u4ed8\u5931\u8d25");
				}
			}

			@Override
			public void ExitCallback(int code, Bundle msg) {
				if (code == 1) {
					System.out.println("\u9000\u51fa\u6210\u529f?");
				} else {
					System.out.println("\u9000\u51fa\u5931\u8d25?");
				}
			}

			@Override
			public void LoginOutCallback(int code, Bundle msg) {
				if (code == 1) {
					System.out.println("\u6ce8\u9500\u6210\u529f");
					// Closing the activity here leads to onDestroy, which forwards the event to
					// the singleton.
					finish();
				} else {
					System.out.println("\u6ce8\u9500\u5931\u8d25");
				}
			}

		};
		// Runtime permission requests exist only from API 23 on. These checks are issued before
		// init.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			PermissionUtils.checkExternalStoragePermission(this);
			PermissionUtils.checkLocationPermission(this);
			PermissionUtils.checkSendSMSPermission(this);
			PermissionUtils.checkPhonePermission(this);
		}
		// The outcome arrives later through InitCallback, which is where isexit gets set.
		ZSwanCore.getInstance().init(this, "", mListener);

	}

	@Override
	public void onClick(View view) {
		// Each case forwards to exactly one SDK call. Ids not listed fall to default and do
		// nothing.
		switch (view.getId()) {
		case com.example.lib.R.id.loginBtn: // 登录官方帐号
			ZSwanCore.getInstance().login(this);
			break;
		case com.example.lib.R.id.loginRoleInfo: // 切换帐号
			ZSwanCore.getInstance().changeAccount(this);
			break;
		case com.example.lib.R.id.loginServerBefore: // 支付
			// A new map is built on each tap. gameOrder is the current time in milliseconds as
			// text, so taps at least a millisecond apart send different order ids. All other
			// values are constant strings.
			HashMap<String, String> mPayInfo = new HashMap<String, String>();
			// 订单号
			mPayInfo.put("gameOrder", System.currentTimeMillis() + "");
			mPayInfo.put("server", "1");
			// 支付信息
			mPayInfo.put("money", "1");
			// 商品信息
			mPayInfo.put("goodsId", "1");
			mPayInfo.put("goodName", "\u94bb\u77f3");
			mPayInfo.put("gooddescribe", "\u94bb\u77f3");
			mPayInfo.put("goodsNum", "1");
			// 角色信息
			mPayInfo.put("roleLevel", "1");
			mPayInfo.put("rolename", "\u5c0f\u674e");
			mPayInfo.put("roleid", "1");
			mPayInfo.put("serverName", "1");
			mPayInfo.put("pext", "");
			mPayInfo.put("vipLevel", "1");
			ZSwanCore.getInstance().pay(this, mPayInfo);
			break;
		case com.example.lib.R.id.entryGameView: // 注销
			ZSwanCore.getInstance().zhuxiao(this);
			break;
		case R.id.qk_img_loading: // 退出游戏
			System.out.println("logoutBtnlogoutBtn");
			// Does nothing until a successful init has reported the flag as true.
			if (isexit) {
				ZSwanCore.getInstance().exitGame(this);
			}
			break;
		case R.id.webView_bg: // 登录服务器
			// This report, the next two, and the one at btn_dialog_confirm differ only in the
			// event name. Each sends a fresh map from sendinfo.
			ZSwanCore.getInstance().sendInfoAboutGame("loginServer", sendinfo());
			break;
		case R.id.iapppay_ui_title_bar: // 创建角色
			ZSwanCore.getInstance().sendInfoAboutGame("createRoleInfo", sendinfo());
			break;
		case R.id.fl_webView: // 角色升级
			ZSwanCore.getInstance().sendInfoAboutGame("postRoleLevel", sendinfo());

			break;
		case R.id.tv_msg: // 登录服务器前
			// Unlike the other reports, this one carries only serverId.
			HashMap<String, String> mInfos = new HashMap<String, String>();
			mInfos.put("serverId", "1");
			ZSwanCore.getInstance().sendInfoAboutGame("loginServerBefore", mInfos);
			break;
		case R.id.btn_dialog_confirm:
			ZSwanCore.getInstance().sendInfoAboutGame("enterGameView", sendinfo());
			break;
		default:
			break;
		}
	}

	/**
	 * Each forwarding method calls the framework first and the singleton second, so the SDK sees
	 * events after the activity has handled them.
	 */
	@Override
	public void onStart() {
		super.onStart();
		ZSwanCore.getInstance().onStart();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		ZSwanCore.getInstance().onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		ZSwanCore.getInstance().onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		ZSwanCore.getInstance().onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		ZSwanCore.getInstance().onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ZSwanCore.getInstance().onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ZSwanCore.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ZSwanCore.getInstance().onNewIntent(intent);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ZSwanCore.getInstance().onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ZSwanCore.getInstance().onConfigurationChanged(newConfig);
	}

	/**
	 * Returns a new map on every call, so a change made to one report's map cannot carry into the
	 * next.
	 */
	private HashMap<String, String> sendinfo() {
		HashMap<String, String> mInfo = new HashMap<String, String>();
		mInfo.put("serverId", "1");// 区服Id
		mInfo.put("serverName", "\u98ce\u4e91\u518d\u8d77");// 服务器名称
		mInfo.put("roleid", "3");// 角色ID
		mInfo.put("rolename", "\u5566\u5566");// 角色名称
		mInfo.put("roleLevel", "2");// 角色等级
		mInfo.put("roleCTime", "1477895887");// 创建角色时间
		mInfo.put("roleLevelMTime", "1477895887");// 角色升级时间
		mInfo.put("vip", "1");// 角色VIP等级

		return mInfo;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// Only the first Back press, with repeat count 0, is consumed, and it calls exitGame
		// without checking isexit. Held-key repeats and all other keys go to the default handling.
		// For example, a long press yields repeat counts 0, 1, 2 and so on, and only 0 triggers
		// the exit call.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			ZSwanCore.getInstance().exitGame(this);
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Permission results from the checks made in onCreate are passed on after the framework
		// has handled them.
		ZSwanCore.getInstance().onRequestPermissionsResult(requestCode,
				permissions, grantResults);
	}
}
