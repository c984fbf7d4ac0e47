package app.logging;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

import app.session.IapManager;
import app.support.DownloadHost;

/** Logs events of the guide and of the screens. */
public interface EventLogger extends DownloadHost.Callback {

    /** The kinds of screen events. */
    enum EventType {
        CALENDAR_STATS
    }

    /** Logs an event of the given kind with its values. */
    static void logEvent(Context context, EventType type, String... values) {
        IapManager.logItemSelection(context, type.name().toLowerCase(Locale.ROOT), TextUtils.join("_", values));
    }
}
