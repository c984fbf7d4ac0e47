/*
 * Map item contract fixed to MapFeature points, with no members of its own.
 */
package app.map;

import mapdata.MapFeature;

public interface PlainMapItem extends MapItem<MapFeature> {
}
