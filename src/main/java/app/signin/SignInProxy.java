/*
 * Wraps a remote IBinder and a descriptor string by passing both to its base.
 */
package app.signin;

import android.os.IBinder;

import com.google.android.gms.internal.auth_api.zba;

public final class SignInProxy extends zba {
	 public SignInProxy(IBinder iBinder, String str) {
	       super(iBinder, str);
	   }
}
