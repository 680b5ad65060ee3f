/*
 * Rebuilds a StringTriple by reading fields until the parcel position reaches the end that
 * readHeader returns, assigning each by its field number; unknown numbers are skipped, so fields
 * may come in any order, and absent ones stay null.
 */
package parcel;

import common.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringTripleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String first = null;
        String second = null;
        String third = null;

        int header = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < header) {
            int type = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field number; the full int still
            // goes to the reader.
            switch ((char) type) {
                case 1:
                    first = ParcelReader.readString(parcel, type);
                    break;

                case 2:
                    second = ParcelReader.readString(parcel, type);
                    break;

                case 3:
                    third = ParcelReader.readString(parcel, type);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, type);
                    break;
            }
        }

        ParcelReader.finishReading(parcel, header);

        return new StringTriple(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringTriple[size];
    }
}
