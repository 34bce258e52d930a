/*
 * Builds a menu row from the layout_menu_options layout, filled from ZMenuItem XML attributes:
 * three titles, left and right icons, text sizes and the right text colour. Every constructor
 * stores the context and calls init, which reads the attributes into fields and then hands off to
 * initView, which inflates the row, finds its views and applies those fields. Afterwards the
 * public setters change titles or icons on the already built views.
 */
package com.cydarel.house.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarel.house.R;

public class MenuOptionsView extends FrameLayout {

    private View contentView;
    private Context context;
    private RelativeLayout rlContent;

    private ImageView leftImg;
    private ImageView rightImg;

    private TextView leftText;
    private TextView rightText;
    private TextView centerText;
    /**
     * Icon resource ids; -1 means the attribute was absent, and initView then keeps whatever the
     * layout itself shows.
     */
    private int leftImgIds;
    private int rightImgIds;
    private String leftTitle = null;
    private String rightTitle = null;
    private String centerTitle = null;

    /**
     * Fallbacks passed to getDimensionPixelSize, so they count as 14 pixels, not 14 sp, when no
     * size attribute is set.
     */
    private int leftTvSize = 14;
    private int rightTvSize = 14;
    private int centerTvSize = 14;

    private float imgLmargin;
    private float imgRmargin;
    private float imgLpadding;
    private float imgRpadding;

    /**
     * Right title colour used when rightTvColor is absent, in ARGB form.
     */
    private int textRightColor =0xff8a8a8a;


    public MenuOptionsView(Context context) {
        super(context);
        // Set before init because initView inflates through this field.
        this.context=context;

        init(context,null);
    }

    public MenuOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

        init(context,attrs);
    }

    public MenuOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;

        init(context,attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Attributes are read by their index in the R.styleable.ZMenuItem array.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,R.styleable.ZMenuItem);
        leftTitle = typedArray.getString(R.styleable.ZMenuItem_titleLeft);
        rightTitle = typedArray.getString(R.styleable.ZMenuItem_titleRight);
        centerTitle = typedArray.getString(R.styleable.ZMenuItem_titleCenter);
        leftImgIds = typedArray.getResourceId(R.styleable.ZMenuItem_imgSrcLeft,-1);
        rightImgIds = typedArray.getResourceId(R.styleable.ZMenuItem_imgSrcRight,-1);
        imgLpadding = typedArray.getDimension(R.styleable.ZMenuItem_imgLpadding,0);
        imgRpadding = typedArray.getDimension(R.styleable.ZMenuItem_imgRpadding,0);
        imgLmargin = typedArray.getDimension(R.styleable.ZMenuItem_imgLmargin,0);
        imgRmargin = typedArray.getDimension(R.styleable.ZMenuItem_imgRmargin,0);


        leftTvSize = typedArray.getDimensionPixelSize(R.styleable.ZMenuItem_leftTvSize, leftTvSize);
        rightTvSize = typedArray.getDimensionPixelSize(R.styleable.ZMenuItem_rightTvSize, rightTvSize);
        centerTvSize = typedArray.getDimensionPixelSize(R.styleable.ZMenuItem_centerTvSize, centerTvSize);

        textRightColor = typedArray.getColor(R.styleable.ZMenuItem_rightTvColor, textRightColor);

        // Recycled after all reads; the TypedArray must not be used after this.
        typedArray.recycle();

        initView();
    }

    private void initView() {
        // Inflating with no parent drops the layout root's own layout_ attributes; addView then
        // gives it FrameLayout's default params.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_menu_options,null,false);
        addView(contentView);


        leftImg = contentView.findViewById(R.id.iv_left);
        rightImg = contentView.findViewById(R.id.iv_right);
        leftText = contentView.findViewById(R.id.tv_title_left);
        rightText = contentView.findViewById(R.id.tv_title_right);
        centerText = contentView.findViewById(R.id.tv_title_center);
        rlContent = contentView.findViewById(R.id.rl_content);

        tvStatChange();

        rightText.setTextColor(textRightColor);

        if (leftImgIds != -1) {
            leftImg.setImageResource(leftImgIds);
        }

        if (rightImgIds != -1) {
            rightImg.setImageResource(rightImgIds);
        }
        leftText.setText(leftTitle);
        rightText.setText(rightTitle);
        centerText.setText(centerTitle);

        // Sizes already are pixels from getDimensionPixelSize, so they are applied in PX units to
        // avoid a second scaling.
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTvSize);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTvSize);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTvSize);


    }

    /**
     * 根据手机的分辨率从dp(像素)
     */
    private int dp2px(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.625 gives 26.25 +
        // 0.5 = 26.75, cast to 26.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将sp值转换为px值，保证字体大小不变
     */
    public int sp2px(float spValue) {
        // The cast truncates with no rounding; 14 sp at a scaled density of 2 gives 28.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    public void setLeftText(String left) {
        // Writes the field and the view together so getLeftTitle matches what is shown.
        leftTitle = left;
        leftText.setText(leftTitle);
        tvStatChange();
    }

    public void setRightText(String right) {
        rightTitle = right;
        rightText.setText(rightTitle);
        tvStatChange();
    }

    public void setCenterText(String center) {
        centerTitle = center;
        centerText.setText(centerTitle);
        tvStatChange();
    }


    public String getLeftTitle() {
        return leftTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public String getCenterTitle() {
        return centerTitle;
    }



    public void setLeftImgSrc(int src){
        // Unlike the XML path there is no -1 check; the id goes straight to the ImageView.
        leftImg.setImageResource(src);
    }

    public void setRightImgSrc(int src){
        rightImg.setImageResource(src);
    }

    /**
     * Called once from initView and after each text setter; its body is empty, so these calls
     * change nothing.
     */
    public void tvStatChange() {

    }

}
