/*
 * Keeps an Android Context in a final field so holders of this object can read it later.
 */
package app.context;

import android.content.Context;

import java.util.ArrayList;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context, ArrayList daily) {
        this.context = context;
    }
}
