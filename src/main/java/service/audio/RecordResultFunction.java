package service.audio;

import app.audioservice.RecordItemCallback;
import kotlincore.Unit;
import kotlinfunctions.Function1;
import kotlinjvm.Lambda;
import service.records.Record;

public final class RecordResultFunction extends Lambda implements Function1 {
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
         // String.valueOf turns a null record into the text "null", so the callback always gets a
         // non-null string.
         callback.onRecordItem(String.valueOf(record != null ? record.toJson() : null));
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return Unit.INSTANCE;
   }
}
