// Stand-in for the maker's settings-list view library (not served by any registry): a group of rows.
package setting;

import java.util.ArrayList;
import java.util.List;

import app.settings.AdSlot;

public class SettingGroup {
    public boolean isRounded;
    public boolean shouldConsume;
    /** Space above the group, in dp. */
    public int margin;
    /** Lines between the rows. */
    public boolean hasDivider = true;
    /** Whether the rows take clicks. */
    public boolean enabled = true;
    /** Lines above and below the group. */
    public boolean topDivider;
    public boolean bottomDivider;
    public final List<AdSlot> items = new ArrayList<>();
    /** Makes the views of this group's rows, when it is a {@link RowViewProvider}. */
    public Object onGroupClick;

    public void addItem(AdSlot item) {
        items.add(item);
    }
}
