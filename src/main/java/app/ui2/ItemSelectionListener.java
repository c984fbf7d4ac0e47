/*
 * Tracks which items of a list are selected. The constructor copies the given items, allocates one
 * checked flag per item, starts an empty selection list, and finally registers this object as the
 * loader's listener so the loader can call back into it.
 */
package app.ui2;

import java.util.ArrayList;

public final class ItemSelectionListener implements CalendarInfo {
    public final ItemLoader loader;
    public final com.my.target.E_2 selectionCallback;
    public final ArrayList items;
    public final boolean[] checked;
    public final ArrayList selectedItems;

    public ItemSelectionListener(ItemLoader loader, ArrayList items, com.my.target.E_2 selectionCallback) {
        this.loader = loader;
        this.selectionCallback = selectionCallback;
        this.items = new ArrayList(items);
        this.checked = new boolean[items.size()];
        this.selectedItems = new ArrayList();
        // Done last so every field is assigned before the loader holds a reference to this object.
        this.loader.setListener(this);
    }

}
