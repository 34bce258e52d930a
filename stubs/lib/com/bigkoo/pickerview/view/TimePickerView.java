/* Stand-in for the Android-PickerView library (not served by the registry): a date/time picker
 * with one wheel per field (year, month, day, hour, minute, second; setType picks which show). The
 * day wheel follows the chosen year and month; the confirmed date is kept within the range and
 * reported to the OnTimeSelectListener. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : dayOf(1900);
        end = options.endDate != null ? options.endDate : dayOf(2100);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clamp(date);
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = new WheelView(options.context);
            wheels[i].setLabel(options.timeLabels[i]);
            wheels[i].setTextColorCenter(options.textColorCenter);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheelsView.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setItems(range(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
        wheels[1].setItems(range(1, 12));
        wheels[3].setItems(range(0, 23));
        wheels[4].setItems(range(0, 59));
        wheels[5].setItems(range(0, 59));
        wheels[0].setCurrentItem(date.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        refreshDays();
        for (int i = 2; i < FIELDS.length; i++) {
            wheels[i].setCurrentItem(date.get(FIELDS[i]) - (i == 2 ? 1 : 0));
        }
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshDays();
            }
        };
        wheels[0].setOnValueChangedListener(monthChanged);
        wheels[1].setOnValueChangedListener(monthChanged);
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            for (int i = 0; i < FIELDS.length; i++) {
                picked.set(FIELDS[i], (Integer) wheels[i].getItems().get(wheels[i].getCurrentItem()) - (i == 1 ? 1 : 0));
            }
            // The month and day wheels always show their full span, even in the first and last
            // year of the range, so a date outside the range can be turned to. This stub pulls
            // such a date back to the nearest end only here, on confirm, whereas the library
            // limits those wheels at the range ends.
            clamp(picked);
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), v);
        }
    }

    /** The day wheel holds as many days as the chosen month has. */
    private void refreshDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set((Integer) wheels[0].getItems().get(wheels[0].getCurrentItem()), wheels[1].getCurrentItem(), 1);
        wheels[2].setItems(range(1, month.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void clamp(Calendar date) {
        if (date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        } else if (date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private static Calendar dayOf(int year) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, Calendar.JANUARY, 1);
        return day;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> values = new ArrayList<>();
        for (int value = from; value <= to; value++) {
            values.add(value);
        }
        return values;
    }
}
