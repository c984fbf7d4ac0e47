/*
 * Map item contract with MapMarker points that adds tags, a size range, priority and color.
 */
package app.map;

import mapdata.MapMarker;

public interface ArrayMapItem extends IndexedMapItem<MapMarker> {
    boolean isOpaque();

    String[] getTags();

    int getMinSize();

    int getMaxSize();

    int getPriority();

    int getColor();
}
