/*
 * Rental listing screen with a four-tab drop-down filter above a list. initialize reads
 * province.json into parallel province, city and area lists. It puts a "不限" (no-limit) entry in
 * front at every level and shows them in a three-wheel picker as the first tab's panel. The other
 * three tabs get panels from initMenu, built from string arrays; the first of these allows several
 * choices, the rest one. Confirming any panel writes the choice into the tab title and closes the
 * menu. The list holds three placeholder rows, and each row opens HouseDetailsActivity.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.WheelOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydarel.house.R;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.bean.JsonBean;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.GetJsonDataUtil;
import com.cydarel.house.widget.DropDownMenu;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.widget.SpaceItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RentHouseActivity extends ToolbarActivity {
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Tab titles indexed by tab position; the index passed to initMenu selects which title to
     * restore when no-limit is chosen.
     */
    private String[] headers = {"区域", "类型", "价格", "户型"};
    private List<View> popupViews = new ArrayList<>();
    private String[] citys = {"不限", "武汉", "北京", "上海", "成都", "广州", "深圳", "重庆", "天津", "西安", "南京", "杭州"};
    /**
     * These three arrays fill tabs 1, 2 and 3 in that order; element 0 of each is the no-limit
     * choice that puts the tab title back.
     */
    private String[] ages = {"不限", "18岁以下", "18-22岁", "23-26岁", "27-35岁", "35岁以上"};
    private String[] sexs = {"不限", "男", "女"};
    private String[] constellations = {"不限", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    /**
     * The three lists run in parallel: cityList.get(i) holds the city names of
     * provinceList.get(i), and areaList.get(i).get(j) holds the areas of that province's city j;
     * the wheels read them by those same indexes.
     */
    private List<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();

    @Override
    protected void initialize() {
        String json = new GetJsonDataUtil().getJson(getActivity(), "province.json");
        Type listType = new TypeToken<ArrayList<JsonBean>>() {
        }.getType();
        ArrayList<JsonBean> provinces = new Gson().fromJson(json, listType);

        // A made-up province with one city holding one area, all named "不限", so index 0 of every
        // wheel means no limit.
        JsonBean anyProvince = new JsonBean();
        List<JsonBean.CityBean> cities = new ArrayList<>();
        JsonBean.CityBean cityBean = new JsonBean.CityBean();
        List<String> area = new ArrayList<>();
        area.add("不限");
        cityBean.setArea(area);
        cityBean.setName("不限");
        cities.add(cityBean);
        anyProvince.setName("不限");
        anyProvince.setCityList(cities);

        // Prepended so the no-limit province sits at index 0, ahead of the provinces from the
        // file.
        provinceList.add(anyProvince);
        provinceList.addAll(provinces);
        //赋值市和地区
        for (int i = 0; i < provinceList.size(); i++) {
            ArrayList<String> city = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreas = new ArrayList<>();

            // Each city adds its name and a copy of its area list, keeping city and area indexes
            // aligned.
            for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {
                city.add(provinceList.get(i).getCityList().get(j).getName());

                ArrayList<String> cityAreas = new ArrayList<>();
                cityAreas.addAll(provinceList.get(i).getCityList().get(j).getArea());
                provinceAreas.add(cityAreas);
            }
            cityList.add(city); //添加城市数据
            areaList.add(provinceAreas);  //添加地区数据
        }
        // Inflated with no parent; DropDownMenu attaches it as the first tab's panel.
        View view = getLayoutInflater().inflate(R.layout.pickview_layout, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        LinearLayout optionspicker = view.findViewById(R.id.optionspicker);
        optionspicker.setBackgroundColor(getResources().getColor(R.color.white));
        WheelOptions wheelOptions = new WheelOptions(optionspicker, false);
        wheelOptions.setPicker(provinceList, cityList, areaList);
        wheelOptions.setCyclic(false);
        wheelOptions.setTextColorCenter(getResources().getColor(R.color.text_color_yellow));
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentItems gives the [province, city, area] wheel indexes; e.g. [0, 0, 0]
                // reaches the no-limit area and restores the title "区域", while any real area
                // replaces the title with that area's name.
                int[] optionsCurrentItems = wheelOptions.getCurrentItems();
                String txt = provinceList.get(optionsCurrentItems[0]).getCityList().get(optionsCurrentItems[1]).getArea().get(optionsCurrentItems[2]);
                if (txt.equals("不限"))
                    mDropDownMenu.setTabText(headers[0]);
                else
                    mDropDownMenu.setTabText(provinceList.get(optionsCurrentItems[0]).getCityList().get(optionsCurrentItems[1]).getArea().get(optionsCurrentItems[2]));
                mDropDownMenu.closeMenu();
            }
        });
        // Indexes 1 to 3 match the positions of the remaining tab titles.
        View agesView = initMenu(ages, 1);
        View sexsView = initMenu(sexs, 2);
        View constellationsView = initMenu(constellations, 3);
        // The order here must match headers, since DropDownMenu pairs titles and panels by
        // position.
        popupViews.add(view);
        popupViews.add(agesView);
        popupViews.add(sexsView);
        popupViews.add(constellationsView);

        // Three placeholder rows; onBindVH below fills nothing, so each row shows its layout
        // unchanged.
        List<String> rows = new ArrayList<>();
        rows.add("你好");
        rows.add("你好");
        rows.add("你好");
        View contentView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
        SelectedAdapter<String> adapter = new SelectedAdapter<String>(R.layout.item_item_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, String item, int position) {

            }

        };
        // Draws a divider of size 1 between rows in the item_line color.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getContext());
        spaceItemDecoration.setSpace(1);
        spaceItemDecoration.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(spaceItemDecoration);
        adapter.setNewData(rows);
        mRecyclerView.setAdapter(adapter);
        // Every row opens the same detail screen, whatever its position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                ActivityUtils.JumpTo(getActivity(), HouseDetailsActivity.class);
            }
        });
        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    /**
     * Builds a filter panel for one tab: index 1 gets a multi-select list, every other index a
     * single-select list, and the confirm button turns the selection into the tab title.
     */
    private View initMenu(final String[] items, final int index) {
        View view = getLayoutInflater().inflate(R.layout.filtra_layout, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext()).setSpace(1));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        final SelectedAdapter<String> adapter = new SelectedAdapter<String>(R.layout.item_characteristic_house) {
            @Override
            public void onBindVH(BaseRVHolder holder, String item, int position) {
                holder.setText(R.id.tv_content, item);
                // Text color and check icon follow the item view's selected state: yellow and
                // checked when selected, black otherwise.
                if (holder.itemView.isSelected()) {
                    holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.text_color_yellow));
                    holder.getView(R.id.iv_imge).setSelected(true);
                } else {
                    holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.black));
                    holder.getView(R.id.iv_imge).setSelected(false);
                }
            }

        };
        adapter.setNewData(Arrays.asList(items));
        // setSelectMode's second argument picks multi-select for tab 1 and single-select for the
        // others.
        if (index == 1) {
            adapter.setSelectMode(true, true);
        } else {
            adapter.setSelectMode(true, false);
        }
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Only the multi-select tab needs this: tapping row 0 (no limit) clears every
                // other choice and keeps just row 0; tapping any other row redraws the list so the
                // row states match the selected list.
                if (index == 1) {
                    if (position == 0) {
                        adapter.getSelectedList().clear();
                        adapter.getSelectedList().add(0);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (adapter.getSelectedList().contains(0)) {
                            adapter.getSelectedList().remove(0);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == 1) {
                    List<Integer> selectedList = adapter.getSelectedList();
                    // Multi-select tab text: one selected row other than 0 shows that item, more
                    // than one shows "多选", and row 0 or no row restores the header.
                    if (selectedList.size() == 1 && selectedList.get(0) != 0) {
                        mDropDownMenu.setTabText(items[selectedList.get(0)]);
                    } else {
                        if (selectedList.size() > 1)
                            mDropDownMenu.setTabText("多选");
                        else {
                            if (selectedList.size() == 0 || selectedList.get(0) == 0)
                                mDropDownMenu.setTabText(headers[index]);
                        }
                    }
                } else {
                    // Single-select: index 0 restores the title, e.g. picking row 1 in tab 2 shows
                    // items[1] as the title.
                    int i = adapter.getSelectedIndex();
                    mDropDownMenu.setTabText(i == 0 ? headers[index] : items[i]);
                }
                // The menu closes whatever was chosen.
                mDropDownMenu.closeMenu();
            }
        });
        return view;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // Returns no builder for this screen's toolbar.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_house;
    }


    /**
     * Bound to left_view, but the handler is empty, so tapping it has no effect.
     */
    @OnClick({R.id.left_view})
    public void onViewClicked() {

    }

}
