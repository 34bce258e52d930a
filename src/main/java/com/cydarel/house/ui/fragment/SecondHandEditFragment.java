/*
 * Edits an existing second-hand goods listing. On lazy load it asks the presenter for the goods
 * types and for the detail of goods_id, and setGoodsDetailSucess then fills both the form views
 * and the fields that will be submitted. The user changes the grade and region through option
 * pickers, the location through MapActivity and the images through PictureSelector. Chosen images
 * are uploaded by the presenter, and the returned URLs are appended in setImgesSucess. Tapping the
 * issue image validates the form, joins the image paths and sends editGoods, and setEditSucess
 * closes the host activity.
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
import com.cydarel.house.bean.GoodsDetailesBean;
import com.cydarel.house.bean.IssueBean;
import com.cydarel.house.bean.JsonBean;
import com.cydarel.house.bean.LoadImageBean;
import com.cydarel.house.bean.LoadVideoBean;
import com.cydarel.house.manager.FullyGridLayoutManager;
import com.cydarel.house.ui.activity.MapActivity;
import com.cydarel.house.ui.iview.BaseEditView;
import com.cydarel.house.ui.presenter.SecondHandEditPresenter;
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

public class SecondHandEditFragment extends BaseLazyFragment<SecondHandEditPresenter> implements BaseEditView {

    @BindView(R.id.iv_issue)
    ImageView ivIssue;
    Unbinder unbinder;

    /**
     * These fields are the values passed to editGoods. setGoodsDetailSucess seeds them, the
     * pickers and the map result overwrite some of them, and the submit branch overwrites type,
     * price, title, address, describe and img from the form.
     */
    private String type;
    private String price;
    private String size;
    private String newOld;
    private String province_id;
    private String city_id;
    private String country_id;
    private String address;
    private String title;
    private String describe;
    private String img;
    private String lat;
    private String lng;
    @BindView(R.id.ll_house_infor)
    LinearLayout llHouseInfor;
    @BindView(R.id.cb_infor)
    CheckBox cbInfor;
    @BindView(R.id.cb_house_image)
    CheckBox cbHouseImage;
    @BindView(R.id.cb_introdece)
    CheckBox cbIntrodece;
    @BindView(R.id.ll_new_old)
    LinearLayout llNewOld;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_district)
    LinearLayout llDistrict;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_new_old)
    TextView tvNewOld;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.et_content_describe)
    EditText etContentDescribe;
    @BindView(R.id.tv_et_content_count)
    TextView tvEtContentCount;
    @BindView(R.id.recycler_image)
    RecyclerView recyclerImage;
    @BindView(R.id.ll_house_introduce)
    LinearLayout llHouseIntroduce;
    /**
     * Starts as the "goods_id" argument and is later replaced by the id in the loaded detail; it
     * is sent as a string when the edit is submitted.
     */
    private int goods_id;

    /**
     * The bundle carries no "goods_id", so getInt in initEventAndData yields 0 unless the caller
     * adds that key before the fragment starts.
     */
    public static SecondHandEditFragment newInstance() {
        Bundle args = new Bundle();
        SecondHandEditFragment fragment = new SecondHandEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second_hand;
    }

    @Override
    protected void initEventAndData() {
        ivIssue.setImageResource(R.mipmap.commit);
        // Read here so that it is set before lazyLoad requests the detail with it.
        goods_id = getArguments().getInt("goods_id");
        // The counter shows the length of the sequence captured in beforeTextChanged, followed by
        // "/200".
        etContentDescribe.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvEtContentCount.setText(temp.length() + "/200");
            }
        });


        //配置样式
        themeId = R.style.picture_default_style;
        //初始化图片GridView
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyclerImage.setLayoutManager(manager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getContext());
        itemDecoration.setSpace(DisplayUtil.dip2px(getActivity(), 5));
        recyclerImage.addItemDecoration(itemDecoration);
        // The add button opens the gallery with room for nine images in total, counting those
        // already in the list. For example, with 4 selected the user may pick up to 5 more. The
        // picker answers with request code 1 in onActivityResult.
        adapterImage = new GridImageAdapter(getActivity(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(SecondHandEditFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9 - selectImageList.size())
                        .isCamera(true)
                        .imageSpanCount(3)
                        .forResult(1);
            }
        });
        // setImgesSucess and setGoodsDetailSucess append to selectImageList and then call
        // notifyDataSetChanged to redraw the grid.
        adapterImage.setList(selectImageList);
        recyclerImage.setAdapter(adapterImage);
        adapterImage.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The media's picture type string picks the preview. Items built from the detail
                // or from an upload carry "image/jpeg", so they open in the image preview starting
                // at the tapped position.
                LocalMedia media = selectImageList.get(position);
                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (pictureType) {
                    case PictureConfig.TYPE_IMAGE:
                        //预览图片
                        PictureSelector.create(SecondHandEditFragment.this).themeStyle(themeId).openExternalPreview(position, selectImageList);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        //预览视频
                        PictureSelector.create(SecondHandEditFragment.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(SecondHandEditFragment.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // Both results come back through the BaseEditView callbacks. The detail arrives in
        // setGoodsDetailSucess, while setAllTypeDate ignores the types.
        getPresenter().getAllType(this);
        getPresenter().getDetail(this, "goods_otherGoods", "getDetail", goods_id);

        // Fills nine grade labels, from "1成新" to "9成新", so index i-1 holds grade i. The grade
        // picker relies on this when it maps an index back with +1.
        for (int i = 1; i < 10; i++) {
            newOldList.add(i + "成新");
        }
    }

    private int themeId;
    private List<LocalMedia> selectImageList = new ArrayList<>();
    private GridImageAdapter adapterImage;

    @OnClick({R.id.ll_new_old, R.id.iv_issue, R.id.cb_infor, R.id.cb_house_image, R.id.ll_district, R.id.ll_location, R.id.cb_introdece})
    public void onViewClicked(View view) {
        // Hides the keyboard before any of the clicks below opens a picker or changes visibility.
        AppUtil.hideSoftKeyboard(llHouseInfor);
        switch (view.getId()) {
            case R.id.ll_new_old:
                //条件选择器
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The grade sent is the picker index plus one. For example, index 6 gives
                        // newOld "7" and the label "7成新".
                        newOld = (options1 + 1) + "";
                        tvNewOld.setText(newOldList.get(options1));
                    }
                }).setCancelColor(getResources().getColor(R.color.text_color_yellow)).setSubmitColor(getResources().getColor(R.color.text_color_yellow)).setTitleText("车位").setTitleColor(getResources().getColor(R.color.text_color_yellow)).build();
                pvNoLinkOptions.setPicker(newOldList);
                pvNoLinkOptions.show();
                break;
            // Checks run in this order, and the first empty one shows a toast and stops the
            // submit. The grade and area checks look at the label text, not at newOld or the ids.
            case R.id.iv_issue:
                if (EmptyUtil.isEmpty(etPrice.getText())) {
                    ToastUtil.s("请输入价格");
                    return;
                }
                if (EmptyUtil.isEmpty(tvNewOld.getText())) {
                    ToastUtil.s("请选择新旧");
                    return;
                }
                if (EmptyUtil.isEmpty(tvArea.getText())) {
                    ToastUtil.s("请选择区域");
                    return;
                }
                if (EmptyUtil.isEmpty(etAddress.getText())) {
                    ToastUtil.s("请输入地址");
                    return;
                }
                if (EmptyUtil.isEmpty(etTitle.getText())) {
                    ToastUtil.s("请输入标题");
                    return;
                }

                if (EmptyUtil.isEmpty(etContentDescribe.getText())) {
                    ToastUtil.s("请输入描述");
                    return;
                }
                if (selectImageList.size() == 0) {
                    ToastUtil.s("请选择图片");
                    return;
                }
                // Joins every image path with commas and no trailing comma. For example, paths a,
                // b and c give "a,b,c", and a single path is sent alone.
                StringBuffer buffer = new StringBuffer();
                if (selectImageList.size() == 1) {
                    buffer.append(selectImageList.get(0).getPath());
                } else {

                    for (int i = 0; i < selectImageList.size(); i++) {
                        if (i == selectImageList.size() - 1) {
                            buffer.append(selectImageList.get(i).getPath());
                        } else {
                            buffer.append(selectImageList.get(i).getPath() + ",");
                        }
                    }
                }
                img = buffer.toString();
                // type is sent as getPosition() plus one, which replaces the value seeded from the
                // detail.
                type = getPosition() + 1 + "";
                price = etPrice.getText().toString();
                title = etTitle.getText().toString();
                address = etAddress.getText().toString();
                describe = etContentDescribe.getText().toString();
                // size is loaded from the detail but not sent. newOld, the area ids and lat/lng
                // keep the values from the detail unless a picker or the map changed them.
                getPresenter().editGoods(this, "goods_otherGoods", "editGoods", type, price, newOld, province_id, city_id, country_id, address, title, describe, img, goods_id + "", lat, lng);
                break;
            case R.id.cb_infor:
                // The click has already toggled the box, so a checked box collapses its section
                // and an unchecked one shows it again.
                if (cbInfor.isChecked()) {
                    llHouseInfor.setVisibility(View.GONE);
                } else {
                    llHouseInfor.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cb_house_image:
                if (cbHouseImage.isChecked()) {
                    recyclerImage.setVisibility(View.GONE);
                } else {
                    recyclerImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cb_introdece:
                if (cbIntrodece.isChecked()) {
                    llHouseIntroduce.setVisibility(View.GONE);
                } else {
                    llHouseIntroduce.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_district:
                // The region picker itself is built and shown in setAreaListSucess once the
                // presenter returns the list.
                getPresenter().getAreaList(this);
                break;
            case R.id.ll_location:
                // The map screen opens on the current coordinates, if any, and its reply comes
                // back through onActivityResult.
                Bundle bundle = new Bundle();
                if (EmptyUtil.isNotEmpty(lat) && EmptyUtil.isNotEmpty(lng)) {
                    bundle.putDouble("lat", Double.parseDouble(lat));
                    bundle.putDouble("lng", Double.parseDouble(lng));
                }
                ActivityUtils.JumpToForResult(this, MapActivity.class, bundle, 100);
                break;
        }
    }

    private List<LocalMedia> localimgMedia;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PictureSelector.obtainMultipleResult(data);
        // Only an OK result with request code 1 triggers the upload. Other request codes that
        // return OK are ignored here.
        if (resultCode == Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_OK && requestCode == 1) {
                localimgMedia = PictureSelector.obtainMultipleResult(data);
                if (localimgMedia != null) {
                    // The presenter uploads the chosen files and hands the resulting URLs to
                    // setImgesSucess.
                    getPresenter().loadUpImgsFile(this, localimgMedia);
                }
            }
        } else if (resultCode == MapActivity.RESULT_LOCATION) {
            lat = data.getDoubleExtra("latitude", 0.0) + "";
            lng = data.getDoubleExtra("longitude", 0.0) + "";//此处显示已定位
            tvLocation.setText("已定位");
            String address = data.getStringExtra("address");
            // An empty address from the map leaves the typed address unchanged.
            if (EmptyUtil.isNotEmpty(address)) {
                etAddress.setText(address);
            }
        }
    }


    @Override
    public void setAreaListSucess(AreaBean bean) {
        // Builds lists that line up with the provinces. options2Items[i] holds the city names of
        // province i, and options3Items[i][j] holds the district names of city j. For example, a
        // province P with city C1 (districts D1, D2) and city C2 (no districts) gives [C1, C2] and
        // [[D1, D2], []]. The two lists are cleared first, so opening the picker again does not
        // append duplicates.
        options1Items = bean.getRet();
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < bean.getRet().size(); i++) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> area_list = new ArrayList<>();
            for (int j = 0; j < bean.getRet().get(i).getChildren().size(); j++) {    //城市
                cities.add(bean.getRet().get(i).getChildren().get(j).getName());
                ArrayList<String> cityAreaList = new ArrayList<>();
                for (int k = 0; k < bean.getRet().get(i).getChildren().get(j).getChildren().size(); k++) {
                    //区域
                    cityAreaList.add(bean.getRet().get(i).getChildren().get(j).getChildren().get(k).getName());
                }
                area_list.add(cityAreaList);
            }
            options2Items.add(cities);
            options3Items.add(area_list);
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province_id = options1Items.get(options1).getArea_id() + "";
                StringBuffer buffer = new StringBuffer();
                buffer.append(options1Items.get(options1).getName());
                // A province without cities sends an empty city_id and country_id; a city without
                // districts sends an empty country_id.
                if (options1Items.get(options1).getChildren().size() > 0) {
                    city_id = options1Items.get(options1).getChildren().get(options2).getArea_id() + "";
                    buffer.append("," + options1Items.get(options1).getChildren().get(options2).getName());
                    if (options1Items.get(options1).getChildren().get(options2).getChildren().size() > 0) {
                        country_id = options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getArea_id() + "";
                        buffer.append("," + options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getName());
                    } else {
                        country_id = "";
                    }
                } else {
                    city_id = "";
                    country_id = "";
                }
                // The label joins the chosen names with commas, for example "P,C1,D1", and stops
                // early when a level has no children.
                tvArea.setText(buffer.toString());
            }
        }).setTitleText("区域").setCancelColor(getResources().getColor(R.color.text_color_yellow)).setSubmitColor(getResources().getColor(R.color.text_color_yellow)).setTitleColor(getResources().getColor(R.color.text_color_yellow)).build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    //----新旧-------
    private List<String> newOldList = new ArrayList<>();
    private OptionsPickerView pvNoLinkOptions;

    //三级联动效果
    private List<AreaBean.RetBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private List<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();

    @Override
    public void setImgesSucess(LoadImageBean loadImageBean) {
        // Each returned URL becomes an image entry added after the existing ones, in upload order.
        // That order is kept when the paths are joined on submit.
        for (int i = 0; i < loadImageBean.getUrl().size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setMimeType(PictureConfig.TYPE_IMAGE);
            localMedia.setPictureType("image/jpeg");
            localMedia.setPath(loadImageBean.getUrl().get(i));
            selectImageList.add(localMedia);
        }
        adapterImage.notifyDataSetChanged();
    }

    @Override
    public void setVideoSucess(LoadVideoBean loadVideoBean) {

    }

    @Override
    public void setAllTypeDate(AllTypeBean allTypeBean) {

    }

    @Override
    public void setAddGoodsSucess(IssueBean issueBean) {
        // Only shows a toast. It does not leave the screen the way setEditSucess does.
        ToastUtil.s("成功");
    }

    @Override
    public void setGoodsDetailSucess(GoodsDetailesBean goodsDetailesBean) {
        // lat and lng stay as the detail's strings. The location label shows "已定位" only when lat
        // is non-empty.
        lat = goodsDetailesBean.getLat();
        lng = goodsDetailesBean.getLng();
        if (EmptyUtil.isNotEmpty(lat)) {
            tvLocation.setText("已定位");
        }
        etPrice.setText(goodsDetailesBean.getPrice() + "");
        tvNewOld.setText(goodsDetailesBean.getNew_grade() + "成新");
        // The area label is always built from three comma-joined names, even if a level is empty.
        tvArea.setText(goodsDetailesBean.getProvince_name() + "," + goodsDetailesBean.getCity_name() + "," + goodsDetailesBean.getCountry_name());
        etAddress.setText(goodsDetailesBean.getAddress());
        etTitle.setText(goodsDetailesBean.getTitle());
        etContentDescribe.setText(goodsDetailesBean.getDescribe());
        // The existing pictures go into the same list the grid and the submit use, so they are
        // sent again unless the user removes them.
        if (goodsDetailesBean.getPic() != null) {
            for (int i = 0; i < goodsDetailesBean.getPic().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPictureType("image/jpeg");
                localMedia.setPath(goodsDetailesBean.getPic().get(i).getPic());
                selectImageList.add(localMedia);
            }
            adapterImage.notifyDataSetChanged();
        }

        StringBuffer bufferImg = new StringBuffer();
        if (goodsDetailesBean.getPic() != null) {
            for (int i = 0; i < goodsDetailesBean.getPic().size(); i++) {
                bufferImg.append(goodsDetailesBean.getPic().get(i).getPic() + ",");
            }
        }
        // drop the trailing comma, if any picture was appended
        String editImgs = bufferImg.length() > 0 ? bufferImg.toString().substring(0, bufferImg.toString().length() - 1) : "";

        // These values are seeded so that a submit without opening the pickers still sends the
        // listing's original grade and ids. img is rebuilt from selectImageList on submit anyway.
        type = goodsDetailesBean.getType() + "";
        price = goodsDetailesBean.getPrice();
        size = goodsDetailesBean.getSize();
        newOld = goodsDetailesBean.getNew_grade() + "";
        province_id = goodsDetailesBean.getProvince_id() + "";
        city_id = goodsDetailesBean.getCity_id() + "";
        country_id = goodsDetailesBean.getCountry_id() + "";
        address = goodsDetailesBean.getAddress();
        title = goodsDetailesBean.getTitle();
        describe = goodsDetailesBean.getDescribe();
        img = editImgs;
        // From here on, the id sent with editGoods is the one from the detail, not the fragment
        // argument.
        goods_id = goodsDetailesBean.getGoods_id();
    }

    @Override
    public void setEditSucess() {
        // Ends the host activity once the presenter reports that the edit succeeded.
        getActivity().finish();
    }
}
