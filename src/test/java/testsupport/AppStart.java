package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as the launcher would: the manifest's launcher activity, then the activity it
 * starts, with the main looper idled in between. The microphone permission is granted or denied
 * first, as for a user who answered the system dialog earlier.
 */
public final class AppStart {
    /** The launcher activity (the splash screen) once it has handed over. */
    public ActivityController<? extends Activity> launcher;
    /** The activity the launcher started (the main activity). */
    public ActivityController<? extends Activity> main;

    private AppStart() {
    }

    public static AppStart start(boolean micGranted) {
        Application app = RuntimeEnvironment.getApplication();
        if (micGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        }
        bindServices(app);
        AppStart start = new AppStart();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start.launcher = Robolectric.buildActivity(activityClass(launch), launch).setup();
        // The splash screen opens the main activity 250 ms after it resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(start.launcher.get()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("the launcher activity started no activity");
        }
        start.main = Robolectric.buildActivity(activityClass(next), next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    /** Lets an animation that advances on drawing frames (a sliding drawer) run to its end. */
    public static void settle(View animated) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        animated.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the service answers on its own threads too); fails after about ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Makes bindService reach the app's own services as on a device: each service of the manifest
     * is created, and its binder goes to whoever binds it; unbinding reports no disconnection.
     * A test that set its own binder for bindService keeps it.
     */
    @SuppressWarnings("unchecked")
    private static void bindServices(Application app) {
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        Object configured = ReflectionHelpers.getField(instrumentation, "defaultServiceConnectionData");
        if (ReflectionHelpers.getField(configured, "binderForBindService") != null) {
            return;
        }
        try {
            ServiceInfo[] services = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
                ComponentName name = new ComponentName(info.packageName, info.name);
                Intent intent = new Intent().setComponent(name);
                Service service = Robolectric.buildService((Class<? extends Service>) Class.forName(info.name), intent).create().get();
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, service.onBind(intent));
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
