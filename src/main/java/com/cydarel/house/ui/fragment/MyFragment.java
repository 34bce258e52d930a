/*
 * Shows the user's "me" page: nickname, avatar, membership deadline, per-category favourite counts
 * and cache size, and sends taps to the matching screens. SPUtil.isLogin() chooses the path. When
 * logged in, initEventAndData and onUserVisible ask MyPresenter for user info and favourite
 * totals, and the answers are drawn by setUserInforSucess and setCollectToalSucess. When logged
 * out, both fill in placeholder text instead. The view fields are written and cleared by
 * MyFragment_ViewBinding, so the methods here depend on binding having run. onViewClicked sends
 * any logged-out tap to the login screen.
 */
package com.cydarel.house.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cydarel.house.R;
import com.cydarel.house.bean.GoodsCountBean;
import com.cydarel.house.bean.ImageBean;
import com.cydarel.house.bean.UserInfo;
import com.cydarel.house.huanxin.help.DemoHelper;
import com.cydarel.house.ui.activity.AboutUsActivity;
import com.cydarel.house.ui.activity.EntrustedBrokerActivity;
import com.cydarel.house.ui.activity.LoginActivity;
import com.cydarel.house.ui.activity.MyCollectActivity;
import com.cydarel.house.ui.activity.MyIssueActivity;
import com.cydarel.house.ui.activity.MyYuYueActivity;
import com.cydarel.house.ui.activity.PersonalInforActivity;
import com.cydarel.house.ui.activity.SelectServicePayActivity;
import com.cydarel.house.ui.activity.SettingActivity;
import com.cydarel.house.ui.iview.IMyView;
import com.cydarel.house.ui.presenter.MyPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.utils.BaseSPManager;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.FileUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.Locale;

public class MyFragment extends BaseLazyFragment<MyPresenter> implements IMyView {


