package player;

import recorder.BaseRecorder;

/**
 * One recorder channel: its recorder and whether the channel is enabled.
 */
public final class RecorderHolder {
    public final BaseRecorder recorder;
    public boolean enabled = true;

    public RecorderHolder(BaseRecorder recorder) {
        this.recorder = recorder;
    }
}
