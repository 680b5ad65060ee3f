/*
 * When the pool reports a recording complete, runs each Action in its effectList in list order; an
 * exception from one action stops the rest.
 */
package app.audio.player;

import java.util.ArrayList;

import org.json.JSONException;

import recorder.RecorderPool;

import persistence.Action;

import recording.RecordingSettings;

public final class CompletionListener implements RecorderPool.Callback {
    @Override
    public final void onComplete(RecordingSettings source) throws JSONException {
        for (Action action : (ArrayList<Action>) source.effectList) {
            action.run();
        }
    }
}
