package app.consent;

import android.util.Log;

public final class LoggingConsentListener implements F2.a_2.a_3 {
  @Override
  public final void a(F2.d_2 error) {
    // Only a non-null error is logged, as a and b joined by ": "; success is ignored.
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
