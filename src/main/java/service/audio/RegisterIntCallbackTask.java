/*
 * Scheduler task that queues a DispatchFunction of kind 1 on the record manager's database task
 * runner, giving it a RecordCountFunction so counts reach the client's RecordItemsCountCallback.
 */
package service.audio;

import app.audioservice.RecordItemsCountCallback;
import app.playback.bridge.DispatchFunction;
import service.records.RecordManager;

public final class RegisterIntCallbackTask implements Runnable {
   public final AudioServiceStub stub;
   public final RecordItemsCountCallback callback;

   public RegisterIntCallbackTask(AudioServiceStub stub, RecordItemsCountCallback callback) {
      this.stub = stub;
      this.callback = callback;
   }

   @Override
   public final void run() {
      AudioServiceStub stub = this.stub;
      RecordCountFunction onCount = new RecordCountFunction(this.callback);
      RecordManager manager = stub.recordManager;
      manager.runDatabaseTask(new DispatchFunction(1, manager, onCount));
   }
}
