/*
 * Parcelable pair of a boolean and a binder, written as field 1 (the flag as an int, 1 or 0) and
 * field 2 (the binder) inside one object header that finishObject closes; FlagBinderParcelCreator
 * reads it back.
 */
package ads.formats;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.ParcelWriter;

import safeparcel.SafeParcelableBase;

public final class FlagBinderParcel extends SafeParcelableBase {
   public static final Parcelable.Creator<FlagBinderParcel> CREATOR = new FlagBinderParcelCreator();
   public final boolean flag;
   public final IBinder binder;

   public FlagBinderParcel(boolean flag, IBinder binder) {
      this.flag = flag;
      this.binder = binder;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObject(parcel, 20293);
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.flag ? 1 : 0);
      ParcelWriter.writeBinder(parcel, 2, this.binder);
      ParcelWriter.finishObject(parcel, header);
   }
}
