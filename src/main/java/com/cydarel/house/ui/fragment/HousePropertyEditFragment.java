/*
 * Lets the user edit one existing house listing and send the changes back through
 * HousePropertyEditPresenter. lazyLoad asks the presenter for the listing detail and the option
 * lists. The answers come back through the view callbacks, which fill the form and copy every
 * value into fields. Pickers, the map, the broker and feature screens, and the media upload
 * callbacks then overwrite single fields. On the submit tap, onViewClicked checks the required
 * inputs, joins the media paths and passes all fields to editeGoods. The fields are the single
 * state shared by the loaders, the pickers and the submit step, so a value nobody touches is sent
 * back as it was loaded.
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
import com.cydarel.house.bean.GoodsDetailesBean;
import com.cydarel.house.bean.IssueBean;
import com.cydarel.house.bean.LoadImageBean;
import com.cydarel.house.bean.LoadVideoBean;
import com.cydarel.house.manager.FullyGridLayoutManager;
import com.cydarel.house.ui.activity.BrokersActivity;
import com.cydarel.house.ui.activity.CharacteristicHouseActivity;
import com.cydarel.house.ui.activity.MapActivity;
import com.cydarel.house.ui.iview.BaseEditView;
import com.cydarel.house.ui.presenter.HousePropertyEditPresenter;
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

/**
 * Serves as the BaseEditView for its presenter. Requests started here are answered by the
 * callbacks at the bottom of the class, which fill the views and the shared fields.
 */
public class HousePropertyEditFragment extends BaseLazyFragment<HousePropertyEditPresenter> implements BaseEditView {


    Unbinder unbinder;
    Unbinder unbinder1;
    Unbinder unbinder2;

    /**
     * Creates the fragment with an empty argument bundle. initEventAndData reads "goods_id" from
     * the arguments, and Bundle.getInt yields 0 for a missing key, so a caller that needs a real
     * listing must put that key in the arguments.
     */
    public static HousePropertyEditFragment newInstance() {
        Bundle args = new Bundle();
        HousePropertyEditFragment fragment = new HousePropertyEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.cb_infor)
    CheckBox cbInfor;
    @BindView(R.id.cb_introdece)
    CheckBox cbIntrodece;
    @BindView(R.id.cb_otherinfor)
    CheckBox cbOtherinfor;
    @BindView(R.id.cb_house_image)
    CheckBox cb_house_image;
    @BindView(R.id.cb_house_video)
    CheckBox cbVideo;
    @BindView(R.id.cb_house_broker)
    CheckBox cbBroker;
    @BindView(R.id.ll_house_infor)
    LinearLayout llHouseInfor;
    @BindView(R.id.ll_house_introduce)
    LinearLayout llHouseIntroduce;
    @BindView(R.id.ll_other_infor)
    LinearLayout llOtherInfor;
    @BindView(R.id.ll_house_broker)
    LinearLayout llHouseBroker;
    @BindView(R.id.recycler_image)
    RecyclerView recyclerImage;

