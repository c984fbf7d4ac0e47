package app.config;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/** One guide that the guide config offers: where its page is, and how it is shown. */
public class ConfigResult {
    public final String path;
    public final boolean oneTime;
    public final boolean localized;

    public ConfigResult(String path, boolean oneTime, boolean localized) {
        this.path = path;
        this.oneTime = oneTime;
        this.localized = localized;
    }

    /** Opens the guide's page. */
    public void open(Context context) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("OfflineGuide", "No app opens " + path, e);
        }
    }
}
