/* Stand-in for the Android-PickerView wheel (not served by the registry): a scrolling wheel,
 * here the platform NumberPicker, that keeps its items and its current position. An item shows
 * as its text (toString()), followed by the wheel's label if one is set. */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

public class WheelView extends NumberPicker {

    public enum DividerType {FILL, WRAP}

    private List<?> items = Collections.emptyList();
    private String label;
    private boolean cyclic;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A wheel is turned, never typed into.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        showItems(0);
    }

    /** Replaces the items; the position stays where it was, or moves to the last item. */
    public void setItems(List<?> items) {
        this.items = items == null ? Collections.emptyList() : items;
        showItems(getCurrentItem());
    }

    public List<?> getItems() {
        return items;
    }

    public void setLabel(String label) {
        this.label = label;
        showItems(getCurrentItem());
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setTextColorCenter(int color) {
        setTextColor(color);
    }

    public void setCurrentItem(int position) {
        if (position >= 0 && position < items.size()) {
            setValue(position);
        }
    }

    /** The selected position, 0 while the wheel is empty. */
    public int getCurrentItem() {
        return items.isEmpty() ? 0 : getValue();
    }

    private void showItems(int position) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = items.get(i) + (label == null ? "" : label);
        }
        // The shown texts must never be fewer than the value range, so clear them first.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.min(Math.max(position, 0), texts.length - 1));
        setWrapSelectorWheel(cyclic);
    }
}
