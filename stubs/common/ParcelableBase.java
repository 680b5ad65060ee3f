// A plain stand-in of the Play services SafeParcel base class (play-services-basement) for this
// build: a Parcelable without special contents.
package common;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
