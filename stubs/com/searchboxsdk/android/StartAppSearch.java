// Stand-in for the StartApp search box SDK: logs where the real one would show its search box.
package com.searchboxsdk.android;

import android.app.Activity;
import android.util.Log;

public class StartAppSearch {
	public static void init(Activity activity) {
	}

	public static void showSearchBox(Activity activity) {
		Log.i("StartAppSearch", "search box shown");
	}
}
