/*
 * Wraps one call to the installer's b.a with a stored code and payload, so that the call can be
 * handed to anything that runs a Runnable.
 */
package app.background;

import java.io.Serializable;

public final class ProfileInstallTask implements Runnable {

    public final androidx.profileinstaller.b_2 installer;
    public final int code;
    public final Serializable payload;

    public ProfileInstallTask(androidx.profileinstaller.b_2 installer, int code, Serializable payload) {
        this.installer = installer;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public void run() {
        installer.b.a(code, payload);
    }
}
