// Stand-in for the maker's settings-list view library (not served by any registry): a row with a switch.
package setting;

public class SwitchItem extends AdItem {
    public boolean checked;

    public SwitchItem(int id) {
        super(id);
    }
}
