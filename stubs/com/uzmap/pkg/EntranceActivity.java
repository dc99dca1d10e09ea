/*
 * Stand-in for the APICloud engine's launcher activity: a plain Activity.
 */
package com.uzmap.pkg;

import android.app.Activity;

public class EntranceActivity extends Activity {
}
