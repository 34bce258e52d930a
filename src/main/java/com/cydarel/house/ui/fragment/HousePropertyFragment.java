/*
 * Collects the fields of one property listing and submits them through HousePropertyPresenter.
 * getPosition() picks one of three variants: price per ㎡, price per unit, or a monthly price with
 * a deposit. Picker callbacks and activity results write the selection fields and labels, and the
 * save button reads them back. Presenter callbacks deliver the type lists, the area tree, uploaded
 * media paths and the submit result. The equity, house type and decoration pickers appear only
 * after setAllTypeDate has filled their lists; the area picker is built only after
 * setAreaListSucess returns.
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
import com.bigkoo.pickerview.builder.OptionsPickerFloorBuilder;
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
import com.cydarel.house.ui.activity.CharacteristicHouseActivity;
import com.cydarel.house.ui.activity.MapActivity;
import com.cydarel.house.ui.activity.SelectServicePayActivity;
import com.cydarel.house.ui.iview.BaseIssueView;
import com.cydarel.house.ui.presenter.HousePropertyPresenter;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HousePropertyFragment extends BaseLazyFragment<HousePropertyPresenter> implements BaseIssueView {


    @BindView(R.id.tv_)
    TextView tv;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_equity)
    LinearLayout llEquity;
    @BindView(R.id.tv_equity)
    TextView tvEquity;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_floor)
    LinearLayout llFloor;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.ll_decorate)
    LinearLayout llDecorate;
    @BindView(R.id.tv_decoration)
    TextView tvDecoration;
    @BindView(R.id.tv_charcter)
    TextView tvCharcter;
    @BindView(R.id.ll_characteristic)
    LinearLayout llCharacteristic;
    @BindView(R.id.ll_carport)
    LinearLayout llCarport;
    @BindView(R.id.tv_cartPort)
    TextView tvCartPort;
    @BindView(R.id.iv_issue)
    ImageView iv_issue;
    @BindView(R.id.ll_district)
    LinearLayout llDistrict;
    @BindView(R.id.tv_broker)
    TextView tvBroker;
    @BindView(R.id.ll_deposit)
    LinearLayout llDeposit;

    Unbinder unbinder;
    @BindView(R.id.cb_infor)
    CheckBox cbInfor;
    @BindView(R.id.ll_house_infor)
    LinearLayout llHouseInfor;
    @BindView(R.id.cb_introdece)
    CheckBox cbIntrodece;
    @BindView(R.id.ll_house_introduce)
    LinearLayout llHouseIntroduce;
    @BindView(R.id.cb_otherinfor)
    CheckBox cbOtherinfor;
    @BindView(R.id.ll_other_infor)
    LinearLayout llOtherInfor;
    @BindView(R.id.cb_house_image)
    CheckBox cbHouseImage;
    @BindView(R.id.recycler_image)
    RecyclerView recyclerImage;
    @BindView(R.id.cb_house_video)
    CheckBox cbHouseVideo;
    @BindView(R.id.recycler_video)
    RecyclerView recyclerVideo;
    @BindView(R.id.cb_house_broker)
    CheckBox cbHouseBroker;
    @BindView(R.id.ll_house_broker)
    LinearLayout llHouseBroker;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.ll_house_type)
    LinearLayout llHouseType;
    @BindView(R.id.et_acreage)
    EditText etAcreage;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_content_describe)
    EditText etContentDescribe;
    @BindView(R.id.et_deposit)
    EditText etDeposit;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.tv_et_content_count)
    TextView tvEtContentCount;
    /**
     * Shared by the equity, layout, type, floor, decoration and carport pickers; each click builds
     * a new picker and replaces the previous one in this field.
     */
    private OptionsPickerView pvNoLinkOptions;

    /**
     * Set in initEventAndData and used only for the image preview theme.
     */
    private int themeId;
    private GridImageAdapter adapterImage;
    private GridImageAdapter adapterVideo;

    /**
     * Area ids chosen in the area picker and sent with addGoods as decimal strings; each stays 0
     * until chosen, or when the chosen province or city has no lower level.
     */
    private int province_id = 0;
    private int city_id = 0;
    private int country_id = 0;

    /**
     * Three parallel lists for the linked area picker: options2Items.get(i) holds the city names
     * of province i, and options3Items.get(i).get(c) holds the district names of city c in that
     * province.
     */
    private List<AreaBean.RetBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Picker texts built in lazyLoad; for floor, hall, toilet and carport the chosen index is also
     * the value sent.
     */
    private List<String> carPortList = new ArrayList<>();
    private ArrayList<String> type0 = new ArrayList<>();
    private ArrayList<String> type1 = new ArrayList<>();
    private ArrayList<String> type2 = new ArrayList<>();
    private ArrayList<String> floorList = new ArrayList<>();
    /**
     * The same list object is handed to adapterImage, so entries added in setImgesSucess appear
     * after notifyDataSetChanged; its paths are joined on save.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();
    /**
     * Shared with adapterVideo; setVideoSucess clears it before adding, so it holds at most one
     * entry.
     */
    private List<LocalMedia> selecVideotList = new ArrayList<>();
    /**
     * Raw results of the last gallery pick, kept after their upload has been started.
     */
    private List<LocalMedia> localimgMedia;
    private List<LocalMedia> localVideoMedia;
    /**
     * Filled in setAllTypeDate with the first entry removed, so the item at picker index i stands
     * for id i+1; null until that callback runs.
     */
    private List<String> houseTypeList;
    private List<String> decorationList;
    private List<String> propertyList;
    private List<String> matchingList;
    /**
     * Ids from the pickers, sent as strings; each stays 0 until the user picks a value.
     */
    private int source_type;//产品类型
    private int section, hall;
    private int toilet;//户型 部分
    private int floor;
    private int decoration;//装修
    private int property;//产权
    /**
     * Comma-joined characteristic ids, for example "1,3"; null until characteristics are chosen.
     */
    private String matching;//特色
    private int agent_id;//经纪人ID
    private String carport;//车位
    private String deposit;//押金
    /**
     * Coordinates come as text from MapActivity and are null until a location result arrives.
     */
    private String latitude;//纬度
    private String longitude;//经度
    private String img;//房源图片
    private String video;//房源视频
    private int type;
    /**
     * Indices into matchingList returned by CharacteristicHouseActivity.
     */
    private ArrayList<Integer> selectedList;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static HousePropertyFragment newInstance() {
        Bundle args = new Bundle();

        HousePropertyFragment fragment = new HousePropertyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_property;
    }

    @Override
    protected void initEventAndData() {
        // Position 0 and 1 show the equity row and hide the deposit, differing only in the price
        // unit; position 2 hides equity and shows the deposit with a monthly unit. Any other value
        // keeps the layout defaults. The same position, plus one, is sent as the listing kind on
        // save.
        int position = getPosition();

        if (position == 0) {
            llEquity.setVisibility(View.VISIBLE);
            tvPriceUnit.setText("/㎡");
            llDeposit.setVisibility(View.GONE);
        } else if (position == 1) {
            llEquity.setVisibility(View.VISIBLE);
            tvPriceUnit.setText("/套");
            llDeposit.setVisibility(View.GONE);
        } else if (position == 2) {
            llEquity.setVisibility(View.GONE);
            tvPriceUnit.setText("/月");
            llDeposit.setVisibility(View.VISIBLE);
        }
        // Keeps the counter under the description in the form "35/200", using the CharSequence
        // captured before the change.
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
                tvEtContentCount.setText(temp.length() + "" + "/200");
            }
        });
        //图片选择回显
        themeId = R.style.picture_default_style;
        // Image grid of three columns with 5dp spacing between items.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyclerImage.setLayoutManager(manager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getContext());
        itemDecoration.setSpace(DisplayUtil.dip2px(getActivity(), 5f));
        recyclerImage.addItemDecoration(itemDecoration);
        adapterImage = new GridImageAdapter(getActivity(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The gallery limit is nine minus the images already held, so with four present at
                // most five more can be picked; the result comes back as request code 1.
                PictureSelector.create(HousePropertyFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9 - selectImageList.size())
                        .isCamera(true)
                        .imageSpanCount(3)
                        .forResult(1);
            }
        });

        // setList passes the field itself, not a copy made here, so later changes to
        // selectImageList are what the adapter draws.
        adapterImage.setSelectMax(9);
        adapterImage.setList(selectImageList);
        recyclerImage.setAdapter(adapterImage);
        adapterImage.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The mime string stored on the item decides the preview; items built in
                // setImgesSucess carry "image/jpeg" and so open in the image preview.
                LocalMedia media = selectImageList.get(position);
                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (pictureType) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(HousePropertyFragment.this).themeStyle(themeId).openExternalPreview(position, selectImageList);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(HousePropertyFragment.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(HousePropertyFragment.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });
        //视频选择
        FullyGridLayoutManager videoManager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyclerVideo.setLayoutManager(videoManager);
        // Video grid: one video of up to 180 seconds, compressed, with the camera offered; the
        // result comes back as request code 2.
        adapterVideo = new GridImageAdapter(getActivity(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(HousePropertyFragment.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .videoMaxSecond(180)
                        .videoMaxSecond(180)
                        .maxSelectNum(1)
                        .isCamera(true)
                        .compress(true)
                        .forResult(2);
            }
        });
        adapterVideo.setSelectMax(1);
        adapterVideo.setList(selecVideotList);
        recyclerVideo.setAdapter(adapterVideo);
        adapterVideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Items from setVideoSucess carry "video/mp4", so a tap plays the path through the
                // external video player.
                LocalMedia media = selecVideotList.get(position);
                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (pictureType) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(HousePropertyFragment.this).themeStyle(themeId).openExternalPreview(position, selecVideotList);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(HousePropertyFragment.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(HousePropertyFragment.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The type lists arrive later in setAllTypeDate; the loops below fill the local picker
        // texts meanwhile.
        getPresenter().getAllType(this);
        //初始化
        for (int i = 0; i < 100; i++) {
            // Bedrooms run "1居室" to "100居室", while halls and bathrooms start at 0, which is why
            // only section adds one to the picked index.
            type0.add((i + 1) + "居室");
            type1.add(i + "客厅");
            type2.add(i + "卫浴");
        }
        // Floors 0 to 99; the picked index is sent as the floor.
        for (int i = 0; i < 100; i++) {
            floorList.add(i + "层");
        }
        // Carport counts 0 to 99; the picked index is sent as the carport count.
        for (int i = 0; i < 100; i++) {
            carPortList.add(i + "个");
        }


    }


    /**
     * One handler for every clickable row, section checkbox and the save button, told apart by
     * view id.
     */
    @OnClick({R.id.cb_infor, R.id.cb_introdece, R.id.cb_otherinfor, R.id.iv_issue, R.id.ll_location, R.id.ll_equity,
            R.id.ll_type, R.id.ll_floor, R.id.ll_decorate, R.id.ll_characteristic, R.id.ll_carport, R.id.ll_district,
            R.id.cb_house_image, R.id.cb_house_video, R.id.cb_house_broker, R.id.ll_house_type, R.id.ll_house_broker})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before any picker or screen opens over the form.
        AppUtil.hideSoftKeyboard(llHouseInfor);
        switch (view.getId()) {
            case R.id.ll_location://定位
                // Opens the map for a result; the answer is matched in onActivityResult by
                // MapActivity.RESULT_LOCATION, not by this request code.
                ActivityUtils.JumpToForResult(HousePropertyFragment.this, MapActivity.class, 100);
                break;
            case R.id.iv_issue://保存
                // Checks run in this order and stop at the first missing item with a toast: type,
                // price, area, layout, region, address, title, description, at least one image,
                // broker. Video, location, floor, decoration, equity, characteristics, carport and
                // deposit are not required.
                if (EmptyUtil.isEmpty(tvHouseType.getText())) {
                    ToastUtil.s("请选择类型");
                    return;
                }

                if (EmptyUtil.isEmpty(etPrice.getText())) {
                    ToastUtil.s("请输入价格");
                    return;
                }

                if (EmptyUtil.isEmpty(etAcreage.getText())) {
                    ToastUtil.s("请输入面积");
                    return;
                }

                if (EmptyUtil.isEmpty(tvType.getText())) {
                    ToastUtil.s("请选择户型");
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

                // Read whatever the variant; for positions 0 and 1 the row is hidden and the text
                // is normally empty.
                deposit = etDeposit.getText().toString();
                // Joins image paths with commas and no trailing comma; with paths a, b and c the
                // result is "a,b,c". The single-item branch gives the same string as the loop.
                StringBuffer stringBufferImg = new StringBuffer();
                if (selectImageList.size() == 1) {
                    stringBufferImg.append(selectImageList.get(0).getPath());
                } else {
                    for (int i = 0; i < selectImageList.size(); i++) {
                        if (i == selectImageList.size() - 1) {
                            stringBufferImg.append(selectImageList.get(i).getPath());
                        } else {
                            stringBufferImg.append(selectImageList.get(i).getPath() + ",");
                        }
                    }
                }
                img = stringBufferImg.toString();

                // Same joining for video; an empty list gives "".
                StringBuffer stringBufferVideo = new StringBuffer();
                if (selecVideotList.size() == 1) {
                    stringBufferVideo.append(selecVideotList.get(0).getPath());
                } else {
                    for (int i = 0; i < selecVideotList.size(); i++) {
                        if (i == selecVideotList.size() - 1) {
                            stringBufferVideo.append(selecVideotList.get(i).getPath());
                        } else {
                            stringBufferVideo.append(selecVideotList.get(i).getPath() + ",");
                        }
                    }
                }
                video = stringBufferVideo.toString();

                // Sends the form to the presenter; position 0 is sent as "1". Integer fields
                // become text by concatenation, so an unpicked one goes as "0". The reply arrives
                // in setAddGoodsSucess.
                getPresenter().addGoods(this, "goods_houseGoods", "addGoods", (getPosition() + 1) + "", etTitle.getText().toString(), province_id + "", city_id + "", country_id + ""
                        , etAddress.getText().toString(), etAcreage.getText().toString(), source_type + "", section + "", hall + "", toilet + "", floor + ""
                        , decoration + "", property + "", matching, etPrice.getText().toString(), etContentDescribe.getText().toString(), img, video, agent_id + ""
                        , carport + "", latitude, longitude, deposit);
                break;
            case R.id.ll_equity://产权
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        property = options1 + 1;
                        tvEquity.setText(propertyList.get(options1));

                    }
                }).setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("产权")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                // Without the type lists the picker is built but never shown, so the click has no
                // visible effect.
                if (propertyList != null && propertyList.size() > 0) {
                    pvNoLinkOptions.setPicker(propertyList);//一级选择器
                    pvNoLinkOptions.show();
                }

                break;
            case R.id.ll_type://户型
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        section = options1 + 1;//居室数
                        hall = option2;//客厅数
                        toilet = options3;//卫浴数
                        String tx = type0.get(options1) + "," + type1.get(option2) + "," + type2.get(options3);
                        tvType.setText(tx);


                    }
                }).setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("户型")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                // Three independent columns, not linked like the area picker; the wheels start at
                // the first entry each time the picker opens.
                pvNoLinkOptions.setNPicker(type0, type1, type2);
                pvNoLinkOptions.setSelectOptions(0, 0, 0);//设置默认选中项
                pvNoLinkOptions.show();

                break;
            case R.id.ll_house_type://类型
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        source_type = options1 + 1;


                        tvHouseType.setText(houseTypeList.get(options1));

                    }
                }).setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("类型")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                if (houseTypeList != null && houseTypeList.size() > 0) {
                    pvNoLinkOptions.setPicker(houseTypeList);//一级选择器
                    pvNoLinkOptions.show();
                }
                break;

            case R.id.ll_district://区域
                // The area tree is fetched again on each click; the picker itself is built and
                // shown in setAreaListSucess.
                getPresenter().getAreaList(this);
                break;
            case R.id.ll_floor://楼层
                pvNoLinkOptions = new OptionsPickerFloorBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        floor = options1;
                        tvFloor.setText(floorList.get(options1));

                    }
                }).setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("楼层")
                        .build();

                pvNoLinkOptions.setPicker(floorList);//一级选择器
                pvNoLinkOptions.show();

                break;
            case R.id.ll_decorate://装修
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        decoration = options1 + 1;
                        tvDecoration.setText(decorationList.get(options1));

                    }
                }).setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("装修")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                if (decorationList != null && decorationList.size() > 0) {
                    pvNoLinkOptions.setPicker(decorationList);//一级选择器
                    pvNoLinkOptions.show();
                }

                break;
            case R.id.ll_characteristic://特色
                Bundle bundle = new Bundle();
                // Hands the current characteristic names to the chooser, which answers with
                // resultCode 100 and request code 3.
                bundle.putSerializable("matchingList", (Serializable) matchingList);
                ActivityUtils.JumpToForResult(HousePropertyFragment.this, CharacteristicHouseActivity.class, bundle, 3);
                break;
            case R.id.ll_carport://车位
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        carport = options1 + "";
                        tvCartPort.setText(carPortList.get(options1));

                    }
                }).setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("车位")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();

                pvNoLinkOptions.setPicker(carPortList);//一级选择器
                pvNoLinkOptions.show();
                break;
            case R.id.cb_infor:
                // Each section checkbox folds its panel: checked hides it, unchecked shows it
                // again; the same rule repeats for the five cases below.
                if (cbInfor.isChecked()) {
                    llHouseInfor.setVisibility(View.GONE);
                } else {
                    llHouseInfor.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.cb_introdece:
                if (cbIntrodece.isChecked()) {
                    llHouseIntroduce.setVisibility(View.GONE);
                } else {
                    llHouseIntroduce.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.cb_otherinfor:
                if (cbOtherinfor.isChecked()) {
                    llOtherInfor.setVisibility(View.GONE);
                } else {
                    llOtherInfor.setVisibility(View.VISIBLE);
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

            case R.id.ll_house_broker://添加经纪人
                // The broker chooser answers with resultCode 100 and request code 4.
                ActivityUtils.JumpToForResult(HousePropertyFragment.this, BrokersActivity.class, 4);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are sorted by result code first: RESULT_OK for media picks, 100 for
        // characteristics and broker, MapActivity.RESULT_LOCATION for the map.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 图片选择结果回调
                    localimgMedia = PictureSelector.obtainMultipleResult(data);
                    if (localimgMedia != null) {
                        getPresenter().loadUpImgsFile(this, localimgMedia);//上传图片
                    }
                    break;

                case 2:
                    localVideoMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked video is used; its path is turned into a real file
                    // path and accepted only if that path contains ".mp4".
                    Uri uri = Uri.parse(localVideoMedia.get(0).getPath());
                    String realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(getContext(), uri);
                    if (realPathFromUri.contains(".mp4")) {
                        getPresenter().loadUpVideoFile(this, realPathFromUri);//上传视频
                    } else {
                        ToastUtil.s("请选择.mp4格式的图片上传");
                    }
                    break;
            }
        } else if (resultCode == 100) {
            switch (requestCode) {
                case 3://添加特色

                    // Indices map to ids by adding one, as with the other type lists; selecting
                    // [0, 2] gives matching "1,3" and a label of the names at index 0 and 2. The
                    // last character of each buffer, a trailing comma, is cut off. An empty
                    // selection leaves the earlier matching and label untouched.
                    selectedList = (ArrayList<Integer>) data.getSerializableExtra("selectedList");
                    StringBuffer idBuffer = new StringBuffer();
                    StringBuffer nameBuffer = new StringBuffer();
                    if (selectedList.size() > 0) {
                        for (int i = 0; i < selectedList.size(); i++) {

                            idBuffer.append((selectedList.get(i) + 1) + ",");
                            nameBuffer.append(matchingList.get(selectedList.get(i)) + ",");

                        }
                        matching = idBuffer.toString().substring(0, idBuffer.toString().length() - 1);
                        tvCharcter.setText(nameBuffer.toString().substring(0, nameBuffer.toString().length() - 1));
                    }

                    break;
                case 4://选择经纪人
                    // The broker id arrives in the "index" extra and falls back to 0 when absent.
                    agent_id = data.getIntExtra("index", 0);
                    String name = data.getStringExtra("name");
                    tvBroker.setText(name);

                    break;
            }
        } else if (resultCode == MapActivity.RESULT_LOCATION) {
            // Doubles become decimal text, so a missing extra gives "0.0". The label shows a fixed
            // located text, and the address field is overwritten only by a non-empty address.
            latitude = data.getDoubleExtra("latitude", 0) + "";
            longitude = data.getDoubleExtra("longitude", 0) + "";
            String address = data.getStringExtra("address");
            tvLocation.setText("已定位");
            if (EmptyUtil.isNotEmpty(address)) {
                etAddress.setText(address);
            }

        }
    }

    /**
     * Replaces any earlier video with one entry whose path is the uploaded video URL from the
     * bean, typed as mp4 so a tap plays it.
     */
    @Override
    public void setVideoSucess(LoadVideoBean bean) {
        selecVideotList.clear();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setMimeType(PictureConfig.TYPE_VIDEO);
        localMedia.setPictureType("video/mp4");
        localMedia.setPath(bean.getVideo_url());
        selecVideotList.add(localMedia);
        adapterVideo.notifyDataSetChanged();
    }

    /**
     * Appends one entry per URL in the bean without clearing, so earlier uploads remain; the new
     * count sets the next gallery limit in onAddPicClick.
     */
    @Override
    public void setImgesSucess(LoadImageBean bean) {

        for (int i = 0; i < bean.getUrl().size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setMimeType(PictureConfig.TYPE_IMAGE);
            localMedia.setPictureType("image/jpeg");
            localMedia.setPath(bean.getUrl().get(i));
            selectImageList.add(localMedia);

        }
        adapterImage.notifyDataSetChanged();
    }

    /**
     * Each list from the bean loses its first element, so index i in a picker stands for id i+1 on
     * save. The lists are changed in place, and each must hold at least one entry, since
     * List.remove(0) on an empty list throws.
     */
    @Override
    public void setAllTypeDate(AllTypeBean bean) {
        houseTypeList = bean.getSource_type();//产品类型
        houseTypeList.remove(0);//移除第一个
        decorationList = bean.getDecoration();//装修状态
        decorationList.remove(0);
        propertyList = bean.getProperty();//产权
        propertyList.remove(0);
        matchingList = bean.getMatching();
        matchingList.remove(0);
    }

    @Override
    public void setAreaListSucess(AreaBean areaBean) {
        // The parallel name lists are cleared before rebuilding, so repeated region clicks do not
        // stack duplicate provinces.
        options1Items = areaBean.getRet();
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < options1Items.size(); i++) {//省

            ArrayList<String> cityList = new ArrayList<>();//市级名称
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//县名称

            for (int c = 0; c < options1Items.get(i).getChildren().size(); c++) {

                //二级选择
                //市名称
                String cityName = options1Items.get(i).getChildren().get(c).getName();
                cityList.add(cityName);
                //县名称
                ArrayList<String> city_AreaList = new ArrayList<>();

                // Districts of city c in province i; a city without children adds an empty list,
                // keeping the positions of options3Items aligned with options2Items.
                for (int d = 0; d < options1Items.get(i).getChildren().get(c).getChildren().size(); d++) {//该城市的所有地区列表

                    String city_AreaName = options1Items.get(i).getChildren().get(c).getChildren().get(d).getName();
                    city_AreaList.add(city_AreaName);

                }
                province_AreaList.add(city_AreaList);
            }

            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }

        //条件选择器
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province_id = options1Items.get(options1).getArea_id();
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(options1Items.get(options1).getName());
                // A province with no cities sends city_id and country_id 0. A city with no
                // districts sends country_id 0. The label then lists only the levels that exist, such as "A,B".
                if (options1Items.get(options1).getChildren().size() > 0) {
                    city_id = options1Items.get(options1).getChildren().get(options2).getArea_id();
                    stringBuffer.append("," + options1Items.get(options1).getChildren().get(options2).getName());
                    if (options1Items.get(options1).getChildren().get(options2).getChildren().size() > 0) {
                        country_id = options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getArea_id();
                        stringBuffer.append("," + options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getName());
                    } else {
                        country_id = 0;
                    }

                } else {
                    city_id = 0;
                    country_id = 0;
                }

                tvArea.setText(stringBuffer.toString());

            }
        })
                .setTitleText("区域")
                .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                .build();

        // Three linked levels: the city column follows the chosen province and the district column
        // the chosen city; the picker opens as soon as the tree is ready.
        pvCustomOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvCustomOptions.show();
    }

    @Override
    public void setAddGoodsSucess(IssueBean issueBean) {
        // When the server requires payment, the new goods id goes as text under "data" to the
        // payment screen; otherwise a success toast is shown and the host activity finishes.
        if ("Y".equals(issueBean.getIs_pay())) {//需要付款时跳转到付款界面
            Bundle bundle = new Bundle();
            bundle.putString("data", issueBean.getGoods_id() + "");
            ActivityUtils.JumpTo(getActivity(), SelectServicePayActivity.class, bundle);
        } else {
            ToastUtil.s("发布成功");
            getActivity().finish();
        }

    }
}
