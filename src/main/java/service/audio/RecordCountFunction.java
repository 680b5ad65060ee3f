/*
 * Kotlin one-argument function that forwards a record count to a client's
 * RecordItemsCountCallback; RegisterIntCallbackTask hands it to the record manager.
 */
package service.audio;

import app.audioservice.RecordItemsCountCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecordCountFunction extends Lambda implements Function1 {
   public final RecordItemsCountCallback callback;

   public RecordCountFunction(RecordItemsCountCallback callback) {
      super(1);
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      // The cast sits outside the try, so a non-Number argument throws to the caller, while
      // failures of the remote callback, such as a dead client, are only printed.
      int count = ((Number)value).intValue();
      RecordItemsCountCallback callback = this.callback;

      try {
         callback.onItemsCountChanged(count);
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return Unit.INSTANCE;
   }
}
