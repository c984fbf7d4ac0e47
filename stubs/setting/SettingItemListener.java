// Stand-in for the maker's settings-list view library (not served by any registry): the list's row callback.
package setting;

public interface SettingItemListener {
    void onItemClick(int id);
}
