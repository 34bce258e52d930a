package com.cydarel.house.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * 聚合标识点单击事件
 */

public interface ClusterClickListener {
    //地图覆盖物（也就是标记点）的单击事件
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
