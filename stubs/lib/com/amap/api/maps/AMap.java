/* Stand-in for the AMap map SDK (not served by the registry): the map behind a MapView. It keeps the
   camera, the markers and tile layers added, and turns taps into marker or map clicks, placing
   points with the usual 256-pixel web-mercator tiles; nothing is drawn. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    /** How near, in pixels, a tap must fall to a marker's point to hit it. */
    private static final float MARKER_HIT_RADIUS = 40f;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        /** @return true if the tap was handled; false leaves the default: centring on the marker. */
        boolean onMarkerClick(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<TileOverlayOptions> tileOverlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void addTileOverlay(TileOverlayOptions options) {
        tileOverlays.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The markers added, in order. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** A tap at (x, y) of a map view of the given size: the topmost marker hit, else the map. */
    void tap(float x, float y, int width, int height) {
        double worldSize = 256 * Math.pow(2, camera.zoom);
        double centreX = worldX(camera.target, worldSize);
        double centreY = worldY(camera.target, worldSize);
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible() || marker.getPosition() == null) continue;
            double dx = worldX(marker.getPosition(), worldSize) - centreX + width / 2.0 - x;
            double dy = worldY(marker.getPosition(), worldSize) - centreY + height / 2.0 - y;
            if (Math.hypot(dx, dy) <= MARKER_HIT_RADIUS) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    camera = new CameraPosition(marker.getPosition(), camera.zoom);
                }
                return;
            }
        }
        double wx = centreX + x - width / 2.0;
        double wy = centreY + y - height / 2.0;
        double lng = wx / worldSize * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize))));
        click(new LatLng(lat, lng));
    }

    /** A click on the map at a point, with no marker in the way. */
    void click(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    private static double worldX(LatLng p, double worldSize) {
        return (p.longitude + 180) / 360 * worldSize;
    }

    private static double worldY(LatLng p, double worldSize) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
