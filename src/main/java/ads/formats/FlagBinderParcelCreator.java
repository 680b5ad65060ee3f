/*
 * Reads a FlagBinderParcel back from a Parcel, consuming fields in any order until the end offset;
 * the field id in the low 16 bits of each header picks which value is set.
 */
package ads.formats;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class FlagBinderParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      // A parcel lacking field 1 or field 2 yields false or a null binder.
      IBinder binder = null;
      boolean flag = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char)header;
         if(fieldId != 1) {
            if(fieldId != 2) {
               // Ids other than 1 and 2 are skipped rather than rejected.
               ParcelReader.skipField(parcel, header);
            } else {
               binder = ParcelReader.readBinder(parcel, header);
            }
         } else {
            flag = ParcelReader.readBoolean(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new FlagBinderParcel(flag, binder);
   }

   @Override
   public final Object[] newArray(int size) {
      return new FlagBinderParcel[size];
   }
}
