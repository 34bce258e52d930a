/*
 * Collects settings for an options picker into a single PickerOptions object and turns them into
 * an OptionsPickerView. The constructor creates that object and stores the context and the select
 * listener. Each setter then writes one or a few of its fields and returns the builder, so calls
 * can be chained in any order, and a later setter that writes the same field replaces the earlier
 * value. build() hands the collected options to the view's constructor, so settings meant for the
 * view must be applied before it.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

/**
 * 条件选择器建造者
 */
public class OptionsPickerTopBuilder {
    /**
     * The one options holder that every setter writes into and build() passes on; it is created in
     * the constructor and never replaced.
     */
    private PickerOptions mPickerOptions;

    public OptionsPickerTopBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions(1);
        // Context and the select listener are stored without checks, so a null given here goes
        // into the options unchanged.
        mPickerOptions.context = context;
        mPickerOptions.optionsSelectListener = listener;
    }

    /**
     * @param label1 单位
     * @param label2 单位
     * @param label3 单位
     * @return
     */
    public OptionsPickerTopBuilder setLabels(String label1, String label2, String label3) {
        // Each call overwrites all three labels at once, so setting one label means passing the
        // other two again.
        mPickerOptions.label1 = label1;
        mPickerOptions.label2 = label2;
        mPickerOptions.label3 = label3;
        return this;
    }

    /**
     * 确定按钮文字
     *
     * @param textContentConfirm .
     * @return
     */
    public OptionsPickerTopBuilder setSubmitText(String textContentConfirm) {
        mPickerOptions.textContentConfirm = textContentConfirm;
        return this;
    }


    /**
     * 取消按钮文字
     *
     * @param textContentCancel .
     * @return
     */
    public OptionsPickerTopBuilder setCancelText(String textContentCancel) {
        mPickerOptions.textContentCancel = textContentCancel;
        return this;
    }

    /**
     * topbar middle title
     *
     * @param textContentTitle .
     * @return
     */
    public OptionsPickerTopBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }


    /**
     * This writes the show flag, not isDialog. Only isDialog() sets the dialog mode.
     */
    public OptionsPickerTopBuilder setTitleno(boolean show) {
        mPickerOptions.show = show;
        return this;
    }


    public OptionsPickerTopBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    /**
     * Stores a single cancel-click listener; a second call replaces the first rather than adding
     * to it, despite the add prefix.
     */
    public OptionsPickerTopBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        mPickerOptions.cancelListener = cancelListener;
        return this;
    }

    public OptionsPickerTopBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    public OptionsPickerTopBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    @Deprecated
    public OptionsPickerTopBuilder setBackgroundId(int backgroundId) {
        // Writes outSideColor exactly as setOutSideColor does, so whichever of the two is called
        // last decides the outside color.
        mPickerOptions.outSideColor = backgroundId;
        return this;
    }

    public OptionsPickerTopBuilder setOutSideColor(int outSideColor) {
        mPickerOptions.outSideColor = outSideColor;
        return this;
    }

    public OptionsPickerTopBuilder setDecorView(ViewGroup decorView) {
        mPickerOptions.decorView = decorView;
        return this;
    }

    public OptionsPickerTopBuilder setLayoutRes(int res, CustomListener customListener) {
        // The layout resource and its CustomListener are stored as a pair, so each call replaces
        // both.
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = customListener;
        return this;
    }

    /**
     * 主体背景颜色(wheel滚轮)
     *
     * @param bgColorWheel 颜色id
     * @return
     */
    public OptionsPickerTopBuilder setBgColor(int bgColorWheel) {
        mPickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }


    /**
     * topbar背景色
     *
     * @param titleBgColor .
     * @return
     */
    public OptionsPickerTopBuilder setTitleBgColor(int titleBgColor) {
        mPickerOptions.bgColorTitle = titleBgColor;
        return this;
    }

    public OptionsPickerTopBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    /**
     * 取消、确定按钮字体大小
     *
     * @param textSizeSubmitCancel
     * @return
     */
    public OptionsPickerTopBuilder setSubCalSize(int textSizeSubmitCancel) {
        mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    /**
     * 标题字体大小
     *
     * @param textSizeTitle
     * @return
     */
    public OptionsPickerTopBuilder setTitleSize(int textSizeTitle) {
        mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }


    /**
     * 设置滚轮文字大小
     *
     * @param textSizeContent
     * @return
     */
    public OptionsPickerTopBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * Dialog是否可取消
     *
     * @param cancelable .
     * @return
     */
    public OptionsPickerTopBuilder setOutSideCancelable(boolean cancelable) {
        // The flag is stored whatever isDialog is set to; this builder does not tie the two
        // together.
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    /**
     * Set the spacing multiplier of the items in the list.
     *
     * @param multiplier 行间距倍率
     * @return
     */
    public OptionsPickerTopBuilder setLineSpacingMultiplier(float multiplier) {
        mPickerOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    /**
     * 设置分割线颜色
     *
     * @param dividerColor .
     * @return
     */
    public OptionsPickerTopBuilder setDividerColor(@ColorInt int dividerColor) {
        // The color is written as given; @ColorInt marks it as a packed color value rather than a
        // resource id, unlike setBgColor, whose Javadoc calls its argument a color id.
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    /**
     * 设置分割线类型
     *
     * @param dividerType .
     * @return
     */
    public OptionsPickerTopBuilder setDividerType(WheelView.DividerType dividerType) {
        mPickerOptions.dividerType = dividerType;
        return this;
    }

    public OptionsPickerTopBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * 滚轮外边文字颜色
     *
     * @param textColorOut .
     * @return
     */
    public OptionsPickerTopBuilder setTextColorOut(@ColorInt int textColorOut) {
        mPickerOptions.textColorOut = textColorOut;
        return this;
    }


    /**
     * 设置字体
     *
     * @param font 字体
     * @return
     */
    public OptionsPickerTopBuilder setTypeface(Typeface font) {
        mPickerOptions.font = font;
        return this;
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic1         第一级
     * @param cyclic2         第二级
     * @param cyclic3         第三级
     * @return
     */
    public OptionsPickerTopBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        // All three levels are written in one call; for example setCyclic(true, false, false)
        // makes only the first level cyclic and turns the other two off even if they were set
        // before.
        mPickerOptions.cyclic1 = cyclic1;
        mPickerOptions.cyclic2 = cyclic2;
        mPickerOptions.cyclic3 = cyclic3;
        return this;
    }

    /**
     * 设置 默认选中项
     *
     * @param option1 第一项
     */
    public OptionsPickerTopBuilder setSelectOptions(int option1) {

        // Only option1 is written; option2 and option3 keep whatever an earlier overload or the
        // PickerOptions defaults left there.
        mPickerOptions.option1 = option1;
        return this;
    }

    public OptionsPickerTopBuilder setSelectOptions(int option1, int option2) {

        // Writes the first two positions and leaves option3 as it was.
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        return this;
    }

    public OptionsPickerTopBuilder setSelectOptions(int option1, int option2, int option3) {

        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        return this;
    }

    /**
     * 设置三个WheelView label的文字位置偏移
     *
     * @param x_offset_one 第一个WheelView label偏移(pixels)
     * @param x_offset_two 第二个WheelView label偏移(pixels)
     * @param x_offset_3   第三个WheelView label偏移(pixels)
     * @return
     */
    public OptionsPickerTopBuilder setTextXOffset(int x_offset_one, int x_offset_two, int x_offset_3) {
        // The third argument, x_offset_3, is stored in x_offset_three; none of the three offsets
        // is range-checked here.
        mPickerOptions.x_offset_one = x_offset_one;
        mPickerOptions.x_offset_two = x_offset_two;
        mPickerOptions.x_offset_three = x_offset_3;
        return this;
    }

    /**
     * 是否显示label
     *
     * @param isCenterLabel .
     * @return
     */
    public OptionsPickerTopBuilder isCenterLabel(boolean isCenterLabel) {
        mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }


    public OptionsPickerTopBuilder isRestoreItem(boolean isRestoreItem) {
        mPickerOptions.isRestoreItem = isRestoreItem;
        return this;
    }

    public OptionsPickerTopBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        // Stored apart from the submit listener given to the constructor, so the two can be set
        // independently.
        mPickerOptions.optionsSelectChangeListener = listener;
        return this;
    }

    /**
     * The type parameter T is not used in the body: the result is always an
     * OptionsPickerView<Object> built from the shared options holder, and each call creates a new
     * view.
     */
    public <T> OptionsPickerView<Object> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }

}
