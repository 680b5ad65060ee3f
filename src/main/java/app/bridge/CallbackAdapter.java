/*
 * Bundles many unrelated callback interfaces into one object whose int kind picks a branch and
 * whose target is cast to whatever type each method needs, so callers must pair them correctly or
 * a ClassCastException follows. The window-inset listener sizes a status-bar guard view and the
 * action-mode view's margins on the target delegate, then passes possibly trimmed insets on to the
 * view. The broadcast methods fan one service event out to every registered remote listener of the
 * target's connection tracker, a few of them first updating wake-lock or track state. Other
 * methods remap app set ID failures, pick a crypto provider, finish a billing proxy activity and
 * guard a one-time start under a lock.
 */
package app.bridge;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import adrequest.AdRequestHelper;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import api.ApiFailure;
import appcompat.CompatDelegate;
import appset.AppSetIdSource;
import async.FutureSource;
import audioservice.ServiceComponents;
import audioservice.TrackInfoHolder;
import app.audioservice.AudioServiceListener;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.BI;
import com.google.android.gms.internal.ads.Ey;
import audioservice.ActiveConnectionsTracker;
import com.google.android.gms.internal.ads.GI;
import com.google.android.gms.internal.ads.IU;
import com.google.android.gms.internal.ads.JI;
import com.google.android.gms.internal.ads.JP;
import com.google.android.gms.internal.ads.KU;
import com.google.android.gms.internal.ads.MI;
import com.google.android.gms.internal.ads.Nk;
import com.google.android.gms.internal.ads.Q3_2;
import com.google.android.gms.internal.ads.TO;
import com.google.android.gms.internal.ads.Ui;
import com.google.android.gms.internal.ads.WF;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.fP;
import com.google.android.gms.internal.ads.hP;
import com.google.android.gms.internal.ads.rM;
import com.google.android.gms.internal.ads.sy;
import com.google.android.gms.internal.ads.tm;
import com.google.android.gms.internal.ads.uZ;
import com.google.android.gms.internal.ads.us;
import com.google.android.gms.internal.ads.v7;
import com.google.android.gms.internal.ads.y00;
import com.google.android.gms.internal.ads.z00;
import com.google.android.gms.internal.ads.zy;

import concurrent.AsyncResult;
import dispatch.TaskRunnable;
import androidx.core.graphics.Insets;
import power.WakeLockAcquirer;

import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import javax.crypto.NoSuchPaddingException;

import androidx.appcompat.widget.ViewUtils;

import org.json.JSONObject;

import app.runstate.RunState;
import recording.RecordInfo;
import model.TrackTypes;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import tasks.Task;
import tasks.TaskContinuation;
import tasks.TaskImpl;

