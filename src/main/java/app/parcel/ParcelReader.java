package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads safe-parcelable objects field by field; hands on to Play services' SafeParcelReader. */
public final class ParcelReader {

	private ParcelReader() {
	}

	/** Reads the object header and returns the position where the object ends. */
	public static int readHeader(Parcel parcel) {
		return SafeParcelReader.validateObjectHeader(parcel);
	}

	public static void skipField(int header, Parcel parcel) {
		SafeParcelReader.skipUnknownField(parcel, header);
	}

	public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		return SafeParcelReader.createParcelable(parcel, header, creator);
	}

	public static String readString(int header, Parcel parcel) {
		return SafeParcelReader.createString(parcel, header);
	}

	public static void checkEnd(int end, Parcel parcel) {
		SafeParcelReader.ensureAtEnd(parcel, end);
	}
}
