package com.cydarel.house.cluster;

import android.graphics.drawable.Drawable;

/**
 * 聚合图片
 */

public interface ClusterRender {
    //自定义聚合图标
    Drawable getDrawAble(int clusterNum);
}
