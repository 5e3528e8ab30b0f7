/* Stand-in for FMOD's Java side: the sound device is not rebuilt; init and close do nothing. */
package org.fmod;

import android.content.Context;

public class FMOD {
	public static void init(Context context) {
	}

	public static void close() {
	}
}
