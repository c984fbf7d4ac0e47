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
    public final List<AdSlot> items = new ArrayList<>();

    public void addItem(AdSlot item) {
        items.add(item);
    }
}