    @BindView(R.id.recycler_video)
    RecyclerView recyclerVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_property;
    }


    /**
     * setGoodsDetailSucess reads 1, 2 and 3 here to choose the price unit and whether the equity
     * row or the deposit row is shown. Submit sends the value back unchanged.
     */
    private int type; //'项目类型'
    private int goods_id; //'项目ID',
    private int hall; //'客厅数量',
    private int toilet; //'卫浴数量',
    /**
     * Set from the floor picker index. The labels start at "0层", so the index equals the floor
     * number.
     */
    private int floor; //'所在楼层',
    /**
     * Assigned only in setGoodsDetailSucess and sent back as loaded, because no picker here
     * changes it.
     */
    private int total_floor; //'总楼层',
    /**
     * Like property below, this holds the picker index plus one, because setAllTypeDate drops the
     * first element of the option list.
     */
    private int decoration; //'装修情况'
    private int property; //'产权'
    /**
     * Comma-separated one-based feature codes without a trailing comma. For example, choosing
     * indexes 0 and 2 gives "1,3".
     */
    private String matching; //'配套设施'
    private int source_type; //'类型'
    private String size; //'面积',
    /**
     * The room picker index plus one, because type0 labels start at "1居室".
     */
    private int section;//室
    /**
     * Stored as strings whether they come from the detail or from the map. ll_location passes them
     * to the map only when both are non-empty, and then parses them back with Double.parseDouble.
     */
    private String lat;
    private String lng;
    /**
     * 0 means no city or district was chosen. The area picker resets them to 0 when the chosen
     * province or city has no children.
     */
    private int city_id=0,country_id=0;
    private int agent_id; //'经纪人ID'
    private int carport;//车位
    private String deposit;//押金

    /**
     * Wires the views once. Later, setGoodsDetailSucess and the upload callbacks call
     * notifyDataSetChanged on adapterImage and adapterVideo, which are created here.
     */
    @Override
    protected void initEventAndData() {

        iv_issue.setImageResource(R.mipmap.commit);

        // Initial id for the detail request. setGoodsDetailSucess later replaces it with the id
        // the server returns.
        goods_id = getArguments().getInt("goods_id");

        // Keeps the text seen in beforeTextChanged and, after each edit, shows its length over the
        // fixed 200 in tvEtContentCount.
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

        // Must be set before any tile is tapped, because the image preview applies this theme.
        themeId = R.style.picture_default_style;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyclerImage.setLayoutManager(manager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(getContext());
        decoration.setSpace(DisplayUtil.dip2px(getActivity(), 5));
        recyclerImage.addItemDecoration(decoration);
        // The add tile opens the gallery for images only. maxSelectNum is 9 minus the current
        // count, so with 4 images already in the list at most 5 more can be picked. The picks
        // return to onActivityResult under request code 1.
        adapterImage = new GridImageAdapter(getActivity(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(HousePropertyEditFragment.this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(9 - selectImageList.size())// 最大图片选择数量 int
                        .isCamera(true)
                        .imageSpanCount(3)// 每行显示个数 int
                        .forResult(1);//结果回调onActivityResult code
            }
        });
        // Gives the adapter the same list object that the callbacks later add to. After each
        // change they only call notifyDataSetChanged.
        adapterImage.setList(selectImageList);
        recyclerImage.setAdapter(adapterImage);
        // Opens a preview by MIME kind. Items added by this fragment are typed "image/jpeg", so
        // they open the image preview over the whole list at the tapped position.
        adapterImage.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                LocalMedia media = selectImageList.get(position);
                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (pictureType) {
                    case PictureConfig.TYPE_IMAGE:
                        //预览图片
                        PictureSelector.create(HousePropertyEditFragment.this).themeStyle(themeId).openExternalPreview(position, selectImageList);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        //预览视频
                        PictureSelector.create(HousePropertyEditFragment.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        //预览音频
                        PictureSelector.create(HousePropertyEditFragment.this).externalPictureAudio(media.getPath());
                        break;
                }

            }
        });
        FullyGridLayoutManager videoManager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyclerVideo.setLayoutManager(videoManager);
        // The video add tile allows one video of up to 180 seconds, taken from the gallery or the
        // camera. The result returns under request code 2.
        adapterVideo = new GridImageAdapter(getActivity(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(HousePropertyEditFragment.this)
                        .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .videoMaxSecond(180)//显示多少秒以内的视频or音频也可适用int
                        .videoMaxSecond(180)
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .isCamera(true)
                        .compress(true)
                        .forResult(2);//结果回调onActivityResult code

            }
        });
        // Caps the video grid at one entry, matching setVideoSucess, which clears the list before
        // adding.
        adapterVideo.setSelectMax(1);
        adapterVideo.setList(selecVideotList);
        recyclerVideo.setAdapter(adapterVideo);
        // Video entries are typed "video/mp4" by this fragment, so a tap plays the entry's path in
        // the external video player.
        adapterVideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                LocalMedia media = selecVideotList.get(position);
                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (pictureType) {
                    case PictureConfig.TYPE_IMAGE:
                        //预览图片
                        PictureSelector.create(HousePropertyEditFragment.this).themeStyle(themeId).openExternalPreview(position, selecVideotList);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        //预览视频
                        PictureSelector.create(HousePropertyEditFragment.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        //预览音频
                        PictureSelector.create(HousePropertyEditFragment.this).externalPictureAudio(media.getPath());
                        break;
                }

            }
        });


    }

    /**
     * Starts two presenter requests. The detail for goods_id is answered in setGoodsDetailSucess,
     * and the option lists in setAllTypeDate. It then fills the local label lists used by the
     * number pickers.
     */
    @Override
    protected void lazyLoad() {
        getPresenter().getDetail(this, "goods_HouseGoods", "getDetail", goods_id);
        getPresenter().getAllType(this);

        // Builds 100 labels per column. Room labels run from 1 and hall and bath labels from 0, so
        // a room index plus one, or a hall or bath index as is, gives the count.
        for (int i = 0; i < 100; i++) {
            type0.add((i + 1) + "居室");
            type1.add(i + "客厅");
            type2.add(i + "卫浴");
        }
        // floorList index equals the floor it names, from "0层" to "99层".
        for (int i = 0; i < 100; i++) {
            floorList.add(i + "层");
        }
        // Carport labels run from "0个", so the chosen index is the carport count.
        for (int i = 0; i < 100; i++) {
            carPortList.add(i + "个");
        }
    }

    private int themeId;
    private GridImageAdapter adapterImage, adapterVideo;

    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_et_content_count)
    TextView tvEtContentCount;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_decoration)
    TextView tvDecoration;
    @BindView(R.id.tv_broker)
    TextView tvBroker;
    @BindView(R.id.tv_equity)
    TextView tvEquity;
    @BindView(R.id.tv_charcter)
    TextView tvCharcter;
    @BindView(R.id.tv_cartPort)
    TextView tvCartPort;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_content_describe)
    EditText etContentDescribe;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_acreage)
    EditText etAcreage;
    @BindView(R.id.et_deposit)
    EditText etDeposit;

    @BindView(R.id.ll_deposit)
    LinearLayout llDeposit;
    @BindView(R.id.iv_issue)
    ImageView iv_issue;
    @BindView(R.id.tv_)
    TextView tv;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.ll_equity)
    LinearLayout llEquity;
    @BindView(R.id.ll_carport)
    LinearLayout llCarport;
    @BindView(R.id.ll_characteristic)
    LinearLayout llCharacteristic;
    @BindView(R.id.ll_decorate)
    LinearLayout llDecorate;
    @BindView(R.id.ll_district)
    LinearLayout llDistrict;
    @BindView(R.id.ll_floor)
    LinearLayout llFloor;
    @BindView(R.id.ll_house_type)
    LinearLayout llHouseType;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;


    /**
     * Stays 0 until the detail or the area picker sets a province.
     */
    private int province_id = 0;
    /**
     * img and video hold comma-joined media paths built at submit or from the detail. For example,
     * three images a, b, c become "a,b,c".
     */
    private String img = "", video = "", tittle = "", address = "", price, describe = "";
    /**
     * Area picker data: options2Items[i] holds the city names of province i, and
     * options3Items[i][j] holds the district names of city j in that province. Both are cleared
     * and rebuilt on each setAreaListSucess.
     */
    private List<AreaBean.RetBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private List<String> carPortList = new ArrayList<>();//车位
    /**
     * Filled by setAllTypeDate with the first element removed. They stay null until that callback,
     * so the pickers check for null and empty before showing.
     */
    private List<String> houseTypeList, decorationList, propertyList, matchingList;

    /**
     * The three columns of the room picker, filled in lazyLoad.
     */
    private ArrayList<String> type0 = new ArrayList<>();
    private ArrayList<String> type1 = new ArrayList<>();
    private ArrayList<String> type2 = new ArrayList<>();
    private ArrayList<String> floorList = new ArrayList<>();

    /**
     * Each single-column picker is rebuilt on every tap and stored here. Only the latest one is
     * referenced.
     */
    private OptionsPickerView pvNoLinkOptions;

    /**
     * Hides the soft keyboard first, then dispatches by view id: section toggles, pickers, child
     * screens, or submit.
     */
    @OnClick({R.id.cb_infor, R.id.cb_introdece, R.id.cb_otherinfor, R.id.cb_house_broker,
            R.id.ll_district, R.id.ll_location, R.id.ll_house_type, R.id.ll_type, R.id.ll_floor,
            R.id.ll_decorate, R.id.ll_house_broker, R.id.ll_equity, R.id.ll_characteristic, R.id.ll_carport,
            R.id.cb_house_image, R.id.cb_house_video, R.id.iv_issue})
    public void onViewClicked(View view) {
        AppUtil.hideSoftKeyboard(llHouseInfor);
        switch (view.getId()) {
            case R.id.cb_infor:
                // A CheckBox has already toggled when its click listener runs, so checked means
                // the section is collapsed (GONE) and unchecked shows it again. The five other
                // toggles follow the same rule.
                if (cbInfor.isChecked()) {
                    llHouseInfor.setVisibility(View.GONE);
                } else {
                    llHouseInfor.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cb_introdece://简介
                if (cbIntrodece.isChecked()) {
                    llHouseIntroduce.setVisibility(View.GONE);

                } else {
                    llHouseIntroduce.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.cb_otherinfor://其他
                if (cbOtherinfor.isChecked()) {
                    llOtherInfor.setVisibility(View.GONE);
                } else {
                    llOtherInfor.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cb_house_broker://经纪人
                if (cbBroker.isChecked()) {
                    llHouseBroker.setVisibility(View.GONE);
                } else {
                    llHouseBroker.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.cb_house_image://图片
                if (cb_house_image.isChecked()) {
                    recyclerImage.setVisibility(View.GONE);
                } else {
                    recyclerImage.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.cb_house_video://视频
                if (cbVideo.isChecked()) {
                    recyclerVideo.setVisibility(View.GONE);
                } else {
                    recyclerVideo.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.iv_issue://提交
                // Checks the required inputs in form order. The first empty one shows its toast,
                // and the break leaves the switch, so nothing is sent. The video list and the
                // deposit are not required.
                if (EmptyUtil.isEmpty(tvHouseType.getText())) {
                    ToastUtil.s("请选择类型");
                    break;
                }
                if (EmptyUtil.isEmpty(etPrice.getText())) {
                    ToastUtil.s("请输入价格");
                    break;
                }
                if (EmptyUtil.isEmpty(etAcreage.getText())) {
                    ToastUtil.s("请输入面积");
                    break;
                }
                if (EmptyUtil.isEmpty(tvType.getText())) {
                    ToastUtil.s("请选择户型");
                    break;
                }
                if (EmptyUtil.isEmpty(tvArea.getText())) {
                    ToastUtil.s("请选择区域");
                    break;
                }
                if (EmptyUtil.isEmpty(etAddress.getText())) {
                    ToastUtil.s("请输入地址");
                    break;
                }
                if (EmptyUtil.isEmpty(etTitle.getText())) {
                    ToastUtil.s("请输入标题");
                    break;
                }
                if (EmptyUtil.isEmpty(etContentDescribe.getText())) {
                    ToastUtil.s("请输入描述");
                    break;
                }
                if (selectImageList.size() == 0) {
                    ToastUtil.s("请选择图片");
                    break;
                }
                if (EmptyUtil.isEmpty(tvBroker.getText())) {
                    ToastUtil.s("请选择经纪人");
                    break;
                }

                // Joins image paths with commas and no trailing comma. A single item is appended
                // as is, and an empty list gives "". After upload or detail load, the paths are
                // server URLs.
                StringBuffer imgStringBuffer = new StringBuffer();
                if (selectImageList.size() == 1) {
                    imgStringBuffer.append(selectImageList.get(0).getPath());
                } else {
                    for (int i = 0; i < selectImageList.size(); i++) {
                        if (i == selectImageList.size() - 1) {
                            imgStringBuffer.append(selectImageList.get(i).getPath());
                        } else {
                            imgStringBuffer.append(selectImageList.get(i).getPath() + ",");
                        }
                    }
                }
                img = imgStringBuffer.toString();
                // Joins the video paths the same way, so no video gives an empty string.
                StringBuffer videoStringBuffer = new StringBuffer();
                if (selecVideotList.size() == 1) {
                    videoStringBuffer.append(selecVideotList.get(0).getPath());
                } else {
                    for (int j = 0; j < selecVideotList.size(); j++) {
                        if (j == selecVideotList.size() - 1) {
                            videoStringBuffer.append(selecVideotList.get(j).getPath());
                        } else {
                            videoStringBuffer.append(selecVideotList.get(j).getPath() + ",");
                        }
                    }
                }
                video = videoStringBuffer.toString();
                // Copies the typed text into the fields just before sending. Values the user never
                // changed keep what setGoodsDetailSucess loaded.
                tittle = etTitle.getText().toString();
                address = etAddress.getText().toString();
                price = etPrice.getText().toString();
                describe = etContentDescribe.getText().toString();
                size = etAcreage.getText().toString();
                deposit = etDeposit.getText().toString();
                // Numbers become strings by concatenation. The argument order must match the
                // presenter's editeGoods parameters, so adding a field means changing both.
                getPresenter().editeGoods(this, "goods_houseGoods", "editGoods", type + "",
                        tittle, province_id + "", city_id + "", country_id + "", address,
                        etAcreage.getText().toString(), source_type + "", section + "",
                        hall + "", toilet + "", floor + "", total_floor + "", decoration + "",
                        property + "", matching, price, describe, img, video,
                        agent_id + "", carport + "", goods_id + "", lat, lng, deposit);
                break;
            // Fetches the area tree on every tap. The picker is built and shown only when
            // setAreaListSucess receives the list.
            case R.id.ll_district://区域
                getPresenter().getAreaList(this);
                break;
            // Passes the current coordinates, if any, to the map. The chosen place comes back
            // under result code 101.
            case R.id.ll_location://定位
                Bundle bundle = new Bundle();
                if (EmptyUtil.isNotEmpty(lat) && EmptyUtil.isNotEmpty(lng)) {
                    bundle.putDouble("lat", Double.parseDouble(lat));
                    bundle.putDouble("lng", Double.parseDouble(lng));
                }
                // Uses request code 100, but onActivityResult recognises the map's answer by its
                // result code MapActivity.RESULT_LOCATION, not by this request code.
                ActivityUtils.JumpToForResult(this, MapActivity.class, bundle, 100);
                break;
            case R.id.ll_type://户型

                // Picking indexes (2,1,1) sets section 3, hall 1 and toilet 1, and shows
                // "3居室,1客厅,1卫浴".
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        section = options1 + 1;
                        hall = options2;
                        toilet = options3;
                        String tx = type0.get(options1) + "," + type1.get(options2) + "," + type2.get(options3);
                        tvType.setText(tx);
                    }
                })
                        .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("户型")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                pvNoLinkOptions.setNPicker(type0, type1, type2);
                // Always opens at the first entries, not at the current values.
                pvNoLinkOptions.setSelectOptions(0, 0, 0);
                pvNoLinkOptions.show();
                break;
            case R.id.ll_floor://楼层
                // Single-column floor picker. Picking "5层" at index 5 stores floor 5.
                pvNoLinkOptions = new OptionsPickerFloorBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        floor = options1;
                        tvFloor.setText(floorList.get(options1));
                    }
                })
                        .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("楼层").build();
                pvNoLinkOptions.setPicker(floorList);
                pvNoLinkOptions.show();
                break;
            case R.id.ll_house_broker://经纪人选择
                // Request code 4. The broker screen answers with result code 100 and the extras
                // "index" and "name".
                ActivityUtils.JumpToForResult(this, BrokersActivity.class, 4);
                break;
            case R.id.ll_house_type://类型
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Stores the index plus one because setAllTypeDate removed the first
                        // server element, so the first remaining entry maps to code 1.
                        source_type = options1 + 1;
                        tvHouseType.setText(houseTypeList.get(options1));

                    }
                })
                        .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("类型")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow)).build();
                // If setAllTypeDate has not yet delivered the list, the picker is built but never
                // shown, so the tap does nothing. The decoration and equity cases below behave the
                // same way.
                if (houseTypeList != null && houseTypeList.size() > 0) {
                    pvNoLinkOptions.setPicker(houseTypeList);
                    pvNoLinkOptions.show();
                }
                break;
            case R.id.ll_decorate://装修
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        decoration = options1 + 1;
                        tvDecoration.setText(decorationList.get(options1));

                    }
                })
                        .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("装修")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                if (decorationList != null && decorationList.size() > 0) {
                    pvNoLinkOptions.setPicker(decorationList);
                    pvNoLinkOptions.show();
                }
                break;
            case R.id.ll_equity://产权
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        property = options1 + 1;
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
            case R.id.ll_characteristic:
                Bundle bundles = new Bundle();
                // Passes the feature names to the chooser under request code 3. The answer is
                // result code 100 with "selectedList", a list of indexes into matchingList.
                bundles.putSerializable("matchingList", (Serializable) matchingList);
                ActivityUtils.JumpToForResult(this, CharacteristicHouseActivity.class, bundles, 3);
                break;
            case R.id.ll_carport:
                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Labels start at "0个", so the index is the carport count.
                        carport = options1;
                        tvCartPort.setText(carPortList.get(options1));

                    }
                })
                        .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("车位")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();

                pvNoLinkOptions.setPicker(carPortList);
                pvNoLinkOptions.show();
                break;
        }
    }
    /**
     * Raw picker results, kept only to start the uploads.
     */
    private List<LocalMedia> localimgMedia;
    private List<LocalMedia> localVideoMedia;//视频
    /**
     * Backing lists of the two grids, shared with their adapters. Entries added by the callbacks
     * hold server URLs.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();
    private List<LocalMedia> selecVideotList = new ArrayList<>();

    /**
     * Dispatches first on resultCode, then on requestCode. RESULT_OK carries media picks (1 for
     * images, 2 for video), 100 carries the feature and broker answers (3 and 4), and
     * RESULT_LOCATION carries the map result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 图片、视频选择结果回调
            switch (requestCode) {
                case 1:
                    // Picked images are not shown right away. They are uploaded, and
                    // setImgesSucess appends the returned URLs.
                    localimgMedia = PictureSelector.obtainMultipleResult(data);
                    if (localimgMedia != null) {
                        getPresenter().loadUpImgsFile(this, localimgMedia);
                    }
                    break;
                case 2:
                    // Only the first picked video is used. Its URI is resolved to a file path and
                    // uploaded only if that path contains ".mp4"; otherwise a toast is shown.
                    localVideoMedia = PictureSelector.obtainMultipleResult(data);
                    Uri uri = Uri.parse(localVideoMedia.get(0).getPath());
                    String realPath = RealPathFromUriUtils.getRealPathFromUri(getContext(), uri);
                    if (realPath.contains(".mp4")) {
                        getPresenter().loadUpVideoFile(this, realPath);
                    } else {
                        ToastUtil.s("请选择.mp4格式的图片上传");
                    }
                    break;
            }
        } else if (resultCode == 100) {
            if (requestCode == 3) {
                // Turns indexes into one-based codes and names. For example, [0,2] gives matching
                // "1,3" and text from matchingList[0] and matchingList[2], with the last comma cut
                // by substring. An empty selection leaves the previous values.
                selectedList = (ArrayList<Integer>) data.getSerializableExtra("selectedList");
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer nameBuffer = new StringBuffer();

                if (selectedList.size() > 0) {
                    for (int i = 0; i < selectedList.size(); i++) {
                        stringBuffer.append(selectedList.get(i) + 1 + ",");
                        nameBuffer.append(matchingList.get(selectedList.get(i)) + ",");
                    }
                    matching = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                    tvCharcter.setText(nameBuffer.toString().substring(0, nameBuffer.toString().length() - 1));
                }
            } else if (requestCode == 4) {
                // The "index" extra is stored as the broker id, or 0 if absent, and the name is
                // shown for the submit check.
                agent_id = data.getIntExtra("index", 0);
                String agentName = data.getStringExtra("name");
                tvBroker.setText(agentName);
            }
        } else if (resultCode == MapActivity.RESULT_LOCATION) {  //定位
            // Stores the coordinates as strings of the doubles, with 0 if an extra is missing. The
            // address field is replaced only when the map returned a non-empty address.
            lat = data.getDoubleExtra("latitude", 0) + "";
            lng = data.getDoubleExtra("longitude", 0) + "";
            tvLocation.setText("已定位");
            String address = data.getStringExtra("address");
            if (EmptyUtil.isNotEmpty(address)) {
                etAddress.setText(address);
            }

        }


    }

    private ArrayList<Integer> selectedList;

    @Override
    public void setAddGoodsSucess(IssueBean bean) {

    }

    /**
     * Replaces any existing video with the uploaded URL typed "video/mp4", so the grid and the
     * submit both use this one video.
     */
    @Override
    public void setVideoSucess(LoadVideoBean bean) {
        selecVideotList.clear();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPictureType("video/mp4");
        localMedia.setPath(bean.getVideo_url());
        selecVideotList.add(localMedia);
        adapterVideo.notifyDataSetChanged();
    }

    /**
     * Appends each uploaded URL as "image/jpeg" and keeps the earlier images.
     */
    @Override
    public void setImgesSucess(LoadImageBean bean) {
        for (int i = 0; i < bean.getUrl().size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPictureType("image/jpeg");
            localMedia.setPath(bean.getUrl().get(i));
            selectImageList.add(localMedia);
        }

        adapterImage.notifyDataSetChanged();
    }

    /**
     * Removes the first element of each returned list in place. A picker index i then stands for
     * server position i+1, which is the code the pickers and the feature screen store.
     */
    @Override
    public void setAllTypeDate(AllTypeBean bean) {
        houseTypeList = bean.getSource_type();
        houseTypeList.remove(0);
        decorationList = bean.getDecoration();
        decorationList.remove(0);
        propertyList = bean.getProperty();
        propertyList.remove(0);
        matchingList = bean.getMatching();
        matchingList.remove(0);
    }

    /**
     * Flattens the province, city and district tree into parallel name lists. It walks getChildren
     * in order, so picker indexes map straight back to entries of options1Items.
     */
    @Override
    public void setAreaListSucess(AreaBean bean) {
        options1Items = bean.getRet();
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> options2Item = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Item = new ArrayList<>();
            for (int i1 = 0; i1 < options1Items.get(i).getChildren().size(); i1++) {

                options2Item.add(options1Items.get(i).getChildren().get(i1).getName());

                ArrayList<String> cityAreaList = new ArrayList<>();
                for (int i2 = 0; i2 < options1Items.get(i).getChildren().get(i1).getChildren().size(); i2++) {

                    cityAreaList.add(options1Items.get(i).getChildren().get(i1).getChildren().get(i2).getName());

                }
                options3Item.add(cityAreaList);
            }
            options2Items.add(options2Item);
            options3Items.add(options3Item);
        }
        // Maps the chosen indexes back to area ids and joins the names with commas. A province
        // without cities gives just its name and zeroes city and country; a city without districts
        // gives "province,city" and zeroes country.
        OptionsPickerView areaPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province_id = options1Items.get(options1).getArea_id();
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(options1Items.get(options1).getName());
                if (options1Items.get(options1).getChildren().size() > 0) {
                    city_id = options1Items.get(options1).getChildren().get(options2).getArea_id();
                    stringBuffer.append("," + options1Items.get(options1).getChildren().get(options2).getName());
                    if (options1Items.get(options1).getChildren().get(options2).getChildren().size() > 0) {
                        country_id = options1Items.get(options1).getChildren().get(options2).getChildren().
                                get(options3).getArea_id();
                        stringBuffer.append("," + options1Items.get(options1).getChildren().get(options2).
                                getChildren().get(options3).getName());
                    }else{
                        country_id=0;
                    }
                }else{
                    city_id=0;
                    country_id=0;
                }
                tvArea.setText(stringBuffer.toString());
            }
        })
                .setTitleText("区域")
                .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                .build();
        areaPicker.setPicker(options1Items, options2Items, options3Items);
        areaPicker.show();
    }

    /**
     * Fills the form from the loaded listing and copies every value into the fields, so a submit
     * with no edits sends the loaded values back.
     */
    @Override
    public void setGoodsDetailSucess(GoodsDetailesBean bean) {
        lat = bean.getLat();
        lng = bean.getLng();
        if(EmptyUtil.isNotEmpty(lat)){
            tvLocation.setText("已定位");
        }
        deposit = bean.getDeposit();
        etDeposit.setText(deposit);

        tvHouseType.setText(bean.getSource_type_name());
        etPrice.setText(bean.getPrice() + "");
        etAcreage.setText(bean.getSize() + "");
        tvType.setText(bean.getSection() + "居室" + bean.getHall() + "客厅" + bean.getToilet() + "卫浴");
        tvArea.setText(bean.getProvince_name() + "," + bean.getCity_name() + "," + bean.getCountry_name());
        etAddress.setText(bean.getAddress());
        etTitle.setText(bean.getTitle());
        etContentDescribe.setText(bean.getDescribe());

        // A zero floor, carport, property or decoration is shown as empty text rather than as a
        // label such as "0层".
        if (bean.getFloor() == 0) {
            tvFloor.setText("");
        } else {
            tvFloor.setText(bean.getFloor() + "层");

        }
        if (bean.getCar_space() == 0) {
            tvCartPort.setText("");
        } else {
            tvCartPort.setText(bean.getCar_space() + "个");

        }
        if (bean.getProperty() == 0) {
            tvEquity.setText("");

        } else {
            tvEquity.setText(bean.getProperty_name());
        }

        if (bean.getDecoration() == 0) {
            tvDecoration.setText("");
        } else {
            tvDecoration.setText(bean.getDecoration_name());

        }
        tvCharcter.setText(bean.getMatching_name());
        // Detail images are appended as "image/jpeg" entries, so taps open the image preview.
        if (bean.getPic() != null) {
            for (int i = 0; i < bean.getPic().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPictureType("image/jpeg");
                localMedia.setPath(bean.getPic().get(i).getPic());
                selectImageList.add(localMedia);
            }
            adapterImage.notifyDataSetChanged();
        }
        // The stored video is added only when the detail has a non-empty URL.
        if (EmptyUtil.isNotEmpty(bean.getVideo_url())) {
            LocalMedia lm = new LocalMedia();
            lm.setPictureType("video/mp4");

            lm.setPath(bean.getVideo_url());
            selecVideotList.add(lm);
            adapterVideo.notifyDataSetChanged();
        }

        // Shows the broker's name so the submit check passes. agent_id is set below, so the broker
        // stays the same unless the user picks another.
        tvBroker.setText(bean.getAgent_info().getReal_name());

        type = bean.getType();
        tittle = bean.getTitle();
        province_id = bean.getProvince_id();
        city_id = bean.getCity_id();
        country_id = bean.getCountry_id();
        address = bean.getAddress();
        size = bean.getSize();
        source_type = bean.getSource_type();
        section = bean.getSection();
        hall = bean.getHall();
        toilet = bean.getToilet();
        floor = bean.getFloor();
        total_floor = bean.getTotal_floor();
        decoration = bean.getDecoration();
        property = bean.getProperty();
        matching = bean.getMatching();
        price = bean.getPrice() + "";
        describe = bean.getDescribe();
        // Builds img from the detail pictures in the same comma-joined form that submit produces,
        // trimming the trailing comma. No pictures give "".
        StringBuffer stringBuffer = new StringBuffer();
        if (bean.getPic() != null) {
            for (int k = 0; k < bean.getPic().size(); k++) {
                stringBuffer.append(bean.getPic().get(k).getPic() + ",");
            }
        }
        // drop the trailing comma
        if (stringBuffer.length() > 0) {
            img = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        } else {
            img = "";
        }
        video = bean.getVideo_url();
        agent_id = bean.getAgent_id();
        carport = bean.getCar_space();
        goods_id = bean.getGoods_id();

        // Overwrites size with the string form of the loaded size.
        size = bean.getSize() + "";

        // Type 1 shows "/㎡" with equity, 2 shows "/套" with equity, and 3 shows "/月" with the
        // deposit row instead of equity. Any other value leaves these views as laid out.
        if (type == 1) {
            llEquity.setVisibility(View.VISIBLE);
            tvPriceUnit.setText("/㎡");
            llDeposit.setVisibility(View.GONE);

        } else if (type == 2) {
            llEquity.setVisibility(View.VISIBLE);
            tvPriceUnit.setText("/套");
            llDeposit.setVisibility(View.GONE);
        } else if (type == 3) {
            llEquity.setVisibility(View.GONE);
            tvPriceUnit.setText("/月");
            llDeposit.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Closes the host activity, which ends this edit screen with it.
     */
    @Override
    public void setEditSucess() {
        getActivity().finish();

    }

}
