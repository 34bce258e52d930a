/*
 * Builds AMap tile overlay options whose tiles are fetched from Google's tile server, with one URL
 * per tile x, y and zoom.
 */
package com.cydarel.house.utils;

import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * 谷歌地图图层：境外的房源在高德底图上没有细节，叠加谷歌的瓦片。
 */
public class GoogleMapUtil {
    private static final String TILE_URL = "https://mt1.google.com/vt/lyrs=m&x=%d&y=%d&z=%d";

    public static TileOverlayOptions getGooleMapTileOverlayOptions() {
        return new TileOverlayOptions().tileProvider(new UrlTileProvider() {
            @Override
            public URL getTileUrl(int x, int y, int zoom) {
                try {
                    // Locale.US keeps the numbers in ASCII digits whatever the device locale is. A
                    // malformed URL returns null for that tile.
                    return new URL(String.format(Locale.US, TILE_URL, x, y, zoom));
                } catch (MalformedURLException e) {
                    return null;
                }
            }
        });
    }
}
