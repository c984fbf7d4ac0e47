/*
 * Map item contract that adds an ordering value to MapItem.
 */
package app.map;

import mapdata.MapPoint;

public interface IndexedMapItem<T extends MapPoint> extends MapItem<T> {
    int getOrder();
}
