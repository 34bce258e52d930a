/*
 * Lets the user buy a service plan and pay for it. initialize asks the presenter for prices and
 * registers this activity as a pay-result listener, which onDestroy removes. Four plan rows
 * (indices 0 to 3) and three payment rows (0 to 2) each keep exactly one indicator selected. The
 * pay button turns the choices into a service id and method string for the presenter's order
 * request. setPayOrder then starts payment through PayUtils, and success, failure or cancel arrive
 * through the PayResultListener callbacks. A goods id from the intent shows the single-issue plan
 * row and turns on the publish toasts.
 */
package com.cydarel.house.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydarel.house.R;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.bean.PayBean;
import com.cydarel.house.bean.PayPriceBean;
import com.cydarel.house.pay.PayListenerUtils;
import com.cydarel.house.pay.PayResultListener;
import com.cydarel.house.pay.PayUtils;
import com.cydarel.house.ui.iview.ISelectServicePayView;
import com.cydarel.house.ui.presenter.SelectServicePayPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectServicePayActivity extends ToolbarActivity<SelectServicePayPresenter> implements PayResultListener, ISelectServicePayView {


    @BindView(R.id.cb_alipay)
    ImageView cbAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.cb_wxpay)
    ImageView cbWxpay;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWxpay;
    @BindView(R.id.cb_yinlianpay)
    ImageView cbYinlianpay;
    @BindView(R.id.yinlianpay)
    LinearLayout yinlianpay;
    @BindView(R.id.cb_recommend1)
    ImageView cbRecommend1;
    @BindView(R.id.cb_recommend2)
    ImageView cbRecommend2;
    @BindView(R.id.cb_recommend3)
    ImageView cbRecommend3;
    @BindView(R.id.ll_recommend1)
    LinearLayout llRecommend1;
    @BindView(R.id.ll_recommend2)
    LinearLayout llRecommend2;
    @BindView(R.id.ll_recommend3)
    LinearLayout llRecommend3;
    @BindView(R.id.iv_pay_type)
    ImageView ivPayType;
    /**
     * Plan index 0 is month, 1 is season, 2 is year and 3 is single issue, so the default of 2
     * preselects the yearly plan.
     */
    private int currentRecommend = 2; //选择的推荐方式
    /**
     * Payment index 0 is alipay, 1 is weixin and 2 is yinlian, so alipay is preselected.
     */
    private int currentPay = 0 ;//选择的支付方式
    @BindView(R.id.ll_issue)
    LinearLayout llIssue;
    @BindView(R.id.iv_issue)
    ImageView ivIssue;
    @BindView(R.id.tv_monthPrice)
    TextView tvMonthPrice;
    @BindView(R.id.tv_seasonPrice)
    TextView tvSeasonPrice;
    @BindView(R.id.tv_yearPrice)
    TextView tvYearPrice;
    @BindView(R.id.tv_singlePrice)
    TextView tvSinglePrice;

    /**
     * Stays null until prices arrive. Until then the pay button does nothing.
     */
    PayPriceBean data;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_service_pay;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("选择服务");
    }

    @Override
    protected void initialize() {
        getPresenter().getServicePrice(SelectServicePayActivity.this);
        PayListenerUtils.getInstance(this).addListener(this);
        setRecommendPosition(currentRecommend);
        setPayPosition(currentPay);
        // goods_id is the "data" extra. Without it the single-issue row stays hidden, though it
        // can still be selected programmatically.
        if (getIntent() != null) {
            goods_id = getIntent().getStringExtra("data");
        }
        if (goods_id != null) {
            llIssue.setVisibility(View.VISIBLE);
        } else {
            llIssue.setVisibility(View.GONE);
        }
    }

    private String goods_id;

    /**
     * Positions outside 0 to 2 leave all three indicators unchanged.
     */
    private void setPayPosition(int position) {
        if (position==0){
            cbAlipay.setSelected(true);
            cbWxpay.setSelected(false);
            cbYinlianpay.setSelected(false);
        }else if (position ==1 ){
            cbAlipay.setSelected(false);
            cbWxpay.setSelected(true);
            cbYinlianpay.setSelected(false);
        }else if (position ==2 ){
            cbAlipay.setSelected(false);
            cbWxpay.setSelected(false);
            cbYinlianpay.setSelected(true);
        }
    }

    /**
     * Keeps exactly one of the three plan indicators and the issue indicator selected. Any other p
     * changes nothing.
     */
    private void setRecommendPosition(int p) {
        if (p == 0){
            cbRecommend1.setSelected(true);
            cbRecommend2.setSelected(false);
            cbRecommend3.setSelected(false);
            ivIssue.setSelected(false);
        }else if (p == 1){
            cbRecommend1.setSelected(false);
            cbRecommend2.setSelected(true);
            cbRecommend3.setSelected(false);
            ivIssue.setSelected(false);
        }else  if (p ==2){
            cbRecommend1.setSelected(false);
            cbRecommend2.setSelected(false);
            cbRecommend3.setSelected(true);
            ivIssue.setSelected(false);
        }else if (p==3){
            ivIssue.setSelected(true);
            cbRecommend1.setSelected(false);
            cbRecommend2.setSelected(false);
            cbRecommend3.setSelected(false);
        }
    }


    @OnClick({R.id.ll_alipay, R.id.ll_wxpay, R.id.yinlianpay, R.id.ll_issue, R.id.ll_recommend1, R.id.ll_recommend2, R.id.ll_recommend3, R.id.iv_pay_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay:
                currentPay  = 0 ;
                setPayPosition(currentPay);
                break;
            case R.id.ll_wxpay:
                currentPay = 1 ;
                setPayPosition(currentPay);
                break;
            case R.id.yinlianpay:
                currentPay = 2 ;
                setPayPosition(currentPay);
                break;
            case R.id.ll_issue:
                currentRecommend = 3;
                setRecommendPosition(currentRecommend);
                break;
            case R.id.ll_recommend1:
                currentRecommend = 0;
                setRecommendPosition(currentRecommend);
                break;
            case R.id.ll_recommend2:
                currentRecommend = 1;
                setRecommendPosition(currentRecommend);
                break;
            case R.id.ll_recommend3:
                currentRecommend = 2;
                setRecommendPosition(currentRecommend);
                break;
            // Example: plan 1 and payment 1 send the season plan's id with "weixin". goods_id is
            // passed as is, so it may be null.
            case R.id.iv_pay_type:
                if (data != null) {
                    if (currentRecommend == 0) {
                        service_id = data.getService_price().getMonth().getId()+"";
                    } else if (currentRecommend == 1) {
                        service_id = data.getService_price().getSeason().getId()+"";
                    } else if (currentRecommend == 2) {
                        service_id = data.getService_price().getYear().getId()+"";
                    } else if (currentRecommend == 3) {
                        service_id = data.getService_price().getSigle().getId()+"";
                    }
                    if (currentPay == 0) {
                        pay_method = "alipay";
                    } else if (currentPay == 1) {
                        pay_method = "weixin";
                    } else if (currentPay == 2) {
                        pay_method = "yinlian";
                    }
                    getPresenter().PayOrder(SelectServicePayActivity.this, "order_order", "getPublishPayInfo", service_id, goods_id, pay_method);
                }
                break;


        }
    }

    private String service_id;
    private String pay_method;

    /**
     * Always returns to MainActivity. The toast appears only when a goods id was supplied.
     */
    @Override
    public void onPaySuccess() {
        if (EmptyUtil.isNotEmpty(goods_id)) {
            ToastUtil.s("发布成功");
        }
        ActivityUtils.JumpTo(getActivity(), MainActivity.class);
    }

    @Override
    public void onPayError() {
        if (EmptyUtil.isNotEmpty(goods_id)) {
            ToastUtil.s("发布失败");
        }
    }

    @Override
    public void onPayCancel() {
        if (EmptyUtil.isNotEmpty(goods_id)) {
            ToastUtil.s("发布取消");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    /**
     * 接收支付页面返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent ends here with no toast.
        if (data == null) {
            return;
        }
        String msg = "";
        /**
         * pay_result 成功：success 失败：fail 取消：cancel
         */
        String str = data.getExtras().getString("pay_result");
        // A pay_result of success, fail or cancel, compared without regard to case, picks the
        // toast text.
        if (str.equalsIgnoreCase("success")) {
            // 支付成功后，extra中如果存在result_data，取出其中的sign和data
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    resultJson.getString("sign");
                    resultJson.getString("data");
                } catch (JSONException e) {
                }
            }
            msg = "支付成功！";

        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }
        ToastUtil.s(msg);
    }

    /**
     * Stores the price data the pay button needs and fills the four price labels.
     */
    @Override
    public void setServicePriceSucess(PayPriceBean data) {
        if (data != null) {
            this.data = data;
            tvSinglePrice.setText(getResources().getString(R.string.unit)+data.getService_price().getSigle().getPrice());
            // Month, season and year prices are parsed as doubles and cast to int, so "99.9" shows
            // as 99. The single price is shown unparsed, and parseDouble throws on non-numeric
            // text.
            tvMonthPrice.setText(getResources().getString(R.string.unit)+(int)Double.parseDouble(data.getService_price().getMonth().getPrice()));
            tvSeasonPrice.setText(getResources().getString(R.string.unit)+(int)Double.parseDouble(data.getService_price().getSeason().getPrice()));
            tvYearPrice.setText(getResources().getString(R.string.unit)+(int)Double.parseDouble(data.getService_price().getYear().getPrice()));
        }
    }

    @Override
    public void setPayOrder(PayBean bean) {
        // Reads currentPay when the order arrives, not when it was requested. It maps payment 0 to
        // code 2, 1 to 1 and 2 to 3.
        if (currentPay == 0) {
            //1  微信 2 支付宝 3 银联
            PayUtils.getInstance(SelectServicePayActivity.this);
            PayUtils.pay(2, bean);
        } else if (currentPay == 1) {
            //1  微信 2 支付宝 3 银联
            PayUtils.getInstance(SelectServicePayActivity.this);
            PayUtils.pay(1, bean);
        }else if (currentPay == 2) {
            //1  微信 2 支付宝 3 银联
            PayUtils.getInstance(SelectServicePayActivity.this);
            PayUtils.pay(3, bean);
        }
    }
}
