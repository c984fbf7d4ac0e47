package app.security;

import android.content.Context;

import com.google.android.gms.common.util.UidVerifier;

/** Tells whether a binder caller is Google Play services. */
public final class CallerVerifier {

	private CallerVerifier() {
	}

	public static boolean isGoogleUid(int uid, Context context) {
		return UidVerifier.isGooglePlayServicesUid(context, uid);
	}
}
