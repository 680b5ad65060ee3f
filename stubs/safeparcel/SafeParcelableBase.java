/* A plain stand-in of the Google Play services SafeParcel format (GMS base) for this build. */
package safeparcel;

import android.os.Parcelable;

public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
