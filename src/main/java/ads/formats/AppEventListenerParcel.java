/*
 * Carries a boolean, an optional app-event listener and a second binder across a Parcel as tagged
 * fields. The constructor turns the listener's raw binder into an AppEventListener and
 * writeToParcel turns it back into a binder, so AppEventListenerParcelCreator can rebuild an
 * instance through the same constructor.
 */
package ads.formats;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.V8;

import adclient.AppEventListener;
import adclient.AppEventListenerProxy;

import parcelwriter.ParcelWriter;

import safeparcel.SafeParcelableBase;

@Deprecated
public final class AppEventListenerParcel extends SafeParcelableBase {
   public static final Parcelable.Creator<AppEventListenerParcel> CREATOR = new AppEventListenerParcelCreator();
   public final boolean flag;
   public final AppEventListener listener;
   public final IBinder binder;

   public AppEventListenerParcel(boolean flag, IBinder listenerBinder, IBinder binder) {
      this.flag = flag;
      AppEventListener listener;
      if(listenerBinder != null) {
         int ignored = V8.g;
         // Same-process callers get their own object back from queryLocalInterface when it
         // implements this descriptor; any other binder, such as one from another process, is
         // wrapped in an AppEventListenerProxy.
         IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
         if(localInterface instanceof AppEventListener) {
            listener = (AppEventListener)localInterface;
         } else {
            listener = new AppEventListenerProxy(listenerBinder);
         }
      } else {
         listener = null;
      }

      this.listener = listener;
      this.binder = binder;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObject(parcel, 20293);
      ParcelWriter.writeHeader(parcel, 1, 4);
      // Field 1 holds the flag as an int, 1 for true and 0 for false; the creator reads it back
      // with readBoolean.
      parcel.writeInt(this.flag ? 1 : 0);
      AppEventListener listener = this.listener;
      IBinder listenerBinder;
      // With no listener, field 2 is written with a null binder, and reading it back yields a null
      // listener again.
      if(listener == null) {
         listenerBinder = null;
      } else {
         listenerBinder = listener.asBinder();
      }

      ParcelWriter.writeBinder(parcel, 2, listenerBinder);
      ParcelWriter.writeBinder(parcel, 3, this.binder);
      ParcelWriter.finishObject(parcel, header);
   }
}
