/* A plain stand-in of Google Play services sign-in (GMS base) for this build. */
package V1;

import android.os.Parcel;
import android.os.Parcelable;

/** Sign-in account info. Nothing in this build sends one, so its creator reads none. */
public class h_2 {
    public static final Parcelable.Creator<h_2> CREATOR = new Parcelable.Creator<h_2>() {
        @Override
        public h_2 createFromParcel(Parcel parcel) {
            throw new UnsupportedOperationException("Sign-in account info is not available in this build");
        }

        @Override
        public h_2[] newArray(int size) {
            return new h_2[size];
        }
    };
}
