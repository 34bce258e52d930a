/* Stand-in for the Android-PickerView library (not served by the registry): the settings a
 * builder fills and a picker view reads. The views use the texts, colours, sizes, labels, cyclic
 * flags, first selection, outside-cancel and listeners; the remaining fields (custom layout,
 * decor view, dividers, font, offsets, line spacing, outside colour, show/isDialog/isCenterLabel)
 * are only kept, since the stand-in always shows its own layout in a bottom dialog. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    /** 1 for an options picker, 2 for a time picker, as the builders pass it. */
    public final int buildType;

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;
    public CustomListener customListener;
    public int layoutRes;
    public ViewGroup decorView;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int outSideColor = -1;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;
    public Typeface font = Typeface.MONOSPACE;
    public boolean cancelable = true;
    public boolean show = true;
    public boolean isDialog;
    public boolean isCenterLabel = true;
    public boolean isRestoreItem;

    /* options picker */
    public String label1, label2, label3;
    public boolean cyclic1, cyclic2, cyclic3;
    public int option1, option2, option3;
    public int x_offset_one, x_offset_two, x_offset_three;

    /* time picker: which of year, month, day, hour, minute, second show, and their labels */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] timeLabels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }
}
