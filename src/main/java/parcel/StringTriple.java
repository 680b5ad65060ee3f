/*
 * Parcelable holder for three strings; writeToParcel stores them as fields 1 to 3 inside one
 * object header, and StringTripleCreator reads them back by the same numbers.
 */
package parcel;

import common.ParcelableBase;

import parcelio.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringTriple extends ParcelableBase {
    public static final Parcelable.Creator<StringTriple> CREATOR = new StringTripleCreator();

    public final String first;

    public final String second;

    public final String third;

    public StringTriple(String firstStr,
                        String secondStr,
                        String thirdStr) {
        first = firstStr;
        second = secondStr;
        third = thirdStr;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned value must be passed to finishObjectHeader after the last field.
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, first);
        ParcelWriter.writeString(dest, 2, second);
        ParcelWriter.writeString(dest, 3, third);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
