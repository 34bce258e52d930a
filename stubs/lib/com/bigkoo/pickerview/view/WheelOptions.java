/* Stand-in for the Android-PickerView library (not served by the registry): drives three wheels
 * inside the given layout (its WheelView children, or new ones added to it). With setPicker the
 * wheels are linked: the second shows the list belonging to the first wheel's item and the third
 * the list belonging to the first two, refreshed as the wheels turn. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelOptions<T> {
    private final WheelView[] wheels = new WheelView[3];
    private final boolean isRestoreItem;
    private boolean linkage;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private OnOptionsSelectChangeListener changeListener;

    /**
     * @param isRestoreItem when the first wheel turns, keep the second and third positions
     *                      (as far as the new lists reach) instead of going back to 0
     */
    public WheelOptions(View view, boolean isRestoreItem) {
        this.isRestoreItem = isRestoreItem;
        ViewGroup group = (ViewGroup) view;
        List<WheelView> found = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WheelView) {
                found.add((WheelView) group.getChildAt(i));
            }
        }
        for (int i = 0; i < wheels.length; i++) {
            if (i < found.size()) {
                wheels[i] = found.get(i);
            } else {
                wheels[i] = new WheelView(view.getContext());
                group.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            final int level = i;
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelTurned(level);
                }
            });
        }
    }

    /** Linked lists: options2Items.get(i) belongs to item i of the first wheel, and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linkage = true;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setItems(options1Items);
        wheels[0].setCurrentItem(0);
        refreshSecond(0);
    }

    /** Three independent lists; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linkage = false;
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(lists[i] == null ? View.GONE : View.VISIBLE);
            wheels[i].setItems(lists[i]);
            wheels[i].setCurrentItem(0);
        }
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        if (linkage) {
            refreshSecond(option2);
            wheels[2].setCurrentItem(option3);
        } else {
            wheels[1].setCurrentItem(option2);
            wheels[2].setCurrentItem(option3);
        }
    }

    /** The positions of the three wheels; a hidden or empty wheel reports 0. */
    public int[] getCurrentItems() {
        return new int[]{wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem()};
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setCyclic(cyclic1);
        wheels[1].setCyclic(cyclic2);
        wheels[2].setCyclic(cyclic3);
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(color);
        }
    }

    public void setLabels(String label1, String label2, String label3) {
        wheels[0].setLabel(label1);
        wheels[1].setLabel(label2);
        wheels[2].setLabel(label3);
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
    }

    private void onWheelTurned(int level) {
        if (linkage && level == 0) {
            refreshSecond(isRestoreItem ? wheels[1].getCurrentItem() : 0);
        } else if (linkage && level == 1) {
            refreshThird(isRestoreItem ? wheels[2].getCurrentItem() : 0);
        }
        if (changeListener != null) {
            int[] items = getCurrentItems();
            changeListener.onOptionsSelectChanged(items[0], items[1], items[2]);
        }
    }

    private void refreshSecond(int position) {
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[1].setItems(itemAt(options2Items, wheels[0].getCurrentItem()));
        wheels[1].setCurrentItem(Math.min(position, wheels[1].getItems().size() - 1));
        refreshThird(isRestoreItem ? wheels[2].getCurrentItem() : 0);
    }

    private void refreshThird(int position) {
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setItems(itemAt(itemAt(options3Items, wheels[0].getCurrentItem()), wheels[1].getCurrentItem()));
        wheels[2].setCurrentItem(Math.min(position, wheels[2].getItems().size() - 1));
    }

    private static <E> E itemAt(List<E> list, int position) {
        return list != null && position < list.size() ? list.get(position) : null;
    }
}
