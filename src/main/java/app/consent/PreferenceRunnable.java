/*
 * Runnable with two behaviours picked by kind. Kind 0 applies a new ads-active setting to an
 * AdConsentHelper. Every other kind ignores value and notifies the playback hub's callbacks with a
 * ClearAction(1).
 */
package app.consent;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import app.playback.bridge.AudioServiceHub;
import app.playback.bridge.ClearAction;
import app.playback.bridge.PlaybackHubImpl;

import java.lang.ref.Reference;

public final class PreferenceRunnable implements Runnable {
  public final int kind;
  public final boolean value;
  public final Object target;

  /**
   * The argument order differs from the field order: target first, then value, then kind.
   */
  public PreferenceRunnable(Object object, boolean value, int kind) {
    this.kind = kind;
    this.target = object;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      default: {
        AudioServiceHub audioServiceHub = (AudioServiceHub)this.target;
        Intrinsics.checkNotNullParameter(audioServiceHub, "this$0");
        PlaybackHubImpl playbackHub = (PlaybackHubImpl)audioServiceHub.serviceGetter;
        playbackHub.notifyCallbacks(new ClearAction(1));
        return;
      }
      case 0: 
    }
    AdConsentHelper adConsentHelper = (AdConsentHelper)this.target;
    Intrinsics.checkNotNullParameter(adConsentHelper, "this$0");
    PreferenceStore preferenceStore = adConsentHelper.store;
    boolean storedActive = preferenceStore.preferences.getBoolean("KEY_ACTIVE", true);
    boolean newActive = this.value;
    // Nothing happens when the value already matches the stored setting, so repeating it triggers
    // no consent request and no release.
    if (newActive != storedActive) {
      adConsentHelper.active.set(newActive);
      // Memory and storage are updated before acting; apply() updates the in-memory preferences at
      // once, so requestConsent's stored-flag check already sees true.
      preferenceStore.preferences.edit().putBoolean("KEY_ACTIVE", newActive).apply();
      if (newActive) {
        Reference<Activity> activityRef = adConsentHelper.activityRef;
        adConsentHelper.requestConsent(activityRef != null ? activityRef.get() : null);
        return;
      }
      // Turning off clears the initializer, which reports null and releases the registry through
      // InitializerObserver; the registry is then released again directly.
      adConsentHelper.consentLoader.updateConsentState(false);
      adConsentHelper.consentHolder.releaseAll();
      return;
    }
  }
}
