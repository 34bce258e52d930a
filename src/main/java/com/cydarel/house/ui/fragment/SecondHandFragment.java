/*
 * Builds the screen that posts a second-hand goods listing. It collects price, condition level,
 * region, address, map location, title, description and images, checks them in order and hands
 * them to SecondHandPresenter. The presenter answers through the BaseIssueView callbacks. An area
 * list builds a three-level region picker, uploaded image URLs are added to the image grid, and a
 * successful post either opens a payment screen or closes the activity. The pickers, the map
 * result and the upload callback write the shared fields (region ids, newOld, latitude/longitude,
 * selectImageList), and the submit click reads them. lazyLoad must fill newOldList before the
 * condition picker is opened.
 */
package com.cydarel.house.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cydarel.house.R;
import com.cydarel.house.adapter.GridImageAdapter;
import com.cydarel.house.bean.AllTypeBean;
import com.cydarel.house.bean.AreaBean;
import com.cydarel.house.bean.IssueBean;
import com.cydarel.house.bean.JsonBean;
import com.cydarel.house.bean.LoadImageBean;
import com.cydarel.house.bean.LoadVideoBean;
import com.cydarel.house.manager.FullyGridLayoutManager;
import com.cydarel.house.ui.activity.MapActivity;
import com.cydarel.house.ui.activity.SelectServicePayActivity;
import com.cydarel.house.ui.iview.BaseIssueView;
import com.cydarel.house.ui.presenter.SecondHandPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SecondHandFragment extends BaseLazyFragment<SecondHandPresenter> implements BaseIssueView {

    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.ll_district)
    LinearLayout llDistrict;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_issue)
    ImageView ivIssue;
    Unbinder unbinder;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.ll_new_old)
    LinearLayout llNewOld;
    @BindView(R.id.tv_new_old)
    TextView tvNewOld;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.cb_infor)
    CheckBox cbInfor;
    Unbinder unbinder1;
    @BindView(R.id.ll_house_infor)
    LinearLayout llHouseInfor;
    @BindView(R.id.cb_introdece)
    CheckBox cbIntrodece;
    @BindView(R.id.ll_house_introduce)
    LinearLayout llHouseIntroduce;
    @BindView(R.id.cb_house_image)
    CheckBox cbHouseImage;
    @BindView(R.id.et_content_describe)
    EditText etContentDescribe;
    @BindView(R.id.tv_et_content_count)
    TextView tvEtContentCount;
    @BindView(R.id.recycler_image)
    RecyclerView recyclerImage;
    Unbinder unbinder2;

    /**
     * Raw province tree kept for the selection handler. options2Items.get(i) holds the city names
     * of options1Items.get(i), and options3Items.get(i).get(c) holds the district names of that
     * province's city c.
     */
    private List<AreaBean.RetBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Filled in lazyLoad with nine labels. A picker index plus one becomes the newOld value that
     * is sent.
     */
    private List<String> newOldList = new ArrayList<>();
    /**
     * Holds the images to post, as LocalMedia whose path is a URL returned by the upload, not a
     * local file. The grid adapter is given this list and notified after it grows.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();
    private GridImageAdapter adapterImage;

    private List<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();

    //    参数
    private String price;
    private String province_id;//省份ID
    private String city_id;//城市ID
    private String country_id;//乡镇ID
    private String address;
    private String title;
    private String describe;
    private String newOld;
    private String type;
    /**
     * Filled only from the MapActivity result. Choosing a location is not required on submit, so
     * both stay null if the map was never used.
     */
    private String latitude;
    private String longitude;
    /**
     * Comma-joined image paths built on submit.
     */
    private String img;
    private List<LocalMedia> localimgMedia;
    /**
     * Style used when previewing an image from the grid.
     */
    private int themeId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second_hand;
    }

    /**
     * Arguments are an empty Bundle, so the fragment takes no start-up parameters.
     */
    public static SecondHandFragment newInstance() {
        Bundle args = new Bundle();

        SecondHandFragment fragment = new SecondHandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        // After every edit the counter shows the current length over 200. For example, 57
        // characters shows "57/200". The watcher only displays the length and does not cap it.
        etContentDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvEtContentCount.setText(s.length() + "/200");
            }
        });
        themeId = R.style.picture_default_style;
        // Three columns, matching imageSpanCount(3) used in the gallery.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyclerImage.setLayoutManager(manager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(getContext());
        // A 5dp gap converted to pixels for the current screen density.
        decoration.setSpace(DisplayUtil.dip2px(getActivity(), 5));
        recyclerImage.addItemDecoration(decoration);
        adapterImage = new GridImageAdapter(getActivity(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Caps the gallery at the room left out of nine. With 4 images already chosen, at
                // most 5 more can be picked. The result comes back to onActivityResult with
                // request code 1.
                PictureSelector.create(SecondHandFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9 - selectImageList.size())
                        .isCamera(true)
                        .imageSpanCount(3)
                        .forResult(1);
            }
        });
        adapterImage.setList(selectImageList);
        recyclerImage.setAdapter(adapterImage);
        adapterImage.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //  预览图片、视频、音频
                LocalMedia media = selectImageList.get(position);
                // Turns the stored mime string into a type constant. Items created in
                // setImgesSucess carry "image/jpeg", so they open the image preview.
                int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (mediaType) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(SecondHandFragment.this)
                                .themeStyle(themeId)
                                .openExternalPreview(position, selectImageList);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(SecondHandFragment.this)
                                .externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(SecondHandFragment.this)
                                .externalPictureAudio(media.getPath());
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getPresenter().getAllType(this);
        // Runs for i = 1..9, giving nine labels, each a number followed by a fixed suffix. Index 0
        // holds the label for 1.
        for (int i = 1; i < 10; i++) {
            newOldList.add(i + "\u6210\u65b0");
        }

    }

    @OnClick({R.id.iv_issue, R.id.ll_district, R.id.ll_new_old, R.id.ll_location, R.id.cb_infor, R.id.cb_introdece, R.id.cb_house_image})
    public void onViewClicked(View view) {
        // The keyboard is hidden for every click, before any picker, screen or validation message
        // appears.
        AppUtil.hideSoftKeyboard(llHouseInfor);
        switch (view.getId()) {
            case R.id.iv_issue:
                // Checks run in a fixed order. The first empty field shows its own message and
                // returns, so no request is sent. Condition is checked through tvNewOld, which the
                // picker sets together with newOld.
                if (EmptyUtil.isEmpty(etPrice.getText())) {
                    ToastUtil.s("\u8bf7\u8f93\u5165\u4ef7\u683c");
                    return;
                }
                if (EmptyUtil.isEmpty(tvNewOld.getText())) {
                    ToastUtil.s("\u8bf7\u9009\u62e9\u65b0\u65e7");
                    return;
                }
                if (EmptyUtil.isEmpty(tvArea.getText())) {
                    ToastUtil.s("\u8bf7\u9009\u62e9\u533a\u57df");
                    return;
                }
                if (EmptyUtil.isEmpty(etAddress.getText())) {
                    ToastUtil.s("\u8bf7\u8f93\u5165\u5730\u5740");
                    return;
                }
                if (EmptyUtil.isEmpty(etTitle.getText())) {
                    ToastUtil.s("\u8bf7\u8f93\u5165\u6807\u9898");
                    return;
                }
                if (EmptyUtil.isEmpty(etContentDescribe.getText())) {
                    ToastUtil.s("\u8bf7\u8f93\u5165\u63cf\u8ff0");
                    return;
                }
                if (selectImageList.size() == 0) {
                    ToastUtil.s("\u8bf7\u9009\u62e9\u56fe\u7247");
                    return;
                }
                // Joins paths with commas and no trailing comma. Paths a, b, c give "a,b,c", and a
                // single path is used as is.
                StringBuffer buffer = new StringBuffer();
                if (selectImageList.size() == 1) {
                    buffer.append(selectImageList.get(0).getPath());
                } else {
                    for (int i = 0; i < selectImageList.size(); i++) {
                        if (i == (selectImageList.size() - 1)) {
                            buffer.append(selectImageList.get(i).getPath());
                        } else {
                            buffer.append(selectImageList.get(i).getPath() + ",");
                        }
                    }
                }
                img = buffer.toString();
                // getPosition() comes from the base class, and the value sent is one more than it.
                // For example, 0 gives "1".
                type = (getPosition() + 1) + "";
                price = etPrice.getText().toString();
                title = etTitle.getText().toString();
                address = etAddress.getText().toString();
                describe = etContentDescribe.getText().toString();
                // The region ids were set by the area picker together with tvArea, which the check
                // above requires to be non-empty.
                getPresenter().addSecondHandGoods(this, "goods_otherGoods", "addGoods", type, price, newOld, province_id, city_id, country_id, address, title, describe, img, latitude, longitude);
                break;
            case R.id.ll_district:
                // The picker is built only when the presenter calls setAreaListSucess, so each tap
                // fetches the list again.
                getPresenter().getAreaList(this);
                break;
            case R.id.ll_new_old:
                // A new picker is built on every tap. Choosing the third entry stores newOld "3"
                // and shows that entry's label.
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        newOld = (options1 + 1) + "";
                        tvNewOld.setText(newOldList.get(options1));
                    }
                }).setCancelColor(getResources().getColor(R.color.text_color_yellow)).setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("\u8f66\u4f4d").setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                pvNoLinkOptions.setPicker(newOldList);
                pvNoLinkOptions.show();
                break;
            case R.id.ll_location:
                // Request code 100. The result is recognised in onActivityResult by the
                // RESULT_LOCATION result code, not by this request code.
                ActivityUtils.JumpToForResult(this, MapActivity.class, 100);
                break;

            case R.id.cb_infor:
                // A checked box collapses its section and an unchecked one shows it again. The two
                // checkboxes below follow the same rule.
                if (cbInfor.isChecked()) llHouseInfor.setVisibility(View.GONE);
                else llHouseInfor.setVisibility(View.VISIBLE);
                break;
            case R.id.cb_introdece:
                if (cbIntrodece.isChecked()) llHouseIntroduce.setVisibility(View.GONE);
                else llHouseIntroduce.setVisibility(View.VISIBLE);
                break;
            case R.id.cb_house_image:
                if (cbHouseImage.isChecked()) recyclerImage.setVisibility(View.GONE);
                else recyclerImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PictureSelector.obtainMultipleResult(data);
        if (resultCode == Activity.RESULT_OK) {
            // Only the gallery request (code 1) is handled here. Chosen files are uploaded, not
            // shown directly; they reach the grid only when setImgesSucess returns their URLs.
            if (resultCode == Activity.RESULT_OK && requestCode == 1) {
                localimgMedia = PictureSelector.obtainMultipleResult(data);
                //上传图片并得到返回结果
                if (localimgMedia != null) {
                    getPresenter().loadUpImgsFile(SecondHandFragment.this, localimgMedia);
                }
            }
        } else if (resultCode == MapActivity.RESULT_LOCATION) {
            latitude = data.getDoubleExtra("latitude", 0) + "";
            longitude = data.getDoubleExtra("longitude", 0) + "";
            String address = data.getStringExtra("address");
            tvLocation.setText("\u5df2\u5b9a\u4f4d");
            if (EmptyUtil.isNotEmpty(address)) {
                etAddress.setText(address);
            }
        }
    }

    /**
     * ********************************************* presenter 返回结果 ****************************************************************
     */
    @Override
    public void setAllTypeDate(AllTypeBean typeBean) {

    }

    /**
     * Each returned URL is wrapped as an image LocalMedia and appended after the current items, so
     * later uploads add to the list rather than replace it.
     */
    @Override
    public void setImgesSucess(LoadImageBean loadImageBean) {
        for (int i = 0; i < loadImageBean.getUrl().size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setMimeType(PictureConfig.TYPE_IMAGE);
            media.setPictureType("image/jpeg");
            media.setPath(loadImageBean.getUrl().get(i));
            selectImageList.add(media);
        }
        adapterImage.notifyDataSetChanged();
    }

    @Override
    public void setVideoSucess(LoadVideoBean loadVideoBean) {

    }

    /**
     * options2Items and options3Items are cleared before the rebuild, so repeated taps do not
     * stack duplicate entries. For example, a province with two cities, the first having three
     * districts, adds a two-name city list and a district list whose first entry has three names.
     */
    @Override
    public void setAreaListSucess(AreaBean areaBean) {
        options1Items = areaBean.getRet();
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < areaBean.getRet().size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();

            for (int c = 0; c < areaBean.getRet().get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                String cityName = areaBean.getRet().get(i).getChildren().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有区域列表

                for (int d = 0; d < areaBean.getRet().get(i).getChildren().get(c).getChildren().size(); d++) {//该城市对应地区所有数据
                    city_AreaList.add(areaBean.getRet().get(i).getChildren().get(c).getChildren().get(d).getName());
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
        // Ids are stored as strings and the area text joins the chosen names with commas, such as
        // "P,C,D". A province with no cities leaves city_id and country_id as empty strings, and a
        // city with no districts leaves country_id empty.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                province_id = options1Items.get(options1).getArea_id() + "";
                StringBuffer arerStr = new StringBuffer();
                arerStr.append(options1Items.get(options1).getName());
                if (options1Items.get(options1).getChildren().size() > 0) {
                    city_id = options1Items.get(options1).getChildren().get(options2).getArea_id() + "";
                    arerStr.append("," + options1Items.get(options1).getChildren().get(options2).getName());
                    if (options1Items.get(options1).getChildren().get(options2).getChildren().size() > 0) {
                        country_id = options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getArea_id() + "";
                        arerStr.append("," + options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getName());
                    } else {
                        country_id = "";
                    }
                } else {
                    city_id = "";
                    country_id = "";
                }
                tvArea.setText(arerStr.toString());
            }
        }).setTitleText("\u533a\u57df").setCancelColor(getResources().getColor(R.color.text_color_yellow)).setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                .setTitleColor(getResources().getColor(R.color.text_color_yellow)).build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * When the response marks payment as "Y", the goods id is passed as "data" to the payment
     * screen and this activity stays open. Any other value shows a message and finishes the host
     * activity.
     */
    @Override
    public void setAddGoodsSucess(IssueBean bean) {
        if ("Y".equals(bean.getIs_pay())){
            Bundle bundle = new Bundle();
            bundle.putString("data",bean.getGoods_id()+"");
            ActivityUtils.JumpTo(getActivity(), SelectServicePayActivity.class,bundle);
        }else {
            ToastUtil.s("\u53d1\u5e03\u6210\u529f");
            getActivity().finish();
        }
    }

}
