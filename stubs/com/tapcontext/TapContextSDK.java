// Stand-in for the TapContext ad SDK: logs where the real one would show an ad.
package com.tapcontext;

import android.content.Context;
import android.util.Log;

public class TapContextSDK {
	public TapContextSDK(Context context) {
	}

	public void initialize() {
	}

	public void showAd() {
		Log.i("TapContext", "ad shown");
	}
}
