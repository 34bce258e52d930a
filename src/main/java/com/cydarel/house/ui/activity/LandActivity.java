/*
 * Builds a property filter screen: a DropDownMenu with four tabs over a list whose rows open
 * HouseDetailsActivity. The first tab holds a three-level province, city and area wheel. Its data
 * comes from province.json in assets, with a "不限" entry added in front. The other three tabs are
 * option lists built by initMenu. Each tab's confirm button writes the chosen text into its tab,
 * or restores the header text, and then closes the menu. The four popup views must be added in the
 * same order as headers, because setDropDownMenu pairs them by position.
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

public class LandActivity extends ToolbarActivity {

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Tab titles in tab order; headers[index] is also the text a tab falls back to when nothing
     * specific is chosen.
     */
    private String headers[] = {"区域", "租售", "价格", "产权"};
    private List<View> popupViews = new ArrayList<>();

    private String[] citys = {"不限", "武汉", "北京", "上海",
            "成都", "广州", "深圳", "重庆", "天津", "西安", "南京", "杭州"};
    /**
     * Passed to initMenu with indexes 1, 2 and 3, so these lists sit under the headers "租售", "价格"
     * and "产权" and restore those titles.
     */
    private String[] ages = {"不限", "18岁以下", "18-22岁", "23-26岁", "27-35岁", "35岁以上"};
    private String[] sexs = {"不限", "男", "女"};
    private String[] constellations = {"不限", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    /**
     * First wheel level; cityList and areaList are kept parallel to it, so cityList[i][c] names
     * city c of province i and areaList[i][c] lists that city's areas.
     */
    private List<JsonBean> provinceList = new ArrayList<>();

    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();

    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_house;
    }

    @Override
    protected void initialize() {


        String cityStr = new GetJsonDataUtil().getJson(getActivity(), "province.json");//获取assets目录下的json文件数据
        Type listType = new TypeToken<ArrayList<JsonBean>>() {
        }.getType();
        ArrayList<JsonBean> items = new Gson().fromJson(cityStr, listType);


        // A placeholder province with one "不限" city holding one "不限" area goes at position 0, so
        // the wheel position [0, 0, 0] means no region filter.
        JsonBean anyProvince = new JsonBean();
        List<JsonBean.CityBean> cityBeans = new ArrayList<>();

        JsonBean.CityBean bean = new JsonBean.CityBean();
        List<String> arr = new ArrayList<>();
        arr.add("不限");

        bean.setArea(arr);
        bean.setName("不限");
        cityBeans.add(bean);

        anyProvince.setName("不限");
        anyProvince.setCityList(cityBeans);
        provinceList.add(anyProvince);

        provinceList.addAll(items);

        // Flattens the beans into the nested lists the wheel needs. For example, a province with
        // cities A (areas a1, a2) and B (area b1) adds [A, B] to cityList and [[a1, a2], [b1]] to
        // areaList.
        for (int i = 0; i < provinceList.size(); i++) {//遍历省份
            ArrayList<String> cities = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < provinceList.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = provinceList.get(i).getCityList().get(c).getName();
                cities.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(provinceList.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /*添加城市数据*/
            cityList.add(cities);
            /*添加地区数据*/
            areaList.add(Province_AreaList);
        }
        View areaView = getLayoutInflater().inflate(R.layout.pickview_layout, null);
        TextView tv_sure = areaView.findViewById(R.id.tv_sure);
        LinearLayout optionspicker = areaView.findViewById(R.id.optionspicker);
        optionspicker.setBackgroundColor(getResources().getColor(R.color.white));
        final WheelOptions wheelOptions = new WheelOptions(optionspicker, false);
        //三级联动效果
        wheelOptions.setPicker(provinceList, cityList, areaList);
        // The wheels stop at their ends instead of wrapping around.
        wheelOptions.setCyclic(false);
        wheelOptions.setTextColorCenter(getResources().getColor(R.color.text_color_yellow));
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //返回的分别是三个级别的选中位置
                int[] optionsCurrentItems = wheelOptions.getCurrentItems();
                // Looks up the chosen area through all three indexes. For [0, 0, 0] this is the
                // placeholder "不限", so the tab goes back to "区域"; any other area name becomes the
                // tab text.
                if (provinceList.get(optionsCurrentItems[0]).getCityList().get(optionsCurrentItems[1]).getArea().get(optionsCurrentItems[2]).equals("不限")) {
                    mDropDownMenu.setTabText(headers[0]);
                } else {
                    mDropDownMenu.setTabText(provinceList.get(optionsCurrentItems[0]).getCityList().get(optionsCurrentItems[1]).getArea()
                            .get(optionsCurrentItems[2]));
                }
                // Every confirm closes the open popup, whichever text was set.
                mDropDownMenu.closeMenu();
            }
        });

        // The second argument is the tab position; initMenu uses it to pick headers[index] and to
        // choose single or multi selection.
        View ageView = initMenu(ages, 1);
        View sexView = initMenu(sexs, 2);
        View constellationView = initMenu(constellations, 3);

        popupViews.add(areaView);
        popupViews.add(ageView);
        popupViews.add(sexView);
        popupViews.add(constellationView);


        ArrayList<String> strings = new ArrayList<>();
        strings.add("你好");
        strings.add("你好");
        strings.add("你好");
        View contentView = getLayoutInflater().inflate(R.layout.custom_layout, null);

        RecyclerView mRecyclerView = contentView.findViewById(R.id.mRecyclerView);


        // The rows bind no data from their strings. The list only needs three entries so that
        // three clickable rows appear.
        SelectedAdapter selectedAdapter = new SelectedAdapter<String>(R.layout.item_item_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, String item, int position) {


            }
        };

        // Draws a 1-unit gap between rows in the item_line color.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getContext());
        itemDecoration.setSpace(1);
        itemDecoration.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(itemDecoration);

        selectedAdapter.setNewData(strings);

        mRecyclerView.setAdapter(selectedAdapter);
        // Every row opens the same detail screen; position is not used.
        selectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityUtils.JumpTo(getActivity(), HouseDetailsActivity.class);
            }
        });

