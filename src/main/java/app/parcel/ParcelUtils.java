/*
 * Turns a byte array holding a marshalled parcel back into a SafeParcelable object through the
 * given creator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public final class ParcelUtils {
    public static <T extends SafeParcelable> T fromByteArray(byte[] bytes, Parcelable.Creator<T> creator) {
        Preconditions.checkNotNull(creator);
        Parcel obtain = Parcel.obtain();
        obtain.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end of the data; rewinding to 0 lets the creator
        // read from the start.
        obtain.setDataPosition(0);
        T createFromParcel = creator.createFromParcel(obtain);
        obtain.recycle();
        return createFromParcel;
    }
}
