// Stand-in for the maker's settings-list view library (not served by any registry): the list's row callback.
package setting;

public interface SettingItemListener {
    void onItemClick(int id);

    /** A switch row was tapped; {@code checked} is its state before the tap. */
    default void onSwitchChanged(int id, boolean checked) {}
}
