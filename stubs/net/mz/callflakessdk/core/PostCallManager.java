// Stand-in for the CallFlakes post-call ad SDK: nothing to set up here.
package net.mz.callflakessdk.core;

import android.content.Context;

public class PostCallManager {
	public PostCallManager(Context context) {
	}

	public void init() {
	}
}
