// Stand-in for the StartApp ad SDK: logs where the real one would show an ad. The constructor
// leaves the context alone, because openList builds this before it has a base context.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
		Log.i("StartAppAd", "exit ad shown");
	}
}
