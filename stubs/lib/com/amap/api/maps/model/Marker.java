/* Stand-in for the AMap map SDK (not served by the registry): a marker on the map, made from its
   options. Info windows are not drawn; the flag only says whether a tap would open one. */
package com.amap.api.maps.model;

public class Marker {
    private final LatLng position;
    private final String title;
    private final boolean visible;
    private boolean infoWindowEnable = true;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }
}
