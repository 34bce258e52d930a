/*
 * Screen for publishing a land listing. The user fills in price, acreage, property type,
 * province/city/district, address, title and description, attaches images, an optional video, a
 * broker and an optional map location, then submits through the presenter. Each network step goes
 * out through GroundPresenter and comes back through the BaseIssueView callbacks: the type list on
 * lazy load, the area tree, the image and video uploads, and the final submit. Images and video
 * are uploaded as soon as they are picked, so both grids show server URLs and submit only joins
 * them. Chosen IDs and coordinates wait in fields until the issue button sends them all in one
 * addGroundGoods call.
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
import com.cydarel.house.bean.IssueBean;
import com.cydarel.house.bean.LoadImageBean;
import com.cydarel.house.bean.LoadVideoBean;
import com.cydarel.house.manager.FullyGridLayoutManager;
import com.cydarel.house.ui.activity.BrokersActivity;
import com.cydarel.house.ui.activity.MapActivity;
import com.cydarel.house.ui.activity.SelectServicePayActivity;
import com.cydarel.house.ui.iview.BaseIssueView;
import com.cydarel.house.ui.presenter.GroundPresenter;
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
 * The generic parameter makes getPresenter() return a GroundPresenter, and the BaseIssueView
 * methods below receive that presenter's results.
 */
public class GroundFragment extends BaseLazyFragment<GroundPresenter> implements BaseIssueView {


    /**
     * Style used when previewing images. It is set in initEventAndData before any preview can be
     * opened.
     */
    private int themeId;
    private GridImageAdapter adapterImage;
    /**
     * Images that have already been uploaded. Each LocalMedia path is a server URL returned by
     * setImgesSucess, and submit joins these paths into img.
     */
    private List<LocalMedia> selectImageList = new ArrayList();
    /**
     * Raw result of the last image pick, which is handed to the presenter for upload.
     */
    private List<LocalMedia> localimgMedia;

