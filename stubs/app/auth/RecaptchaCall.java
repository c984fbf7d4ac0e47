// Stand-in for the sign-in SDK's reCAPTCHA-guarded call, not served by any registry: the call fails,
// since no account service is reached.
package app.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecaptchaCall {
    public Task<Object> proceedWithToken(String token) {
        return Tasks.forException(new IllegalStateException("Sign-in service is not available"));
    }
}
