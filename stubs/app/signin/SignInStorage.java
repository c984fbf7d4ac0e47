// Stand-in for the Google sign-in library's account storage, not served under this shape: it keeps
// the signed-in account and options in preferences; no account is ever stored, since sign-in is absent.
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInStorage {
    private static SignInStorage instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;
    public String account;
    public String options;

    private SignInStorage(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized SignInStorage getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStorage(context.getApplicationContext());
        }
        return instance;
    }

    public void loadAccount() {
        account = read("defaultGoogleSignInAccount");
    }

    public void loadOptions() {
        options = read("defaultGoogleSignInOptions");
    }

    private String read(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
