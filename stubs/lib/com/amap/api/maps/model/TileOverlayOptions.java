/* Stand-in for the AMap map SDK (not served by the registry): a layer of map tiles to lay over the
   base map, given by its tile source. The stand-in map draws nothing, so tiles are never fetched. */
package com.amap.api.maps.model;

public class TileOverlayOptions {
    private UrlTileProvider tileProvider;

    public TileOverlayOptions tileProvider(UrlTileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public UrlTileProvider getTileProvider() {
        return tileProvider;
    }
}
