/*
 * Drives the UMP consent flow through four flags that AdConsentHelper.requestConsent reads:
 * requesting while the consent-information update runs, initialized after it finishes, showingForm
 * while a form round is open, and completed once results are reported. loadConsentForm queues the
 * update with success and failure listeners. showFormIfRequired either reports the state at once
 * or builds and shows the form. Results reach the callback through ConsentInfoListener and
 * ConsentStateRunnable, which post to the handler.
 */
package app.consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import P1.B_2;
import P1.F_2;
import P1.U_2;
import P1.k0;
import P1.m0_2;
import P1.p0_2;
import P1.r0_2;
import P1.u_2;
import P1.v_2;
import P1.w0_2;
import P1.x_2;
import P1.y0_2;

import android.app.Activity;
import android.os.Handler;

import listeners.ConsentUpdateSuccessListener;

public final class UmpConsentManager {
    public final ConsentCallback callback;
    /**
     * Set by ConsentStateRunnable; once it is true, requestConsent starts no further consent step.
     */
    public boolean completed;
    public final Handler handler;
    public boolean initialized;
    /**
     * True from loadConsentForm until ConsentFormRunnable clears it; it stops requestConsent from
     * starting a second update.
     */
    public boolean requesting;
    /**
     * Set when showFormIfRequired begins and cleared by ConsentStateRunnable.
     */
    public boolean showingForm;

    public interface ConsentCallback {
        void onConsentUpdated(boolean canRequestAds);

        void onPrivacyOptionsRequired(boolean required);
    }

    public UmpConsentManager(Handler handler, ConsentCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    // Starts a consent info update and reports right away whether ads may already be requested.
    public final void loadConsentForm(Activity activity, Function1<? super Boolean, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        r0_2 consentInformation = P1.a_2.a(activity).b();
        // Set before the update is queued, so a repeated requestConsent does not start another.
        this.requesting = true;
        ConsentRequestParameters requestParameters = new ConsentRequestParameters();
        ConsentUpdateSuccessListener successListener = new ConsentUpdateSuccessListener(this, activity, consentInformation);
        ConsentErrorListener failureListener = new ConsentErrorListener(this);
        synchronized (consentInformation.d) {
            consentInformation.f = true;
        }
        consentInformation.h = requestParameters;
        y0_2 updater = consentInformation.b;
        w0_2 updateTask = new w0_2(updater, activity, requestParameters, successListener, failureListener);
        // The update runs on the updater's executor, so it may not have finished when onComplete
        // is called just below.
        updater.c.execute(updateTask);
        onComplete.invoke(consentInformation.a());
    }

    // Shows the consent form when it is required, otherwise reports the current state directly.
    public final void showFormIfRequired(Activity activity, ConsentInformation consentInformation) {
        // Set first, even on the branch that reports straight away, so ConsentStateRunnable clears
        // it on both paths.
        this.showingForm = true;
        ConsentInfoListener infoListener = new ConsentInfoListener(consentInformation, this);
        // When a() is true, the listener is called with a null error, which posts the current
        // state without showing any form.
        if (P1.a_2.a(activity).b().a()) {
            infoListener.onConsentFormDismissed(null);
        } else {
            v_2 formLoader = P1.a_2.a(activity).c();
            U_2.a();
            u_2 dismissListener = new u_2(activity, infoListener);
            P1.j_2 failureListener = new P1.j_2(infoListener);
            U_2.a();
            x_2 formSource = (x_2) formLoader.c.get();
            // With no form source, the failure listener is given an error built from a fixed
            // message, and no form is built.
            if (formSource == null) {
                failureListener.b(new p0_2("No available form can be built.", 3).a());
            } else {
                P1.f_2 componentHolder = (P1.f_2) formLoader.a.a();
                P1.e_2 component = componentHolder.a;
                m0_2 firstContext = component.c;
                k0 webViewProvider = k0.b(new J2.d_2(firstContext));
                m0_2 sourceHolder = new m0_2(formSource);
                L0.a_2 delegateProvider = new L0.a_2();
                m0_2 secondContext;
                k0 executorProvider;
                F_2 formFactory = new F_2(secondContext = component.c, webViewProvider, component.g, component.h, delegateProvider, executorProvider = component.d);
                B_2 formBuilder = new B_2(webViewProvider, formFactory);
                k0 formProvider = k0.b(new P1.o_2(secondContext, component.e, webViewProvider, executorProvider, sourceHolder, formBuilder));
                if (delegateProvider.f != null) {
                    throw new IllegalStateException();
                }
                delegateProvider.f = formProvider;
                ((P1.n_2) delegateProvider.a()).b(dismissListener, failureListener);
            }
        }
    }
}
