/*
 * Decodes incoming binder transactions by code and routes their Status arguments to the
 * SignInCallback methods that subclasses implement.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zbb;
import com.google.android.gms.internal.auth_api.zbc;

public abstract class SignInCallbackStub extends zbb implements SignInCallback {
   
   public SignInCallbackStub(String string) {
	super(string);
}
	@Override
	public final boolean zba(int i, Parcel parcel, Parcel parcel2, int i2) {
      Status status;
      // Code 101 reads an account and a status, then rejects the call with
      // UnsupportedOperationException.
      if (i == 101) {
         GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) zbc.zba(parcel, GoogleSignInAccount.CREATOR);
         status = (Status) zbc.zba(parcel, Status.CREATOR);
         zbc.zbb(parcel);
         throw new UnsupportedOperationException();
      } else if (i == 102) {
         status = (Status) zbc.zba(parcel, Status.CREATOR);
         zbc.zbb(parcel);
         onRevokeResult(status);
      } else if (i != 103) {
         return false;
      } else {
         status = (Status) zbc.zba(parcel, Status.CREATOR);
         zbc.zbb(parcel);
         onSignOutResult(status);
      }
      // The reply gets a no-exception marker only for the handled codes 102 and 103.
      parcel2.writeNoException();
      return true;
   }
}
