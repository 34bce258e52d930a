/*
 * Edits an existing listing's price, acreage, property type, region, address, title, description,
 * photos, one video, broker and map location. lazyLoad asks the presenter for the property types
 * and the listing detail, and the BaseEditView callbacks fill the form and seed the string fields
 * that editGoods sends. Pickers, the broker screen and the map screen overwrite those fields.
 * Picked media is uploaded first, and the URLs the server returns are added to the grid lists. The
 * publish click validates the form, joins the image paths and sends every field; on success the
 * host activity finishes.
 */
package com.cydarel.house.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.cydarel.house.bean.LoadImageBean;
import com.cydarel.house.bean.LoadVideoBean;
import com.cydarel.house.manager.FullyGridLayoutManager;
import com.cydarel.house.ui.activity.BrokersActivity;
import com.cydarel.house.ui.activity.MapActivity;
import com.cydarel.house.ui.iview.BaseEditView;
import com.cydarel.house.ui.presenter.GroundEditPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.RealPathFromUriUtils;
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

/**
 * ButterKnife binds the views from fragment_ground. The presenter reports results through the
 * BaseEditView callbacks below, and each callback writes into the shared fields that onViewClicked
 * later reads and submits.
 */
public class GroundEditFragment extends BaseLazyFragment<GroundEditPresenter> implements BaseEditView {

