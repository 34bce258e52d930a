/*
 * Anything placed on the map for clustering exposes only its LatLng position.
 */
package com.cydarel.house.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * 描述：聚合元素
 */

public interface ClusterItem {
    LatLng getPosition();
}
