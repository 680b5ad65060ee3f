package app.playback.bridge;

import android.os.IInterface;
import android.os.RemoteException;
import app.audioservice.IAudioService;
import app.serviceconnector.ServiceCallable;
import F3.p_2;
import G3.i_2;

/**
 * Requests one record by index.
 */
public final class RecordItemAction implements ServiceCallable {
    public final int index;
    public final PlaybackHub owner;
    public final p_2 callback;

    public RecordItemAction(int index, PlaybackHub playbackHub, p_2 callback) {
        this.index = index;
        this.owner = playbackHub;
        this.callback = callback;
    }

    @Override
    public final void apply(IInterface service) throws RemoteException {
        IAudioService iAudioService = (IAudioService) service;
        PlaybackHub owner = this.owner;
        i_2.e(owner, "this$0");
        p_2 callback = this.callback;
        i_2.e(callback, "$callback");
        int id = this.index;
        // Each apply registers a new RecordItemCallback carrying index, so that record's result
        // comes back on the owner's handler.
        iAudioService.registerRecordCallback(id, new RecordItemCallback(owner, callback, id));
    }
}
