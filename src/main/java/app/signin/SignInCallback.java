/*
 * Callback contract that receives the Status of a revoke request and of a sign-out request.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface SignInCallback extends IInterface {
	public void onRevokeResult(Status status);
    public void onSignOutResult(Status status);
}
