/*
 * Binds a revocation service to an interface descriptor and lets it reject binder calls whose
 * calling UID CallerVerifier does not accept as Google Play services.
 */
package app.signin;

import app.callbacks.MultiTypeHandler;
import app.security.CallerVerifier;

import android.os.Binder;

import com.google.android.gms.auth.api.signin.RevocationBoundService;

public final class RevocationStub extends RevocationServiceBase {
	public final RevocationBoundService service;

	public RevocationStub(RevocationBoundService service) {
		super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
		this.service = service;
	}

	public final void checkCallerIsGoogle() {
		// The UID comes from Binder, so it reflects the remote caller only while an incoming
		// transaction is being handled.
		if (!CallerVerifier.isGoogleUid(Binder.getCallingUid(), this.service)) {
			int callingUid = Binder.getCallingUid() ;
			throw new SecurityException(MultiTypeHandler.buildKey(callingUid, "Calling UID ", " is not Google Play services."));
		}
	}
}