//init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);


    }

    /**
     * Inflates one option-list popup for the tab at index and fills it with list. It wires row
     * clicks and the confirm button to that tab's text and returns the view for popupViews. The
     * list and index are captured by the listeners, so each popup keeps its own adapter and
     * selection.
     */
    private View initMenu(final String[] list, int index) {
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
                // Row look follows the item view's selected state: selected rows get yellow text
                // and a selected icon, and others get black text.
                if (holder.itemView.isSelected()) {
                    holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.text_color_yellow));
                    holder.getView(R.id.iv_imge).setSelected(true);
                } else {
                    holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.black));
                    holder.getView(R.id.iv_imge).setSelected(false);
                }
            }
        };


        menuAdapter.setNewData(Arrays.asList(list));
        // Only tab 1 is read through getSelectedList (several choices); the other tabs are read
        // through getSelectedIndex (one choice).
        if (index == 1) {
            menuAdapter.setSelectMode(true, true);
        } else {

            menuAdapter.setSelectMode(true, false);

        }
        mRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 ("不限") resets the selection to just 0. Other positions change the
                // list only when 0 is among the selections.
                if (index == 1) {
                    if (position == 0) {
                        menuAdapter.getSelectedList().clear();
                        menuAdapter.getSelectedList().add(0);

                        // The selected list is edited directly, so the whole adapter must rebind
                        // for onBindVH to repaint colors and icons.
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
            public void onClick(View view) {

                if (index == 1) {

                    ArrayList selectedList = menuAdapter.getSelectedList();

                    // One selection other than position 0 shows that entry. More than one shows
                    // "多选". Position 0 alone, or none, restores the header.
                    if (selectedList.size() == 1 && !((int) selectedList.get(0) == 0)) {

                        // For example, selected [3] shows list[3], "23-26岁"; [2, 4] shows "多选";
                        // [0] shows "租售".
                        mDropDownMenu.setTabText(list[(int) selectedList.get(0)]);
                    } else if (selectedList.size() > 1) {
                        mDropDownMenu.setTabText("多选");
                    } else if (selectedList.size() == 0 || (int) selectedList.get(0) == 0) {
                        mDropDownMenu.setTabText(headers[index]);
                    }

                } else {
                    // For example, with sexs at index 2, selectedIndex 2 shows "女", while 0
                    // restores "价格".
                    int selectedIndex = menuAdapter.getSelectedIndex();
                    if (selectedIndex == 0) {
                        mDropDownMenu.setTabText(headers[index]);
                    } else {
                        mDropDownMenu.setTabText(list[selectedIndex]);
                    }
                }
                mDropDownMenu.closeMenu();
            }
        });
        return view;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @OnClick(R.id.dropDownMenu)
    public void onViewClicked() {
    }
}
