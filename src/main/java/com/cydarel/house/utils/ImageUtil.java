package com.cydarel.house.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cydarel.house.R;

/**
 * Loads network images into views with Glide.
 */
public class ImageUtil {
    private static final int CORNER_RADIUS = 10;

    /**
     * A picture, cropped to fill the view.
     */
    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).apply(RequestOptions.centerCropTransform()).into(view);
    }

    /**
     * An avatar, cut to a circle; the default head while loading or when there is none.
     */
    public static void loadHeader(ImageView view, String url) {
        Glide.with(view).load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.cicle_default)
                        .error(R.mipmap.cicle_default))
                .into(view);
    }

    /**
     * A picture cropped to fill the view, with rounded corners.
     */
    public static void loadRoundedImg(ImageView view, String url) {
        Glide.with(view).load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(CORNER_RADIUS)))
                .into(view);
    }
}
