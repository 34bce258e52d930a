/* Stand-in for the AMap map SDK (not served by the registry): the map's control switches. The map
   draws no zoom buttons and has no pan or zoom gestures, so the switches are only kept; taps still
   reach the map's click listeners. */
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean allGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
