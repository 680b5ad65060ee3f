package app.playback.bridge;

import android.os.IInterface;
import android.os.RemoteException;
import app.audioservice.IAudioService;
import app.serviceconnector.ServiceCallable;
import app.thumbnails.ActionFunction;
import F3.l_2;
import G3.i_2;

/**
 * Asks the service for updates to the record count.
 */
public final class RecordsCountAction implements ServiceCallable {
    public final PlaybackHub owner;
    public final l_2 callback;

    public RecordsCountAction( PlaybackHub playbackHub, ActionFunction actionFunction) {
        this.owner = playbackHub;
        this.callback = actionFunction;
    }

    @Override
    public final void apply(IInterface iInterface) throws RemoteException {
        IAudioService iAudioService = (IAudioService) iInterface;
        PlaybackHub owner = this.owner;
        i_2.e(owner, "this$0");
        l_2 callback = this.callback;
        i_2.e(callback, "$callback");
        // Each apply registers a new RecordItemsCountCallback, so counts reach callback on the
        // owner's handler, not the binder thread.
        iAudioService.registerRecordCountCallback(new RecordItemsCountCallback(owner, callback));
    }
}
