package com.softgarden.baselibrary.base;

import android.support.annotation.LayoutRes;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

/**
 * List adapter whose rows can be chosen by tapping them, once setSelectMode turns that on. In
 * single mode one row is chosen at a time; in multiple mode each tap adds or drops a row. In both
 * the first row (a filter's 不限) is chosen to begin with. A chosen row's view is
 * selected (itemView.isSelected()) when onBindVH runs. The choice is updated before the item
 * click listener hears of the tap.
 */
public abstract class SelectedAdapter<T> extends BaseRVAdapter<T> {
    /** Chosen positions, in ascending order. */
    private final ArrayList<Integer> selectedList = new ArrayList<>();
    private boolean selectable;
    private boolean multiple;

    public SelectedAdapter(@LayoutRes int layoutId) {
        super(layoutId);
    }

    /**
     * Turns choosing on or off, in single or multiple mode, and starts the choice afresh.
     */
    public void setSelectMode(boolean selectable, boolean multiple) {
        this.selectable = selectable;
        this.multiple = multiple;
        selectedList.clear();
        if (selectable) selectedList.add(0);
        notifyDataSetChanged();
    }

    /**
     * The chosen position in single mode (the first chosen one in multiple mode), or -1.
     */
    public int getSelectedIndex() {
        return selectedList.isEmpty() ? -1 : selectedList.get(0);
    }

    /**
     * The chosen positions (Integer), in ascending order. Changes made to it show after a notify
     * call.
     */
    @SuppressWarnings("rawtypes")
    public ArrayList getSelectedList() {
        return selectedList;
    }

    @Override
    public void setOnItemClick(View v, int position) {
        if (selectable) {
            if (!multiple) {
                selectedList.clear();
                selectedList.add(position);
            } else if (!selectedList.remove(Integer.valueOf(position))) {
                selectedList.add(position);
                Collections.sort(selectedList);
            }
            notifyDataSetChanged();
        }
        super.setOnItemClick(v, position);
    }

    @Override
    public void onBindViewHolder(BaseRVHolder holder, int position) {
        holder.itemView.setSelected(selectedList.contains(position));
        super.onBindViewHolder(holder, position);
    }
}
