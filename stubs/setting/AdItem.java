// Stand-in for the maker's settings-list view library (not served by any registry): a plain row with icon, title and subtitle.
package setting;

import app.settings.AdSlot;
import listeners.OptionListener;

public class AdItem extends AdSlot {
    public int titleResId;
    public int iconResId;
    public int textColorResId;
    /** The text shown at the row's right side. */
    public String summary;
    public OptionListener clickListener;
    /** Whether a line follows the row. */
    public boolean showDivider = true;

    public AdItem(int id) {
        super(id);
    }

    public int getIconRes() { return iconResId; }

    public void setIconRes(int resId) { iconResId = resId; }

    public int getTitleRes() { return titleResId; }

    public void setTitleRes(int resId) { titleResId = resId; }

    public int getTitle() { return titleResId; }

    public void setTitle(int resId) { titleResId = resId; }

    public String getSubtitle() { return summary; }

    public void setSubtitle(String text) { summary = text; }

    public String getValue() { return summary; }

    public void setValue(String text) { summary = text; }

    public String getRightText() { return summary; }

    public void setRightText(String text) { summary = text; }
}
