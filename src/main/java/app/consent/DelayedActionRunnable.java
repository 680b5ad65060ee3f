/*
 * Runnable with two behaviours picked by kind. Kind 0 remembers an activity on an AdConsentHelper
 * and starts its consent request. Every other kind passes a RunState to the audio service's
 * run-state observer.
 */
package app.consent;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import service.audio.AudioServiceStub;
import app.runstate.RunState;

import java.lang.ref.WeakReference;

public final class DelayedActionRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;

  public DelayedActionRunnable(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      default: {
        AudioServiceStub audioServiceStub = (AudioServiceStub)this.target;
        Intrinsics.checkNotNullParameter(audioServiceStub, "this$0");
        RunState runState = (RunState)this.argument;
        Intrinsics.checkNotNullParameter(runState, "$runState");
        audioServiceStub.channelStates.runStateObserver.invoke(runState);
        return;
      }
      // Kind 0 falls out of the switch into the consent code below, while the default branch
      // returns first.
      case 0: 
    }
    AdConsentHelper adConsentHelper = (AdConsentHelper)this.target;
    Intrinsics.checkNotNullParameter(adConsentHelper, "this$0");
    Activity activity = (Activity)this.argument;
    Intrinsics.checkNotNullParameter(activity, "$activity");
    // The weak reference is stored before requestConsent, so later runnables can fall back to this
    // activity.
    adConsentHelper.activityRef = new WeakReference<Activity>(activity);
    adConsentHelper.requestConsent(activity);
  }

}
