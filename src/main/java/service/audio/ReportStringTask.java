/*
 * Scheduler task that renames a record through the record manager's database task runner; position
 * holds the record id passed to AudioServiceStub.renameRecord.
 */
package service.audio;

import service.records.RecordManager;
import service.records.RenameRecordAction;

public final class ReportStringTask implements Runnable {
   public final AudioServiceStub stub;
   public final long position;
   public final String text;

   public ReportStringTask(AudioServiceStub stub, long position, String text) {
      this.stub = stub;
      this.position = position;
      this.text = text;
   }

   @Override
   public final void run() {
      AudioServiceStub stub = this.stub;
      String text = this.text;
      String value = text;
      // A null name becomes "?".
      if(text == null) {
         value = "?";
      }

      RecordManager manager = stub.recordManager;
      manager.runDatabaseTask(new RenameRecordAction(this.position, value, manager));
   }
}
