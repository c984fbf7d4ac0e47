// Stand-in for the maker's ad library: paid-event reporting, not served by any registry.
package com.zjsoft.admob;

import android.content.Context;
import android.util.Log;

/** Reports the value an ad earned; with no ad service it goes to the log. */
public final class a_2 {
    private a_2() {
    }

    public static void d(Context context, n4.j_2 adValue, String adUnitId, String responseId, String tag, String placement) {
        Log.d(tag, "Paid event: unit " + adUnitId + ", response " + responseId + ", placement " + placement);
    }
}
