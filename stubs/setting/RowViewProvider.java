// Stand-in for the maker's settings-list view library (not served by any registry): makes the view of a group's custom rows.
package setting;

import app.settings.AdSlotView;

public interface RowViewProvider {
    AdSlotView createView();
}
