/*
 * Serves as both an activity-result callback and an fP, with every method reinterpreting the
 * single target field. onActivityResult treats target as a ProxyBillingActivityV2: it passes the
 * response code and extras to the activity's receiver, reports a non-OK outcome and finishes the
 * activity. g and k treat target as an et and pass it an Fq or KQ under its lock. The no-arg
 * constructor instead stores an asynchronous Handler on the main looper.
 */
package app.bridge;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.Fq;
import com.google.android.gms.internal.ads.KQ;
import com.google.android.gms.internal.ads.et;
import com.google.android.gms.internal.ads.fP;
import com.google.android.gms.internal.ads.vs;

import java.lang.reflect.InvocationTargetException;

public final class ProxyActivityCallback implements androidx.activity.result.ActivityResultCallback, fP {
    public final Object target;

    // Creates an asynchronous Handler on the main looper.
    public ProxyActivityCallback() {
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        // API 28 added Handler.createAsync; older releases reach the hidden (Looper, Callback,
        // boolean) constructor by reflection, with true as the async flag.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = Handler.createAsync(mainLooper);
        } else {
            try {
                handler = (Handler) Handler.class
                        .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                        .newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                // If reflection cannot find or call the constructor, a plain Handler is used,
                // which is not asynchronous.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                handler = new Handler(mainLooper);
            } catch (InvocationTargetException e) {
                // An exception thrown inside the constructor itself is unwrapped and rethrown
                // instead of falling back.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
        this.target = handler;
    }

    public ProxyActivityCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object value) {
        androidx.activity.result.ActivityResult resultData = (androidx.activity.result.ActivityResult) value;
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
        Intent data = resultData.getData();
        int responseCode = com.google.android.gms.internal.play_billing.s_2.b(data, "ProxyBillingActivityV2").a;

        // A receiver stored in the activity's field p gets the response code and the Intent's
        // extras, or null extras when there is no Intent.
        ResultReceiver receiver = activity.p;
        if (receiver != null) {
            receiver.send(responseCode, data == null ? null : data.getExtras());
        }

        int resultCode = resultData.getResultCode();
        // -1 is Activity.RESULT_OK, so a report is made unless both codes signal success; for
        // example resultCode 0 with responseCode 0 still reports.
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.s_2.e("ProxyBillingActivityV2",
                    "Alternative billing only dialog finished with resultCode " + resultCode
                            + " and billing's responseCode: " + responseCode);
        }

        activity.finish();
    }

    @Override
    public void g(Object item) {
        vs scope = (et) this.target;
        result.SuccessValue billingResult = (result.SuccessValue) item;

        // Both g and k call a0 while holding the target's monitor, so on one target these calls
        // never overlap.
        synchronized (scope) {
            scope.a0(new Fq(9, billingResult));
        }
    }

    @Override
    public void k(Throwable error) {
        vs scope = (et) this.target;
        // Only the message reaches KQ, and getMessage may return null.
        String errorMessage = error.getMessage();

        synchronized (scope) {
            scope.a0(new KQ(errorMessage, 2));
        }
    }
}
