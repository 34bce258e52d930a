/*
 * Shows a searchable, paged list of second-hand listings under a drop-down menu with four filter
 * tabs: area, type, price and age. The filter popups are built first with empty choices, and the
 * presenter's config reply later fills their lists and the three-level area wheel. Each filter
 * confirm, search-key press, cleared search box, pull-to-refresh or load-more sends one search
 * built from the shared filter fields. The presenter calls setSearchSucess with the results, which
 * replace the list on page 1 and are appended on later pages.
 */
package com.cydarel.house.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.cydarel.house.bean.SearchSecondHandBean;
import com.cydarel.house.bean.SearchSecondHandConfigBean;
import com.cydarel.house.ui.iview.ISecondHandItemView;
import com.cydarel.house.ui.presenter.SecondHandItemPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.ImageUtil;
import com.cydarel.house.widget.DropDownMenu;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SecondHandItemActivity extends RefreshActivity<SecondHandItemPresenter> implements ISecondHandItemView {
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_map_findhouse)
    LinearLayout llMapFindhouse;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private ArrayList<String> headers;
    private List<View> popupViews = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private SelectedAdapter<SearchSecondHandBean.RetBean> itemAdapter;
    /**
     * Three-level area wheel created in initMenu0 and filled by initArea; its current indices
     * point into options1Items and their children.
     */
    private WheelOptions wheelOptions;
    private View view;
    /**
     * Wheel data kept in step: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(j) holds the district names of city j in that province.
     */
    private List<SearchSecondHandConfigBean.AreaBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<String> typeList;
    private List<String> price_gradeList;
    private ArrayList<String> olenewList;
    private SelectedAdapter adapter2;
    private SelectedAdapter adapter3;
    private SelectedAdapter adapter1;
    /**
     * Starts empty and is only the adapter's first data set; search results later replace or
     * extend the adapter's data.
     */
    private List<SearchSecondHandBean.RetBean> list = new ArrayList<>();

    /**
     * Together these fields form the query sent by every search call, so a new filter keeps all
     * the other filters already chosen.
     */
    String title = "";
    String province_id = "";
    String city_id = "";
    String country_id = "";
    int type;//物业类型
    String new_grade = "";//成新
    String price_grade = "";//价格高低

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_house;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void initialize() {
        // A launching screen may pass a "title" extra, which prefills the search box and becomes
        // the keyword.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            etSearch.setText(title);
        }

        // Requests the filter config. setSearchSecondHandConfig later fills the three menu lists and the area
        // picker from it.
        getPresenter().getSearchSecond(this);

        // The header order must match the order in which views are appended to popupViews: area
        // first, then tabs 1 to 3.
        headers = new ArrayList<>();
        headers.add("区域");
        headers.add("租售");
        headers.add("价格");
        headers.add("新旧");
        initMenu0();
        // The index passed to initMenu is also its header index, used as the tab text when "no
        // filter" is picked.
        adapter1 = initMenu(1);//物业类型
        adapter2 = initMenu(2);//价格
        adapter3 = initMenu(3);//成新
        // custom_layout holds the results list and its refresh layout; the field view becomes the
        // menu's content view below.
        view = getLayoutInflater().inflate(R.layout.custom_layout, null);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRefreshLayout = view.findViewById(R.id.mRefreshLayout);
        itemAdapter = new SelectedAdapter<SearchSecondHandBean.RetBean>(R.layout.second_hand_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, SearchSecondHandBean.RetBean retBean, int position) {
                ImageUtil.load(holder.getView(R.id.iv_other_image), retBean.getImg_url());
                holder.setText(R.id.tv_other_title, retBean.getTitle());
                holder.setText(R.id.tv_other_name, retBean.getType_name());
                // Age is shown as its grade number followed by the same suffix used in olenewList.
                holder.setText(R.id.tv_other_newold, retBean.getNew_grade() + "成新");
                holder.setText(R.id.tv_other_price, retBean.getPrice() + "");
            }
        };
        SpaceItemDecoration decoration = new SpaceItemDecoration(getContext());
        decoration.setSpace(1.0F).setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(decoration);
        itemAdapter.setNewData(list);
        mRecyclerView.setAdapter(itemAdapter);
        View view = View.inflate(this, R.layout.layout_empty, null);
        itemAdapter.setEmptyView(view);

        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                List<SearchSecondHandBean.RetBean> data = adapter.getData();
                // Only the listing id and its ptype are passed on, so the details screen must load
                // everything else itself.
                int goods_id = data.get(position).getGoods_id();
                int ptype = data.get(position).getPtype();
                bundle.putInt("goods_id", goods_id);
                bundle.putInt("ptype", ptype);
                ActivityUtils.JumpTo(getActivity(), HouseDetailsActivity.class, bundle);
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the next page, and setSearchSucess appends the results
                // because mPage is no longer 1.
                mPage++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh returns to page 1 so the results replace the whole list.
                mPage = 1;
                loadData();
            }
        });
        mDropDownMenu.setDropDownMenu(headers, popupViews, this.view);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning true consumes it, and
                // any other action falls through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    title = etSearch.getText().toString().trim();
                    mPage = 1;
                    getPresenter().search(SecondHandItemActivity.this, title, province_id, city_id, country_id, "" + type, new_grade, price_grade, mPage, PAGE_COUNT);
                    AppUtil.hideSoftKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A search runs here only when the box becomes empty, clearing the keyword filter;
                // typing text alone does not search.
                if (EmptyUtil.isEmpty(s.toString())) {
                    title = s.toString();
                    mPage = 1;
                    getPresenter().search(SecondHandItemActivity.this, title, province_id, city_id, country_id, "" + type, new_grade, price_grade, mPage, PAGE_COUNT);
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initMenu0() {
        View areaMenuView = getLayoutInflater().inflate(R.layout.pickview_layout, null);
        TextView tvSure = areaMenuView.findViewById(R.id.tv_sure);
        LinearLayout llOptions = areaMenuView.findViewById(R.id.optionspicker);
        llOptions.setBackgroundColor(getResources().getColor(R.color.white));
        wheelOptions = new WheelOptions(llOptions, false);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回的分别是三个级别的选中位置
                int[] optionsCurrentItems = wheelOptions.getCurrentItems();
                // One index for each wheel level: province, city, district.
                int options1 = optionsCurrentItems[0];
                int options2 = optionsCurrentItems[1];
                int options3 = optionsCurrentItems[2];
                // Before the areas have loaded, or when that request failed, the wheels are empty.
                if (options1Items.isEmpty()) {
                    mDropDownMenu.closeMenu();
                    return;
                }
                // Ids are sent as strings. A city or district id is set only when that level has
                // children, so the chosen index is used only where a list exists to index.
                province_id = options1Items.get(options1).getArea_id() + "";
                StringBuffer tx = new StringBuffer().append(options1Items.get(options1).getName());
                // A province without children clears city_id and country_id, so only the province is sent.
                if (options1Items.get(options1).getChildren().size() > 0) {
                    city_id = options1Items.get(options1).getChildren().get(options2).getArea_id() + "";
                    tx.append("," + options1Items.get(options1).getChildren().get(options2).getName());
                    if (options1Items.get(options1).getChildren().get(options2).getChildren().size() > 0) {
                        country_id = options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getArea_id() + "";
                        tx.append("," + options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getName());
                    } else {
                        country_id = "";
                    }
                } else {
                    city_id = "";
                    country_id = "";
                }
                // A new area restarts paging so that setSearchSucess replaces the list.
                mPage = 1;
                getPresenter().search(SecondHandItemActivity.this, title, province_id, city_id, country_id, "" + type, new_grade, price_grade, mPage, PAGE_COUNT);
                // Choosing the first province shows the plain header on the tab, while any other
                // shows the province name; province_id is set in both cases.
                if (options1 == 0) {
                    mDropDownMenu.setTabText(headers.get(0));
                } else {
                    mDropDownMenu.setTabText(options1Items.get(options1).getName());
                }
                mDropDownMenu.closeMenu();

            }
        });
        popupViews.add(areaMenuView);
    }

    /**
     * Builds filter tab i (1 type, 2 price, 3 age) and appends its view to popupViews. It returns
     * the adapter so setSearchSecondHandConfig can fill it later.
     */
    private SelectedAdapter initMenu(int i) {
        // Each call inflates its own popup and list, so the three filter tabs do not share views
        // or selection state.
        View menuView = getLayoutInflater().inflate(R.layout.filtra_layout, null);
        TextView tvSure = menuView.findViewById(R.id.tv_sure);
        RecyclerView mRecyclerView = menuView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext()).setSpace(1.0F));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        SelectedAdapter menuAdapter = new SelectedAdapter<String>(R.layout.item_characteristic_house) {
            @Override
            public void onBindVH(BaseRVHolder holder, String s, int position) {
                holder.setText(R.id.tv_content, s);
                // Text colour and icon follow the row's selected state, so the chosen option
                // stands out from the rest.
                if (holder.itemView.isSelected()) {
                    holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.text_color_yellow));
                    holder.getView(R.id.iv_imge).setSelected(true);
                } else {
                    holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.black));
                    holder.getView(R.id.iv_imge).setSelected(false);
                }
            }
        };
        menuAdapter.setNewData(list);
        menuAdapter.setSelectMode(true, false);
        mRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected row index is the filter value. For example, picking "7成新" at index
                // 7 in tab 3 sets new_grade to "7", and index 0 shows the header text again.
                int selectedIndex = menuAdapter.getSelectedIndex();
                if (i == 1) {
                    // type is kept as an int and turned into a string only when the search is
                    // sent.
                    type = selectedIndex;
                    mDropDownMenu.setTabText(selectedIndex == 0 ? headers.get(i) : typeList.get(selectedIndex));
                } else if (i == 2) {
                    price_grade = selectedIndex + "";
                    mDropDownMenu.setTabText(selectedIndex == 0 ? headers.get(i) : price_gradeList.get(selectedIndex));
                } else if (i == 3) {
                    new_grade = selectedIndex + "";
                    mDropDownMenu.setTabText(selectedIndex == 0 ? headers.get(i) : olenewList.get(selectedIndex));
                }
                // A changed filter restarts at page 1 so the old results are replaced.
                mPage = 1;
                getPresenter().search(SecondHandItemActivity.this, title, province_id, city_id, country_id, "" + type, new_grade, price_grade, mPage, PAGE_COUNT);
                mDropDownMenu.closeMenu();
            }
        });
        popupViews.add(menuView);
        return menuAdapter;
    }


    @Override
    public void loadData() {
        // Runs the search with all current filters and the inherited mPage, which the refresh
        // listener has already set.
        getPresenter().search(SecondHandItemActivity.this, title, province_id, city_id, country_id, "" + type, new_grade, price_grade, mPage, PAGE_COUNT);
    }

    @Override
    public void setSearchSucess(List<SearchSecondHandBean.RetBean> ret) {
        // Page 1 replaces the data and ends the refresh. A later page ends load-more and appends
        // only non-empty results, so an empty page leaves the list as it is.
        if (mPage == 1) {
            itemAdapter.setNewData(ret);
            if (mRecyclerView != null) mRefreshLayout.finishRefresh();
            // An empty or null first page switches the adapter to its empty view.
            if (EmptyUtil.isEmpty(ret)) {
                setEmptyView(itemAdapter);

            }
        } else {
            if (mRecyclerView != null) mRefreshLayout.finishLoadMore(0);
            if (ret != null && !ret.isEmpty()) {
                itemAdapter.addData(ret);
            }
        }
    }

    @Override
    public void setSearchSecondHandConfig(SearchSecondHandConfigBean ret) {
        List<SearchSecondHandConfigBean.AreaBean> area = ret.getArea();
        // The server lists for type and price are used as they are, so index 0 of each is the
        // entry treated as "no filter".
        typeList = ret.getType();
        price_gradeList = ret.getPrice_grade();
        olenewList = new ArrayList<>();
        // Age options are built locally: index 0 is "不限", and indices 1 to 9 are the labels "1成新"
        // to "9成新", so each index equals its grade number.
        for (int i = 0; i < 10; i++) {
            if (i == 0) {
                olenewList.add("不限");
            } else {
                olenewList.add(i + "成新");
            }
        }
        // Fills the adapters returned by initMenu(1), initMenu(2) and initMenu(3), so this reply
        // must come after initialize has created them.
        adapter1.setNewData(typeList);
        adapter2.setNewData(price_gradeList);
        adapter3.setNewData(olenewList);
        initArea(area);
    }

    private void initArea(List<SearchSecondHandConfigBean.AreaBean> dataList) {
        // The server's area list becomes the first wheel level, so the confirm handler's lookups
        // by index read the same objects.
        options1Items = dataList;
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreas = new ArrayList<>();
            // For example, a province with two cities, where the first has three districts and the
            // second has none, adds cities [c0, c1] and provinceAreas [[d0, d1, d2], []].
            for (int j = 0; j < options1Items.get(i).getChildren().size(); j++) {
                cities.add(options1Items.get(i).getChildren().get(j).getName());
                ArrayList<String> cityAreas = new ArrayList<>();
                for (int k = 0; k < options1Items.get(i).getChildren().get(j).getChildren().size(); k++) {
                    cityAreas.add(options1Items.get(i).getChildren().get(j).getChildren().get(k).getName());
                }
                provinceAreas.add(cityAreas);
            }
            options2Items.add(cities);
            options3Items.add(provinceAreas);
        }
        // wheelOptions must already exist from initMenu0, which initialize runs before sending any
        // request.
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
        //设置是否循环滚动
        wheelOptions.setCyclic(false);
        wheelOptions.setTextColorCenter(getResources().getColor(R.color.text_color_yellow));
    }


}
