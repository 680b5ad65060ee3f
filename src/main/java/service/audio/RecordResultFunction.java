/*
 * Function of one argument that sends a Record to a client's RecordItemCallback as JSON text;
 * RegisterIdCallbackTask hands it to LoadRecordAction.
 */
package service.audio;

import app.audioservice.RecordItemCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import service.records.Record;

public final class RecordResultFunction extends Lambda implements PositionRecordCallback {
   public final RecordItemCallback callback;

   public RecordResultFunction(RecordItemCallback callback) {
      super(1);
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      Record record = (Record)value;
      RecordItemCallback callback = this.callback;

      try {
         // A null record is sent as the four-character text "null"; errors from toJson or from the
         // remote call are printed and swallowed, and Unit is returned either way.
         callback.onItemRecorded(String.valueOf(record != null ? record.toJson() : null));
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return Unit.INSTANCE;
   }
}
