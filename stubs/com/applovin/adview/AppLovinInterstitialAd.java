// Stand-in for the AppLovin SDK: logs where the real one would show an interstitial.
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

public class AppLovinInterstitialAd {
	public static void show(Activity activity) {
		Log.i("AppLovin", "interstitial shown");
	}
}
