// Stand-in for the AirPush ad SDK: logs where the real one would show a smart wall ad.
package com.cqrzj.oeudh72236;

import android.app.Activity;
import android.util.Log;

public class AirPlay {
	public AirPlay(Activity activity, Object listener, boolean caching) {
	}

	public void startSmartWallAd() {
		Log.i("AirPlay", "smart wall ad shown");
	}
}
