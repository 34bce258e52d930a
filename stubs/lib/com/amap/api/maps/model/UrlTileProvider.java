/* Stand-in for the AMap map SDK (not served by the registry): a tile source that names the address
   of each 256-pixel map tile. */
package com.amap.api.maps.model;

import java.net.URL;

public abstract class UrlTileProvider {
    public abstract URL getTileUrl(int x, int y, int zoom);
}
