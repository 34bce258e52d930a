package com.softgarden.baselibrary.base;

import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder of BaseRVAdapter: finds the row's views by id and sets their text, colour and
 * visibility.
 */
public class BaseRVHolder extends BaseViewHolder {

    public BaseRVHolder(View view) {
        super(view);
    }

    public BaseRVHolder setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }
}
