/*
 * Indexed map item contract that adds a stroke width and a depth.
 */
package app.map;

public interface SizedMapItem extends IndexedMapItem {
    int getStrokeWidth();

    int getDepth();
}
