// A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in
// app/bridge use; nothing in the app creates one.
package loader;

import android.content.Context;
import android.os.Bundle;

import requests.RequestConfig;

public abstract class AdLoaderService {
    public Context context;

    public abstract Object load(Context context, String adUnit, Object format, RequestConfig config, Object options, Bundle extras);
}
