/*
 * Rebuilds an EventParcel from a Parcel. createFromParcel reads the object header to find where
 * the object ends, then reads tagged fields until that position. Any field not present keeps its
 * default. newArray supplies typed arrays for the same creator.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalUserPropertyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value returned is the end position of this object in the parcel, and the loop below
        // stops there.
        int validateObjectHeader = U4.b_2.A(parcel);
        String name = null;
        Object params = null;
        String origin = null;
        long timestamp = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) readHeader) {
                case 2:
                    name = U4.b_2.h(readHeader, parcel);
                    break;
                case 3:
                    params = U4.b_2.g(parcel, readHeader, EventParams.CREATOR);
                    break;
                case 4:
                    origin = U4.b_2.h(readHeader, parcel);
                    break;
                case 5:
                    timestamp = U4.b_2.w(readHeader, parcel);
                    break;
                // Unknown field ids are skipped, so a parcel carrying extra fields still reads.
                default:
                    U4.b_2.z(readHeader, parcel);
                    break;
            }
        }
        U4.b_2.m(validateObjectHeader, parcel);
        // Absent fields arrive as null, or as 0 for the timestamp.
        return new EventParcel(name, (EventParams) params, origin, timestamp);
    }

    @Override
    public final Object[] newArray(int i) {
        return new EventParcel[i];
    }
}
