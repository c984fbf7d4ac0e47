/*
 * A plain View subclass with only the context constructor and no drawing or layout of its own.
 */
package app.view;

import android.content.Context;
import android.view.View;

public final class BlankView extends View {
    public BlankView(Context context) {
        super(context);
    }
}
