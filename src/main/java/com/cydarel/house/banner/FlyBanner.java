/*
 * Builds a banner from a ViewPager of centre-cropped Glide images over a row of round dots at the
 * bottom. setImagesUrl replaces the pictures, rebuilds the dots and, for two or more pictures,
 * posts a Runnable that advances the pager and reposts itself. Every page change, by swipe or by
 * timer, goes through onPageSelected to recolour the dots. stopAutoPlay clears the flag and the
 * pending turn, while detaching only removes the pending turn.
 */
package com.cydarel.house.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * An image banner: network pictures to swipe through, turned automatically every few seconds
 * until stopped, with a row of points at the bottom marking the current one.
 */
public class FlyBanner extends FrameLayout {
    private static final long AUTO_PLAY_DELAY = 3000L;
    /**
     * These are ARGB colours: the current dot is opaque white and the others are white at alpha
     * 0x80, about half transparent.
     */
    private static final int POINT_SELECTED = 0xFFFFFFFF;
    private static final int POINT_NORMAL = 0x80FFFFFF;

    private final ViewPager pager;
    private final LinearLayout points;
    private final List<String> urls = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private boolean autoPlay;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // The task ends itself once autoPlay is cleared or fewer than two pictures remain.
            // Otherwise, with 3 pictures it goes 0, 1, 2, 0, because (2 + 1) % 3 = 0.
            if (autoPlay && urls.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
                postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public FlyBanner(Context context) {
        this(context, null);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        LayoutParams pointsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The 10 is in dp, converted to pixels for the screen's density.
        pointsParams.bottomMargin = dp(10);
        addView(points, pointsParams);
    }

    /**
     * Shows the pictures at these addresses from the first one and starts turning them.
     */
    public void setImagesUrl(List<String> imagesUrl, Context context) {
        // Any pending turn is cancelled first, so calling this again never leaves two copies of
        // the task posting.
        stopAutoPlay();
        urls.clear();
        urls.addAll(imagesUrl);
        // getItemPosition answers POSITION_NONE, so this notification makes the pager drop its old
        // pages and build new ones from the new addresses.
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        points.removeAllViews();
        // A single picture, or none, gets no dots and no timer.
        if (urls.size() > 1) {
            for (int i = 0; i < urls.size(); i++) {
                View point = new View(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = params.rightMargin = dp(3);
                points.addView(point, params);
            }
            // The dots are added after the jump to page 0, so the first one has to be coloured
            // here.
            selectPoint(0);
            autoPlay = true;
            postDelayed(autoPlayTask, AUTO_PLAY_DELAY);
        }
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(autoPlayTask);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the posted task keeps the banner from turning pages while it is off screen;
        // autoPlay itself is left as it was.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private void selectPoint(int position) {
        for (int i = 0; i < points.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? POINT_SELECTED : POINT_NORMAL);
            points.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // The result is rounded to whole pixels; at density 1.5, dp(6) is 9 and dp(3) is
        // round(4.5) = 5.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The page index is captured when the page is built, so a click reports the page that
            // was tapped.
            image.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(image).load(urls.get(position)).apply(RequestOptions.centerCropTransform()).into(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt when the pictures change.
            return POSITION_NONE;
        }
    }
}