public final class CallbackAdapter implements ActivityResultCallback, TaskContinuation,
        FutureSource, us, fP, Ey, IU, rM, WF, OnApplyWindowInsetsListener, TO {

    /**
     * Selects the branch taken in d and g; the extra constructors fix it at 14 or 11, and kinds
     * not matched there fall to each switch's default.
     */
    public final int kind;
    /**
     * Cast anew in every method to the type that method expects, so one instance only serves the
     * methods matching the type it was built with.
     */
    public final Object target;

    /**
     * Stores both values as given, with no check that target suits kind.
     */
    public CallbackAdapter(int kind, Object target) { this.kind = kind; this.target = target; }

    private final void absorbFailure(Throwable t) {

    }

    private final void absorbError(Throwable t) {

    }

    /**
     * Builds a fresh banner request on each call from the helper's own config, with null for the
     * other arguments and an empty Bundle, and hands back its future form.
     */
    @Override
    public AsyncResult start() {
        AdRequestHelper helper = ((AdRequestHelper) (target));
        return helper.createRequest(helper.config, null, "BANNER", null, null, new Bundle()).toFuture();
    }

    /**
     * Works on a copy of the top inset: top0 keeps the incoming value while top may drop to 0
     * below, and new insets are built only when the two differ. Target must be the delegate, whose
     * action-mode view, guard view and temp rects are read and written here.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v,
            WindowInsetsCompat insets) {
            WindowInsetsCompat windowInsetsCompat = insets;
            boolean vis = false;
            int top0 = insets.getSystemWindowInsetTop();
            int top = insets.getSystemWindowInsetTop();
            // Margins are managed only when the action-mode view exists and has margin params;
            // otherwise vis stays false and any guard is hidden below.
            if (((CompatDelegate) this.target).actionModeView != null && ((CompatDelegate) this.target).actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                boolean marginsChanged = false;
                ViewGroup.MarginLayoutParams topMarginLp = (ViewGroup.MarginLayoutParams) ((CompatDelegate) this.target).actionModeView.getLayoutParams();
                if (((CompatDelegate) this.target).actionModeView.isShown()) {
                    // Both rects are made together on first use and reused afterwards, so later
                    // calls allocate nothing.
                    if (((CompatDelegate) this.target).tempRect1 == null) {
                        ((CompatDelegate) this.target).tempRect1 = new Rect();
                        ((CompatDelegate) this.target).tempRect2 = new Rect();
                    }
                    Rect insets2 = ((CompatDelegate) this.target).tempRect1;
                    Rect localInsets = ((CompatDelegate) this.target).tempRect2;
                    // Whatever values computeFitSystemWindows leaves in insets2 become the new
                    // margins; localInsets only receives its second output.
                    insets2.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                    ViewGroup viewGroup = ((CompatDelegate) this.target).subDecor;
                        try {
                            ViewUtils.computeFitSystemWindows(viewGroup, insets2, localInsets);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    int newTopMargin = insets2.top;
                    int newLeftMargin = insets2.left;
                    int newRightMargin = insets2.right;
                    ViewGroup parent = ((CompatDelegate) this.target).subDecor;
                    WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(parent);
                    // Root insets are null when the decor is not attached, and the guard's side
                    // margins then fall back to 0.
                    int leftSystemWindowInset = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                    int rightSystemWindowInset = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();

                    // Compared first so setLayoutParams, which requests a new layout, runs only
                    // when a margin actually moved.
                    if (topMarginLp.topMargin != newTopMargin || topMarginLp.leftMargin != newLeftMargin || topMarginLp.rightMargin != newRightMargin) {
                        marginsChanged = true;
                        topMarginLp.topMargin = newTopMargin;
                        topMarginLp.leftMargin = newLeftMargin;
                        topMarginLp.rightMargin = newRightMargin;
                    }
                    Context context = ((CompatDelegate) this.target).context;
                    // The guard is created once, and only when there is a top margin to cover:
                    // full width (-1), as tall as the top margin, inset by the root side insets,
                    // and gone (8) until the visibility step below.
                    if (newTopMargin > 0 && ((CompatDelegate) this.target).statusGuard == null) {
                        ((CompatDelegate) this.target).statusGuard = new View(context);
                        ((CompatDelegate) this.target).statusGuard.setVisibility(8);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, topMarginLp.topMargin, 51);
                        lp.leftMargin = leftSystemWindowInset;
                        lp.rightMargin = rightSystemWindowInset;
                        ((CompatDelegate) this.target).subDecor.addView(((CompatDelegate) this.target).statusGuard, -1, lp);
                    } else {
                        // An existing guard is resized only if its height or side margins differ;
                        // with no guard and a top margin of 0, nothing is created.
                        View view = ((CompatDelegate) this.target).statusGuard;
                        if (view != null) {
                            ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                            if (lp2.height != topMarginLp.topMargin || lp2.leftMargin != leftSystemWindowInset || lp2.rightMargin != rightSystemWindowInset) {
                                lp2.height = topMarginLp.topMargin;
                                lp2.leftMargin = leftSystemWindowInset;
                                lp2.rightMargin = rightSystemWindowInset;
                                ((CompatDelegate) this.target).statusGuard.setLayoutParams(lp2);
                            }
                        }
                    }
                    // vis becomes true whenever a guard exists, even one of height 0, and only on
                    // this shown branch.
                    View view2 = ((CompatDelegate) this.target).statusGuard;
                    if (view2 != null) {
                        vis = true;
                    }
                    int color;
                    // vis is tested first so view2 is never dereferenced when null; the color is
                    // applied only while the guard is not yet visible, that is, just before it
                    // gets shown.
                    if (vis && view2.getVisibility() != 0) {
                        View view3 = ((CompatDelegate) this.target).statusGuard;
                        // Light status bar gets the light guard color, otherwise the dark one
                        if ((ViewCompat.getWindowSystemUiVisibility(view3) & 8192) != 0) {
                            color = ContextCompat.getColor(context, 2131034118);
                        } else {
                            color = ContextCompat.getColor(context, 2131034117);
                        }
                        view3.setBackgroundColor(color);
                    }
                    // Without overlay mode the guard fills the status-bar area, so the content
                    // must not pad for it as well: a top inset of 63 becomes 0, which makes top
                    // differ from top0 and triggers the rebuild below.
                    if (!((CompatDelegate) this.target).overlayActionMode && vis) {
                        top = 0;
                    }
                } else {
                    // A hidden action-mode view loses its top margin; its side margins are left as
                    // they were.
                    if (topMarginLp.topMargin != 0) {
                        topMarginLp.topMargin = 0;
                        marginsChanged = true;
                    }
                }
                if (marginsChanged) {
                    ((CompatDelegate) this.target).actionModeView.setLayoutParams(topMarginLp);
                }
            }
            // Visibility follows vis: shown (0) only when the action-mode view is shown and a
            // guard exists, otherwise gone (8).
            View view4 = ((CompatDelegate) this.target).statusGuard;
            if (view4 != null) {
                view4.setVisibility(vis ? 0 : 8);
            }
            // Example: incoming insets (0, 63, 0, 126) with top zeroed give new insets (0, 0, 0,
            // 126); left, right and bottom always come from the incoming insets.
            if (top0 != top) {
                int left = insets.getSystemWindowInsetLeft();
                int right = insets.getSystemWindowInsetRight();
                int bottom = insets.getSystemWindowInsetBottom();
                WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(insets);
                Insets edgeInsets = Insets.of(left, top, right, bottom);
                builder.setSystemWindowInsets(edgeInsets);
                windowInsetsCompat = builder.build();
            }
            // toWindowInsets can return null, in which case the view's own handler is skipped and
            // the adjusted insets are returned unchanged.
            WindowInsets unwrapped = windowInsetsCompat.toWindowInsets();
            if (unwrapped != null) {
                WindowInsets result = v.onApplyWindowInsets(unwrapped);
                // The view's result is rewrapped only if it differs; otherwise the existing
                // wrapper is kept.
                if (!result.equals(unwrapped)) {
                    windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(result, v);
                }
            }
            return windowInsetsCompat;

    }

    /**
     * Target must be the billing proxy activity. The response code read from the returned intent
     * is sent, with the intent's extras (null when there is no intent), to the activity's receiver
     * if one is set. It is logged whenever the result code is not -1 or the response code is not
     * 0, and the activity finishes either way.
     */
    @Override
    public void onActivityResult(Object result) {
            ActivityResult activityResult = (ActivityResult) result;
            ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
            Intent intent = activityResult.getData();
            int responseCode = com.google.android.gms.internal.play_billing.s_2.b(intent, "ProxyBillingActivityV2").a;
            ResultReceiver resultReceiver = activity.q;
            if (resultReceiver != null) {
                resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
            }
            int resultCode = activityResult.getResultCode();
            if (resultCode != -1 || responseCode != 0) {
                com.google.android.gms.internal.play_billing.s_2.e("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
            }
            activity.finish();
    }

    /**
     * Each branch casts o and target to different types: kind 3 hands target to o, kind 6 passes
     * two of target's fields, and every other kind, including 11 from the three-argument
     * constructor, takes the default and needs o and target of its types.
     */
    @Override
    public void d(Object o) {
        switch (kind) {
            case 3:
                ((ds) o).I((Ui) target);
                return;
            case 6: {
                JI ji = (JI) o;
                BI bi = (BI) target;
                ji.g((GI) bi.f, bi.g);
                return;
            }
            default:
                ((z00) o).b((Q3_2) target);
                return;
        }
    }

    /**
     * Remaps failed app set ID lookups. A successful or canceled task, a failure that is not an
     * ApiFailure, and any status code not named here are returned unchanged.
     */
    @Override
    public final Object then(Task task) {
         if (!task.isSuccessful() && !task.isCanceled()) {
             Exception exception = task.getException();
             if (exception instanceof ApiFailure) {
                 int code = ((ApiFailure) exception).status.statusCode;
                 // Codes 43001, 43002, 43003 and 17 switch to the fallback source's task; 43000
                 // and 15 are replaced by failed tasks carrying a readable message.
                 if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                     if (code == 43000) {
                         Exception failure = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                         TaskImpl failedTask = new TaskImpl<>();
                         failedTask.setException(failure);
                         // Unlike the timeout case, this replacement is returned only at the end
                         // of the method, which gives the same result.
                         task = failedTask;
                     } else if (code == 15) {
                         Exception failure = new Exception("The operation to get app set ID timed out. Please try again later.");
                         TaskImpl failedTask = new TaskImpl<>();
                         failedTask.setException(failure);
                         return failedTask;
                     }
                 } else {
                     // Fall back to the other app set ID source
                     task = ((AppSetIdSource) this.target).fallback.getAppSetIdInfo();
                 }
             }
         }
         return task;
    }

    /**
     * Every broadcast method has this shape. The tracker must be initialized, or an
     * UninitializedPropertyAccessException is thrown before anything is sent. beginBroadcast
     * returns the client count and must be matched by finishBroadcast. A RemoteException from one
     * client is printed and the loop moves on, so one dead client does not stop delivery to the
     * rest.
     */
    public void broadcastConnectionEvent(final int event, final int arg1, final int arg2, final String message) {
        ActiveConnectionsTracker tracker = ((ServiceComponents) this.target).activeConnectionsTracker;
        if (tracker == null) {
            // throwUninitializedPropertyAccessException always throws; the throw null after it
            // only marks the branch as ending for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
            throw null;
        }
        RemoteCallbackList callbacks = tracker.clients;
        int count = callbacks.beginBroadcast();
        for (int index = 0; index < count; index++) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(index);
                // Null broadcast items are skipped rather than ending the loop.
                if (listener != null) {
                    listener.onPayloadChanged(event, arg1, arg2, message);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Called once after the loop to release the snapshot that beginBroadcast took.
        callbacks.finishBroadcast();
    }

    /**
     * Kind 4 passes target, which must then be a Map, under the name sendMessageToNativeJs; every
     * other kind calls f on target, so target must be of that type.
     */
    @Override
    public void g(final Object o) {
        switch (kind) {
            case 4:
                ((tm) o).b("sendMessageToNativeJs", (Map) target);
                return;
            default:
                ((MI) target).f();
                return;
        }
    }

    /**
     * Stores the held flag on the wake-lock acquirer and lets it update before clients hear about
     * it through onRepeatChanged. A missing wake-lock acquirer throws before the tracker is
     * checked, while a missing tracker throws after the wake-lock change has already been applied.
     */
    public void broadcastWakeLockState(final boolean held) {
        ServiceComponents audioSession = (ServiceComponents) this.target;
        WakeLockAcquirer wakeLockAcquirer = audioSession.wakeLockAcquirer;
        if (wakeLockAcquirer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wakeLockAcquirer");
            throw null;
        }
        wakeLockAcquirer.held = held;
        wakeLockAcquirer.update();
        ActiveConnectionsTracker tracker = audioSession.activeConnectionsTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
            throw null;
        }
        RemoteCallbackList callbacks = tracker.clients;
        int count = callbacks.beginBroadcast();
        for (int index = 0; index < count; index++) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(index);
                if (listener != null) {
                    listener.onRepeatChanged(held);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.finishBroadcast();
    }

    /**
     * Tries the two named providers in that order, skipping any that are not installed, and
     * returns the first result ku.e gives without throwing; exceptions from these attempts are
     * dropped. If none succeeds, ku.e runs with a null provider, and whatever that call throws
     * reaches the caller. Example: with only AndroidOpenSSL installed the list holds one provider,
     * and if that attempt fails the null-provider call decides the result.
     */
    @Override
    public final Object i(final String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        KU ku = (KU) this.target;
        String[] providerNames = new String[2];
        providerNames[0] = "GmsCore_OpenSSL";
        providerNames[1] = "AndroidOpenSSL";
        ArrayList providers = new ArrayList();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        // Try the preferred providers first, then the default one
        Iterator iterator = providers.iterator();
        while (iterator.hasNext()) {
            Provider provider = (Provider) iterator.next();
            try {
                return ku.e(str, provider);
            } catch (Exception e) {
            }
        }
        return ku.e(str, null);
    }

    /**
     * The track info is turned into JSON separately for each listener inside the loop. A null
     * trackInfo, or any Throwable while building the JSON, yields null, and the listener is still
     * called with that null and the index i.
     */
    public void broadcastTrackInfo(final int i, final RecordInfo trackInfo) {
        ActiveConnectionsTracker tracker = ((ServiceComponents) this.target).activeConnectionsTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
            throw null;
        }
        RemoteCallbackList callbacks = tracker.clients;
        int count = callbacks.beginBroadcast();
        for (int index = 0; index < count; index++) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(index);
                if (listener != null) {
                    String json;
                    if (trackInfo != null) {
                        try {
                            JSONObject object = new JSONObject();
                            TrackTypes.codeOf(trackInfo.type);
                            // The type field is written as the constant 1, and content is the
                            // record's own content.
                            object.put("type", 1);
                            object.put("content", trackInfo.getContent());
                            json = object.toString();
                        } catch (Throwable t) {
                            t.printStackTrace();
                            json = null;
                        }
                    } else {
                        json = null;
                    }
                    listener.onTrackInfo(json, i);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.finishBroadcast();
    }

    @Override
    public void k(final Throwable t) {
    }

    /**
     * All reads and writes of syVar's fields happen under the lock on syVar.b. A state h other
     * than 1 or 2 yields what hP.B makes from a new zy(2). If c is already set, the existing a is
     * returned untouched. Only the first call in state 1 or 2 sets h to 2 and sets c, stores ui in
     * e, calls f.q() and attaches a v7 to a before returning a. Example: a first call with h = 1
     * leaves h = 2 and c true, and a second call returns that same a.
     */
    @Override
    public final AsyncResult l(final Ui ui) {
        final sy syVar = (sy) this.target;
        AsyncResult result;
        synchronized (syVar.b) {
            int state = syVar.h;
            if (state != 1 && state != 2) {
                result = hP.B(new zy(2));
            } else {
                if (syVar.c) {
                    result = syVar.a;
                } else {
                    syVar.h = 2;
                    syVar.c = true;
                    syVar.e = ui;
                    syVar.f.q();
                    syVar.a.d(new v7(6, syVar), Nk.f);
                    result = syVar.a;
                }
            }
        }
        return result;
    }

    /**
     * Sends id and enabled through onIndexFlagChanged, with the same begin and finish pairing as
     * broadcastConnectionEvent.
     */
    public void broadcastToggle(final int id, final boolean enabled) {
        ActiveConnectionsTracker tracker = ((ServiceComponents) this.target).activeConnectionsTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
            throw null;
        }
        RemoteCallbackList callbacks = tracker.clients;
        int count = callbacks.beginBroadcast();
        for (int index = 0; index < count; index++) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(index);
                if (listener != null) {
                    listener.onIndexFlagChanged(id, enabled);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.finishBroadcast();
    }

    /**
     * Passes code, arg and message to each client's onTrackChanged.
     */
    public void broadcastMessage(final int code, final int arg, final String message) {
        ActiveConnectionsTracker tracker = ((ServiceComponents) this.target).activeConnectionsTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
            throw null;
        }
        RemoteCallbackList callbacks = tracker.clients;
        int count = callbacks.beginBroadcast();
        for (int index = 0; index < count; index++) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(index);
                if (listener != null) {
                    listener.onTrackChanged(code, arg, message);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.finishBroadcast();
    }

    /**
     * Passes flag and set to each client's onFlagChanged.
     */
    public void broadcastFlagChange(final int flag, final boolean set) {
        ActiveConnectionsTracker tracker = ((ServiceComponents) this.target).activeConnectionsTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
            throw null;
        }
        RemoteCallbackList callbacks = tracker.clients;
        int count = callbacks.beginBroadcast();
        for (int index = 0; index < count; index++) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(index);
                if (listener != null) {
                    listener.onFlagChanged(flag, set);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.finishBroadcast();
    }

    /**
     * Runs three steps in order. It sets recordingActive on the wake-lock acquirer from
     * recording.isActive() and updates it, then submits a kind-1 TaskRunnable with the holder and
     * recording to the holder's debounce, then sends recording.code to every client. Each field is
     * checked only when reached, so a missing tracker throws after the wake lock and the debounced
     * update have already taken effect.
     */
    public void broadcastRecording(final RunState recording) {
        // A null recording throws here, before any field is touched.
        Intrinsics.checkNotNullParameter(recording, "recording");
        ServiceComponents audioSession = (ServiceComponents) this.target;
        WakeLockAcquirer wakeLockAcquirer = audioSession.wakeLockAcquirer;
        if (wakeLockAcquirer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wakeLockAcquirer");
            throw null;
        }
        wakeLockAcquirer.recordingActive = recording.isActive();
        wakeLockAcquirer.update();
        TrackInfoHolder trackInfoHolder = audioSession.trackInfoHolder;
        if (trackInfoHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackInfoHolder");
            throw null;
        }
        TaskRunnable update = new TaskRunnable(1, trackInfoHolder, recording);
        trackInfoHolder.debounce.submit(update);
        ActiveConnectionsTracker tracker = audioSession.activeConnectionsTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
            throw null;
        }
        RemoteCallbackList callbacks = tracker.clients;
        int count = callbacks.beginBroadcast();
        for (int index = 0; index < count; index++) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(index);
                if (listener != null) {
                    listener.onStateChanged(recording.code);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.finishBroadcast();
    }

    /**
     * Sends the timestamp to each client's onDurationChanged.
     */
    public void broadcastTimestamp(final long timestamp) {
        ActiveConnectionsTracker tracker = ((ServiceComponents) this.target).activeConnectionsTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
            throw null;
        }
        RemoteCallbackList callbacks = tracker.clients;
        int count = callbacks.beginBroadcast();
        for (int index = 0; index < count; index++) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(index);
                if (listener != null) {
                    listener.onDurationChanged(timestamp);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.finishBroadcast();
    }

    /**
     * Sends the volume to each client's onVolumeChanged.
     */
    public void broadcastVolume(final float volume) {
        ActiveConnectionsTracker tracker = ((ServiceComponents) this.target).activeConnectionsTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
            throw null;
        }
        RemoteCallbackList callbacks = tracker.clients;
        int count = callbacks.beginBroadcast();
        for (int index = 0; index < count; index++) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                AudioServiceListener listener = (AudioServiceListener) callbacks.getBroadcastItem(index);
                if (listener != null) {
                    listener.onVolumeChanged(volume);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.finishBroadcast();
    }

    /**
     * Fixes kind at 14 and keeps the group's overlay as target, so only methods that cast target
     * to that overlay's type can use this instance.
     */
    public CallbackAdapter(ViewGroup group) {
        kind = 14;
        target = group.getOverlay();
    }

    /**
     * Only value is kept, as target, with kind 11; owner and callback are not stored. With kind
     * 11, d takes its default branch.
     */
    public CallbackAdapter(y00 owner, Q3_2 value, uZ callback) {
        kind = 11;
        target = value;
    }

    /**
     * Returns target cast to JP, throwing ClassCastException when the instance was built with
     * another type.
     */
    @Override
    public Object a() {
        return (JP) target;
    }

}
