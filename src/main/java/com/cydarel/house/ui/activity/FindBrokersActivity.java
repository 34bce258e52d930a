/*
 * Shows a searchable list of brokers, filtered by a province/city/district picker that sits in a
 * drop-down menu above the list. initialize builds the picker page and the list page and hands
 * both to the DropDownMenu. It wires a picker confirm, the search key, a cleared search box,
 * pull-to-refresh and load-more so that each calls the presenter's searchBrokers with the same
 * shared state: title, the three area id strings and mPage. Area data arrives through
 * setAreaListSucess and initArea turns it into wheel columns. Broker pages arrive through
 * setAgentListSucess, which replaces the list on page 1 and appends on later pages.
 */
package com.cydarel.house.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.view.WheelOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.house.R;
import com.cydarel.house.base.RefreshActivity;
import com.cydarel.house.bean.AgentInfoBean;
import com.cydarel.house.bean.AreaBean;
import com.cydarel.house.bean.BrokerBean;
import com.cydarel.house.huanxin.help.DemoModel;
import com.cydarel.house.ui.iview.IFindBrokersView;
import com.cydarel.house.ui.presenter.FindBrokersPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.ImageUtil;
import com.cydarel.house.widget.DropDownMenu;
import com.cydarel.house.widget.PhoneDialog;
import com.hyphenate.easeui.domain.EaseUser;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FindBrokersActivity
        extends RefreshActivity<FindBrokersPresenter>
        implements IFindBrokersView {

    /**
     * Has a single header tab. Its popup is the area picker and its content is the broker list,
     * both installed at the end of initialize.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu; //顶部导航栏

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Rows of AgentInfoBean. Its data is replaced or extended only in setAgentListSucess.
     */
    private SelectedAdapter<AgentInfoBean> itemAdapter;

    @BindView(R.id.ll_map_findhouse)
    LinearLayout llMapFindhouse;

    /**
     * Labels for the drop-down tabs. The one entry is also the label restored when the first
     * province is picked.
     */
    private List<String> headers;

    private WheelOptions wheelOptions;
    /**
     * Province beans with their nested children. The confirm handler reads ids and names from this
     * tree, not from the string lists below.
     */
    private List<AreaBean.RetBean> options1Items = new ArrayList<>();      //省
    /**
     * City names for each province, in the same order as options1Items, so index i in both lists
     * refers to the same province.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>(); //市
    /**
     * District names indexed by province and then by city, so they line up with the three wheels.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>(); //区/县

    /**
     * Keyword sent as the title filter by every search. It is set from the search box and kept
     * when the area changes.
     */
    String title = "";

    /**
     * Area ids of the last confirmed pick, held as strings. A level with no children leaves its
     * own id and every lower id as "". All searches reuse these ids until the next confirm.
     */
    String province_id = "";
    String city_id = "";
    String country_id = "";

    private List<View> popupViews = new ArrayList<>();

    @Override
    protected void initialize() {
        headers = new ArrayList<>();
        headers.add("区域");

        // Requests the area tree. The result fills the wheels later in initArea, so the picker has
        // no items until it arrives.
        getPresenter().getSearchArea(FindBrokersActivity.this); //获取省市区县

        View pickview = getLayoutInflater().inflate(R.layout.pickview_layout, null);
        TextView tv_sure = pickview.findViewById(R.id.tv_sure);
        LinearLayout layout = pickview.findViewById(R.id.optionspicker);

        layout.setBackgroundColor(getResources().getColor(R.color.white));

        wheelOptions = new WheelOptions(layout, false);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Reads the selected index of each of the three wheels. They are used only after
                // options1Items is known to be non-empty.
                int[] indexs = wheelOptions.getCurrentItems();
                int index0 = indexs[0];
                int index1 = indexs[1];
                int index2 = indexs[2];

                // Before the areas have loaded, or when that request failed, the wheels are empty.
                if (options1Items.isEmpty()) {
                    mDropDownMenu.closeMenu();
                    return;
                }
                province_id = "" + options1Items.get(index0).getArea_id();
                StringBuffer buffer = new StringBuffer();
                buffer.append(options1Items.get(index0).getName());

                // A province or city may have no children, so the next level is read only when it
                // exists. Otherwise the ids below it are cleared to "".
                if (options1Items.get(index0).getChildren().size() > 0) {
                    city_id = ""+(options1Items.get(index0).getChildren().get(index1).getArea_id());
                    buffer.append("," + options1Items.get(index0).getChildren().get(index1).getName());

                    // Example: picking province 2, then city 0 of a city with no districts, sets
                    // province_id and city_id and leaves country_id as "".
                    if (options1Items.get(index0).getChildren().get(index1).getChildren().size() > 0) {
                        country_id = "" + options1Items.get(index0).getChildren().get(index1).getChildren().get(index2).getArea_id();
                        buffer.append("," + options1Items.get(index0).getChildren().get(index1).getChildren().get(index2).getName());

                    } else {
                        country_id = "";
                    }
                } else {
                    city_id = "";
                    country_id = "";
                }
                // A changed filter starts again from page 1, so setAgentListSucess replaces the
                // list rather than appending to it.
                mPage = 1;
                getPresenter().searchBrokers(FindBrokersActivity.this, title, province_id,
                        city_id, country_id, mPage, PAGE_COUNT);


                // Picking index 0 restores the generic header label instead of showing that
                // province's name. Any other pick shows the province's name on the tab.
                if (index0 == 0) {
                    mDropDownMenu.setTabText(headers.get(0));
                } else {
                    mDropDownMenu.setTabText(options1Items.get(index0).getName());
                }
                mDropDownMenu.closeMenu();
            }
        });

        // The picker becomes the popup paired with the single header.
        popupViews.add(pickview);

        View listview = getLayoutInflater().inflate(R.layout.custom_layout, null);
        // Stores the list and its refresh layout in the inherited mRecyclerView and
        // mRefreshLayout. setAgentListSucess uses them to end refresh and load-more.
        RecyclerView recyclerView = mRecyclerView = listview.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout refreshLayout = mRefreshLayout = listview.findViewById(R.id.mRefreshLayout);
        refreshLayout.setEnableLoadMore(true);

        // 内容列表
        itemAdapter = new SelectedAdapter<AgentInfoBean>(R.layout.item_broker) {
            @Override
            public void onBindVH(BaseRVHolder holder, AgentInfoBean data, int position) {
                ImageUtil.loadHeader(holder.getView(R.id.iv_head), data.getAvatar());
                holder.setText(R.id.tv_realname, data.getReal_name());
                holder.setText(R.id.tv_company, data.getCompany_name());
                holder.getView(R.id.iv_online).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Chat needs a logged-in user. Without one, the user is sent to
                        // LoginActivity instead.
                        if (SPUtil.isLogin()) {

                            // The broker's talk id is the chat identity. It is saved as a contact,
                            // with name and avatar, through DemoModel and then passed to
                            // ChatActivity as userId.
                            EaseUser user = new EaseUser(data.getTalk_id());
                            user.setNickname(data.getReal_name());
                            user.setAvatar(data.getAvatar());
                            new DemoModel(getActivity()).saveContact(user);
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("userId", data.getTalk_id());
                            intent.putExtra("name", data.getReal_name());
                            startActivity(intent);
                        } else {
                            ActivityUtils.JumpTo(getActivity(), LoginActivity.class);
                        }

                    }
                });
                holder.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the broker's mobile number in a dialog. Only its phone button goes
                        // on to place a call.
                        new PhoneDialog()
                                .Builder(getContext())

                                .setContent(data.getMobile())

                                .setPhoneOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // An ACTION_CALL intent with a tel: URI built from the
                                        // mobile number is handed to ActivityUtils.startCall
                                        // rather than started directly here.
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        Uri uri = Uri.parse("tel:" + data.getMobile());
                                        intent.setData(uri);
                                        ActivityUtils.startCall(FindBrokersActivity.this, intent);
                                    }
                                })
                                .setCancleOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                })
                                .show();
                    }
                });

            }
        };

        // Draws a divider of space 1 in the item_line colour between rows.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getContext());
        itemDecoration.setSpace(1);
        itemDecoration.setSpaceColor(getResources().getColor(R.color.item_line));

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(itemAdapter);

        // Shown by the adapter while it holds no rows.
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        itemAdapter.setEmptyView(emptyView);

        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item still opens BrokerDetailsActivity, only with an empty bundle and no
                // agent_info entry.
                AgentInfoBean item = (AgentInfoBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                if (item != null) {
                    bundle.putSerializable("agent_info", item);
                }
                ActivityUtils.JumpTo(getActivity(), BrokerDetailsActivity.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page. setAgentListSucess appends it because mPage is
                // now above 1.
                mPage++;
                loadData();// 更新列表数据
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the result replaces the list.
                mPage = 1;
                loadData();// 更新列表数据
            }
        });

        // Installs the headers, the picker popup and the list content into the menu. It needs
        // popupViews and listview to be built first.
        mDropDownMenu.setDropDownMenu(headers, popupViews, listview);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search: the keyword is trimmed,
                // paging restarts and returning true consumes the event. Other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    title = etSearch.getText().toString().trim();
                    mPage = 1;
                    getPresenter().searchBrokers(FindBrokersActivity.this, title, province_id,
                            city_id, country_id, mPage, PAGE_COUNT);
                    AppUtil.hideSoftKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Searches only when the box becomes empty, so clearing the keyword reloads the
                // list without a title filter. Typed text waits for the search key.
                if (EmptyUtil.isEmpty(editable.toString())) {
                    title = editable.toString();
                    mPage = 1;
                    getPresenter().searchBrokers(FindBrokersActivity.this, title, province_id,
                            city_id, country_id, mPage, PAGE_COUNT);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Shared by refresh and load-more. It repeats the current search with the page that mPage now
     * holds.
     */
    @Override
    public void loadData() {
        getPresenter().searchBrokers(FindBrokersActivity.this, title, province_id,
                city_id, country_id, mPage, PAGE_COUNT);
    }


    /**
     * Copies the area tree into wheel data. options1Items keeps the beans, and for each province
     * one list of city names and one list of district-name lists are appended in order. Example: a
     * province whose two cities have three districts and none adds [c1, c2] to options2Items and
     * [[d1, d2, d3], []] to options3Items.
     */
    private void initArea(List<AreaBean.RetBean> areas) {

        options1Items = areas;

        for (int i = 0; i < areas.size(); i++) { //遍历所有省份数据
            //该省的城市列表
            ArrayList<String> cityList = new ArrayList<>();
            //该城市的所有地区列表
            ArrayList<ArrayList<String>> childList = new ArrayList<>();
            for (int j = 0; j < areas.get(i).getChildren().size(); j++) { //遍历该省份的所有城市
                cityList.add(areas.get(i).getChildren().get(j).getName());
                ArrayList<String> country = new ArrayList<>();
                for (int k = 0; k < areas.get(i).getChildren().get(j).getChildren().size(); k++) {
                    country.add(areas.get(i).getChildren().get(j).getChildren().get(k).getName());
                }
                childList.add(country);
            }
            options2Items.add(cityList);
            options3Items.add(childList);
        }

        // The wheels are filled only here, once all three lists are complete.
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
        //设置是否循环滚动
        wheelOptions.setCyclic(false);
        //设置字体颜色
        wheelOptions.setTextColorCenter(getResources().getColor(R.color.text_color_yellow));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_brokers;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // Returns null instead of a builder. The layout provides its own back button and search
        // box.
        return null;
    }

    @Override
    public void setAreaListSucess(AreaBean data) {
        // Passes the area list to initArea, which fills the picker.
        initArea(data.getRet());
    }


    @Override
    public void setAgentListSucess(BrokerBean data) {
        // Page 1 replaces the list, ends the refresh and shows the empty view when nothing came
        // back. Later pages end load-more and append only a non-empty result, so an empty page
        // leaves the list as it was.
        List<AgentInfoBean> ret = data.getRet();
        if (mPage == 1) {
            itemAdapter.setNewData(ret);
            if (mRecyclerView != null) mRefreshLayout.finishRefresh();

            if (EmptyUtil.isEmpty(ret)) setEmptyView(itemAdapter);
        } else {
            if (mRecyclerView != null) mRefreshLayout.finishLoadMore(0);

            if (ret != null && !ret.isEmpty()) itemAdapter.addData(ret);
        }
    }

}
