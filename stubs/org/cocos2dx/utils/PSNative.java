/* Stand-in for the engine's PSNative helper (native dialogs and device calls); Sprites only initialises it. */
package org.cocos2dx.utils;

import android.app.Activity;

public class PSNative {
	public static void init(Activity activity) {
	}
}
