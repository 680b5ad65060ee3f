/*
 * Screen shown until the app holds RECORD_AUDIO. It registers a "root" route that builds a
 * MainScreen. On view creation it wires permission-result handlers for storage and audio and a
 * grant button, and asks for audio access if it is missing. navigateToRoot moves to MainScreen
 * once audio is granted and restarts the audio service connection if that connection was started
 * but is down. Every path into navigation (button, result handlers, posted runnable) ends in
 * navigateToRoot, which checks the permission again.
 */
package app.recorder;

import com.galratec.main.R;

import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.main.PendingTask;
import app.main.UiEnvironment;
import app.review.PermissionRequestCodes;
import app.review.PermissionResultHandler;
import app.runtime.CallbackRegistry;
import app.serviceconnector.BaseServiceConnection;
import app.serviceconnector.BaseServiceConnector;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.navigation.Destination;
import ui.navigation.LayoutSpec;
import ui.navigation.NavHost;
import ui.navigation.NavigationBar;
import ui.navigation.NavigationScreen;
import ui.navigation.RouteRegistry;
import ui.navigation.Screen;

public final class PermissionsScreen extends NavigationScreen<View> {
    public final LayoutSpec layout = new LayoutSpec(R.layout.permissions_screen);
    public final UiEnvironment env;
    public final PermissionRequestCodes permissionHelper;
    /**
     * Route entry under the key "root". Its factory builds a MainScreen with the same environment.
     */
    public final RouteRegistry.Entry<MainScreen> rootEntry;

    public PermissionsScreen(UiEnvironment env) {
        this.env = env;
        final class RootFactory extends Lambda implements Function0 {
            RootFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new MainScreen(PermissionsScreen.this.env);
            }
        }
        RootFactory factory = new RootFactory();
        RouteRegistry registry = this.routes;
        registry.getClass();
        RouteRegistry.Entry<MainScreen> entry = new RouteRegistry.Entry<>(factory);
        // put returns the previous entry, so a second "root" registration in the same registry
        // throws IllegalStateException.
        if (registry.entries.put("root", entry) != null) {
            throw new IllegalStateException();
        }
        this.rootEntry = entry;
        this.permissionHelper = new PermissionRequestCodes();
    }

    @Override
    public final String getTitle() {
        return "Permissions";
    }

    @Override
    public final LayoutSpec getLayout() {
        return this.layout;
    }

    @Override
    public final void onViewCreated(NavHost<? super NavigationBar, ? super Screen> host, View view) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(host, view);
        UiEnvironment env = this.env;
        AppCompatActivity activity = env.activity;
        // Both actions end in navigateToRoot and are handed to the two result handlers below.
        PermissionResultListener action = new PermissionResultListener(this);
        DispatchRunnable action2 = new DispatchRunnable(0, this);
        PermissionRequestCodes permissionHelper = this.permissionHelper;
        permissionHelper.getClass();
        Intrinsics.checkNotNullParameter(activity, "activity");
        CallbackRegistry requestsHandler = env.settings;
        Intrinsics.checkNotNullParameter(requestsHandler, "requestsHandler");
        // Handler for the storage permission, stored under storageRequestCode. SparseArray.append
        // replaces any entry already stored under that code.
        PermissionResultHandler action3 = new PermissionResultHandler("android.permission.WRITE_EXTERNAL_STORAGE", permissionHelper, activity, requestsHandler, permissionHelper.storageRationale, R.string.storage_permission_denied, action2, action);
        SparseArray<CallbackRegistry.PermissionListener> sparseArray = requestsHandler.permissionListeners;
        sparseArray.append(permissionHelper.storageRequestCode, action3);
        // The audio handler uses audioRequestCode, the same code requestAudioPermission sends.
        PermissionResultHandler action4 = new PermissionResultHandler("android.permission.RECORD_AUDIO", permissionHelper, activity, requestsHandler, permissionHelper.audioRationale, R.string.audio_permission_denied, action2, action);
        sparseArray.append(permissionHelper.audioRequestCode, action4);
        view.findViewById(R.id.grant_permission).setOnClickListener(new DispatchClickListener(0, this));
        AppCompatActivity context = env.activity;
        PermissionRequestCodes permissionRequestCodes = this.permissionHelper;
        permissionRequestCodes.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        // 0 is PERMISSION_GRANTED, so any other value counts as not granted and triggers the
        // prompt as soon as the view exists.
        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != 0) {
            requestAudioPermission();
        }
        // Posted to run later on the handler, after this view setup has finished.
        env.handler.post(new PendingTask(1, this));
    }

    public final void navigateToRoot() {
        UiEnvironment uiEnvironment = this.env;
        AppCompatActivity activity = uiEnvironment.activity;
        this.permissionHelper.getClass();
        Intrinsics.checkNotNullParameter(activity, "context");
        // Without RECORD_AUDIO the method does nothing, so callers may invoke it repeatedly.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == 0) {
            String targetRouteId = this.routeId;
            RouteRegistry.Entry<MainScreen> e4 = this.rootEntry;
            Intrinsics.checkNotNullParameter(e4, "e");
            Intrinsics.checkNotNullParameter(targetRouteId, "targetRouteId");
            Destination<? extends NavigationBar, ? extends Screen, ?> parentDestination = this.parent;
            Destination d5 = e4.destination.invoke();
            Screen screen = d5.getScreen();
            // The new MainScreen gets this screen's routeId as its target route and this screen's
            // parent as its own parent.
            screen.setTargetRouteId(targetRouteId);
            screen.setParent(parentDestination);
            NavHost<? super NavigationBar, ? super Screen> navHost = this.host;
            // Without a host nothing is pushed and only an error with a stack trace is logged. The
            // service check below still runs.
            if (navHost == null) {
                Log.e("NavController", "Trying to push from controller that is not attached", new Exception());
            } else {
                NavigationScreen.hideKeyboardThen(navHost, d5);
            }
            BaseServiceConnector baseServiceConnector = uiEnvironment.audio;
            // Restarts only a connector that was started but whose connection is missing or not
            // connected.
            if (baseServiceConnector.started) {
                BaseServiceConnection baseServiceConnection = baseServiceConnector.connection;
                if (baseServiceConnection == null || !baseServiceConnection.connected) {
                    baseServiceConnector.restart();
                }
            }
        }
    }

    /**
     * Requests nothing if RECORD_AUDIO is already granted.
     */
    public final void requestAudioPermission() {
        AppCompatActivity activity = this.env.activity;
        PermissionRequestCodes permissionHelper = this.permissionHelper;
        permissionHelper.getClass();
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != 0) {
            String[] strArr = {"android.permission.RECORD_AUDIO"};
            // On API 33 and above, POST_NOTIFICATIONS is added when it is not yet granted.
            // Example: on API 34 with neither permission, one prompt asks for both RECORD_AUDIO
            // and POST_NOTIFICATIONS.
            if (Build.VERSION.SDK_INT >= 33 && Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                String[] strArr2 = {"android.permission.POST_NOTIFICATIONS"};
                // Grows the array by one slot, and arraycopy fills that last slot with the
                // notification permission.
                Object[] copyOf = Arrays.copyOf(strArr, strArr.length + 1);
                System.arraycopy(strArr2, 0, copyOf, strArr.length, 1);
                Intrinsics.checkNotNullExpressionValue(copyOf, "result");
                strArr = (String[]) copyOf;
            }
            // Both permissions share audioRequestCode, so their results arrive together at the
            // audio handler.
            ActivityCompat.requestPermissions(activity, strArr, permissionHelper.audioRequestCode);
        }
    }
}
