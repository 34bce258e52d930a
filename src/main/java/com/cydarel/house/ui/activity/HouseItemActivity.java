/*
 * Shows a searchable, paged house list under a four-tab drop-down filter bar whose tabs depend on
 * the integer "type" extra (0, 1, 2 or 3). initialize builds the tab headers, one popup per tab
 * (an area wheel plus three list menus), the result list and its listeners. The presenter's config
 * reply then fills those menus through setSearchHouseConfig. Each filter confirmation, keyboard
 * search, refresh or load-more writes the shared filter fields and calls presenter.search with all
 * of them, and setSearchSucess replaces or appends rows depending on mPage.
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
import com.cydarel.house.bean.SearchHouseBean;
import com.cydarel.house.bean.SearchHouseConfigBean;
import com.cydarel.house.ui.iview.IHouseItemView;
import com.cydarel.house.ui.presenter.HouseItemPresenter;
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
import com.softgarden.baselibrary.utils.NumUtils;
import com.softgarden.baselibrary.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IHouseItemView so the presenter can hand config and search results back here; mPage
 * and PAGE_COUNT are not declared in this class and come from RefreshActivity.
 */
public class HouseItemActivity extends RefreshActivity<HouseItemPresenter> implements IHouseItemView {

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Tab titles in tab order. A tab falls back to its title here when the "no limit" row 0 or
     * nothing is chosen, looked up with the same index that initMenu receives.
     */
    private ArrayList<String> headers;
    /**
     * Popup contents appended in tab order: initMenu0 adds the area wheel first, then initMenu(1),
     * (2) and (3), so the calling order in initialize decides which popup belongs to which tab.
     */
    private List<View> popupViews = new ArrayList<>();
    private WheelOptions wheelOptions;