    /**
     * Each view field below is set from the inflated layout by MyFragment_ViewBinding and set back
     * to null by its unbind, so they are only usable between those two points.
     */
    @BindView(R.id.tv_NickName)
    TextView tvNickName;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_my1)
    TextView tvMy1;
    @BindView(R.id.tv_my2)
    TextView tvMy2;
    @BindView(R.id.tv_my3)
    TextView tvMy3;
    @BindView(R.id.tv_my4)
    TextView tvMy4;
    @BindView(R.id.tv_my5)
    TextView tvMy5;
    @BindView(R.id.tv_my6)
    TextView tvMy6;
    @BindView(R.id.ll_my_issue)
    LinearLayout llMyIssue;
    @BindView(R.id.ll_my_yuyue)
    LinearLayout llMyYuyue;
    @BindView(R.id.ll_my_broker)
    LinearLayout llMyBroker;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_personnal_infor)
    LinearLayout llPersonnalInfor;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.sl_view)
    ScrollView slView;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_publish_deadline)
    TextView tvPublishDeadline;


    private SelectedAdapter<ImageBean> mAdapter;
    Unbinder unbinder;

    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads arguments
     * back.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initEventAndData() {
        // The cache size is read once here; after clearing, the label gets fixed text rather than
        // a new reading.
        tvCache.setText(FileUtil.getCacheSize());
        // A View keeps one click listener, so this listener and the binding's debounced listener
        // on the same view replace each other, and whichever is set later handles taps; this one
        // clears the cache with no login check.
        llClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileUtil.clearAllCache(getContext());
                // Writes a fixed zero figure instead of calling FileUtil.getCacheSize() again
                // after clearing.
                tvCache.setText("0.00MB");
                ToastUtil.s("清空完成");
            }
        });
        // Opens the about screen whatever the login state, unlike the login-gated route in
        // onViewClicked.
        llAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.JumpTo(getActivity(), AboutUsActivity.class);
            }
        });
        // Logged in: this fragment is handed to the presenter as the view argument, and the
        // IMyView methods setUserInforSucess and setCollectToalSucess draw the user and count
        // data.
        if (SPUtil.isLogin()) {
            //获取用户信息
            getPresenter().getUserInfo(this);
            //获取收藏信息
            getPresenter().getMyCollectTotal(this);
        } else {
            // Logged out: placeholder nickname, default avatar and the "open now" and "more
            // benefits" texts; unlike onUserVisible, the six favourite labels are left as the
            // layout has them.
            tvNickName.setText("未登录");
            ivHead.setImageResource(R.mipmap.cicle_default);
            tvPay.setText("立即开通");
            tvPublishDeadline.setText("更多权益");

        }


    }

    @Override
    protected void lazyLoad() {
        // Only logs the device locale next to the app's stored language; it loads nothing, since
        // data loading happens in initEventAndData and onUserVisible.
        L.d("系统语言=" + Locale.getDefault().getLanguage() + "  " + Locale.getDefault().getCountry());
        L.d("语言=" + BaseSPManager.getLanguage().getLanguage() + "  " + BaseSPManager.getLanguage().getCountry());
    }

    @OnClick({R.id.tv_my1, R.id.tv_my2, R.id.tv_my3, R.id.tv_my4, R.id.tv_my5, R.id.tv_my6, R.id.ll_my_issue, R.id.ll_my_yuyue, R.id.ll_my_broker, R.id.ll_clear, R.id.ll_about_us, R.id.ll_personnal_infor, R.id.iv_setting, R.id.tv_pay})
    public void onViewClicked(View view) {
        // A fresh Bundle per tap, filled only for the six favourite items, whose "index" value
        // tells MyCollectActivity which list to show.
        Bundle bundle = new Bundle();
        // Login is checked before the id, so any logged-out tap, whichever view, opens
        // LoginActivity; ll_clear and ll_about_us are routed here by the binding but have no case,
        // so a logged-in tap arriving this way does nothing.
        if (SPUtil.isLogin()) {
            switch (view.getId()) {
                case R.id.iv_setting://设置
                    ActivityUtils.JumpTo(getActivity(), SettingActivity.class);
                    break;
                case R.id.tv_my1://新房
                    bundle.putInt("index", 0);
                    ActivityUtils.JumpTo(getActivity(), MyCollectActivity.class, bundle);
                    break;
                case R.id.tv_my2://二手房
                    bundle.putInt("index", 1);
                    ActivityUtils.JumpTo(getActivity(), MyCollectActivity.class, bundle);
                    break;
                case R.id.tv_my3://租房
                    bundle.putInt("index", 2);
                    ActivityUtils.JumpTo(getActivity(), MyCollectActivity.class, bundle);
                    break;
                case R.id.tv_my4://土地
                    bundle.putInt("index", 3);
                    ActivityUtils.JumpTo(getActivity(), MyCollectActivity.class, bundle);
                    break;
                // The index does not follow the tv_my numbering: tv_my5 (agents) sends 5 and
                // tv_my6 (second-hand goods) sends 4.
                case R.id.tv_my5://经纪人
                    bundle.putInt("index", 5);
                    ActivityUtils.JumpTo(getActivity(), MyCollectActivity.class, bundle);
                    break;
                case R.id.tv_my6://二手物品
                    bundle.putInt("index", 4);
                    ActivityUtils.JumpTo(getActivity(), MyCollectActivity.class, bundle);
                    break;
                case R.id.ll_personnal_infor://点击个人信息
                    ActivityUtils.JumpTo(getActivity(), PersonalInforActivity.class);
                    break;
                case R.id.tv_pay://立即开通
                    ActivityUtils.JumpTo(getActivity(), SelectServicePayActivity.class);
                    break;
                case R.id.ll_my_broker://我的经纪人
                    ActivityUtils.JumpTo(getActivity(), EntrustedBrokerActivity.class);
                    break;
                case R.id.ll_my_issue://我的发布
                    ActivityUtils.JumpTo(getActivity(), MyIssueActivity.class);
                    break;
                case R.id.ll_my_yuyue://我的预约
                    ActivityUtils.JumpTo(getActivity(), MyYuYueActivity.class);
                    break;
            }
        } else {
            ActivityUtils.JumpTo(getActivity(), LoginActivity.class);
        }

    }

    @Override
    public void onUserVisible() {
        // Refetches on every call, so changes made elsewhere show up when the page is shown again;
        // when this runs is decided by the base class.
        super.onUserVisible();
        if (SPUtil.isLogin()) {
            //获取用户信息
            getPresenter().getUserInfo(this);
            //获取收藏信息
            getPresenter().getMyCollectTotal(this);
        } else {
            // Logged out: all six favourite labels go back to bare names, wiping counts left from
            // a logged-in session, along with the profile and membership texts.
            tvNickName.setText("未登录");
            ivHead.setImageResource(R.mipmap.cicle_default);
            tvMy1.setText("新房");
            tvMy2.setText("二手房");
            tvMy3.setText("租房");
            tvMy4.setText("土地");
            tvMy6.setText("二手物品");
            tvMy5.setText("经纪人");
            tvPublishDeadline.setText("更多权益");
            tvPay.setText("立即开通");
        }

    }

    @Override
    public void setUserInforSucess(UserInfo bean) {
        // Stores the profile under "userinfo" and reads it back; the nickname and avatar on screen
        // come from the read-back copy, while the chat profile and membership text below use bean
        // directly.
        SPUtil.putSerializableObject("userinfo", bean);

        UserInfo userInfo = (UserInfo) SPUtil.getSerializableObject("userinfo");
        tvNickName.setText(userInfo.getNickname());
        ImageUtil.loadHeader(ivHead, userInfo.getAvatar());
        //同步昵称和头像到聊天模块的用户资料
        DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(bean.getNickname());
        DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(bean.getAvatar());
        //根据用户信息来判断是否是vip 用户
        if (EmptyUtil.isNotEmpty(bean.getPublish_deadline())) {
            // A non-empty publish_deadline marks a member: the deadline is shown and the button
            // reads "renew now"; a null or empty value falls back to "more benefits" and "open
            // now".
            tvPublishDeadline.setText(bean.getPublish_deadline());
            tvPay.setText("立即续费");
        } else {
            tvPublishDeadline.setText("更多权益");
            tvPay.setText("立即开通");
        }
    }

    @Override
    public void setCollectToalSucess(GoodsCountBean bean) {
        // Each count goes in parentheses after its category name, capped at 99: 0 gives 新房(0), 99
        // gives 新房(99), 150 gives 新房(99+); a negative count such as -1 is shown as is, 新房(-1).
        int new_house_total = bean.getNew_house_total();
        int second_house_total = bean.getSecond_house_total();
        int rent_house_total = bean.getRent_house_total();
        int land_total = bean.getLand_total();
        int other_total = bean.getOther_total();
        int agent_total = bean.getAgent_total();
        if (new_house_total>99){
            tvMy1.setText("新房"+"(99+)");
        }else {
            tvMy1.setText("新房"+"("+new_house_total+")");
        }
        if (second_house_total>99){
            tvMy2.setText("二手房"+"(99+)");
        }else {
            tvMy2.setText("二手房"+"("+second_house_total+")");
        }
        if (rent_house_total>99){
            tvMy3.setText("租房"+"(99+)");
        }else {
            tvMy3.setText("租房"+"("+rent_house_total+")");
        }
        if (land_total>99){
            tvMy4.setText("土地"+"(99+)");
        }else {
            tvMy4.setText("土地"+"("+land_total+")");
        }
        if (other_total>99){
            // tvMy6 takes other_total (second-hand goods) and tvMy5 takes agent_total, matching
            // the bare labels set in onUserVisible.
            tvMy6.setText("二手物品"+"(99+)");
        }else {
            tvMy6.setText("二手物品"+"("+other_total+")");
        }
        if (agent_total>99){
            tvMy5.setText("经纪人"+"(99+)");
        }else {
            tvMy5.setText("经纪人"+"("+agent_total+")");
        }
    }

}
