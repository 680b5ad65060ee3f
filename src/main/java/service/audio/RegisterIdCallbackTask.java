/*
 * Scheduler task that asks the record manager, as a database task, to load the record with the
 * given id and deliver it to the client's callback as JSON through RecordResultFunction.
 */
package service.audio;

import app.audioservice.RecordItemCallback;
import service.records.LoadRecordAction;
import service.records.RecordManager;

public final class RegisterIdCallbackTask implements Runnable {
   public final AudioServiceStub stub;
   public final int recordId;
   public final RecordItemCallback callback;

   public RegisterIdCallbackTask(AudioServiceStub stub, int recordId, RecordItemCallback callback) {
      this.stub = stub;
      // An int id here, while rename and delete take long ids.
      this.recordId = recordId;
      this.callback = callback;
   }

   @Override
   public final void run() {
      AudioServiceStub stub = this.stub;
      RecordResultFunction onResult = new RecordResultFunction(this.callback);
      RecordManager manager = stub.recordManager;
      manager.runDatabaseTask(new LoadRecordAction(manager, this.recordId, onResult));
   }
}
