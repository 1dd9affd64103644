/*
 * Drives MainActivity under Robolectric and checks what it hands to ZSwanCore and what it prints.
 * Each test gets a fresh activity that is already set up, then acts on it by tapping views by id,
 * sending back-key events or driving the lifecycle. It then reads the ZSwanCore log lines through
 * sdk() and the captured standard output. start() swaps System.out for a buffer before each test,
 * and restore() puts the real stream back afterwards.
 */
package com.demo.hy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;

import com.hy.xxsgws.aibei.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Kept so restore() can put back the real stream; without it, output from later tests would
	 * still go to this test's buffer.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// Autoflush is on, so every println reaches the buffer before a test reads it with
		// toString().
		System.setOut(new PrintStream(printed, true));
		// setup() runs create, start, resume and makes the activity visible, so init and the
		// permission checks have already happened when each test begins.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void restore() {
		System.setOut(console);
	}

	/** What the SDK got, one call a line. */
	private String sdk() {
		// Each ZSwanCore method logs one message under this tag. Joining them with newlines gives
		// the calls in order, e.g. a login tap gives "login\nshowFolatcent\n".
		StringBuilder calls = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ZSwanCore")) {
			calls.append(item.msg).append('\n');
		}
		return calls.toString();
	}

	private void tap(int id) {
		// An id that is not in the layout makes findViewById return null, and the test then fails
		// with a NullPointerException.
		activity.findViewById(id).performClick();
	}

	private boolean back(int repeatCount) {
		// The repeat count lets a test tell a first press (0) from an auto-repeat (1); the return
		// value is onKeyDown's own answer.
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, repeatCount));
	}

	@Test
	public void startOpensTheScreenAsksPermissionsAndInits() {
		// Taking the root view means ids from anywhere in the window are found, not only those
		// under the login button.
		View screen = activity.findViewById(R.id.loginBtn).getRootView();
		for (int id : new int[] { R.id.loginBtn, R.id.loginRoleInfo, R.id.loginServerBefore, R.id.entryGameView,
				R.id.qk_img_loading, R.id.webView_bg, R.id.iapppay_ui_title_bar, R.id.fl_webView, R.id.tv_msg,
				R.id.btn_dialog_confirm, R.id.iv_close }) {
			assertTrue(screen.findViewById(id).hasOnClickListeners());
		}
		// Only the last request is checked, so READ_PHONE_STATE must be the first permission of
		// the final request made during setup.
		assertEquals(Manifest.permission.READ_PHONE_STATE,
				shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		assertTrue(printed.toString().contains("\u521d\u59cb\u5316\u6210\u529f?"));
	}

	@Test
	public void loginButtonFoundByNameLogsIn() {
		tap(R.id.loginBtn);
		assertTrue(printed.toString().contains("\u767b\u9646\u6210\u529f"));
		// Using contains on the joined lines checks both order and adjacency: showFolatcent must
		// be the very next call after login.
		assertTrue(sdk().contains("login\nshowFolatcent\n"));
	}

	@Test
	public void changeAccount() {
		tap(R.id.loginRoleInfo);
		assertTrue(sdk().contains("changeAccount\nshowFolatcent\n"));
		assertTrue(printed.toString().contains("\u5207\u6362\u8d26\u53f7\u6210\u529f"));
	}

	@Test
	public void payHandsTheOrderOnAndTakesTheUnpaidAnswer() {
		tap(R.id.loginServerBefore);
		// (?s) lets . cross the newlines between log lines. The order is a HashMap printed by
		// toString, in no fixed order, so its entries are matched separately rather than as one
		// string.
		assertTrue(sdk().matches("(?s).*pay \\{.*gameOrder=\\d{13}.*"));
		assertTrue(sdk().contains("goodsId=1"));
		// ZSwanCore answers pay with code 0, so this is the message MainActivity prints for that
		// answer.
		assertTrue(printed.toString().contains("\u652f\u4ed8\u5931\u8d25"));
	}

	@Test
	public void logoutClosesTheScreen() {
		tap(R.id.entryGameView);
		assertTrue(sdk().contains("zhuxiao"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitButtonClosesTheScreen() {
		tap(R.id.qk_img_loading);
		assertTrue(sdk().contains("exitGame"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyExitsOnFirstPressOnly() {
		// A repeated press (count 1) is consumed but must neither call exitGame nor finish the
		// activity. Only a first press (count 0) does both.
		assertTrue(back(1));
		assertFalse(sdk().contains("exitGame"));
		assertFalse(activity.isFinishing());
		assertTrue(back(0));
		assertTrue(sdk().contains("exitGame"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void gameEventsReachTheSdkUnderTheirNames() {
		tap(R.id.webView_bg);
		tap(R.id.iapppay_ui_title_bar);
		tap(R.id.fl_webView);
		tap(R.id.tv_msg);
		tap(R.id.btn_dialog_confirm);
		String sdk = sdk();
		// These four event types share one map whose printed form starts with roleLevelMTime,
		// while loginServerBefore carries only serverId.
		for (String type : new String[] { "loginServer", "createRoleInfo", "postRoleLevel", "enterGameView" }) {
			assertTrue(type, sdk.contains("sendInfoAboutGame " + type + " {roleLevelMTime=1477895887"));
		}
		assertTrue(sdk.contains("sendInfoAboutGame loginServerBefore {serverId=1}\n"));
		tap(R.id.iv_close);
		// Tapping iv_close must add no SDK call and must not close the screen.
		assertEquals(sdk, sdk());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void lifecycleAndSystemEventsReachTheSdk() {
		// Runs a second pause-to-resume cycle and then the intent and focus events, so every
		// lifecycle hook is logged at least once before the direct calls below.
		controller.pause().stop().restart().start().resume().newIntent(new Intent("next")).windowFocusChanged(true);
		activity.onConfigurationChanged(new Configuration());
		// These handlers are called directly, so the log must carry their arguments as given, e.g.
		// "onActivityResult 7 0" for request 7 and result 0.
		activity.onActivityResult(7, 0, null);
		activity.onRequestPermissionsResult(3, new String[] { Manifest.permission.SEND_SMS }, new int[] { 0 });
		controller.pause().stop().destroy();
		String sdk = sdk();
		for (String call : new String[] { "onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
				"onWindowFocusChanged true", "onConfigurationChanged", "onActivityResult 7 0", "onDestroy",
				"onRequestPermissionsResult 3 [android.permission.SEND_SMS] [0]" }) {
			// The call string is the failure message, so a failed run names the call that was
			// missing.
			assertTrue(call, sdk.contains(call));
		}
	}
}
