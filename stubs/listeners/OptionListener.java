// Stand-in for the maker's settings-list view library (not served by any registry): a row's click callback.
package listeners;

public interface OptionListener {
    void onOptionSelected();
}