    /**
     * Full area tree from the config; the wheel's selected indices index straight into it and its
     * children.
     */
    private List<SearchHouseConfigBean.AreaBean> options1Items = new ArrayList<>();
    /**
     * Second and third wheel columns as plain names, built by initArea in the same order as
     * options1Items so wheel indices line up with the tree.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Current filter state sent with every search call; fields stay null until a menu or the
     * intent sets them, and ids are sent as strings.
     */
    String source_type, province_id, city_id, country_id, property, section, hall, toilet, price_grade,title;
    /**
     * Adapters for tabs 1 to 3, kept so setSearchHouseConfig can load their rows once the config
     * arrives.
     */
    private SelectedAdapter adapter1, adapter2, adapter3;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private SelectedAdapter<SearchHouseBean.RetBean> itemAdapter;
    private List<SearchHouseBean.RetBean> list = new ArrayList<>();
    /**
     * Option labels from the config; a selected row index is used both as the value sent and as
     * the index into these lists for the tab text.
     */
    private List<String> new_house_price_grade;
    private List<String> rent_house_price_grade;
    private List<String> second_house_price_grade;
    private List<String> source_typeList;
    private List<String> propertyList;
    private ArrayList<String> huxingList;
    /**
     * Listing category from the "type" extra; it stays 0 when there are no extras, which picks the
     * shop headers and source_type "7".
     */
    int type;
    @BindView(R.id.ll_map_findhouse)
    LinearLayout llMapFindhouse;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_house;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // Returns null instead of a configured builder; the layout carries its own back button and
        // search field.
        return null;
    }

    @Override
    protected void initialize() {
        // The TextWatcher is attached further down, so prefilling etSearch with the title here
        // does not fire its search.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            type = data.getInt("type");
            title = data.getString("title");
            etSearch.setText(title);
        }
        // setSearchHouseConfig, reached with this request's result, relies on adapter1 to adapter3
        // and wheelOptions that are created below.
        getPresenter().gethHouseConfig(this);
        headers = new ArrayList<>();
        // Types 1 and 2 filter by property rights, type 3 by room count, and type 0 labels its
        // second tab as shops; any other type leaves headers empty.
        if (type == 1 || type == 2) {
            headers.add("区域");
            headers.add("类型");
            headers.add("价格");
            headers.add("产权");
        } else if (type == 3) {
            headers.add("区域");
            headers.add("类型");
            headers.add("价格");
            headers.add("户型");
        } else if (type == 0) {
            headers.add("区域");
            headers.add("商铺");
            headers.add("价格");
            headers.add("产权");
            source_type = "7";//默认为商铺
        }
        // Must run in this order, since each call appends one popup and the popups are matched to
        // headers by position.
        initMenu0();
        adapter1 = initMenu(1);
        adapter2 = initMenu(2);
        adapter3 = initMenu(3);

        // Separate content view handed to mDropDownMenu as the area shown beneath the tabs.
        View contentView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
        mRefreshLayout = contentView.findViewById(R.id.mRefreshLayout);

        itemAdapter = new SelectedAdapter<SearchHouseBean.RetBean>(R.layout.house_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, SearchHouseBean.RetBean item, int position) {
                ImageUtil.load(holder.getView(R.id.iv_image), item.getImg_url());
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_houseType, item.getSource_type_name());
                // Room count comes from parsing item.getSection() and rendering it with
                // NumUtils.toChineseLower before 居室.
                holder.setText(R.id.tv_Type, NumUtils.toChineseLower(Integer.valueOf(item.getSection())) + "居室");
                holder.setText(R.id.tv_acreage, item.getSize() + "㎡");
                // Types 1 and 0 lead with price per ㎡ and show the total per 套 as the secondary
                // line; type 2 swaps them; type 3 shows unit_price per month and hides both
                // secondary views.
                if (type == 1 || type == 0) {//新房, 商铺
                    holder.setText(R.id.tv_totalPrice, item.getUnit_price() + "");
                    holder.setText(R.id.tv_unit, "/㎡");
                    holder.setVisible(R.id.tv_unitPrice, true);
                    holder.setText(R.id.tv_unitPrice, item.getTotal_price() + "/套");
                } else if (type == 2) {
                    holder.setText(R.id.tv_totalPrice, item.getTotal_price() + "");
                    holder.setText(R.id.tv_unit, "/套");
                    holder.setVisible(R.id.tv_unitPrice, true);
                    holder.setText(R.id.tv_unitPrice, item.getUnit_price() + "/㎡");
                } else if (type == 3) {
                    holder.setText(R.id.tv_unit, "/月");
                    holder.setText(R.id.tv_totalPrice, item.getUnit_price() + "");
                    holder.setVisible(R.id.tv_unitPrice, false);
                    holder.setVisible(R.id.tv_rent_unit, false);
                }
            }
        };
        SpaceItemDecoration lineDecoration = new SpaceItemDecoration(getContext());
        lineDecoration.setSpace(1);
        int lineColor = getResources().getColor(R.color.item_line);
        lineDecoration.setSpaceColor(lineColor);
        mRecyclerView.addItemDecoration(lineDecoration);
        // Starts with the empty list; setSearchSucess replaces it on the first page of results.
        itemAdapter.setNewData(list);
        mRecyclerView.setAdapter(itemAdapter);
        View emptyView = View.inflate(HouseItemActivity.this, R.layout.layout_empty, null);
        itemAdapter.setEmptyView(emptyView);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                List data = adapter.getData();
                // The tapped row's goods_id and ptype are the only values handed to
                // HouseDetailsActivity.
                int goods_id = ((SearchHouseBean.RetBean) data.get(position)).getGoods_id();
                int ptype = ((SearchHouseBean.RetBean) data.get(position)).getPtype();
                bundle.putInt("goods_id", goods_id);
                bundle.putInt("ptype", ptype);
                ActivityUtils.JumpTo(getActivity(), HouseDetailsActivity.class, bundle);
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page with unchanged filters; refresh goes back to
                // page 1, and setSearchSucess uses mPage to choose between append and replace.
                mPage++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                loadData();
            }
        });

        // headers and popupViews each hold four entries here when type is 0 to 3, one per tab in
        // the same order.
        mDropDownMenu.setDropDownMenu(headers, popupViews, contentView);


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action consumes the event; the trimmed text becomes the
                // title kept for later filter and paging searches.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    title = etSearch.getText().toString().trim();
                    mPage = 1;
                    getPresenter().search(HouseItemActivity.this, source_type, title, province_id, city_id, country_id, type + "", property, section, hall, toilet, price_grade, mPage, PAGE_COUNT);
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
                // Searches only when EmptyUtil.isEmpty accepts the new text, so clearing the field
                // reloads page 1 with that title; typing non-empty text waits for the search
                // action.
                if (EmptyUtil.isEmpty(s.toString())) {
                    title = s.toString();
                    mPage = 1;
                    getPresenter().search(HouseItemActivity.this, source_type, title, province_id, city_id, country_id, type + "", property, section, hall, toilet, price_grade, mPage, PAGE_COUNT);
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
     * Builds the first tab's popup, a three-column area wheel whose confirm button turns the wheel
     * positions into province, city and third-level area ids and runs a search.
     */
    private void initMenu0() {
        View view = getLayoutInflater().inflate(R.layout.pickview_layout, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        LinearLayout ll_change = view.findViewById(R.id.optionspicker);
        ll_change.setBackgroundColor(getResources().getColor(R.color.white));
        wheelOptions = new WheelOptions(ll_change, false);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One index per wheel column: province, city, then third level.
                int[] optionsCurrentItems = wheelOptions.getCurrentItems();
                int option1 = optionsCurrentItems[0];
                int option2 = optionsCurrentItems[1];
                int option3 = optionsCurrentItems[2];
                // Before the areas have loaded, or when that request failed, the wheels are empty.
                if (options1Items.isEmpty()) {
                    mDropDownMenu.closeMenu();
                    return;
                }
                province_id = options1Items.get(option1).getArea_id() + "";
                StringBuffer addressBuffer = new StringBuffer();
                addressBuffer.append(options1Items.get(option1).getName());
                // When a level has no children, the lower ids are reset to "" so a city or
                // third-level id picked under another province is not sent again; for example, a
                // province with no cities leaves city_id and country_id as "".
                if (options1Items.get(option1).getChildren().size() > 0) {
                    city_id = options1Items.get(option1).getChildren().get(option2).getArea_id() + "";
                    addressBuffer.append("," + options1Items.get(option1).getChildren().get(option2).getName());
                    if (options1Items.get(option1).getChildren().get(option2).getChildren().size() > 0) {
                        country_id = options1Items.get(option1).getChildren().get(option2).getChildren().get(option3).getArea_id() + "";
                        addressBuffer.append("," + options1Items.get(option1).getChildren().get(option2).getChildren().get(option3).getName());
                    } else {
                        country_id = "";
                    }
                } else {
                    city_id = "";
                    country_id = "";
                }
                // A new area starts results from page 1 again.
                mPage = 1;
                getPresenter().search(HouseItemActivity.this, source_type, title, province_id, city_id, country_id, type + "", property, section, hall, toilet, price_grade, mPage, PAGE_COUNT);
                // The first province row keeps the plain header text on the tab; any other row
                // shows the province name.
                if (option1 == 0) {
                    mDropDownMenu.setTabText(headers.get(0));
                } else {
                    mDropDownMenu.setTabText(options1Items.get(option1).getName());
                }
                mDropDownMenu.closeMenu();
            }
        });
        popupViews.add(view);
    }

    /**
     * Builds the list popup for tab index 1, 2 or 3 and returns its adapter. Index 1 gets a
     * different select mode and is read through getSelectedList; indices 2 and 3 are read through
     * getSelectedIndex.
     */
    private SelectedAdapter initMenu(final int index) {
        View view = getLayoutInflater().inflate(R.layout.filtra_layout, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext()).setSpace(1));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        final SelectedAdapter menuAdapter = new SelectedAdapter<String>(R.layout.item_characteristic_house) {
            @Override
            public void onBindVH(BaseRVHolder holder, String item, int position) {
                holder.setText(R.id.tv_content, item);
                // Row styling follows itemView.isSelected(): selected rows get yellow text and a
                // selected icon, others black text.
                if (holder.itemView.isSelected()) {
                    holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.text_color_yellow));
                    holder.getView(R.id.iv_imge).setSelected(true);
                } else {
                    holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.black));
                    holder.getView(R.id.iv_imge).setSelected(false);
                }
            }
        };
        // Real rows replace this list in setSearchHouseConfig.
        menuAdapter.setNewData(list);
        if (index == 1) {
            menuAdapter.setSelectMode(true, true);
        } else {
            menuAdapter.setSelectMode(true, false);
        }

        mRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tab 1 adjusts selection on tap; choosing row 0 clears every other choice so
                // 0 stands alone.
                if (index == 1) {
                    if (position == 0) {//选中第0项时清除其他选项
                        menuAdapter.getSelectedList().clear();
                        menuAdapter.getSelectedList().add(0);
                        menuAdapter.notifyDataSetChanged();
                    } else {
                        if (menuAdapter.getSelectedList().contains(0)) {
                            menuAdapter.getSelectedList().remove(0);
                        }
                        menuAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // source_type carries row positions, not labels. For example, [0] gives "0" with
                // the header text, [3] gives "3" with source_typeList.get(3), [2, 5] gives "2,5"
                // with the tab showing 多选, and nothing selected gives "" with the header.
                if (index == 1) {
                    ArrayList<Integer> selected = menuAdapter.getSelectedList();
                    if (selected.size() == 1 && selected.get(0) == 0) {
                        source_type = "0";
                        mDropDownMenu.setTabText(headers.get(index));
                    } else if (selected.size() == 1 && selected.get(0) != 0) {
                        source_type = selected.get(0) + "";
                        mDropDownMenu.setTabText(source_typeList.get(selected.get(0)));
                    } else if (selected.size() > 1) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < selected.size(); i++) {
                            if (i == selected.size() - 1) {
                                stringBuffer.append(selected.get(i));
                            } else {
                                stringBuffer.append(selected.get(i) + ",");
                            }
                        }
                        source_type = stringBuffer.toString();
                        mDropDownMenu.setTabText("多选");
                    } else if (selected.size() == 0) {
                        source_type = "";
                        mDropDownMenu.setTabText(headers.get(index));
                    }
                } else {//单选
                    // The selected row position is stored as the filter value; for example, row 2
                    // on a type 1 screen gives price_grade "2" and tab text
                    // new_house_price_grade.get(2).
                    int select_tag = menuAdapter.getSelectedIndex();
                    if (index == 2) {//价格
                        // The price lists mirror setSearchHouseConfig: type 1 new-house grades,
                        // type 3 rent grades, every other type the second-house grades.
                        price_grade = select_tag + "";
                        if (type == 1) {
                            mDropDownMenu.setTabText(select_tag == 0 ? (headers.get(index)) : (new_house_price_grade.get(select_tag)));
                        } else if (type == 3) {
                            mDropDownMenu.setTabText(select_tag == 0 ? (headers.get(index)) : (rent_house_price_grade.get(select_tag)));
                        } else {
                            mDropDownMenu.setTabText(select_tag == 0 ? (headers.get(index)) : (second_house_price_grade.get(select_tag)));
                        }
                    } else if (index == 3) {//户型或产权
                        // On type 3 the third tab is room count, so the index sets section; on
                        // other types it sets property.
                        if (type == 3) {//租房
                            section = select_tag + "";
                            mDropDownMenu.setTabText(select_tag == 0 ? (headers.get(index)) : (huxingList.get(select_tag)));
                        } else {
                            property = select_tag + "";
                            mDropDownMenu.setTabText(select_tag == 0 ? (headers.get(index)) : (propertyList.get(select_tag)));
                        }
                    }
                }

                // Every confirmation restarts at page 1 with all current filters, including those
                // set from other tabs.
                mPage = 1;
                getPresenter().search(HouseItemActivity.this, source_type, title, province_id, city_id, country_id, type + "", property, section, hall, toilet, price_grade, mPage, PAGE_COUNT);
                mDropDownMenu.closeMenu();
            }
        });


        popupViews.add(view);
        return menuAdapter;
    }

    @Override
    public void loadData() {
        getPresenter().search(HouseItemActivity.this, source_type, title, province_id, city_id, country_id, type + "", property, section, hall, toilet, price_grade, mPage, PAGE_COUNT);
    }

    @Override
    public void setSearchSucess(List<SearchHouseBean.RetBean> sucess) {
        // Page 1 replaces the rows; later pages append. mRecyclerView and mRefreshLayout are
        // assigned together in initialize, so the null check stands for both.
        if (mPage == 1) {
            itemAdapter.setNewData(sucess);
            if (mRecyclerView != null) {
                mRefreshLayout.finishRefresh();
            }
            if (EmptyUtil.isEmpty(sucess)) {
                setEmptyView(itemAdapter);
            }
        } else {
            if (mRecyclerView != null) {
                // finishLoadMore(0) ends the load-more spinner at once; an empty or null later
                // page leaves the existing rows unchanged.
                mRefreshLayout.finishLoadMore(0);
            }
            if (sucess == null || sucess.isEmpty()) {
                return;
            }
            itemAdapter.addData(sucess);
        }

    }

    @Override
    public void setSearchHouseConfig(SearchHouseConfigBean data) {
        List<SearchHouseConfigBean.AreaBean> area = data.getArea();
        source_typeList = data.getSource_type();
        propertyList = data.getProperty();
        new_house_price_grade = data.getNew_house_price_grade();
        rent_house_price_grade = data.getRent_house_price_grade();
        second_house_price_grade = data.getSecond_house_price_grade();
        adapter1.setNewData(source_typeList);
        if (type == 1) {
            adapter2.setNewData(new_house_price_grade);
        } else if (type == 3) {
            adapter2.setNewData(rent_house_price_grade);
        } else {
            adapter2.setNewData(second_house_price_grade);
        }
        if (type == 3) {
            huxingList = new ArrayList<>();
            // Builds 100 labels, 不限 at index 0 then 1居室 to 99居室, so a selected index equals the
            // room count sent as section.
            for (int i = 0; i < 100; i++) {
                if (i == 0) {
                    huxingList.add("不限");
                } else {
                    huxingList.add(i + "居室");
                }
            }
            adapter3.setNewData(huxingList);
        } else {
            adapter3.setNewData(propertyList);
        }
        initArea(area);
    }

    /**
     * Flattens the area tree into the wheel's name columns. A province with cities A and B, where
     * A has three districts, adds ["A", "B"] to options2Items and [[three names], [B's names]] to
     * options3Items.
     */
    private void initArea(List<SearchHouseConfigBean.AreaBean> area) {
        options1Items = area;
        for (int i = 0; i < area.size(); i++) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreas = new ArrayList<>();
            for (int c = 0; c < area.get(i).getChildren().size(); c++) {
                String CityName = area.get(i).getChildren().get(c).getName();
                cities.add(CityName);
                ArrayList<String> cityAreas = new ArrayList<>();
                for (int d = 0; d < area.get(i).getChildren().get(c).getChildren().size(); d++) {
                    String ChildName = area.get(i).getChildren().get(c).getChildren().get(d).getName();
                    cityAreas.add(ChildName);
                }
                provinceAreas.add(cityAreas);
            }
            options2Items.add(cities);
            options3Items.add(provinceAreas);
        }
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
        // Non-cyclic wheels stop at the first and last entries rather than wrapping around.
        wheelOptions.setCyclic(false);
        wheelOptions.setTextColorCenter(getResources().getColor(R.color.text_color_yellow));
    }


}
