/*
 * Debug logging under the SDK's one tag, and a check of whether an activity's current
 * configuration is landscape.
 */
package com.misaza.sdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;

public class SdkUtil {
    private static final String TAG = "HeroSdk";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
