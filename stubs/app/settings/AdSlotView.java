// Stand-in for the maker's settings-list view library (not served by any registry): a custom row's view.
package app.settings;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;

public abstract class AdSlotView extends LinearLayout {
    protected final Context mContext;
    public AdSlot item;

    public AdSlotView(Context context) {
        super(context);
        this.mContext = context;
        setOrientation(HORIZONTAL);
        inflateViews();
    }

    protected abstract void inflateViews();

    public abstract void bind(AdSlot slot);

    /** Gives the row the platform's pressed-state background. */
    protected void applyDynamicClickEffect() {
        TypedValue value = new TypedValue();
        if (mContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            setBackgroundResource(value.resourceId);
        }
        setClickable(true);
    }
}
