package common;

import service.audio.AudioServiceStub;
import service.records.Record;

/**
 * Loads the record a client selected into the player and starts it; null unloads.
 */
public final class SwitchRunnable implements Runnable {
    public final AudioServiceStub stub;
    public final Record record;

    public SwitchRunnable(int kind, AudioServiceStub stub, Record record) {
        this.stub = stub;
        this.record = record;
    }

    @Override
    public final void run() {
        stub.player.setRecord(record, record != null);
    }
}
