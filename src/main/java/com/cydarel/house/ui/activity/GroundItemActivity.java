/*
 * Lists land listings found by search and filters them through a drop-down menu with four panels:
 * a three-level area picker and three single-choice lists. initialize builds the panels, the
 * result list with its refresh and load-more handling, and the search box; setSearchLand later
 * fills the panels from a configuration object. Every trigger (search key, cleared text, panel
 * confirm, refresh, load more) sets mPage and calls the presenter's search with the shared filter
 * fields, so each filter stays in force until it is changed. Results come back through
 * setSearchSucess, which replaces the list on page 1 and appends on later pages.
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
import com.cydarel.house.bean.SearchGroundBean;
import com.cydarel.house.bean.SearchGroundConfigBean;
import com.cydarel.house.ui.iview.IGroundItemView;
import com.cydarel.house.ui.presenter.GroundItemPresenter;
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

public class GroundItemActivity extends RefreshActivity<GroundItemPresenter> implements IGroundItemView {
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_map_findhouse)
    LinearLayout llMapFindhouse;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Adapter for the result list; it starts on the list field and is then replaced or extended by
     * setSearchSucess.
     */
    private SelectedAdapter<SearchGroundBean.RetBean> itemAdapter;
    /**
     * The search text and filter fields are read by every search call; they start empty (type at
     * 0) and keep their last confirmed values.
     */
    String title = "";
    String province_id = "";
    String city_id = "";
    String country_id = "";
    int  type;
    String property = "";
    String price_grade = "";
    private WheelOptions wheelOptions;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ArrayList<String> headers;
    private List<View> popupViews = new ArrayList<>();
    /**
     * Area tree from setSearchLand; options2Items and options3Items hold child and grandchild
     * names at matching positions, e.g. options3Items.get(i).get(j) lists the names under the j-th
     * child of area i.
     */
    private List<SearchGroundConfigBean.AreaBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<SearchGroundBean.RetBean> list = new ArrayList<>();
    /**
     * Option labels for each list panel stay null until setSearchLand runs; they supply the tab
     * text for a confirmed non-zero choice.
     */
    private List<String> propertylist;
    private  List<String> typeList;
    private  List<String> price_gradeList;
    /**
     * Adapters of the three list panels, in the order type, price grade, property.
     */
    private SelectedAdapter adapter1,adapter2,adapter3;


    @Override
    protected void initialize() {
        // Optional extras: a title fills the search box and becomes the starting search text.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            title = bundle.getString("title");
            etSearch.setText(title);
        }
        // Requests the filter options; the panels below are built empty and get their data later
        // in setSearchLand.
        getPresenter().getSearchGronud(this);
        // Tab labels in panel order; the label at each index is also the text its tab returns to
        // when choice 0 is confirmed.
        headers = new ArrayList<>();
        headers.add("区域");
        headers.add("租售");
        headers.add("价格");
        headers.add("产权");

        // Panels are created in this order so popupViews is filled in the same order as headers:
        // area first, then the lists for indices 1 to 3.
        initMenu0();
        adapter1 = initMenu(1);
        adapter2 = initMenu(2);
        adapter3 = initMenu(3);

        // The result list and its refresh layout sit in a separately inflated view that the menu
        // hosts as its content.
        View contentView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
        mRefreshLayout = contentView.findViewById(R.id.mRefreshLayout);

        itemAdapter = new SelectedAdapter<SearchGroundBean.RetBean>(R.layout.ground_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, SearchGroundBean.RetBean item, int position) {
                ImageUtil.load(holder.getView(R.id.iv_ground_image),item.getImg_url());//图片
                holder.setText(R.id.tv_ground_title,item.getTitle());
                holder.setText(R.id.tv_ground_name,item.getType_name());
                holder.setText(R.id.tv_ground_property,item.getProperty_name());
                holder.setText(R.id.tv_ground_acreage,item.getSize()+"㎡");
                holder.setText(R.id.tv_ground_Price,item.getPrice()+"");
                // Type 1 gets a per-area unit and type 2 a per-area-per-month unit; other types
                // set no unit text.
                if (item.getType()==1){
                    holder.setText(R.id.tv_ground_unit,"/㎡");
                }else if(item.getType()==2){
                    holder.setText(R.id.tv_ground_unit,"/㎡(月)");
                }
            }
        };
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getContext());
        itemDecoration.setSpace(1.f);
        itemDecoration.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(itemDecoration);
        itemAdapter.setNewData(list);
        mRecyclerView.setAdapter(itemAdapter);
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        itemAdapter.setEmptyView(emptyView);
        // Opens the detail screen with the tapped row's goods_id and ptype, read from the
        // adapter's current data.
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                List<SearchGroundBean.RetBean> data = adapter.getData();
                int goods_id = data.get(position).getGoods_id();
                int ptype = data.get(position).getPtype();
                bundle.putInt("goods_id", goods_id);
                bundle.putInt("ptype", ptype);
                ActivityUtils.JumpTo(getActivity(), HouseDetailsActivity.class, bundle);
            }
        });
        // Load more asks for the next page with the same filters, and refresh starts again at page
        // 1; setSearchSucess uses mPage to decide whether to replace or append.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                loadData();
            }
        });
        mDropDownMenu.setDropDownMenu(headers, popupViews, contentView);

        // Only the keyboard's search action runs a search: it takes the trimmed text, restarts at
        // page 1, keeps every other filter and hides the keyboard; returning true consumes the
        // action, and other actions return false.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            //实现EditText确认键监听事件
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 点击搜索按钮去搜索
                    title = etSearch.getText().toString().trim();
                    mPage = 1;
                    getPresenter().search(GroundItemActivity.this, title, province_id, city_id, country_id,type+"", property, price_grade, mPage, PAGE_COUNT);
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
                // Runs only when the box becomes empty, so clearing the text reloads page 1
                // without a title filter; typed text waits for the search key.
                if (EmptyUtil.isEmpty(s.toString())) {
                    title = s.toString();
                    mPage = 1;
                    getPresenter().search(GroundItemActivity.this, title, province_id, city_id, country_id,type+"", property, price_grade, mPage, PAGE_COUNT);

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

    /**
     * Builds the area panel, a three-wheel picker confirmed by tv_sure, and adds it as the first
     * entry of popupViews.
     */
    private void initMenu0() {
        //选项1
        View view = getLayoutInflater().inflate(R.layout.pickview_layout, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        LinearLayout optionspicker = view.findViewById(R.id.optionspicker);
        optionspicker.setBackgroundColor(getResources().getColor(R.color.white));

        wheelOptions = new WheelOptions(optionspicker, false);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentItems gives the selected position on each of the three wheels.
                int[] option = wheelOptions.getCurrentItems();
                int options1 = option[0];
                int options2 = option[1];
                int options3 = option[2];
                // Before the areas have loaded, or when that request failed, the wheels are empty.
                if (options1Items.isEmpty()) {
                    mDropDownMenu.closeMenu();
                    return;
                }
                // Ids are kept as strings; a deeper level is read only if the chosen node has
                // children, and otherwise the deeper ids are cleared so an earlier pick is not
                // sent again. For example, an area with cities but no districts sets city_id and
                // leaves country_id empty.
                province_id = options1Items.get(options1).getArea_id() + "";
                StringBuffer sb = new StringBuffer();
                sb.append(options1Items.get(options1).getName());
                if (options1Items.get(options1).getChildren().size() > 0) {
                    city_id = options1Items.get(options1).getChildren().get(options2).getArea_id() + "";
                    sb.append("," + options1Items.get(options1).getChildren().get(options2).getName());
                    if (options1Items.get(options1).getChildren().get(options2).getChildren().size() > 0) {
                        country_id = options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getArea_id() + "";
                        sb.append("," + options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getName());
                    } else {
                        country_id = "";

                    }
                } else {
                    city_id = "";
                    country_id = "";
                }
                // A new area restarts at page 1, with all other filters kept.
                mPage = 1;
                getPresenter().search(GroundItemActivity.this, title, province_id, city_id, country_id, type+"", property, price_grade, mPage, PAGE_COUNT);


                // Position 0 on the first wheel brings back the header label; any other position
                // shows the chosen top-level name.
                if (options1 == 0) {
                    mDropDownMenu.setTabText(headers.get(0));
                } else {
                    mDropDownMenu.setTabText(options1Items.get(options1).getName());
                }
                mDropDownMenu.closeMenu();
            }
        });
        popupViews.add(view);
    }

    /**
     * 初始化区域选择
     * @param item
     */
    private void initArea(List<SearchGroundConfigBean.AreaBean> item) {
        options1Items = item;
        // For each top-level area i, appends one list of child names and one list of
        // grandchild-name lists, so the picker can find names by the same indices as the tree.
        for (int i = 0; i < item.size(); i++) {
            ArrayList<String> options2Items01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items01 = new ArrayList<>();
            for (int j = 0; j < item.get(i).getChildren().size(); j++) {
                options2Items01.add(item.get(i).getChildren().get(j).getName());
                ArrayList<String> countrylist = new ArrayList<>();
                for (int q = 0; q < item.get(i).getChildren().get(j).getChildren().size(); q++) {
                    countrylist.add(item.get(i).getChildren().get(j).getChildren().get(q).getName());
                }
                options3Items01.add(countrylist);
            }
            options2Items.add(options2Items01);
            options3Items.add(options3Items01);
        }
        // The wheels get the nested lists in matching order; cycling is off and the centre row
        // uses the highlight colour.
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
        wheelOptions.setCyclic(false);
        wheelOptions.setTextColorCenter(getResources().getColor(R.color.text_color_yellow));

    }

    /**
     * Builds one single-choice panel for index 1 (type), 2 (price grade) or 3 (property), adds it
     * to popupViews and returns its adapter so setSearchLand can fill it.
     */
    private SelectedAdapter initMenu(int index) {
        View view = getLayoutInflater().inflate(R.layout.filtra_layout, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getContext());
        itemDecoration.setSpace(1.f);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));

        SelectedAdapter adapter = new SelectedAdapter<String>(R.layout.item_characteristic_house) {
            @Override
            public void onBindVH(BaseRVHolder holder, String item, int position) {
                holder.setText(R.id.tv_content, item);
                // Selection is read from the row view's selected state; selected rows get the
                // highlight colour and a selected icon, and the others are drawn black.
                if (holder.itemView.isSelected()) {
                    holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.text_color_yellow));
                    holder.getView(R.id.iv_imge).setSelected(true);
                } else {
                    holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.black));
                    holder.getView(R.id.iv_imge).setSelected(false);
                }

            }
        };
        adapter.setNewData(list);
        adapter.setSelectMode(true, false);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected row's position is itself the filter value: confirming row 2 in the
                // price panel sends price_grade "2" and shows price_gradeList.get(2) on the tab,
                // while row 0 brings back the header text.
                int selectedIndex = adapter.getSelectedIndex();
                if (index == 1) {
                    type=selectedIndex;
                    mDropDownMenu.setTabText(selectedIndex == 0 ? headers.get(index) : typeList.get(selectedIndex));
                } else if (index == 2) {
                    price_grade = selectedIndex + "";
                    mDropDownMenu.setTabText(selectedIndex == 0 ? headers.get(index) : price_gradeList.get(selectedIndex));
                } else if (index == 3) {
                    property = selectedIndex + "";
                    mDropDownMenu.setTabText(selectedIndex == 0 ? headers.get(index) : propertylist.get(selectedIndex));
                }
                // Confirming any list restarts at page 1 with every filter combined.
                mPage = 1;
                getPresenter().search(GroundItemActivity.this, title, province_id, city_id, country_id, type+"", property, price_grade, mPage, PAGE_COUNT);
                mDropDownMenu.closeMenu();
            }
        });

        popupViews.add(view);
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_house;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // Returns no toolbar builder; the back icon is wired by hand in initialize.
        return null;
    }

    @Override
    public void loadData() {
        // Searches with the current page and every stored filter; the refresh and load-more
        // handlers call this after setting mPage.
        getPresenter().search(GroundItemActivity.this, title, province_id, city_id, country_id,type+"", property, price_grade, mPage, PAGE_COUNT);
    }

    @Override
    public void setSearchSucess(List<SearchGroundBean.RetBean> item) {
        // Page 1 replaces the list and ends the refresh, showing the empty view when nothing came
        // back; later pages end load-more and append only non-empty results.
        if (mPage == 1) {
            itemAdapter.setNewData(item);
            if (mRecyclerView != null) mRefreshLayout.finishRefresh();
            if (EmptyUtil.isEmpty(item)) {
                setEmptyView(itemAdapter);
            }
        } else {
            if (mRecyclerView != null) mRefreshLayout.finishLoadMore(0);
            if (item!=null&&!item.isEmpty()) {
               itemAdapter.addData(item);
            }
        }
    }
    @Override
    public void setSearchLand(SearchGroundConfigBean item) {
        // Fills the three list panels with their option lists and builds the area wheels; the
        // lists are kept so the confirm handlers can read tab text from them.
        List<SearchGroundConfigBean.AreaBean> area = item.getArea();
        typeList = item.getType();
        price_gradeList = item.getPrice_grade();
        propertylist = item.getProperty();
        adapter1.setNewData(typeList);
        adapter2.setNewData(price_gradeList);
        adapter3.setNewData(propertylist);
        initArea(area);

    }
}
