/*
 * Form-dismissal listener that only logs a non-null error as a warning under the UmpConsent tag,
 * with code and message joined by a colon; a null error is ignored.
 */
package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import android.util.Log;

public final class LoggingConsentListener implements ConsentForm.OnConsentFormDismissedListener {
  @Override
  public final void onConsentFormDismissed(FormError error) {
    if (error != null) {
      String string2 = "UmpConsent";
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(error.a);
      stringBuilder.append(": ");
      stringBuilder.append(error.b);
      String string3 = stringBuilder.toString();
      Log.w(string2, string3);
      return;
    }
  }
}
