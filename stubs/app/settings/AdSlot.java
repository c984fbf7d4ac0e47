// Stand-in for the maker's settings-list view library (not served by any registry): a row's model, known by its id.
package app.settings;

public class AdSlot {
    public final int id;

    public AdSlot(int id) {
        this.id = id;
    }
}