    @BindView(R.id.iv_issue)
    ImageView ivIssue;
    @BindView(R.id.tv_)
    TextView tv;
    //多选框
    @BindView(R.id.cb_infor)
    CheckBox cbInfor;
    @BindView(R.id.cb_house_image)
    CheckBox cbHouseImage;
    @BindView(R.id.cb_house_video)
    CheckBox cbHouseVideo;
    @BindView(R.id.cb_house_broker)
    CheckBox cbHouseBroker;
    @BindView(R.id.cb_introdece)
    CheckBox cbIntrodece;
    //布局
    @BindView(R.id.ll_house_infor)
    LinearLayout llHouseInfor;
    @BindView(R.id.ll_house_broker)
    LinearLayout llHouseBroker;
    @BindView(R.id.ll_house_introduce)
    LinearLayout llHouseIntroduce;
    @BindView(R.id.ll_district)
    LinearLayout llDistrict;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    //文本框
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_broker)
    TextView tvBroker;
    //图片、视频
    @BindView(R.id.recycler_image)
    RecyclerView recyclerImage;
    @BindView(R.id.recycler_video)
    RecyclerView recyclerVideo;
    //编辑框
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.et_content_describe)
    EditText etContentDescribe;
    @BindView(R.id.tv_et_content_count)
    TextView tvEtContentCount;
    @BindView(R.id.et_address)
    EditText etAddress;
    Unbinder unbinder;
    private GridImageAdapter adapterVideo;
    /**
     * Holds the uploaded video. setVideoSucess clears it before adding, so it never holds more
     * than one entry.
     */
    private List<LocalMedia> selecVideotList = new ArrayList();
    private List<LocalMedia> localVideoMedia;
    /**
     * URL of the uploaded video. It stays null when none was uploaded and is not reset between
     * submits.
     */
    private String video;
    /**
     * Comma-separated image URLs, built on submit.
     */
    private String img;
    private OptionsPickerView pvNoLinkOptions;  //产权选择弹框
    /**
     * Property type names from the type list with its first entry removed. The picker index plus
     * one gives the value that is sent.
     */
    private List<String> propertyList;
    /**
     * Listing type sent to the server, equal to the fragment position plus one.
     */
    private int type;
    @BindView(R.id.ll_equity)
    LinearLayout llEquity;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.et_acreage)
    EditText etAcreage;
    @BindView(R.id.tv_equity)
    TextView tvEquity;

    private List<AreaBean.RetBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the city names of province i in the order of its children, so a
     * picker index maps straight back onto options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * options3Items.get(i).get(j) holds the district names of city j in province i.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    private String price;
    private String size;
    /**
     * Chosen property value as a string: the picker index plus one. It is null until a choice is
     * made.
     */
    private String property;
    private String address;
    private String describe;
    /**
     * Broker id taken from the "index" extra. It is 0 until a broker is chosen, but submit refuses
     * to proceed while the broker name is empty.
     */
    private int agent_id;
    /**
     * Map coordinates kept as strings. They stay null when no location is picked, and submit does
     * not require them.
     */
    private String latitude;
    private String longitude;
    private String title;
    /**
     * Area IDs of the chosen levels. City and district become empty strings when the chosen level
     * has no children.
     */
    private String province_id;
    private String city_id;
    private String country_id;

    public static GroundFragment newInstance() {
        Bundle bundle = new Bundle();
        GroundFragment fragment = new GroundFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Fetches the type list. The result arrives in setAllTypeDate, and the property picker
        // shows nothing until then.
        getPresenter().getAllType(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ground;
    }

    @Override
    protected void initEventAndData() {

        //发布的类型
        if (getPosition() == 0) {

            // Position 0 shows a price per square metre and every other position shows a per-month
            // unit. The same position also decides the type sent on submit.
            tvPriceUnit.setText("/㎡");

        } else {
            tvPriceUnit.setText("/㎡(月)");
        }

        // Keeps the counter under the description current. The CharSequence given to
        // beforeTextChanged is the EditText's own Editable, so its length in afterTextChanged is
        // already the new length: typing a 12th character shows 12/200.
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
                tvEtContentCount.setText(temp.length() + "/" + 200);
            }
        });
        themeId = R.style.picture_default_style;

        //图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyclerImage.setLayoutManager(manager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(getContext());
        decoration.setSpace(DisplayUtil.dip2px(getActivity(), 5));
        recyclerImage.addItemDecoration(decoration);
        // Tapping the add tile opens the gallery with request code 1. The limit is 9 minus the
        // images already uploaded, so with 4 uploaded the picker allows 5 more.
        adapterImage = new GridImageAdapter(getActivity(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                //最多可上传9张
                PictureSelector.create(GroundFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9 - selectImageList.size())//第二次点击时只能选择剩余张数
                        .isCamera(true)
                        .imageSpanCount(3)
                        .forResult(1);
            }
        });
        // setImgesSucess adds to selectImageList and then notifies this adapter to redraw.
        adapterImage.setList(selectImageList);
        recyclerImage.setAdapter(adapterImage);
        adapterImage.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview is chosen by media type. Uploaded items are tagged image/jpeg, so a tap
                // previews the whole list starting at the tapped position.
                LocalMedia media = selectImageList.get(position);
                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (pictureType) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(GroundFragment.this).themeStyle(themeId).openExternalPreview(position, selectImageList);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(GroundFragment.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(GroundFragment.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });

        //视频
        FullyGridLayoutManager videoManager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyclerVideo.setLayoutManager(videoManager);
        // The add tile opens the gallery for one video of at most 180 seconds, with request code
        // 2.
        adapterVideo = new GridImageAdapter(getActivity(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                //最多可上传1个视频
                PictureSelector.create(GroundFragment.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .isCamera(true)
                        .videoMaxSecond(180)
                        .videoMaxSecond(180)
                        .forResult(2);
            }
        });
        adapterVideo.setSelectMax(1);
        adapterVideo.setList(selecVideotList);
        recyclerVideo.setAdapter(adapterVideo);
        adapterVideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Uploaded videos are tagged video/mp4, so tapping one plays its URL in the
                // library's video player.
                LocalMedia media = selecVideotList.get(position);
                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (pictureType) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(GroundFragment.this).themeStyle(themeId).openExternalPreview(position, selecVideotList);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(GroundFragment.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(GroundFragment.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });


    }


    /**
     * One handler serves every clickable row. The soft keyboard is hidden first so pickers and
     * other screens open without it.
     */
    @OnClick({R.id.cb_infor, R.id.cb_house_image, R.id.cb_house_video, R.id.ll_district, R.id.ll_equity, R.id.cb_house_broker, R.id.ll_location, R.id.cb_introdece, R.id.ll_house_broker, R.id.iv_issue})
    public void onViewClicked(View view) {

        AppUtil.hideSoftKeyboard(llHouseInfor);
        switch (view.getId()) {
            case R.id.cb_infor:
                // The CheckBox has already toggled by the time this runs, so checked collapses the
                // section and unchecked shows it again. The other four checkboxes follow the same
                // rule.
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
            case R.id.cb_house_video:
                if (cbHouseVideo.isChecked()) {
                    recyclerVideo.setVisibility(View.GONE);
                } else {
                    recyclerVideo.setVisibility(View.VISIBLE);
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
            case R.id.iv_issue:
                //发布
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
                // At least one image is required. The list stays empty until an upload has
                // succeeded.
                if (selectImageList.size() == 0) {
                    ToastUtil.s("请选择图片");
                    return;
                }
                if (EmptyUtil.isEmpty(tvBroker.getText())) {
                    ToastUtil.s("请选择经纪人");
                    return;
                }
                // Joins the image URLs with commas and no trailing comma: URLs a, b and c give
                // "a,b,c", and a single URL is sent as it is.
                StringBuffer buffer = new StringBuffer();
                if (selectImageList.size() == 1) {
                    buffer.append(selectImageList.get(0).getPath());
                } else
                    for (int i = 0; i < selectImageList.size(); i++) {
                        if (i == selectImageList.size() - 1) {
                            buffer.append(selectImageList.get(i).getPath());
                        } else {
                            buffer.append(selectImageList.get(i).getPath() + ",");
                        }
                    }
                img = buffer.toString();

                // video is only assigned when an uploaded video exists. Otherwise it keeps its
                // earlier value, or null if nothing was ever uploaded.
                if (selecVideotList.size() == 1) {
                    video = selecVideotList.get(0).getPath();
                }
                // Position 0 is sent as type 1 and position 1 as type 2.
                type = getPosition() + 1;
                price = etPrice.getText().toString();
                size = etAcreage.getText().toString();
                title = etTitle.getText().toString();
                address = etAddress.getText().toString();
                describe = etContentDescribe.getText().toString();
                // Sends every collected field in the presenter's parameter order. The reply
                // arrives in setAddGoodsSucess.
                getPresenter().addGroundGoods(this, "goods_landGoods", "addGoods",
                        type + "", price, size, property, province_id, city_id, country_id, address, title, describe, img, video,
                        agent_id + "", latitude, longitude);
                break;
            case R.id.ll_house_broker:
                // Opens BrokersActivity with request code 4. onActivityResult matches that request
                // code together with result code 100.
                ActivityUtils.JumpToForResult(this, BrokersActivity.class, 4);
                break;
            case R.id.ll_location:
                // Request code 100 is used here, but the result is recognised by
                // MapActivity.RESULT_LOCATION, not by this request code.
                ActivityUtils.JumpToForResult(this, MapActivity.class, 100);
                break;
            case R.id.ll_district:
                // The area tree is fetched again on every tap, and the picker is built and shown
                // in setAreaListSucess.
                getPresenter().getAreaList(this);
                break;
            case R.id.ll_equity:


                // A new picker is built on each tap. Choosing index 0 stores property "1", which
                // is that entry's position in the list before its first element was removed.
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        property = (options1 + 1) + "";
                        tvEquity.setText(propertyList.get(options1));
                    }
                }).setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("产权")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                // While propertyList is null or empty, the tap builds the picker but never shows
                // it.
                if (propertyList != null && propertyList.size() > 0) {
                    pvNoLinkOptions.setPicker(propertyList);
                    pvNoLinkOptions.show();
                }

                break;


            default:
                break;
        }
    }

    /**
     * Branches on the result code first: RESULT_OK carries picker results keyed by request code,
     * 100 carries the chosen broker, and MapActivity.RESULT_LOCATION carries the map position. The
     * branches are tested in that order and the first match wins.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 图片选择结果回调
                    localimgMedia = PictureSelector.obtainMultipleResult(data);
                    if (localimgMedia != null) {
                        getPresenter().loadUpImgsFile(this, localimgMedia);
                    }
                    break;
                case 2:
                    // 视频选择结果回调
                    localVideoMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used, matching the one-video limit. Its path
                    // is resolved to a real file path, which must contain ".mp4" somewhere before
                    // it is uploaded.
                    Uri fileUri = Uri.parse(localVideoMedia.get(0).getPath());
                    String filePath = RealPathFromUriUtils.getRealPathFromUri(getContext(), fileUri);
                    if (filePath.contains(".mp4")) {
                        getPresenter().loadUpVideoFile(this, filePath);
                    } else {
                        ToastUtil.s("请选择.mp4格式的图片上传");
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == 100) {
            //经纪人
            if (requestCode == 4) {
                // The broker id comes from the "index" extra, and 0 is used when that extra is
                // absent.
                agent_id = data.getIntExtra("index", 0);
                String name = data.getStringExtra("name");
                tvBroker.setText(name);
            }
        } else if (resultCode == MapActivity.RESULT_LOCATION) {
            // Coordinates are stored as decimal strings, so a missing extra gives "0.0".
            latitude = data.getDoubleExtra("latitude", 0) + "";
            longitude = data.getDoubleExtra("longitude", 0) + "";
            String address = data.getStringExtra("address");
            tvLocation.setText("已定位");
            // A non-empty address from the map replaces whatever the user had typed.
            if (EmptyUtil.isNotEmpty(address)) {
                etAddress.setText(address);
            }
        }
    }

    /**
     * Replaces any earlier video with the uploaded one and tags it video/mp4 so a tap plays it.
     */
    @Override
    public void setVideoSucess(LoadVideoBean loadVideoBean) {
        selecVideotList.clear();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setMimeType(PictureConfig.TYPE_VIDEO);
        localMedia.setPictureType("video/mp4");
        localMedia.setPath(loadVideoBean.getVideo_url());
        selecVideotList.add(localMedia);
        adapterVideo.notifyDataSetChanged();
    }

    @Override
    public void setImgesSucess(LoadImageBean loadImageBean) {
        // Appends one entry per returned URL and removes nothing, so repeated picks add up. Each
        // entry is tagged image/jpeg whatever the file type, and this tag decides the preview
        // branch.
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
    public void setAllTypeDate(AllTypeBean allTypeBean) {
        // Drops the first entry of the returned list in place. The property picker's
        // index-plus-one value depends on this offset.
        propertyList = allTypeBean.getProperty();
        propertyList.remove(0);

    }

    @Override
    public void setAreaListSucess(AreaBean areaBean) {
        // Rebuilds the picker data from scratch on each fetch. Clearing the city and district
        // lists stops repeated taps from stacking up old provinces.
        this.options1Items = areaBean.getRet();
        options2Items.clear();
        options3Items.clear();

        // Each province adds one list of city names and one list of district lists, both at the
        // same index as the province.
        for (int i = 0; i < options1Items.size(); i++) {
//            省下的城市
            ArrayList<String> options2items_01 = new ArrayList<>();
//            省下各城市的区县
            ArrayList<ArrayList<String>> options3items_01 = new ArrayList<>();

            for (int j = 0; j < options1Items.get(i).getChildren().size(); j++) {
//                城市
                String city = options1Items.get(i).getChildren().get(j).getName();
                options2items_01.add(city);
//县
                ArrayList<String> city_Option = new ArrayList<>();

                for (int k = 0; k < options1Items.get(i).getChildren().get(j).getChildren().size(); k++) {

                    String district = options1Items.get(i).getChildren().get(j).getChildren().get(k).getName();

                    city_Option.add(district);

                }
                options3items_01.add(city_Option);
            }
            options2Items.add(options2items_01);
            options3Items.add(options3items_01);

        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province_id = options1Items.get(options1).getArea_id() + "";
                // IDs and names are both read from the options1Items tree using the same indexes,
                // so the area text always matches the stored IDs.
                StringBuffer buffer = new StringBuffer();
                buffer.append(options1Items.get(options1).getName());
                // A province with no cities sends an empty city_id and country_id, and a city with no
                // districts sends an empty country_id. The area text then has one or two parts
                // instead of "province,city,district".
                if (options1Items.get(options1).getChildren().size() > 0) {
                    city_id = options1Items.get(options1).getChildren().get(options2).getArea_id() + "";
                    buffer.append("," + options1Items.get(options1).getChildren().get(options2).getName());
                    if (options1Items.get(options1).getChildren().get(options2).getChildren().size() > 0) {
                        country_id = options1Items.get(options1).getChildren().get(options2).
                                getChildren().get(options3).getArea_id() + "";
                        buffer.append("," + options1Items.get(options1).getChildren().get(options2).
                                getChildren().get(options3).getName());
                    } else {
                        country_id = "";
                    }
                } else {
                    city_id = "";
                    country_id = "";
                }
                tvArea.setText(buffer.toString());
            }
        }).setTitleText("区域")
                .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                .build();
        // The three lists run parallel to options1Items, so the indexes the picker returns can be
        // used directly on the AreaBean tree.
        pvOptions.setPicker(options1Items, options2Items, options3Items);

        pvOptions.show();


    }

    @Override
    public void setAddGoodsSucess(IssueBean issueBean) {
        // A listing that needs payment opens SelectServicePayActivity with the goods id as a
        // string under "data". Otherwise a toast is shown and the host activity is closed.
        if ("Y".equals(issueBean.getIs_pay())) {
            Bundle bundle = new Bundle();
            bundle.putString("data", issueBean.getGoods_id() + "");
            ActivityUtils.JumpTo(getActivity(), SelectServicePayActivity.class, bundle);

        } else {
            ToastUtil.s("发布成功");
            getActivity().finish();
        }
    }
}
