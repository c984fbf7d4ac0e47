// Stand-in for an ad SDK page holder, not served by any registry: the content and progress views it switches.
package app.ui;

import android.view.View;

public class PageHolder {
    public final View content;
    public final View progress;

    public PageHolder(View content, View progress) {
        this.content = content;
        this.progress = progress;
    }
}
