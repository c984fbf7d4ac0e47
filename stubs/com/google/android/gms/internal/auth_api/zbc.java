// Stand-in for Play services auth's internal parcel helpers, not served in any published jar: reads an optional parcelable and checks that a call read all its data.
package com.google.android.gms.internal.auth_api;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class zbc {

	private zbc() {
	}

	/** Reads a parcelable written after a presence flag, or null when the flag is 0. */
	public static Parcelable zba(Parcel parcel, Parcelable.Creator<? extends Parcelable> creator) {
		return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
	}

	/** Throws when unread data is left in the parcel. */
	public static void zbb(Parcel parcel) {
		int left = parcel.dataAvail();
		if (left > 0) {
			throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
		}
	}
}
