/*
 * Runnable that runs a Kotlin function on an activity. It prefers the activity captured at
 * construction and otherwise uses the one last remembered by the AdConsentHelper.
 */
package app.consent;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.Reference;

public final class ActivityActionRunnable implements Runnable {
  public final Activity activity;
  public final AdConsentHelper helper;
  public final Function1 action;

  public ActivityActionRunnable(AppCompatActivity activity, AdConsentHelper adConsentHelper, Function1 function1) {
    this.activity = activity;
    this.helper = adConsentHelper;
    this.action = function1;
  }

  @Override
  public final void run() {
    AdConsentHelper adConsentHelper = this.helper;
    // These Kotlin checks throw NullPointerException for a null helper or action before any
    // activity lookup happens.
    Intrinsics.checkNotNullParameter(adConsentHelper, "this$0");
    Function1 function1 = this.action;
    Intrinsics.checkNotNullParameter(function1, "$action");
    // Falls back to the last remembered activity.
    Activity activity = this.activity;
    if (activity == null) {
      // activityRef is weak, so the remembered activity may already have been collected, and then
      // get() returns null.
      Reference<Activity> activityRef = adConsentHelper.activityRef;
      activity = activityRef != null ? activityRef.get() : null;
    }
    // When neither source gives an activity, the action is dropped with an error log instead of
    // being invoked with null.
    if (activity == null) {
      Log.e("AdConsentHelper", "No activity for action");
      return;
    }
    function1.invoke(activity);
  }
}
