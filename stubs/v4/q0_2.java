// Stand-in for the Google Mobile Ads SDK (not served by any registry), called by the debug ad screen to open the ad inspector: the settings manager; without the SDK's service the inspector can't open.
package v4;

import android.os.RemoteException;

public class q0_2 {
    /** Opens the ad inspector. */
    public void zzm(Z0_2 listener) throws RemoteException {
        throw new RemoteException("The ads service is not available");
    }
}
