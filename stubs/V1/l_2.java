/* A plain stand-in of Google Play services sign-in (GMS base) for this build. */
package V1;

import android.os.Parcel;
import android.os.Parcelable;

/** Sign-in response. Nothing in this build sends one, so its creator reads none. */
public class l_2 {
    public static final Parcelable.Creator<l_2> CREATOR = new Parcelable.Creator<l_2>() {
        @Override
        public l_2 createFromParcel(Parcel parcel) {
            throw new UnsupportedOperationException("Sign-in response is not available in this build");
        }

        @Override
        public l_2[] newArray(int size) {
            return new l_2[size];
        }
    };
}
