/* A plain stand-in of Google Play services sign-in (GMS base) for this build. */
package V1;

import android.os.Parcel;
import android.os.Parcelable;

/** Sign-in result. Nothing in this build sends one, so its creator reads none. */
public class b_2 {
    public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel parcel) {
            throw new UnsupportedOperationException("Sign-in result is not available in this build");
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
}
