// Stand-in for the AirDemon ad SDK: logs where the real one would show an ad.
package com.android.airdemon;

import android.app.Activity;
import android.util.Log;

public class Myin {
	public static void All(Activity activity) {
		Log.i("Myin", "ad shown");
	}
}
