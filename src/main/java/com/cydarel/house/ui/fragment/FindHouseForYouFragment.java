/*
 * Builds the search form of the find-a-home screen: five menu rows each open a wheel picker, and a
 * tag flow lists extra features to tick. After lazyLoad asks the presenter for the search config,
 * setSearchHouseConfig fills the type, price, area, layout and tag lists, and initArea turns the
 * area tree into the three index-aligned lists the region picker needs. Each picker's select
 * callback stores the chosen index or area id in a string field and shows its label on the row.
 * Tapping the find button gathers these fields and the ticked tags into a Bundle and opens
 * FindHouseRecommendActivity; a filter never picked is sent as null.
 */
package com.cydarel.house.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cydarel.house.R;
import com.cydarel.house.bean.SearchHouseBean;
import com.cydarel.house.bean.SearchHouseConfigBean;
import com.cydarel.house.ui.activity.FindHouseRecommendActivity;
import com.cydarel.house.ui.iview.IHouseItemView;
import com.cydarel.house.ui.presenter.HouseItemPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.widget.MenuOptionsView;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FindHouseForYouFragment extends BaseLazyFragment<HouseItemPresenter> implements IHouseItemView {


    @BindView(R.id.menu_house_type)
    MenuOptionsView menuHouseType;
    @BindView(R.id.menu_house_price)
    MenuOptionsView menuHousePrice;
    @BindView(R.id.menu_house_area)
    MenuOptionsView menuHouseArea;
    @BindView(R.id.menu_house_moudle)
    MenuOptionsView menuHouseMoudle;
    @BindView(R.id.menu_house_region)
    MenuOptionsView menuHouseRegion;
    @BindView(R.id.ll_house_infor)
    LinearLayout llHouseInfor;
    @BindView(R.id.iv_findHouse)
    ImageView ivFindHouse;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;

    /**
     * Sets an empty Bundle as arguments; the fragment reads no arguments, and its search type
     * comes from getPosition() instead.
     */
    public static FindHouseForYouFragment newInstance() {
        Bundle args = new Bundle();
        FindHouseForYouFragment fragment = new FindHouseForYouFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //地址
    private List<SearchHouseConfigBean.AreaBean> options1Items = new ArrayList<>();
    /**
     * Second picker level: entry i holds the city names of province options1Items[i], so its
     * indexes must stay aligned with options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Third picker level: entry [i][j] holds the district names of city j in province i, built in
     * step with options2Items by initArea.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Shared by the type, price, layout and area rows; each tap builds a new picker and overwrites
     * this reference, while the region row uses a local picker instead.
     */
    private OptionsPickerView pvNoLinkOptions;


    //类型
    private List<String> source_typeList;
    /**
     * The three price lists start empty and are replaced by the config's lists, so the price row
     * shows nothing until the config arrives.
     */
    private List<String> new_house_price_grade = new ArrayList<>();//新房
    private List<String> rent_house_price_grade = new ArrayList<>();//租房
    private List<String> second_house_price_grade = new ArrayList<>();//二手房
    private List<String> size_gradeList;
    /**
     * Filled by setSearchHouseConfig with 100 labels, so a picked index is also the room count for
     * any index above 0.
     */
    private ArrayList<String> huxingList = new ArrayList<>();

    /**
     * Feature tags shown in the flow layout, after the config's first entry has been removed.
     */
    private List<String> matchinglist = new ArrayList<>();
    /**
     * Comma-separated, 1-based tag positions, set when the find button is tapped: null (no tags
     * sent) when no tag is selected.
     */
    String matching;


    /**
     * The filter fields below hold 0-based picker indexes or area ids as strings, and stay null
     * until their picker is confirmed.
     */
    String source_type;//类型
    String price_grade;//价格范围
    String province_id;//省
    String city_id; //市
    String country_id; //区
    String section;//室
    String hall;//厅
    String toilet;//卫
    String size_grade;//面积



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_hosue_for_you;
    }

    @Override
    protected void initEventAndData() {
    }

    @OnClick({R.id.menu_house_type, R.id.menu_house_price, R.id.menu_house_area, R.id.menu_house_moudle, R.id.menu_house_region, R.id.iv_findHouse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_house_type:
                // Each tap builds a fresh picker whose callback writes source_type, so the newest
                // choice replaces any earlier one.
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Stores the 0-based index, not the label: picking the third type stores
                        // "2".
                        source_type = options1 + "";
                        if(source_typeList!=null){
                            menuHouseType.setRightText(source_typeList.get(options1));
                        }
                    }
                })
                        .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("类型")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                // source_typeList stays null until the config arrives, so an early tap builds the
                // picker but never shows it.
                if(source_typeList!=null){
                    pvNoLinkOptions.setPicker(source_typeList);//添加数据
                    pvNoLinkOptions.show();
                }

                break;
            case R.id.menu_house_price:

                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Like source_type, the price is sent as an index into whichever price
                        // list was shown, so the same "1" means different ranges for new homes and
                        // rentals.
                        price_grade = options1 + "";
                        // The label list must be chosen by the same getPosition() rule as the
                        // setPicker call below, or options1 would index a different list. 0 is new
                        // homes, 2 is rentals, and anything else is second-hand.
                        if(getPosition()==0){
                            menuHousePrice.setRightText(new_house_price_grade.get(options1));
                        }else if(getPosition()==2){
                            menuHousePrice.setRightText(rent_house_price_grade.get(options1));
                        }else {
                            menuHousePrice.setRightText(second_house_price_grade.get(options1));
                        }
                    }
                })
                        .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("价格")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                // Before the config has loaded, or with no list for this type, tapping does
                // nothing visible.
                if (getPosition()==0) {
                    if(EmptyUtil.isNotEmpty(new_house_price_grade)){
                        pvNoLinkOptions.setPicker(new_house_price_grade);
                        pvNoLinkOptions.show();
                    }
                }else  if (getPosition()==2){
                    if(EmptyUtil.isNotEmpty(rent_house_price_grade)){
                        pvNoLinkOptions.setPicker(rent_house_price_grade);
                        pvNoLinkOptions.show();
                    }

                }else {

                    if(EmptyUtil.isNotEmpty(second_house_price_grade)){
                        pvNoLinkOptions.setPicker(second_house_price_grade);
                        pvNoLinkOptions.show();
                    }
                }
                break;

            //室
            case R.id.menu_house_moudle:
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only huxingList is given to this picker, so the row label always comes
                        // from the first level; choosing "3居室" sets section to "3", and index 0 is
                        // the unrestricted entry.
                        section = options1 + "";
                        hall = option2 + "";
                        toilet = options3 + "";
                        menuHouseMoudle.setRightText(huxingList.get(options1));
                    }
                })
                        .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("户型")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                if (EmptyUtil.isNotEmpty(huxingList)) {
                    pvNoLinkOptions.setPicker(huxingList);//添加数据
                    // Moves the wheels back to the first entry each time the picker opens,
                    // whatever was chosen before.
                    pvNoLinkOptions.setSelectOptions(0, 0, 0);
                    pvNoLinkOptions.show();
                }
                break;

            case R.id.menu_house_area:
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Area is sent as the 0-based index into size_gradeList, in the same way
                        // as type and price.
                        size_grade = options1 + "";
                        menuHouseArea.setRightText(size_gradeList.get(options1));

                    }
                })
                        .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("面积")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                if(size_gradeList!=null){
                    pvNoLinkOptions.setPicker(size_gradeList);
                    pvNoLinkOptions.show();
                }
                break;
            case R.id.menu_house_region:
                //地区

                OptionsPickerView   regionPV   = new OptionsPickerBuilder(getActivity(),   new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // 返回的分别是三个级别的选中位置
                        province_id  =  options1Items.get(options1).getArea_id()+"";//省
                        StringBuffer  option =new StringBuffer();
                        option.append(options1Items.get(options1).getName());
                        // A province without cities clears both lower ids to empty strings, so a
                        // region picked earlier does not leak into the new search.
                        if( options1Items.get(options1).getChildren().size()>0) {
                            city_id = options1Items.get(options1).getChildren().get(option2).getArea_id() + "";//市
                            option.append("," + options1Items.get(options1).getChildren().get(option2).getName());
                            //该城市有子城市
                            if(options1Items.get(options1).getChildren().get(option2).getChildren().size()>0){
                                country_id = options1Items.get(options1).getChildren().get(option2).getChildren().get(options3).getArea_id() + "";//区
                                option.append("," + options1Items.get(options1).getChildren().get(option2).getChildren().get(options3).getName());
                            }else {
                                // An empty string, unlike the null of a never-picked filter, marks
                                // that the region was picked but this level has no entry.
                                country_id ="";//区

                            }

                        }else {
                            city_id ="";
                            country_id ="";
                        }


                        menuHouseRegion.setRightText(option.toString());
                    }
                })
                        .setTitleText("区域")
                        .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                // Needs the three index-aligned lists built by initArea; before the config has
                // loaded, tapping does nothing visible.
                if(EmptyUtil.isNotEmpty(options1Items)){
                    regionPV.setPicker(options1Items, options2Items, options3Items);//三级选择器
                    regionPV.show();
                }
                break;
            case R.id.iv_findHouse:
                // Selection is read from the flow layout only at this moment; the select listener
                // below keeps no state.
                Set<Integer> selectlist =idFlowlayout.getSelectedList();
                StringBuffer sb =new StringBuffer();
                // Reset on every tap, so deselecting all tags after an earlier search sends null
                // rather than the old list.
                matching =null;
                if(selectlist!=null&&matchinglist!=null){
                    if(selectlist.size()>0){
                      // 第一项已去掉，选中位置 +1 对应原序号
                      for(Integer pos : selectlist){
                          sb.append(pos+1+",");
                      }
                        // Drops the trailing comma: ticked positions 0 and 2 give "1,3," and then
                        // "1,3".
                        matching =sb.toString().substring(0,sb.toString().length()-1);
                    }
                }

                Bundle bundle = new Bundle();
                // The search type is sent 1-based, so position 0 is sent as "1".
                bundle.putString("type", getPosition()+1 + "");
                // Filters never picked go into the Bundle as null values; region fields may
                // instead be empty strings, set by the region callback.
                bundle.putString("source_type", source_type);
                bundle.putString("province_id", province_id);
                bundle.putString("city_id", city_id);
                bundle.putString("country_id", country_id);
                bundle.putString("section", section);
                bundle.putString("hall", hall);
                bundle.putString("toilet", toilet);
                bundle.putString("price_grade", price_grade);
                bundle.putString("matching",matching);
                bundle.putString("size_grade",  size_grade);
                ActivityUtils.JumpTo(getActivity(), FindHouseRecommendActivity.class,bundle);

                break;
            default:
                break;
        }
    }

    @Override
    public void setSearchSucess(List<SearchHouseBean.RetBean> listBeans) {

    }

    @Override
    protected void lazyLoad() {
        // The presenter calls back setSearchHouseConfig with the config; until then every list is
        // null or empty and the menu rows open nothing.
        getPresenter().gethHouseConfig(this);

    }

    @Override
    public void setSearchHouseConfig(SearchHouseConfigBean bean) {

        List<SearchHouseConfigBean.AreaBean> areaBeen =bean.getArea();
        // These list references come straight from the config bean rather than being copied.
        this.source_typeList = bean.getSource_type();
        this.new_house_price_grade = bean.getNew_house_price_grade();
        this.rent_house_price_grade =bean.getRent_house_price_grade();
        this.second_house_price_grade =bean.getSecond_house_price_grade();
        // Rebuilt on each config load: index 0 is "不限" and index i from 1 to 99 is i+"居室".
        huxingList =new ArrayList<>();
        for(int i=0;i<100;i++){
            if(i==0){
                huxingList.add("不限");
            }else {
                huxingList.add(i+"居室");
            }
        }
        // Must run so options2Items and options3Items match options1Items before the region picker
        // can use them.
        initArea(areaBeen);
        this.size_gradeList = bean.getSize_grade();

        this.matchinglist =bean.getMatching();
        //去掉第一项
        matchinglist.remove(0);



    // The config can arrive after unbind has set idFlowlayout to null, so the tag adapter is only
    // set while the view is still bound.
    if(idFlowlayout!=null){
        idFlowlayout.setAdapter(new TagAdapter<String>(matchinglist)
        {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflated without attaching, since the TagFlowLayout adds the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_flow_find_house_item,
                        idFlowlayout, false);
                tv.setText(o);
                return tv;
            }
        });

        idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener()
        {
            @Override
            public void onSelected(Set<Integer> selectPosSet)
            {
            }
        });
    }

    }

    /**
     * Walks the area tree province by province, city by city; for a province with two cities whose
     * first has three districts it appends a two-name city list and a list holding a three-name
     * list first.
     */
    private void initArea( List<SearchHouseConfigBean.AreaBean> pickerData) {

        // Keeps the caller's list itself, so the region callback reads ids from the very beans
        // whose names fill the lower levels.
        this.options1Items=pickerData;

        for (int i = 0; i < pickerData.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int j = 0; j < pickerData.get(i).getChildren().size(); j++) {//遍历该省份的所有城市
                cityList.add(pickerData.get(i).getChildren().get(j).getName());//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                for (int c = 0; c < pickerData.get(i).getChildren().get(j).getChildren().size(); c++) {//该城市对应地区所有数据
                    city_AreaList.add(pickerData.get(i).getChildren().get(j).getChildren().get(c).getName());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);

        }
    }

}
