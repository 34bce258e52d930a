/*
 * Builds a five-slot bottom navigation bar from the activity_navigation_bar layout and reports
 * taps to one registered onListener. Construction inflates the layout into this LinearLayout,
 * finds each slot's container, icon and label, makes itself their click handler and highlights the
 * first slot. A tap first notifies the listener with an index and then restyles the slots. The
 * index passed out is not the slot's place: slots one to five report 0, 1, 4, 2, 3. The middle
 * slot never changes the highlight, and the fourth is highlighted only when SPUtil reports a
 * logged-in user.
 */
package com.cydarel.house.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarel.house.R;
import com.softgarden.baselibrary.utils.SPUtil;

public class BottomBarView extends LinearLayout implements View.OnClickListener {


    /**
     * The single indicator image toggled by showDot and hideMsg; there is one for the whole bar.
     */
    private ImageView iv_point;

    /**
     * Tap targets for slots one to five; each gets this view as its click listener in initView.
     */
    RelativeLayout main1, main2, main3, main4, main5;
    ImageView ivMain1, ivMain2, ivMain3, ivMain4, ivMain5;
    TextView tvMain1, tvMain2, tvMain3, tvMain4, tvMain5;
    LinearLayout llBottom;

    /**
     * Receiver of tab indices; null until setListener is called, and onClick checks for null, so
     * taps before then only restyle.
     */
    private onListener listener;

    // The shorter constructors delegate to the three-argument one, which inflates the layout once.
    public BottomBarView(Context context) {
        this(context, null);

    }

    public BottomBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * Inflating with this as root attaches the layout as children, so rootView is this view itself
     * and findViewById searches the bar's own subtree.
     */
    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_navigation_bar, this);
        iv_point = rootView.findViewById(R.id.iv_point);
        main1 = rootView.findViewById(R.id.main1);
        ivMain1 = rootView.findViewById(R.id.iv_main1);
        tvMain1 = rootView.findViewById(R.id.tv_main1);
        main1.setOnClickListener(this);
        main2 = rootView.findViewById(R.id.main2);
        ivMain2 = rootView.findViewById(R.id.iv_main2);
        tvMain2 = rootView.findViewById(R.id.tv_main2);
        main2.setOnClickListener(this);
        main3 = rootView.findViewById(R.id.main3);
        ivMain3 = rootView.findViewById(R.id.iv_main3);
        tvMain3 = rootView.findViewById(R.id.tv_main3);
        main3.setOnClickListener(this);
        main4 = rootView.findViewById(R.id.main4);
        ivMain4 = rootView.findViewById(R.id.iv_main4);
        tvMain4 = rootView.findViewById(R.id.tv_main4);
        main4.setOnClickListener(this);
        main5 = rootView.findViewById(R.id.main5);
        ivMain5 = rootView.findViewById(R.id.iv_main5);
        tvMain5 = rootView.findViewById(R.id.tv_main5);
        main5.setOnClickListener(this);
        // Must follow the lookups above, since it writes to the icons and labels; it shows slot
        // one as selected on first display.
        changeSelectedTabState(0);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main1:
                if (listener != null) {
                    listener.OnListener(0);
                }
                changeSelectedTabState(0);
                break;
            case R.id.main2:
                if (listener != null) {
                    listener.OnListener(1);
                }
                changeSelectedTabState(1);
                break;
            case R.id.main3:
                if (listener != null) {
                    // The middle slot reports 4 and leaves the highlight alone, so whichever slot
                    // was selected stays selected.
                    listener.OnListener(4);
                }
                break;
            case R.id.main4:
                if (listener != null) {
                    listener.OnListener(2);
                }
                // Reports 2 to the listener even when not logged in, but only highlights this slot
                // (style case 3) for a logged-in user.
                if (SPUtil.isLogin()) {
                    changeSelectedTabState(3);
                }
                break;
            case R.id.main5:
                if (listener != null) {
                    listener.OnListener(3);
                }
                changeSelectedTabState(4);
                break;

        }
    }

    /**
     * Callback for slot taps; position is the reported index, not the slot's place in the bar
     * (slot five gives 3).
     */
    public interface onListener {
        void OnListener(int position);

    }


    /**
     * 改变字体颜色
     */
    private void changeTextViewColor() {
        // Gives the four styled slots the unselected colour and icon; slot three is not touched
        // here or in changeSelectedTabState.
        tvMain1.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
        ivMain1.setImageResource(R.mipmap.main_unselect);
        tvMain2.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
        ivMain2.setImageResource(R.mipmap.information_unselect);
        tvMain4.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
        ivMain4.setImageResource(R.mipmap.message_unselect);
        tvMain5.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
        ivMain5.setImageResource(R.mipmap.my_unselect);
    }

    /**
     * 选中切换Tab
     */
    private void changeSelectedTabState(int position) {
        // Each case gives one slot tab_color and its select icon and resets the other three styled
        // slots; positions 0, 1, 3, 4 map to slots one, two, four, five, and any other value (such
        // as 2) leaves every slot as it was.
        switch (position) {
            case 0:
                tvMain1.setTextColor(getResources().getColor(R.color.tab_color));
                ivMain1.setImageResource(R.mipmap.main_select);
                tvMain2.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
                ivMain2.setImageResource(R.mipmap.information_unselect);
                tvMain4.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
                ivMain4.setImageResource(R.mipmap.message_unselect);
                tvMain5.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
                ivMain5.setImageResource(R.mipmap.my_unselect);
                break;
            case 4:
                tvMain5.setTextColor(getResources().getColor(R.color.tab_color));
                ivMain5.setImageResource(R.mipmap.my_select);
                tvMain1.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
                ivMain1.setImageResource(R.mipmap.main_unselect);
                tvMain2.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
                ivMain2.setImageResource(R.mipmap.information_unselect);
                tvMain4.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
                ivMain4.setImageResource(R.mipmap.message_unselect);
                break;
            case 1:
                tvMain2.setTextColor(getResources().getColor(R.color.tab_color));
                ivMain2.setImageResource(R.mipmap.information_select);
                tvMain1.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
                ivMain1.setImageResource(R.mipmap.main_unselect);
                tvMain4.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
                ivMain4.setImageResource(R.mipmap.message_unselect);
                tvMain5.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
                ivMain5.setImageResource(R.mipmap.my_unselect);

                break;
            case 3:
                tvMain4.setTextColor(getResources().getColor(R.color.tab_color));
                ivMain4.setImageResource(R.mipmap.message_select);
                tvMain1.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
                ivMain1.setImageResource(R.mipmap.main_unselect);
                tvMain2.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
                ivMain2.setImageResource(R.mipmap.information_unselect);
                tvMain5.setTextColor(getResources().getColor(R.color.text_color_ff4a4a));
                ivMain5.setImageResource(R.mipmap.my_unselect);
                break;
        }
    }

    public void showDot(int tab) {
        // Makes the single indicator visible.
        iv_point.setVisibility(VISIBLE);
    }

    public void hideMsg(int tab) {
        // GONE rather than INVISIBLE, so the indicator also stops taking layout space.
        iv_point.setVisibility(GONE);
    }


    public void setListener(onListener listener) {
        // Replaces any previous listener; passing null stops notifications while taps still
        // restyle the bar.
        this.listener = listener;
    }
}
