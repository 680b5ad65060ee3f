// A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in
// app/bridge use; nothing in the app creates one.
package services;

import android.content.Context;
import android.content.res.Resources;

import helpers.AdUtils;

public class AdRuntime {
    public static AdRuntime instance;

    public AdUtils utils;
    public DeviceInfo deviceInfo;
    public ResourceProvider resourceProvider;

    public interface DeviceInfo {
        Object inspect(Context context);
    }

    public interface ResourceProvider {
        Resources getResources();
    }
}
