/*
 * Builds a second-hand listing screen with a four-tab drop-down filter over a list of results.
 * initialize reads province.json into three index-aligned lists of provinces, cities and areas,
 * with a "不限" entry put first. A three-wheel picker on those lists becomes the first tab's panel.
 * initMenu builds each of the other three panels from a string array, and every panel's confirm
 * button writes the chosen text or the tab header into the tab, then closes the menu. The content
 * list below the tabs has three rows, and tapping any row opens HouseDetailsActivity.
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

public class SecondHandSaleActivity extends ToolbarActivity {
    /**
     * Tab titles, in tab order. A panel whose choice is "不限" puts headers[index] back, so index i
     * must be the title of the i-th popup view.
     */
    private String headers[] = { "区域","类型","价格", "新旧"};
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    private List<View> popupViews = new ArrayList<>();

    /**
     * Not read anywhere in this class. The first tab gets its options from province.json instead.
     */
    private String[] citys = {"不限","武汉", "北京", "上海", "成都","广州","深圳","重庆","天津","西安","南京","杭州"};
    private String[] ages ={"不限","18岁以下","18-22岁","23-26岁","27-35岁","35岁以上"};
    private String[] sexs = {"不限","男", "女"};
    private String[] constellations = {"不限","白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_house;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    /**
     * The three list fields are filled here and only read afterwards. The wheels and the first
     * confirm handler index into them by position, so they must keep their order.
     */
    @Override
    protected void initialize() {
        /**
         *
         * 解析省市区的Json数据
         */
        String JsonData = new GetJsonDataUtil().getJson(getActivity(),"province.json");//获取json文件省市区数据
        //解析json数据，省市区数据
        Type listType = new TypeToken<ArrayList<JsonBean>>(){}.getType();
        // Prepending a synthetic province "不限", with one city "不限" and one area "不限", makes wheel
        // position 0 the no-filter choice on every level.
        ArrayList<JsonBean> provinces = new Gson().fromJson(JsonData,listType);
        //添加不限 到集合的最前面
        JsonBean bean = new JsonBean();
        List<JsonBean.CityBean> cityBeans = new ArrayList<>();
        JsonBean.CityBean cityBean = new JsonBean.CityBean();
        List<String> strings = new ArrayList<>();
        strings.add("不限");
        cityBean.setArea(strings);
        cityBean.setName("不限");
        cityBeans.add(cityBean);
        bean.setName("不限");
        bean.setCityList(cityBeans);
        provinceList.add(bean);
        provinceList.addAll(provinces);
        // For each province i this adds cityList[i], its city names, and areaList[i], one area
        // list per city. The result is the parallel nested shape that setPicker expects.
        for (int i = 0 ; i< provinceList.size();i++){//遍历省数据获取城市
            ArrayList<String> cities = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0 ; c< provinceList.get(i).getCityList().size();c++){//遍历该省份的所有城市
                String cityName = provinceList.get(i).getCityList().get(c).getName();
                cities.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                city_AreaList.addAll(provinceList.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            cityList.add(cities);
            areaList.add(province_AreaList);
        }
        // First tab panel: a picker layout whose confirm button reads the three wheel positions.
        View areaView = getLayoutInflater().inflate(R.layout.pickview_layout, null);
        final TextView tv_sure = areaView.findViewById(R.id.tv_sure);
        final LinearLayout optionspicker = areaView.findViewById(R.id.optionspicker);
        optionspicker.setBackgroundColor(getResources().getColor(R.color.white));
        //刷新滚轮
        final WheelOptions wheelOptions = new WheelOptions(optionspicker,false);
        // Wheel positions index provinceList, cityList[i] and areaList[i][j] in step, so all three
        // lists must come from the same loop.
        wheelOptions.setPicker(provinceList, cityList, areaList);
        wheelOptions.setCyclic(false);
        wheelOptions.setTextColorCenter(getResources().getColor(R.color.text_color_yellow));
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // options holds the province, city and area wheel positions. They index
                // provinceList's nested JsonBean data directly, which lines up with the wheel
                // lists because both were built from the same order.
                int[] options = wheelOptions.getCurrentItems();
                                /*
                                * 选择的是不限就显示标题，否则显示所选的地区
                                * */
                if (provinceList.get(options[0]).getCityList().get(options[1]).getArea().get(options[2]).equals("不限")){
                    mDropDownMenu.setTabText(headers[0]);
                }else {
                    String area = provinceList.get(options[0]).getCityList().get(options[1]).getArea().get(options[2]);
                    mDropDownMenu.setTabText(area);
                }

                //关闭弹窗
                mDropDownMenu.closeMenu();
            }
        });

        // The index passed equals the tab position (1 to 3), so headers[index] inside initMenu
        // names this panel's tab.
        View age = initMenu(ages,1);
        View sex = initMenu(sexs,2);
        View constellation = initMenu(constellations,3);
        // Order here sets which panel opens under which header: area, then the three list panels.
        popupViews.add(areaView);
        popupViews.add(age);
        popupViews.add(sex);
        popupViews.add(constellation);
        List<String> datas = new ArrayList<>();
        datas.add("你好");
        datas.add("你好");
        datas.add("你好");
        View contentView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.mRecyclerView);

        SelectedAdapter adapter = new SelectedAdapter<String>(R.layout.item_item_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, String data, int position) {

            }
        };
        // Draws one-unit separators in the item_line colour between result rows.
        SpaceItemDecoration linesDecoration = new SpaceItemDecoration(getContext());
        linesDecoration.setSpace(1);
        linesDecoration.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(linesDecoration);
        adapter.setNewData(datas);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same detail screen, whatever its position.
                ActivityUtils.JumpTo(getActivity(), HouseDetailsActivity.class);
            }
        });
        // contentView is the content shown under the tab bar.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    /**
     * Builds one list panel. Index 1 is multi-select with "不限" handled as an exclusive choice, and
     * every other index is single-select. Confirm maps the selection to tab text and closes the
     * menu.
     */
    private View initMenu(final String[] list, final int index) {
        View view = getLayoutInflater().inflate(R.layout.filtra_layout, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        final RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext()).setSpace(1));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        final SelectedAdapter menuAdapter = new SelectedAdapter<String>(R.layout.item_characteristic_house) {

            @Override
            public void onBindVH(BaseRVHolder holder, String data, int position) {
                // Rows are coloured from the item view's selected state: yellow text and a
                // selected icon when selected, black text otherwise.
                holder.setText(R.id.tv_content, data);
                if (holder.itemView.isSelected()){
                    holder.setTextColor(R.id.tv_content,getResources().getColor(R.color.text_color_yellow));
                    holder.getView(R.id.iv_imge).setSelected(true);
                }else {
                    holder.setTextColor(R.id.tv_content,getResources().getColor(R.color.black));
                    holder.getView(R.id.iv_imge).setSelected(false);
                }
            }
        };
        menuAdapter.setNewData(Arrays.asList(list));
        // Only index 1 passes true as the second mode flag, and it is also the only panel whose
        // handlers read getSelectedList instead of getSelectedIndex.
        if (index == 1){
            menuAdapter.setSelectMode(true,true);
        }else {
            menuAdapter.setSelectMode(true,false);
        }
        mRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (index == 1){
                    // Tapping position 0 ("不限") leaves the selection as exactly [0] before the
                    // rows are redrawn.
                    if (position == 0){
                        menuAdapter.getSelectedList().clear();
                        menuAdapter.getSelectedList().add(0);
                        menuAdapter.notifyDataSetChanged();
                    }else {
                        // remove(0) with an int literal uses the List.remove(int index) overload,
                        // so it drops whichever entry sits first in the list.
                        if (menuAdapter.getSelectedList().contains(0)){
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
                if (index ==1 ){//单独处理选择而龄
                    ArrayList selectedList = menuAdapter.getSelectedList();
                    // With ages, a selection of [2] shows "18-22岁", [2,4] shows "多选", and [0]
                    // or [] restores the header.
                    if (selectedList.size() == 1 && (int)selectedList.get(0)!=0){
                        mDropDownMenu.setTabText(list[(int)selectedList.get(0)]);
                    }else if(selectedList.size() >1){
                        mDropDownMenu.setTabText("多选");
                    }else if (selectedList.size() == 0 || (int)selectedList.get(0) == 0){
                        mDropDownMenu.setTabText(headers[index]);
                    }


                }else {
                    // Single-select example: picking "女" in sexs gives index 2, and the tab shows
                    // "女". Index 0 shows the header again.
                    int selectedIndex = menuAdapter.getSelectedIndex();//得到选中的位置
                    mDropDownMenu.setTabText(selectedIndex == 0 ? headers[index] : list[selectedIndex]);
                }
                //关闭弹窗
                mDropDownMenu.closeMenu();
            }
        });
        return view;
    }


    @OnClick(R.id.dropDownMenu)
    public void onViewClicked() {
    }

  /**
   * Field initialisers run at construction, before initialize, so these lists exist empty when it
   * fills them.
   */
  private List<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private  ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();
}
