package app.consent;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.Reference;

/**
 * Runs the action on an activity, preferring the one passed in.
 */
public final class ActivityActionRunnable implements Runnable {
  public final Activity activity;
  public final AdConsentHelper helper;
  public final F3.l_2 action;

  public ActivityActionRunnable(g.f_2 activity, AdConsentHelper adConsentHelper, F3.l_2 function1) {
    this.activity = activity;
    this.helper = adConsentHelper;
    this.action = function1;
  }

  @Override
  public final void run() {
    AdConsentHelper adConsentHelper = this.helper;
    G3.i_2.e(adConsentHelper, "this$0");
    F3.l_2 function1 = this.action;
    G3.i_2.e(function1, "$action");
    // Falls back to the last remembered activity.
    Activity activity = this.activity;
    if (activity == null) {
      Reference<Activity> activityRef = adConsentHelper.activityRef;
      activity = activityRef != null ? activityRef.get() : null;
    }
    // If there is neither a given nor a remembered activity, the action is dropped after logging
    // and is never run with null.
    if (activity == null) {
      Log.e("AdConsentHelper", "No activity for action");
      return;
    }
    function1.c(activity);
  }
}
