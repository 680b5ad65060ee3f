// A plain stand-in of Google Play services' app set ID client for this build, only what the copy in
// app/bridge/CallbackAdapter uses; nothing in the app creates one.
package appset;

import tasks.Task;

public abstract class AppSetIdSource {
    public AppSetIdSource fallback;

    public abstract Task getAppSetIdInfo();
}
