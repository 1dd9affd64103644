package com.mayisdk.msdk.api.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Stand-in for the game SDK's PermissionUtils (the SDK can't be had here): each check asks the
 * activity for its permission when it is not yet granted.
 */
public class PermissionUtils {
	public static void checkExternalStoragePermission(Activity activity) {
		check(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	public static void checkLocationPermission(Activity activity) {
		check(activity, Manifest.permission.ACCESS_FINE_LOCATION);
	}

	public static void checkSendSMSPermission(Activity activity) {
		check(activity, Manifest.permission.SEND_SMS);
	}

	public static void checkPhonePermission(Activity activity) {
		check(activity, Manifest.permission.READ_PHONE_STATE);
	}

	private static void check(Activity activity, String permission) {
		if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
			activity.requestPermissions(new String[] { permission }, 1);
		}
	}
}
