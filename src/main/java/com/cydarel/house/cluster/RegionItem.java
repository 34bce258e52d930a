/*
 * A plain map point for clustering: its position and title are set only by the constructor and
 * returned unchanged, with getPosition meeting ClusterItem.
 */
package com.cydarel.house.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * ClusterItem接口的实现类 本质上是一个普通的标识点
 */

public class RegionItem implements ClusterItem {

    private LatLng mLatLng;
    private String mTitle;

    public RegionItem(LatLng mLatLng, String mTitle) {
        this.mLatLng = mLatLng;
        this.mTitle = mTitle;
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    /**
     * @return 本身的Title
     */
    public String getTitle() {
        return mTitle;
    }
}
