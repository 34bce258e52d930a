/*
 * Banner image loader that pads each image horizontally, then loads the path string as a rounded
 * image.
 */
package com.cydarel.house.base;

import android.content.Context;
import android.widget.ImageView;

import com.cydarel.house.utils.ImageUtil;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setPadding(5, 0, 5, 0);
        // The cast assumes every banner item is a String; any other path type throws
        // ClassCastException.
        ImageUtil.loadRoundedImg(imageView, (String) path);
    }
}
