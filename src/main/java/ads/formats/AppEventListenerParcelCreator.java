/*
 * Rebuilds an AppEventListenerParcel by reading tagged fields, in whatever order they appear,
 * until the end offset returned by validateObjectHeader.
 */
package ads.formats;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class AppEventListenerParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      // Fields missing from the parcel keep these defaults: false and two null binders.
      boolean flag = false;
      IBinder listenerBinder = null;
      IBinder binder = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the header's low 16 bits, which hold the field id: 1 is the flag, 2
         // the listener binder, 3 the second binder.
         char fieldId = (char)header;
         if(fieldId != 1) {
            if(fieldId != 2) {
               if(fieldId != 3) {
                  // Unknown ids are skipped rather than rejected, so a parcel with extra fields
                  // still reads.
                  ParcelReader.skipField(parcel, header);
               } else {
                  binder = ParcelReader.readBinder(parcel, header);
               }
            } else {
               listenerBinder = ParcelReader.readBinder(parcel, header);
            }
         } else {
            flag = ParcelReader.readBoolean(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new AppEventListenerParcel(flag, listenerBinder, binder);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AppEventListenerParcel[size];
   }
}
