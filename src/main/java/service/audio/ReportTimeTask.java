/*
 * Scheduler task that queues a DeleteRecordAction on the record manager's database task runner for
 * the record id held in position.
 */
package service.audio;

import service.records.DeleteRecordAction;
import service.records.RecordManager;

public final class ReportTimeTask implements Runnable {
   public final AudioServiceStub stub;
   /**
    * Record id received by AudioServiceStub.deleteRecord.
    */
   public final long position;

   public ReportTimeTask(AudioServiceStub stub, long position) {
      this.stub = stub;
      this.position = position;
   }

   @Override
   public final void run() {
      AudioServiceStub stub = this.stub;
      RecordManager manager = stub.recordManager;
      manager.runDatabaseTask(new DeleteRecordAction(manager, this.position));
   }
}
