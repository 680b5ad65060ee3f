// A plain stand-in of Google Play services' ApiException (com.google.android.gms.common.api.ApiException)
// for this build, only what the app-set-id copy in app/bridge/CallbackAdapter uses.
package api;

import com.google.android.gms.common.api.Status;

public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        this.status = status;
    }
}
