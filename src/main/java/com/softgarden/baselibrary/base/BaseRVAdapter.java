/*
 * Adds the row's position to BaseQuickAdapter's bind callback. onBindViewHolder stores the
 * position in a field before calling the base class, and the base class then calls convert, which
 * passes the item and that stored position to onBindVH.
 */
package com.softgarden.baselibrary.base;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * List adapter with one row layout: each row is bound in onBindVH with its item and position.
 */
public abstract class BaseRVAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {
    /**
     * Written on each bind and read only by convert, so it holds the position only during a bind.
     */
    private int bindingPosition;

    public BaseRVAdapter(@LayoutRes int layoutId) {
        super(layoutId);
    }

    public abstract void onBindVH(BaseRVHolder holder, T data, int position);

    @Override
    protected BaseRVHolder createBaseViewHolder(View view) {
        return new BaseRVHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRVHolder holder, int position) {
        bindingPosition = position;
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseRVHolder holder, T item) {
        onBindVH(holder, item, bindingPosition);
    }
}
