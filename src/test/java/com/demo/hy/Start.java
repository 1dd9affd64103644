/*
 * Replays a comma-separated list of view names and back presses from the tap property against one
 * MainActivity, echoing all log output to the console.
 */
package com.demo.hy;

import android.view.KeyEvent;

import com.mayisdk.means.OutilTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: runs MainActivity in Robolectric, its host here, taps the views whose ids
 * -Dtap lists in order ("back" presses the back key), then leaves the screen unless it closed.
 * Not a test: run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		// Makes Robolectric print every Log call, so each ZSwanCore call shows on the console next
		// to the "tap" lines.
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// An unset property gives a single empty entry, which is skipped. Once the screen is
		// finishing, the remaining taps are skipped too.
		for (String tap : System.getProperty("tap", "").split(",")) {
			if (tap.isEmpty() || activity.isFinishing()) {
				continue;
			}
			System.out.println("tap " + tap);
			if (tap.equals("back")) {
				// This constructor leaves the repeat count at 0, so every "back" counts as a first
				// press.
				activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			} else {
				activity.findViewById(OutilTool.getIdByName(tap, "id", activity.getPackageName(), activity)).performClick();
			}
		}
		// A screen that already closed (for example through exitGame) is not destroyed a second
		// time.
		if (!activity.isFinishing()) {
			controller.pause().stop().destroy();
		}
	}
}
