// A plain stand-in of Play Core's dialog wrapper activity for this build. The review stand-in answers
// with a no-op ReviewInfo, so it is never started.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
