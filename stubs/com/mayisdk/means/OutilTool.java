package com.mayisdk.means;

import android.content.Context;

/** Stand-in for the game SDK's OutilTool (the SDK can't be had here). */
public class OutilTool {
	/** The id of the resource of that name and type in the package, 0 when there is none. */
	public static int getIdByName(String name, String type, String packageName, Context context) {
		return context.getResources().getIdentifier(name, type, packageName);
	}
}
