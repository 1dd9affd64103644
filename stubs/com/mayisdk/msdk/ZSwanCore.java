package com.mayisdk.msdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.mayisdk.msdk.api.listener.TgPlatFormListener;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Stand-in for the game SDK's ZSwanCore (the SDK, its sign-in and billing can't be had here). Each
 * call is logged under one tag and answered through the listener that init was given: sign-in
 * succeeds, billing answers unpaid, and exit ends the game.
 */
public class ZSwanCore {
	private static final String TAG = "ZSwanCore";
	private static final ZSwanCore INSTANCE = new ZSwanCore();
	private TgPlatFormListener listener;

	public static ZSwanCore getInstance() {
		return INSTANCE;
	}

	private static void log(String call) {
		Log.i(TAG, call);
	}

	public void init(Activity activity, String appKey, TgPlatFormListener listener) {
		log("init");
		this.listener = listener;
		Bundle msg = new Bundle();
		msg.putBoolean("isexit", true);
		listener.InitCallback(1, msg);
	}

	public void login(Activity activity) {
		log("login");
		listener.LoginCallback(1, new Bundle());
	}

	public void changeAccount(Activity activity) {
		log("changeAccount");
		listener.ChangeAccountCallback(1, new Bundle());
	}

	public void pay(Activity activity, HashMap<String, String> order) {
		log("pay " + order);
		listener.payCallback(0, new Bundle());
	}

	public void zhuxiao(Activity activity) {
		log("zhuxiao");
		listener.LoginOutCallback(1, new Bundle());
	}

	public void exitGame(Activity activity) {
		log("exitGame");
		listener.ExitCallback(1, new Bundle());
		activity.finish();
	}

	public void sendInfoAboutGame(String type, HashMap<String, String> info) {
		log("sendInfoAboutGame " + type + " " + info);
	}

	public void showFolatcent() {
		log("showFolatcent");
	}

	public void onStart() {
		log("onStart");
	}

	public void onRestart() {
		log("onRestart");
	}

	public void onResume() {
		log("onResume");
	}

	public void onPause() {
		log("onPause");
	}

	public void onStop() {
		log("onStop");
	}

	public void onDestroy() {
		log("onDestroy");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void onNewIntent(Intent intent) {
		log("onNewIntent " + intent);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		log("onWindowFocusChanged " + hasFocus);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		log("onConfigurationChanged " + newConfig);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " "
				+ Arrays.toString(grantResults));
	}
}
