package app.signin;

import app.parcel.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		String name = null;
		GoogleSignInOptions googleSignInOptions = null;
		int end = ParcelReader.readHeader(parcel);
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			char fieldId = (char) header;
			if (fieldId != '\u0002') {
				if (fieldId != '\u0005') {
					ParcelReader.skipField(header, parcel);
				} else {
					googleSignInOptions = ParcelReader.readParcelable(parcel, header, GoogleSignInOptions.CREATOR);
				}
			} else {
				name = ParcelReader.readString(header, parcel);
			}
		}
		ParcelReader.checkEnd(end, parcel);
		return new SignInConfiguration(name, googleSignInOptions);
	}

	@Override
	public final Object[] newArray(int size) {
		return new SignInConfiguration[size];
	}
}
