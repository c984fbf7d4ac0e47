/*
 * Contract for an item drawn on a map over points of type T. It has styling and visibility
 * getters, lookups that turn screen coordinates into a picked point or a geo point, and
 * index-based access to its points. It also has setters that move the item, attach it to a layer
 * or clear it.
 */
package app.map;

import mapui.InfoWindowSpec;
import mapui.MarkerIcon;

import mapdata.MapPoint;

import maplayer.Layer;

import mapstyle.MapStyle;

import java.util.ArrayList;
import java.util.List;

public interface MapItem<T extends MapPoint> {
    boolean isClickable();

    InfoWindowSpec.Contents getInfoWindow();

    int getZIndex();

    MapStyle getStyle();

    int getFillColor();

    boolean isDraggable();

    T pickAt(float x, float y);

    int indexOf(T t);

    float getRotation();

    float getAlpha();

    MapPoint toGeoPoint(float x, float y);

    boolean isFlat();

    MarkerIcon.Descriptor getIcon();

    void setLayer(Layer layer);

    String getTitle();

    boolean isVisible();

    float getWidth();

    float getHeight();

    Layer getBounds();

    float getScale();

    T getItem(int i);

    float getElevation();

    int getColorAt(int i);

    boolean isSelected();

    void clear();

    int getLevel(int i);

    List<Integer> getIndices();

    void moveTo(float x, float y);

    ArrayList getItemsWithin(float radius);

    float getRadius();
}
