// Stand-in for Play services auth's internal binder stub base, not served in any published jar: checks the interface name and hands each call to zba().
package com.google.android.gms.internal.auth_api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zbb extends Binder implements IInterface {

	public zbb(String descriptor) {
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	/** Handles one call; false when the code is unknown. */
	public boolean zba(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		return false;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code > IBinder.LAST_CALL_TRANSACTION) {
			return super.onTransact(code, data, reply, flags);
		}
		data.enforceInterface(getInterfaceDescriptor());
		return zba(code, data, reply, flags);
	}
}
