/*
 * Builds its layout in code: a 44dp white tab row, a one-pixel line, and a container that takes
 * the rest of the height. setDropDownMenu fills the row with equal-width tabs and stacks the
 * content, the mask and a frame of popups in the container, in that order. That order puts the
 * popups above the mask and the mask above the content. switchMenu and closeMenu keep the open
 * index, the tab's highlight colour, its popup and the mask in step.
 */
package com.cydarel.house.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarel.house.R;

import java.util.List;

/**
 * Filter menu: a row of tabs above the content. Tapping a tab opens its popup view below the row,
 * over the content and a dimmed mask; tapping it again, tapping the mask or closeMenu() closes it.
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Child i is the TextView of tab i, and setTabText, closeMenu and switchMenu cast it back by
     * index, so no other view may be added to this row.
     */
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    /**
     * Child i is the popup of tab i, matched to tabMenuView by index. It stays null until
     * setDropDownMenu runs.
     */
    private FrameLayout popupMenuViews;
    private View maskView;
    // The open tab, or -1 while the menu is closed.
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(getResources().getColor(R.color.white));
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(44)));

        View line = new View(context);
        line.setBackgroundColor(getResources().getColor(R.color.item_line));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        // Height 0 with weight 1 gives the container all the height left after the tab row and the
        // line.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Builds one tab per text; popupViews.get(i) opens under tab i, and contentView fills the space
     * below the row.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Clearing both first lets the menu be set up again. The open position is reset at the
        // end.
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(getResources().getColor(R.color.black));
            tab.setText(tabTexts.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(position);
                }
            });
            // Width 0 with weight 1 splits the row equally, so three tabs each take a third.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }

        containerView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        // The colour is ARGB with alpha 0x88 of 0xFF, about half opaque, so the content shows
        // through dimmed.
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // popupViews needs an entry for every tab index. switchMenu looks up popup i with
        // getChildAt, which gives null for an index past the end.
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The menu is closed after a rebuild, even if a tab was open before.
        currentTabPosition = -1;
    }

    /**
     * Sets the text of the open tab, so call it before closeMenu().
     */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(getResources().getColor(R.color.black));
            popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    private void switchMenu(int position) {
        // Tapping the open tab closes the menu. Tapping another tab closes the current one first,
        // so at most one popup is visible at a time.
        if (currentTabPosition == position) {
            closeMenu();
            return;
        }
        closeMenu();
        currentTabPosition = position;
        ((TextView) tabMenuView.getChildAt(position)).setTextColor(getResources().getColor(R.color.text_color_yellow));
        popupMenuViews.getChildAt(position).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    private int dp2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 44dp at density
        // 2.625 is 115.5, plus 0.5 gives 116.0, which casts to 116.
        return (int) (dpValue * getResources().getDisplayMetrics().density + 0.5f);
    }
}
