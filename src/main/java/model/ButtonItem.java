package model;

import java.io.Serializable;

/**
 * One choice in a picker grid: an icon, colour, emoji or sound key, a value (such as a title
 * string resource), the kind of item and whether it is selected.
 */
public class ButtonItem implements Serializable {
    public int id;
    public int value;
    public int itemType;
    public boolean selected;

    public ButtonItem(int id, int value, int itemType) {
        this.id = id;
        this.value = value;
        this.itemType = itemType;
    }

    // The same values under the names the colour and icon adapters read them by.
    public int getColorKey() {
        return id;
    }

    public int getIconId() {
        return id;
    }

    // A day-part tab reads its title string and icon from id and value.
    public int getTitle() {
        return id;
    }

    public int getIcon() {
        return value;
    }

    public boolean getChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        selected = checked;
    }

    public boolean isItemType() {
        return selected;
    }
}
