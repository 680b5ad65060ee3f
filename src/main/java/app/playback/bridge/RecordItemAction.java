/*
 * Subscribes to one record's items. apply registers a RecordItemCallback with the service, and
 * that callback knows the owning PlaybackHub, the callback and the index. Parsed items then come
 * back on the owner's handler through ItemCallbackTask.
 */
package app.playback.bridge;

import android.os.IInterface;
import android.os.RemoteException;
import app.audioservice.IAudioService;
import app.serviceconnector.ServiceCallable;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RecordItemAction implements ServiceCallable {
    public final int index;
    public final PlaybackHub owner;
    public final Function2 callback;

    public RecordItemAction(int index, PlaybackHub playbackHub, Function2 callback) {
        this.index = index;
        this.owner = playbackHub;
        this.callback = callback;
    }

    @Override
    public final void apply(IInterface service) throws RemoteException {
        IAudioService iAudioService = (IAudioService) service;
        PlaybackHub owner = this.owner;
        // Both checks throw before the remote call if owner or callback is null.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Function2 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        int id = this.index;
        // The same index goes to the service as the registration id and into the callback object,
        // which passes it back with each item.
        iAudioService.registerRecordCallback(id, new RecordItemCallback(owner, callback, id));
    }
}
