/* Stand-in for the AMap map SDK (not served by the registry): a marker icon, kept as its bitmap (never drawn). */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
