/*
 * Stand-in for the StartApp ad SDK, which no registry here serves and which is not rebuilt.
 * It holds only the members that the bird screens call, and shows no ad.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {

	public StartAppAd(Activity activity) {
	}

	public static void init(Context context, String developerId, String appId) {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
