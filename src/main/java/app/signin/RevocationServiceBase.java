package app.signin;

import com.google.android.gms.internal.auth_api.zbb;

/** Binder base of the revocation service that Play services calls. */
public abstract class RevocationServiceBase extends zbb {

	public RevocationServiceBase(String descriptor) {
		super(descriptor);
	}
}
