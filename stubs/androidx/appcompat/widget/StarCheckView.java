// Stand-in for a third-party animated check view, not served by any registry: the animator it holds while running.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class StarCheckView extends View {
    public Object s;

    public StarCheckView(Context context) {
        super(context);
    }
}
