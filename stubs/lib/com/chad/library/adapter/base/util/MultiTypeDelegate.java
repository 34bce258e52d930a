/*
 * Stand-in for the quick adapter library's row-type helper (com.chad.library, not served by the
 * registry): maps each item to a row type and each registered type to its layout.
 */
package com.chad.library.adapter.base.util;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T entity);

    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /**
     * The row type of the item at position.
     */
    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    /**
     * The layout registered for a row type.
     */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
