/*
 * Shows one agent's profile passed in through the "agent_info" intent extra, with four listing
 * tabs, a favourite toggle, sharing, chat and a call action. initialize fills the header from the
 * extra and builds the pager. loadData asks the presenter for per-category listing totals, which
 * come back in setBrokersGoodsCountSucess and are added to the tab titles. onResume asks for the
 * favourite state when the user is logged in, and the presenter callbacks update is_collect. The
 * toolbar icons depend on two pieces of shared state, is_collect and the last app-bar state in
 * states, so each change to either is followed by a call to SetIsCollect.
 */
package com.cydarel.house.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydarel.house.R;
import com.cydarel.house.app.Constants;
import com.cydarel.house.base.RefreshActivity;
import com.cydarel.house.bean.AgentInfoBean;
import com.cydarel.house.bean.BrokerIsCollectBean;
import com.cydarel.house.bean.BrokersGoodsCountBean;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.huanxin.help.DemoModel;
import com.cydarel.house.listener.AppBarStateChangeListener;
import com.cydarel.house.ui.fragment.BrokerGroundFragment;
import com.cydarel.house.ui.fragment.BrokerHouseFragment;
import com.cydarel.house.ui.iview.IBrokerDetailsView;
import com.cydarel.house.ui.presenter.BrokerDetailsPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.ImageUtil;
import com.cydarel.house.widget.PhoneDialog;
import com.hyphenate.easeui.domain.EaseUser;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.BitmapUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.widget.NoScrollViewPager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class BrokerDetailsActivity extends RefreshActivity<BrokerDetailsPresenter> implements IBrokerDetailsView {


    @BindView(R.id.backdrop)
    RelativeLayout backdrop;
    @BindView(R.id.tab_collect)
    TabLayout mTabLayout;
    @BindView(R.id.vp_collect)
    NoScrollViewPager mViewPager;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.rl_white)
    CardView rlWhite;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_onLine)
    LinearLayout llOnLine;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * Last state reported by the app-bar listener. It is null until the first callback, and it is
     * reused when the favourite flag changes so the icons can be redrawn for the current bar
     * position.
     */
    AppBarStateChangeListener.State states;

    private int id;

    private FragmentBasePagerAdapter adapter;
    /**
     * Agent passed in by the caller; loadData and onResume skip their requests when it is null.
     */
    private AgentInfoBean agent_info;
    private String real_name, company_name, avatar;

    /**
     * Favourite flag: 0 is drawn as not a favourite and any other value as a favourite. It starts
     * at 0 and is set only by the presenter callbacks below.
     */
    private int is_collect;
    private String newHouseTitle,
            secondHouseTitle, rentHouseTitle, landTitle, otherTitle;
    /**
     * Category code passed unchanged to getUserGoodsTotal.
     */
    private int type = 3;

    @Override
    protected void initialize() {

        if (getIntent() != null) {
            // Header fields are filled only when the extra is present; otherwise id stays 0 and
            // the name, company and avatar fields stay null.
            agent_info = (AgentInfoBean) getIntent().getSerializableExtra("agent_info");
            if (agent_info != null) {
                id = agent_info.getId();
                ImageUtil.loadHeader(ivHead, agent_info.getAvatar());
                real_name = agent_info.getReal_name();
                company_name = agent_info.getCompany_name();
                tvRealname.setText(real_name);
                tvCompany.setText(company_name);
                avatar = agent_info.getAvatar();

            }

        }


        // Tab labels used before the totals arrive. Their order must match the four fragments
        // handed to the adapter, and setBrokersGoodsCountSucess rebuilds them in the same order.
        String[] titles = {"新房", "二手房", "租房", "土地"};


        // The first three tabs each get their own BrokerHouseFragment built from the same agent,
        // and the fourth uses BrokerGroundFragment.
        adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                BrokerHouseFragment.newInstance(agent_info),
                BrokerHouseFragment.newInstance(agent_info),
                BrokerHouseFragment.newInstance(agent_info),
                BrokerGroundFragment.newInstance(agent_info)

        );
        adapter.setTitle(titles);

        mViewPager.setAdapter(adapter);
        // Keeps every page in memory, so switching tabs does not rebuild their fragments.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mTabLayout.setupWithViewPager(mViewPager);

        // Records each app-bar state change and redraws the toolbar icons for it.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                states = state;
                SetIsCollect(states);


            }
        });


    }

    /**
     * Picks the toolbar icons and title background from the bar state and the favourite flag.
     * Expanded uses white icons on a transparent bar, and collapsed uses dark icons on a white
     * bar; a favourite shows collect_yellow in both. Any other state, including null before the
     * first callback, leaves the views as they are, so a favourite change that arrives then only
     * shows at the next expand or collapse.
     */
    private void SetIsCollect(AppBarStateChangeListener.State state) {
        if (state == AppBarStateChangeListener.State.EXPANDED) {
            //展开状态
            ivBack.setImageResource(R.mipmap.back_white);
            ivShare.setImageResource(R.mipmap.share_white);
            if (is_collect == 0)
                ivShoucang.setImageResource(R.mipmap.collect_white);
            else
                ivShoucang.setImageResource(R.mipmap.collect_yellow);
            rlTitle.setBackgroundColor(getResources().getColor(R.color.translate));


        } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
            //折叠状态
            ivBack.setImageResource(R.mipmap.back);
            ivShare.setImageResource(R.mipmap.share_black);
            if (is_collect == 0)
                ivShoucang.setImageResource(R.mipmap.collect_black);
            else
                ivShoucang.setImageResource(R.mipmap.collect_yellow);
            rlTitle.setBackgroundColor(getResources().getColor(R.color.white));

        }

    }

    @Override
    public void loadData() {

        if (agent_info != null) {
            // Totals arrive asynchronously in setBrokersGoodsCountSucess.
            getPresenter().getUserGoodsTotal(this, "goods_goods", "getUserGoodsTotal", type, agent_info.getId());
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_shoucang, R.id.iv_share, R.id.ll_onLine, R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shoucang:
                // Add or remove is chosen from the current flag, and the flag itself changes only
                // when the presenter reports success.
                if (SPUtil.isLogin()) {
                    if (is_collect == 0) {
                        getPresenter().addCollect(this, agent_info.getId());
                    } else {
                        getPresenter().deleteCollect(this, agent_info.getId());

                    }
                } else {
                    ActivityUtils.JumpTo(getActivity(), LoginActivity.class);
                }

                break;
            case R.id.iv_share:
                showShare();
                break;

            case R.id.ll_onLine:
                // 实现聊天  判断是否登录
                if (SPUtil.isLogin()) {
                    // The agent is saved as a local contact with its chat id, name and avatar
                    // before the chat screen opens. The same talk id is passed as "userId".
                    EaseUser user = new EaseUser(agent_info.getTalk_id());
                    user.setNickname(agent_info.getReal_name());
                    user.setAvatar(agent_info.getAvatar());
                    new DemoModel(getActivity()).saveContact(user);
                    //聊天
                    Intent intent = new Intent(getActivity(), ChatActivity.class);

                    intent.putExtra("userId", agent_info.getTalk_id());
                    intent.putExtra("name", agent_info.getReal_name());
                    startActivity(intent);

                } else {
                    ActivityUtils.JumpTo(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.ll_phone:
                //拨打电话
                new PhoneDialog().Builder(getContext())
                        .setContent(agent_info.getMobile())
                        .setPhoneOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Builds an ACTION_CALL intent for "tel:" followed by the mobile
                                // number, so a number 123 gives tel:123, and hands it to
                                // ActivityUtils.startCall.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + agent_info.getMobile());
                                intent.setData(data);
                                ActivityUtils.startCall(BrokerDetailsActivity.this, intent);

                            }
                        })
                        .setCancleOnClickListener(new View.OnClickListener() {
                            // Cancel adds no action of its own beyond the dialog's behaviour.
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();

                break;

        }
    }

    /**
     * Shares Constants.SHAR_URL to the two WEIXIN targets. Title and description are set only when
     * real_name is non-empty. The thumbnail is the avatar URL when one is present; otherwise it is
     * the bundled share_head_icon drawable converted to a bitmap.
     */
    private void showShare() {


        UMWeb umWeb = new UMWeb(Constants.SHAR_URL);
        if (!TextUtils.isEmpty(real_name)) {
            umWeb.setTitle(real_name);
            umWeb.setDescription(company_name);
        }
        UMImage mUmImage;
        if (EmptyUtil.isNotEmpty(avatar)) {
            mUmImage = new UMImage(getContext(), avatar);
        } else {
            Bitmap bitmap = BitmapUtil.drawableToBitmap(getResources().getDrawable(R.drawable.share_head_icon));
            mUmImage = new UMImage(getContext(), bitmap);
        }

        umWeb.setThumb(mUmImage);

        new ShareAction(getActivity())
                .withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();

    }


    @Override
    public void setBrokersGoodsCountSucess(BrokersGoodsCountBean brokersGoodsCountBean) {
        int new_house_total = brokersGoodsCountBean.getNew_house_total();
        int second_house_total = brokersGoodsCountBean.getSecond_house_total();
        int rent_house_total = brokersGoodsCountBean.getRent_house_total();
        int land_total = brokersGoodsCountBean.getLand_total();
        int other_total = brokersGoodsCountBean.getOther_total();

        if (new_house_total > 99) {
            newHouseTitle = "(99+)";

        } else {
            newHouseTitle = "(" + new_house_total + ")";
        }

        if (second_house_total > 99) {
            secondHouseTitle = "(99+)";
        } else {

            secondHouseTitle = "(" + second_house_total + ")";
        }


        if (rent_house_total > 99) {
            rentHouseTitle = "(99+)";
        } else {

            rentHouseTitle = "(" + rent_house_total + ")";
        }

        if (land_total > 99) {
            landTitle = "(99+)";
        } else {

            landTitle = "(" + land_total + ")";
        }

        if (other_total > 99) {
            otherTitle = "(99+)";
        } else {

            otherTitle = "(" + other_total + ")";
        }


        String[] titles = {"新房" + newHouseTitle, "二手房" + secondHouseTitle, "租房" + rentHouseTitle, "土地" + landTitle};
        adapter.setTitle(titles);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setAddCollectSucess(EmptyBean emptyBean) {

        // Sets the flag, then redraws using the last bar state.
        is_collect = 1;
        SetIsCollect(states);
    }

    @Override
    public void setDeleteCollectSucess(EmptyBean emptyBean) {
        is_collect = 0;
        SetIsCollect(states);

    }

    @Override
    public void isBrokersCollect(BrokerIsCollectBean brokerIsCollectBean) {
        // The server value replaces the local flag, and any non-zero value is drawn as a
        // favourite.
        is_collect = brokerIsCollectBean.getIs_collect();
        SetIsCollect(states);
    }


    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broker_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SPUtil.isLogin()) {
            if (agent_info != null) {
                getPresenter().isCollectAgent(this, agent_info.getId());
            }
        }
    }
}
