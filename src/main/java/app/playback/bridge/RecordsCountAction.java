/*
 * Subscribes to item-count changes. apply wraps the owner and the callback in a
 * RecordItemsCountCallback and registers it with the service.
 */
package app.playback.bridge;

import android.os.IInterface;
import android.os.RemoteException;
import app.audioservice.IAudioService;
import app.serviceconnector.ServiceCallable;
import app.thumbnails.ActionFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecordsCountAction implements ServiceCallable {
    public final PlaybackHub owner;
    public final Function1 callback;

    public RecordsCountAction( PlaybackHub playbackHub, ActionFunction actionFunction) {
        this.owner = playbackHub;
        // The ActionFunction is kept as a plain Function1, and each count reaches it as an
        // Integer.
        this.callback = actionFunction;
    }

    @Override
    public final void apply(IInterface iInterface) throws RemoteException {
        IAudioService iAudioService = (IAudioService) iInterface;
        PlaybackHub owner = this.owner;
        // Both checks throw before the remote call if owner or callback is null.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        iAudioService.registerRecordCountCallback(new RecordItemsCountCallback(owner, callback));
    }
}
