// Stand-in for the ad SDK's log and link helper, not served by any registry: logs to logcat, opens links in the browser.
package W1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class d_2 {
    // Opens the url in a browser.
    public static void f(String url, Object tracker, Object params, Object listener, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w("AdSdk", "no activity for " + url, e);
        }
    }

    public static void g(String tag, String message) {
        Log.d(tag == null ? "AdSdk" : tag, message);
    }

    public static void i(String tag, String message) {
        Log.e(tag == null ? "AdSdk" : tag, message);
    }
}