    @BindView(R.id.iv_issue)
    ImageView ivIssue;
    @BindView(R.id.cb_infor)
    CheckBox cbInfor;
    @BindView(R.id.tv_equity)
    TextView tvEquity;
    @BindView(R.id.ll_equity)
    LinearLayout llEquity;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.et_acreage)
    EditText etAcreage;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_district)
    LinearLayout llDistrict;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_content_describe)
    EditText etContentDescribe;
    @BindView(R.id.recycler_image)
    RecyclerView recyclerImage;
    @BindView(R.id.tv_broker)
    TextView tvBroker;
    @BindView(R.id.ll_house_broker)
    LinearLayout llHouseBroker;
    @BindView(R.id.cb_house_broker)
    CheckBox cbHouseBroker;
    @BindView(R.id.ll_house_infor)
    LinearLayout llHouseInfor;
    @BindView(R.id.cb_introdece)
    CheckBox cbIntrodece;
    @BindView(R.id.ll_house_introduce)
    LinearLayout llHouseIntroduce;
    @BindView(R.id.recycler_video)
    RecyclerView recyclerVideo;
    @BindView(R.id.cb_house_image)
    CheckBox cbHouseImage;
    @BindView(R.id.cb_house_video)
    CheckBox cbHouseVideo;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_)
    TextView tv;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tv_et_content_count)
    TextView tvEtContentCount;
    Unbinder unbinder;

    /**
     * These are three parallel lists for the linked region picker. options2Items.get(i) holds the
     * city names of province i, and options3Items.get(i).get(j) holds the district names of city j
     * in province i. setAreaListSucess rebuilds all three on every area request.
     */
    private List<AreaBean.RetBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Holds the property type names from setAllTypeDate and stays null until that callback runs.
     * The equity picker stores the chosen index plus one as the property value.
     */
    private List<String> propertyList;

    private GridImageAdapter adapterImage;
    private GridImageAdapter adapterVideo;
    private int themeId;
    /**
     * The grid lists hold server URLs, never local file paths, because entries are added only by
     * the upload callbacks and by setGoodsDetailSucess. Every change to a list is followed by
     * notifyDataSetChanged on its adapter.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();
    private List<LocalMedia> selecVideotList = new ArrayList<>();
    private List<LocalMedia> localimgMedia;
    private List<LocalMedia> localVideoMedia;
    /**
     * These are the values editGoods sends, mostly as strings. setGoodsDetailSucess seeds them,
     * and the pickers, activity results and publish click overwrite them.
     */
    private int goods_id;
    private String property;
    private String country_id;
    private String city_id;
    private String province_id;
    private String title;
    private String address;
    private String img;
    private String video;
    private String type;
    private String price;
    private String size;
    private String describe;
    private int agent_id;
    private String lat;
    private String lng;

    /**
     * The returned fragment has an empty arguments bundle. initEventAndData reads "goods_id" from
     * it with getInt, which returns 0 when the key is absent, so the caller must add the id before
     * the fragment starts.
     */
    public static GroundEditFragment newInstance() {
        Bundle bundle = new Bundle();
        GroundEditFragment fragment = new GroundEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ground;
    }

    @Override
    protected void initEventAndData() {
        ivIssue.setImageResource(R.mipmap.commit);
        // lazyLoad uses this id to request the detail, and the detail response overwrites it with
        // the server's goods id.
        goods_id = getArguments().getInt("goods_id");
        // After each edit, shows the description's length against 200 in tvEtContentCount.
        etContentDescribe.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                this.temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvEtContentCount.setText(temp.length() + "/200");
            }
        });

        //图片RecyclerView
        themeId = R.style.picture_default_style;
        // Sets up a three-column vertical grid with 5dp spacing between cells for the photos.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyclerImage.setLayoutManager(manager);
        SpaceItemDecoration mItemDecoration = new SpaceItemDecoration(getContext());
        mItemDecoration.setSpace(DisplayUtil.dip2px(getActivity(), 5));
        recyclerImage.addItemDecoration(mItemDecoration);
        adapterImage = new GridImageAdapter(getActivity(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Limits the picker so the grid holds at most nine photos in total; with 4 already
                // shown, up to 5 more can be picked. Request code 1 sends the result to the image
                // branch of onActivityResult.
                PictureSelector.create(GroundEditFragment.this)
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
                // The preview is chosen from the entry's picture type. Images open a swipeable
                // preview of the whole list, starting at the tapped position.
                LocalMedia media = selectImageList.get(position);
                int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (mimeType) {
                    case PictureConfig.TYPE_IMAGE:
                        PictureSelector.create(GroundEditFragment.this).themeStyle(themeId).openExternalPreview(position, selectImageList);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        PictureSelector.create(GroundEditFragment.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(GroundEditFragment.this).externalPictureAudio(media.getPath());
                        break;
                }

            }
        });


        //视频Recyclerview
        FullyGridLayoutManager videoManager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyclerVideo.setLayoutManager(videoManager);
        adapterVideo = new GridImageAdapter(getActivity(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Request code 2 picks a single video of at most 180 seconds, taken from the
                // gallery or the camera.
                PictureSelector.create(GroundEditFragment.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .isCamera(true)
                        .videoMaxSecond(180)
                        .videoMaxSecond(180)
                        .forResult(2);
            }
        });
        // Caps the video grid at one entry, matching the single video path editGoods sends.
        adapterVideo.setSelectMax(1);
        adapterVideo.setList(selecVideotList);
        recyclerVideo.setAdapter(adapterVideo);
        adapterVideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                LocalMedia media = selecVideotList.get(position);
                int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (mimeType) {
                    case PictureConfig.TYPE_IMAGE:
                        PictureSelector.create(GroundEditFragment.this).themeStyle(themeId).openExternalPreview(position, selecVideotList);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        PictureSelector.create(GroundEditFragment.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(GroundEditFragment.this).externalPictureAudio(media.getPath());
                        break;
                }

            }
        });
    }

    @Override
    protected void lazyLoad() {
        // getAllType fills propertyList, which the equity picker needs before it can open.
        // getDetail fills the form and seeds every field sent on publish.
        getPresenter().getAllType(this);
        getPresenter().getDetail(this, "goods_landGoods", "getDetail", goods_id);
    }

    @OnClick({R.id.cb_infor, R.id.iv_issue, R.id.ll_equity, R.id.ll_district,
            R.id.ll_house_broker, R.id.cb_house_broker, R.id.cb_introdece,
            R.id.cb_house_image, R.id.cb_house_video, R.id.ll_location})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before any tap on these views is handled.
        AppUtil.hideSoftKeyboard(llHouseInfor);
        switch (view.getId()) {
            case R.id.ll_equity:
                // property becomes the picked index plus one as a string; for example, picking the
                // first entry gives "1". The picker opens only after propertyList has loaded and
                // holds at least one entry; before that, a tap does nothing visible.
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View view) {
                        property = options1 + 1 + "";
                        tvEquity.setText(propertyList.get(options1));
                    }
                })
                        .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("产权")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                if (propertyList != null && propertyList.size() > 0) {
                    pvNoLinkOptions.setPicker(propertyList);
                    pvNoLinkOptions.show();
                }
                break;
            case R.id.ll_district:
                // The region picker is built in setAreaListSucess once the area list arrives, so
                // each tap fetches the list again.
                getPresenter().getAreaList(this);
                break;
            case R.id.ll_house_broker:
                // Request code 4 opens the broker screen. Its result is recognised in
                // onActivityResult by resultCode 100.
                ActivityUtils.JumpToForResult(this, BrokersActivity.class, 4);
                break;
            case R.id.cb_infor:
                // CompoundButton toggles its checked state before the click listener runs, so
                // isChecked already shows the new state. Checked collapses the section and
                // unchecked shows it again. The four cases below work the same way.
                if (cbInfor.isChecked()) {
                    llHouseInfor.setVisibility(View.GONE);
                } else {
                    llHouseInfor.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cb_house_broker:
                if (cbHouseBroker.isChecked()) {
                    llHouseBroker.setVisibility(View.GONE);
                } else {
                    llHouseBroker.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cb_introdece:
                if (cbIntrodece.isChecked()) {
                    llHouseIntroduce.setVisibility(View.GONE);
                } else {
                    llHouseIntroduce.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cb_house_image:
                if (cbHouseImage.isChecked()) {
                    recyclerImage.setVisibility(View.GONE);
                } else {
                    recyclerImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cb_house_video:
                if (cbHouseVideo.isChecked()) {
                    recyclerVideo.setVisibility(View.GONE);
                } else {
                    recyclerVideo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_location:
                // The map opens at the saved point only when both lat and lng are non-empty. Its
                // result is matched in onActivityResult by resultCode RESULT_LOCATION.
                Bundle bundle = new Bundle();
                if (EmptyUtil.isNotEmpty(lat) && EmptyUtil.isNotEmpty(lng)) {
                    bundle.putDouble("lat", Double.parseDouble(lat));
                    bundle.putDouble("lng", Double.parseDouble(lng));
                }
                ActivityUtils.JumpToForResult(this, MapActivity.class, bundle, 100);
                break;
            case R.id.iv_issue:
                // Each check shows a toast and stops at the first missing field, in this order:
                // price, acreage, property, region, address, title, description, at least one
                // photo, broker. Video and map location are optional.
                if (EmptyUtil.isEmpty(etPrice.getText())) {
                    ToastUtil.s("请输入价格");
                    return;
                }
                if (EmptyUtil.isEmpty(etAcreage.getText())) {
                    ToastUtil.s("请输入面积");
                    return;
                }
                if (EmptyUtil.isEmpty(tvEquity.getText())) {
                    ToastUtil.s("请选择产权");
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
                if (EmptyUtil.isEmpty(tvBroker.getText())) {
                    ToastUtil.s("请选择经纪人");
                    return;
                }
                // Joins the image paths with commas and no trailing comma; a, b and c give
                // "a,b,c", and a single path is used as it is.
                StringBuffer imgUrl = new StringBuffer();
                if (selectImageList.size() == 1) {
                    imgUrl.append(selectImageList.get(0).getPath());
                } else {
                    for (int i = 0; i < selectImageList.size(); i++) {
                        if (i == selectImageList.size() - 1) {
                            imgUrl.append(selectImageList.get(i).getPath());
                        } else {
                            imgUrl.append(selectImageList.get(i).getPath() + ",");
                        }
                    }
                }
                img = imgUrl.toString();
                // img and video are rebuilt from the grids, but video is replaced only when the
                // grid holds one entry. Otherwise the value seeded from the detail, or null, is
                // sent.
                if (selecVideotList.size() == 1) {
                    video = selecVideotList.get(0).getPath();
                }
                price = etPrice.getText().toString();
                size = etAcreage.getText().toString();
                title = etTitle.getText().toString();
                address = etAddress.getText().toString();
                describe = etContentDescribe.getText().toString();
                // type is set only by setGoodsDetailSucess, so a publish before the detail arrives
                // sends it as null. goods_id and agent_id are converted to strings.
                getPresenter().editGoods(this, "goods_landGoods", "editGoods", type, price, size, property, province_id, city_id, country_id, address, title, describe, img, video, goods_id + "", agent_id + "", lat, lng);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PictureSelector.obtainMultipleResult(data);
        //图片\视频选择结果回调
        if (resultCode == Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case 1:
                        // Picked images are not added to the grid here. The presenter uploads
                        // them, and setImgesSucess appends the URLs the server returns.
                        localimgMedia = PictureSelector.obtainMultipleResult(data);
                        if (localimgMedia != null) {
                            getPresenter().loadUpImgsFile(this, localimgMedia);
                        }
                        break;
                    case 2:
                        localVideoMedia = PictureSelector.obtainMultipleResult(data);
                        // Resolves the video's Uri to a file path. Only a path containing ".mp4"
                        // is uploaded; any other shows a toast.
                        Uri uri = Uri.parse(localVideoMedia.get(0).getPath());
                        String filePath = RealPathFromUriUtils.getRealPathFromUri(getContext(), uri);
                        if (filePath.contains(".mp4")) {
                            getPresenter().loadUpVideoFile(this, filePath);
                        } else {
                            ToastUtil.s("请选择.mp4格式的图片上传");
                        }
                        break;
                }
            }
        } else if (resultCode == 100) {//选择经纪人返回
            switch (requestCode) {
                case 4:
                    // The broker id comes from the "index" extra, defaulting to 0. The name goes
                    // into tvBroker, which the publish check requires to be non-empty.
                    agent_id = data.getIntExtra("index", 0);
                    String brokerName = data.getStringExtra("name");
                    tvBroker.setText(brokerName);
                    break;
            }
        } else if (resultCode == MapActivity.RESULT_LOCATION) {//位置选择返回
            // The coordinates are stored as the strings of the returned doubles; for example, 22.5
            // becomes "22.5". A missing extra gives "0.0". The returned address replaces the typed
            // one only when it is non-empty.
            lat = data.getDoubleExtra("latitude", 0) + "";
            lng = data.getDoubleExtra("longitude", 0) + "";
            tvLocation.setText("已定位");
            String ads = data.getStringExtra("address");
            if (EmptyUtil.isNotEmpty(ads)) {
                etAddress.setText(ads);
            }
        }
    }

    @Override
    public void setVideoSucess(LoadVideoBean bean) {
        // The list is cleared before the uploaded URL is added, so a new video replaces the old
        // one and the grid never holds more than one.
        selecVideotList.clear();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setMimeType(PictureConfig.TYPE_VIDEO);
        localMedia.setPictureType("video/mp4");
        localMedia.setPath(bean.getVideo_url());
        selecVideotList.add(localMedia);
        adapterVideo.notifyDataSetChanged();
    }

    @Override
    public void setImgesSucess(LoadImageBean bean) {
        // Uploaded URLs are appended after the existing entries, so 3 photos plus 2 uploads show 5
        // cells.
        for (int i = 0; i < bean.getUrl().size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setMimeType(PictureConfig.TYPE_IMAGE);
            localMedia.setPictureType("image/jpeg");
            localMedia.setPath(bean.getUrl().get(i));
            selectImageList.add(localMedia);
        }
        adapterImage.notifyDataSetChanged();
    }

    @Override
    public void setAreaListSucess(AreaBean bean) {
        // Builds the picker lists from the area tree. For example, a province with 2 cities of 3
        // districts each adds 2 names to options2Items and two 3-name lists to options3Items.
        options1Items = bean.getRet();
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> childList = new ArrayList<>();
            ArrayList<ArrayList<String>> itemList = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getChildren().size(); j++) {
                childList.add(options1Items.get(i).getChildren().get(j).getName());
                ArrayList<String> districtList = new ArrayList<>();
                for (int k = 0; k < options1Items.get(i).getChildren().get(j).getChildren().size(); k++) {
                    districtList.add(options1Items.get(i).getChildren().get(j).getChildren().get(k).getName());
                }
                itemList.add(districtList);
            }
            options2Items.add(childList);
            options3Items.add(itemList);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int position1, int position2, int position3, View view) {
                // The confirmed choice builds the "province,city,district" text and the matching
                // ids. Each deeper level is read only when the level above has children, because
                // the positions for an empty level point at no entry.
                province_id = options1Items.get(position1).getArea_id() + "";
                StringBuffer address = new StringBuffer();
                address.append(options1Items.get(position1).getName());
                if (options1Items.get(position1).getChildren().size() > 0) {
                    city_id = options1Items.get(position1).getChildren().get(position2).getArea_id() + "";
                    address.append("," + options1Items.get(position1).getChildren().get(position2).getName());
                    if (options1Items.get(position1).getChildren().get(position2).getChildren().size() > 0) {
                        country_id = options1Items.get(position1).getChildren().get(position2).getChildren().get(position3).getArea_id() + "";
                        address.append("," + options1Items.get(position1).getChildren().get(position2).getChildren().get(position3).getName());
                    } else {
                        country_id = "";
                    }
                } else {
                    // A province without cities clears city_id and country_id, and a city without
                    // districts clears country_id, so empty levels are sent as "".
                    city_id = "";
                    country_id = "";
                }
                tvArea.setText(address.toString());
            }
        }).setTitleText("区域")
                .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                .build();
        // A new picker is built and shown for every area response.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * This callback is left empty because the edit path reports success through setEditSucess.
     */
    @Override
    public void setAddGoodsSucess(IssueBean bean) {

    }

    @Override
    public void setGoodsDetailSucess(GoodsDetailesBean bean) {
        // Fills the form from the server detail. Photos and the video are appended to the grid
        // lists rather than replacing them.
        lat = bean.getLat();
        lng = bean.getLng();
        if (EmptyUtil.isNotEmpty(lat)) {
            tvLocation.setText("已定位");
        }
        etPrice.setText(bean.getPrice() + "");
        etAcreage.setText(bean.getSize() + "");
        // Writes the region text in the same comma-joined format that the region picker produces.
        tvArea.setText(bean.getProvince_name() + "," + bean.getCity_name() + "," + bean.getCountry_name());
        etAddress.setText(bean.getAddress());
        etTitle.setText(bean.getTitle());
        etContentDescribe.setText(bean.getDescribe());
        // A property of 0 leaves the equity text empty, so the publish check makes the user pick a
        // property type first.
        if (bean.getProperty() == 0) {
            tvEquity.setText("");
        } else {
            tvEquity.setText(bean.getProperty_name());
        }

        if (bean.getPic() != null) {
            for (int i = 0; i < bean.getPic().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPictureType("image/jpeg");
                localMedia.setPath(bean.getPic().get(i).getPic());
                selectImageList.add(localMedia);
            }
            adapterImage.notifyDataSetChanged();
        }
        if (EmptyUtil.isNotEmpty(bean.getVideo_url())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPictureType("video/mp4");
            localMedia.setPath(bean.getVideo_url());
            selecVideotList.add(localMedia);
            adapterVideo.notifyDataSetChanged();
        }

        tvBroker.setText(bean.getAgent_info().getReal_name());
        agent_id = bean.getAgent_id();
        property = bean.getProperty() + "";

        // Joins the picture URLs with a comma after each and then drops the last character; "a,b,"
        // becomes "a,b", and no pictures give "".
        StringBuffer pic = new StringBuffer();
        if (bean.getPic() != null) {
            for (int i = 0; i < bean.getPic().size(); i++) {
                pic.append(bean.getPic().get(i).getPic() + ",");
            }
        }
        String picture = pic.length() > 0 ? pic.toString().substring(0, pic.toString().length() - 1) : "";
        // Type 1 shows the price per square metre and type 2 per square metre per month. Both
        // types show the equity row.
        if (bean.getType() == 1) {//出售
            llEquity.setVisibility(View.VISIBLE);
            tvPriceUnit.setText("/㎡");
        } else if (bean.getType() == 2) {//出租
            llEquity.setVisibility(View.VISIBLE);
            tvPriceUnit.setText("/㎡(月)");
        }
        // Seeds every submitted field from the detail, so publishing an unchanged form sends the
        // server's own values back.
        type = bean.getType() + "";
        price = bean.getPrice();
        size = bean.getSize();
        property = bean.getProperty() + "";
        province_id = bean.getProvince_id() + "";
        city_id = bean.getCity_id() + "";
        country_id = bean.getCountry_id() + "";
        address = bean.getAddress();
        title = bean.getTitle();
        describe = bean.getDescribe();
        img = picture;
        video = bean.getVideo_url();
        goods_id = bean.getGoods_id();
        agent_id = bean.getAgent_id();
    }

    @Override
    public void setAllTypeDate(AllTypeBean bean) {
        // The first entry of the returned list is removed before the list is stored. The equity
        // picker then shows the rest and saves the index plus one.
        propertyList = bean.getProperty();
        propertyList.remove(0);
    }

    @Override
    public void setEditSucess() {
        // Closes the host activity once the edit is saved.
        getActivity().finish();
    }
}
