// Stand-in for the AppBrain ad SDK: logs where the real one would show an interstitial.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AppBrain {
	public static class Ads {
		public void showInterstitial(Context context) {
			Log.i("AppBrain", "interstitial shown");
		}
	}

	private static final Ads ads = new Ads();

	/**
	 * Empty; AppBrain's real init starts its SDK.
	 */
	public static void init(Context context) {
	}

	public static Ads getAds() {
		return ads;
	}
}
