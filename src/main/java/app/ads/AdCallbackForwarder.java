/*
 * Dispatches full-screen ad events by the `kind` chosen at construction. Kind 0 wraps an
 * InterstitialLoader: when the ad is dismissed or fails to show, it posts a new
 * InterstitialReloadTask for that loader to the loader's mainHandler. Kind 1 forwards ad closed
 * and ad opened events to its stored target, catching any RemoteException raised by the forwarded
 * call. Events that a kind does not handle fall through to an empty default branch.
 */
package app.ads;

import D1.l_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Ug;

import l1.i_2;

import ads.mediation.j_2;

public final class AdCallbackForwarder extends FullScreenContentCallback {
    /**
     * Selects the branch in every callback: 0 means `target` is an InterstitialLoader, 1 means it
     * is the listener passed to the second constructor.
     */
    public final int kind;
    public final Object target;

    public AdCallbackForwarder(InterstitialLoader loader) {
        this.kind = 0;
        this.target = loader;
    }

    public AdCallbackForwarder(AbstractAdViewAdapter adapterRef, j_2 listener) {
        this.kind = 1;
        this.target = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                InterstitialLoader loader = (InterstitialLoader) target;
                loader.getClass();
                // The task is posted to mainHandler rather than run inline, so its work runs on
                // the handler's thread after this callback returns.
                InterstitialReloadTask loadTask = new InterstitialReloadTask(loader);
                loader.mainHandler.post(loadTask);
                return;
            }
            default: {
                Ug ugVar = (Ug) target;
                ugVar.getClass();
                l_2.b("#008 Must be called on the main UI thread.");
                i_2.b("Adapter called onAdClosed.");
                // The RemoteException is caught so a failed forwarded call does not escape the SDK
                // callback.
                try {
                    ugVar.a.d();
                } catch (RemoteException e) {
                    i_2.i("#007 Could not call remote method.", e);
                }
                return;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        switch (kind) {
            case 0: {
                InterstitialLoader loader = (InterstitialLoader) target;
                loader.getClass();
                InterstitialReloadTask loadTask = new InterstitialReloadTask(loader);
                loader.mainHandler.post(loadTask);
                return;
            }
            // Kind 1 takes no action when the ad fails to show.
            default:
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 1: {
                Ug ugVar = (Ug) target;
                ugVar.getClass();
                l_2.b("#008 Must be called on the main UI thread.");
                i_2.b("Adapter called onAdOpened.");
                try {
                    ugVar.a.p();
                } catch (RemoteException e) {
                    i_2.i("#007 Could not call remote method.", e);
                }
                return;
            }
            // Kind 0 takes no action when the ad is shown.
            default:
        }
    }
}
