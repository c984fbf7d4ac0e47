// Stand-in for the maker's settings-list view library (not served by any registry): a plain row with icon, title and subtitle.
package setting;

import app.settings.AdSlot;
import listeners.OptionListener;

public class AdItem extends AdSlot {
    public int titleResId;
    public int iconResId;
    public int textColorResId;
    public String subtitle;
    public OptionListener clickListener;

    public AdItem(int id) {
        super(id);
    }
}
