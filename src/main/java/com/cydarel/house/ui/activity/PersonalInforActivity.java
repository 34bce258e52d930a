/*
 * Shows and edits the stored user's profile: nickname, avatar, sex, birthday and province, city
 * and county. initialize fills the views from the UserInfo object saved under "userinfo" and
 * copies its avatar URL and three area ids into fields. A tap opens a gallery-and-crop picker, a
 * two-item sex picker or a date picker, or it asks the presenter for the area tree, whose reply
 * arrives in setAreaListSucess and drives a three-level picker. A picked image is uploaded in
 * onActivityResult, and only the returned URL is kept in avatar. The toolbar's right-hand text
 * sends all current values to the presenter, and setUserInfoSucess closes the screen.
 */
package com.cydarel.house.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cydarel.house.R;
import com.cydarel.house.api.ComonParameterUtiles;
import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.bean.AreaBean;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.LoadImageBean;
import com.cydarel.house.bean.UserInfo;
import com.cydarel.house.ui.iview.IPersonalInfoView;
import com.cydarel.house.ui.presenter.PerSonalInforPresenter;
import com.cydarel.house.utils.DateUtil;
import com.cydarel.house.utils.ImageUtil;
import com.cydarel.house.widget.MenuOptionsView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.FileUtil;
import com.softgarden.baselibrary.utils.SPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInforActivity extends ToolbarActivity<PerSonalInforPresenter> implements IPersonalInfoView {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.et_nick_name)
    EditText et_nickName;
    @BindView(R.id.sex)
    MenuOptionsView sex;
    @BindView(R.id.birthday)
    MenuOptionsView birthday;
    @BindView(R.id.address)
    MenuOptionsView address;

    /**
     * Labels offered by the sex picker. A picked index maps straight into this array, and the
     * label text itself is what gets submitted.
     */
    String[] sexList = {"男", "女"};

    /**
     * Province list from the last area reply. options2Items and options3Items are built to line up
     * with it index by index, so the three positions the picker returns can be looked up back in
     * this tree.
     */
    private List<AreaBean.RetBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Area ids sent on submit as decimal strings. A value of 0 means no city or county was chosen
     * at that level.
     */
    private int province_id = 0, city_id = 0, county_id = 0;
    /**
     * Avatar URL sent on submit. It starts as the stored URL and is replaced by the server's URL
     * after an upload succeeds.
     */
    private String avatar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_infor;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder
                .setTitle("个人资料")
                .addRightText("提交", getResources().getColor(R.color.text_color_ff4a4a), 14, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads every value at tap time, so the submitted sex and birthday are the
                        // labels currently shown in the two option rows, not codes.
                        getPresenter().setUserInfo(PersonalInforActivity.this,
                                et_nickName.getText().toString(), avatar,
                                sex.getRightTitle(), birthday.getRightTitle(), province_id + "", city_id + "", county_id + "");
                    }
                });
    }

    @OnClick({R.id.ll_head, R.id.sex, R.id.birthday, R.id.address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                // Request code 1 here must match the case in onActivityResult that uploads the
                // chosen image.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .isCamera(true)
                        .enableCrop(true)// 是否裁剪
                        .circleDimmedLayer(true)// 是否圆形裁剪
                        .selectionMode(1)//单选
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .showCropGrid(false)  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .forResult(1);

                break;
            case R.id.sex:
                // Single-column picker: options1 is an index into sexList, so 0 gives the first
                // label and 1 the second.
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        sex.setRightText(sexList[options1]);
                    }
                })
                        .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .setTitleText("性别")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                pvNoLinkOptions.setPicker(Arrays.asList(sexList));
                pvNoLinkOptions.show();
                break;
            case R.id.birthday:
                Calendar selectedDate = Calendar.getInstance();
                // Calendar months count from 0, so this preselects 1 January 1990.
                selectedDate.set(1990, 0, 1);

                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // 9 - 1 is September in zero-based months, which makes 8 September 1987 the
                // earliest date that can be chosen.
                startDate.set(1987, 9 - 1, 8);
                // Sets the end calendar to its own current year, month and day, so the latest date
                // that can be chosen is today.
                endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Stores the pick as text, for example 1990-01-01, and that text is
                        // submitted as is.
                        birthday.setRightText(DateUtil.getDataStr(date.getTime(), "yyyy-MM-dd"));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setLabel("年", "月", "日", "", "", "")
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setOutSideCancelable(true)//外部点击取消
                        .setTitleText("生日")
                        .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                        .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                        .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                        .build();
                pvTime.show();
                break;
            case R.id.address:
                // The area tree is fetched on every tap. The picker opens only when the presenter
                // passes the tree to setAreaListSucess.
                getPresenter().getAreaList(this);
                break;
        }
    }

    @Override
    protected void initialize() {
        setUserInfo();
    }

    private void setUserInfo() {
        // The profile comes from the object serialized under "userinfo", not from the network.
        UserInfo userInfo = (UserInfo) SPUtil.getSerializableObject("userinfo");
        avatar = userInfo.getAvatar();

        et_nickName.setText(userInfo.getNickname());
        ImageUtil.loadHeader(ivHead, userInfo.getAvatar());
        // Any sex code other than "M" shows the second label.
        if (userInfo.getSex().equals("M")) {
            sex.setRightText("男");
        } else {
            sex.setRightText("女");
        }
        birthday.setRightText(userInfo.getBirth());
        // The three names are joined here with no separator, while the area picker joins them with
        // commas.
        address.setRightText(userInfo.getProvince() + userInfo.getCity() + userInfo.getCounty());

        // Keeps the stored ids, so a submit without reopening the area picker sends the existing
        // area unchanged.
        province_id=userInfo.getProvince_id();
        city_id=userInfo.getCity_id();
        county_id=userInfo.getCountry_id();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//图片、视频、音频选择结果回调
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
// 例如 LocalMedia 里面返回三种path
// 1.media.getPath(); 为原图path
// 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
// 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
        if (resultCode == RESULT_OK && resultCode == RESULT_OK) {
            // Only request code 1, the avatar picker, is handled; any other code does nothing.
            switch (requestCode) {
                case 1:
                    // 图片选择结果回调
                    //   LocalMedia.getPath()  原图的路径
                    ///   LocalMedia.getCutPath()  裁剪后的路径
                    //   LocalMedia.getCompressPath()  压缩后的路径
                    String picPath = "";
                    // Single selection mode means the first entry is the picked image. The cropped
                    // copy is used when isCut is true, otherwise the original path.
                    picPath = selectList.get(0).isCut() ? selectList.get(0).getCutPath() : selectList.get(0).getPath();
                    if (picPath != null) {
                        //把文件的路径转成file
                        File file = new File(picPath);
                        //2.判断file是否存在
                        if (file.exists()) {
                            Map<String, RequestBody> parms = new HashMap<>();//2.在通过map封装普通类型参数
                            Map<String, String> map = new HashMap<>();
                            map.put("service", "common_file");
                            map.put("method", "uploadImage");
                            map.put("img_type", "avatar");
                            // The three service fields go through ComonParameterUtiles, and each
                            // entry of the returned map becomes a text/plain part of the upload.
                            Map<String, String> stringStringMap = ComonParameterUtiles.getStringStringMap(map);
                            Set<String> keys = stringStringMap.keySet();
                            String value;
                            for (String key : keys) {
                                value = stringStringMap.get(key);
                                parms.put(key, RequestBody.create(MediaType.parse("text/plain"), value));
                            }
                            //根据文件路径获取图片类型
                            String mimeType = FileUtil.getFileType(picPath);
                            RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
                            //创建MultipartBody.Part 将requestBody中的东西封装进part ，并为文件起个名字，后台根据文件名即可以拿到咱们的数据
                            MultipartBody.Part photo = MultipartBody.Part.createFormData("img[]", file.getName(), requestBody);
                            //发送请求
                            RetrofitClient.getTestService().getUpLoadImage(photo, parms)
                                    .compose(new GankNetworkTransformer<LoadImageBean>(this, true))
                                    .subscribe(new RxCallback<LoadImageBean>() {
                                        @Override
                                        public void onSuccess(LoadImageBean bean) {
                                            // Only the first URL in the reply is used. It becomes
                                            // the avatar to submit and is shown in the header
                                            // image right away.
                                            avatar = bean.getUrl().get(0);
                                            ImageUtil.loadHeader(ivHead, avatar);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                        }
                    }

                    break;
            }
        }
    }

    @Override
    public void setAreaListSucess(final AreaBean bean) {
        // The province list is replaced, but the two derived lists are cleared and rebuilt. Each
        // tap on the address row fetches again, and stale entries would shift their indexes out of
        // line with options1Items.
        options1Items = bean.getRet();
        options2Items.clear();
        options3Items.clear();
        // For each province i, options2Items[i] gets its city names and options3Items[i][j] gets
        // the county names of city j. Example: a province with two cities, where the first has
        // counties a, b and c and the second has none, yields [c0, c1] and [[a, b, c], []].
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> cities = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreas = new ArrayList<>(); //该城市的所有地区列表
            for (int j = 0; j < options1Items.get(i).getChildren().size(); j++) {
                cities.add(options1Items.get(i).getChildren().get(j).getName());
                //该城市对应地区所有数据
                ArrayList<String> City_AreaList = new ArrayList<>();
                for (int k = 0; k < options1Items.get(i).getChildren().get(j).getChildren().size(); k++) {
                    City_AreaList.add(options1Items.get(i).getChildren().get(j).getChildren().get(k).getName());
                }
                provinceAreas.add(City_AreaList);
            }
            options2Items.add(cities);
            options3Items.add(provinceAreas);
        }

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province_id = options1Items.get(options1).getArea_id();
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(options1Items.get(options1).getName());
                // A province without cities sets city_id and county_id to 0, and the text is the
                // province name alone.
                if (options1Items.get(options1).getChildren().size() > 0) {
                    // option2 indexes this province's cities in the same order they were added to
                    // options2Items.
                    city_id = options1Items.get(options1).getChildren().get(option2).getArea_id();  // 市编号
                    stringBuffer.append("," + options1Items.get(options1).getChildren().get(option2).getName());

                    // When the city has no counties, county_id becomes 0 and the text stops at the
                    // city, for example "P,C".
                    if (options1Items.get(options1).getChildren().get(option2).getChildren().size() > 0) {
                        county_id = options1Items.get(options1).getChildren().get(option2).getChildren().get(options3).getArea_id(); // 区编号
                        stringBuffer.append("," + options1Items.get(options1).getChildren().get(option2).getChildren().get(options3).getName());
                    } else {
                        county_id = 0; // 区编号
                    }
                } else {
                    city_id = 0;
                    county_id = 0;
                }
                // The displayed text replaces the stored names, and the ids chosen here are what
                // the submit button sends.
                address.setRightText(stringBuffer.toString());
            }
        }).setTitleText("区域")
                .setCancelColor(getResources().getColor(R.color.text_color_yellow))
                .setSubmitColor(getResources().getColor(R.color.text_color_yellow))
                .setTitleColor(getResources().getColor(R.color.text_color_yellow))
                .build();
        // The three lists must stay aligned, because the listener looks up levels two and three by
        // the same province and city positions it receives.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    public void setUserInfoSucess(EmptyBean bean) {
        // Closes the screen once the presenter reports that the profile was saved.
        finish();
    }
}
