/*
 * Uploads a listing's video and images and loads the type and area lists a listing form needs,
 * handing each result to a BaseIssueView callback. Each method builds one Retrofit call on the
 * test service, runs it through GankNetworkTransformer and subscribes an RxCallback whose success
 * branch forwards the bean to the view and whose error branch defers to RxCallback's own handling.
 * The two uploads send their service and method fields as text/plain multipart parts after
 * ComonParameterUtiles.getStringStringMap processes them, while the two list lookups pass service
 * and method as plain arguments. The class adds no fields, so the calls can run in any order.
 */
package com.cydarel.house.ui.presenter;

import android.net.Uri;

import com.cydarel.house.api.ComonParameterUtiles;
import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.ProgressRequestBody;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.AllTypeBean;
import com.cydarel.house.bean.AreaBean;
import com.cydarel.house.bean.LoadImageBean;
import com.cydarel.house.bean.LoadVideoBean;
import com.cydarel.house.ui.iview.BaseIssueView;
import com.cydarel.house.utils.RealPathFromUriUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.FileUtil;
import com.softgarden.baselibrary.utils.L;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BaseIssuePresenter extends BasePresenter {
    /**
     * Uploads the file at videoUri, which is treated directly as a file path, and reports the
     * result through setVideoSucess. A null path returns at once and a path with no file on disk
     * skips the request; in both cases no view callback fires.
     */
    public void loadUpVideoFile(BaseIssueView baseHouseView, String videoUri) {
        if (videoUri == null) {
            return;
        }
        File file = new File(videoUri);
        if (file.exists()) {
            Map<String, RequestBody> params = new HashMap<>();
            Map<String, String> contactsParams = new HashMap<>();
            contactsParams.put("service", "common_file");
            contactsParams.put("method", "uploadVideo");
            // The map is replaced by what getStringStringMap returns, so every entry it yields,
            // not only service and method, becomes a text/plain part below.
            contactsParams = ComonParameterUtiles.getStringStringMap(contactsParams);
            for (String key : contactsParams.keySet()) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), contactsParams.get(key));
                params.put(key, requestBody);
            }
            String filetype = FileUtil.getFileType(videoUri);
            // Wraps the file so upload progress is reported; progress is only logged and the error
            // and finish hooks do nothing, so the view learns the outcome only through the
            // RxCallback below.
            ProgressRequestBody requestbody = new ProgressRequestBody(file, filetype, new ProgressRequestBody.UploadCallbacks() {
                @Override
                public void onProgressUpdate(int percentage) {
                    L.e("upload" + percentage);
                }

                @Override
                public void onError() {

                }

                @Override
                public void onFinish() {

                }
            });

            // The form field is named video and carries the file's own name.
            MultipartBody.Part v = MultipartBody.Part.createFormData("video", file.getName(), requestbody);
            RetrofitClient.getTestService()
                    .getUpLoadVideo(v, params)
                    .compose(new GankNetworkTransformer<LoadVideoBean>(baseHouseView, true))
                    .subscribe(new RxCallback<LoadVideoBean>() {
                        @Override
                        public void onSuccess(LoadVideoBean loadVideoBean) {
                            baseHouseView.setVideoSucess(loadVideoBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });

        }

    }

    /**
     * Uploads every picked image in one request and reports the result through setImgesSucess.
     * Each LocalMedia path is parsed as a Uri and resolved to a file path through
     * RealPathFromUriUtils with the presenter's getContext(). An empty list still sends the
     * request, with no image parts.
     */
    public void loadUpImgsFile(BaseIssueView baseHouseView, List<LocalMedia> imgesList) {
        ArrayList<File> fileList = new ArrayList<>();
        for (LocalMedia m : imgesList) {
            Uri uri = Uri.parse(m.getPath());
            String iamgePath = RealPathFromUriUtils.getRealPathFromUri(getContext(), uri);
            //文件对象
            File file = new File(iamgePath);
            fileList.add(file);
        }
        // Sized to the file count, with one part per file in the order the images were picked.
        List<MultipartBody.Part> parts = new ArrayList<>(fileList.size());
        for (File file : fileList) {
            // Every part is labelled image/png and shares the repeated field name img[], whatever
            // the picked file's actual format.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            parts.add(MultipartBody.Part.createFormData("img[]", file.getName(), requestBody));
        }
        Map<String, RequestBody> params = new HashMap<>();
        Map<String, String> contactsParams = new HashMap<>();
        contactsParams.put("service", "common_file");
        contactsParams.put("method", "uploadImage");
        // img_type goods is the one field this upload adds beyond service and method.
        contactsParams.put("img_type", "goods");
        contactsParams = ComonParameterUtiles.getStringStringMap(contactsParams);
        for (String key : contactsParams.keySet()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), contactsParams.get(key));
            params.put(key, requestBody);
        }
        RetrofitClient.getTestService()
                .getUpLoadImges(parts, params)
                .compose(new GankNetworkTransformer<LoadImageBean>(baseHouseView, true))
                .subscribe(new RxCallback<LoadImageBean>() {
                    @Override
                    public void onSuccess(LoadImageBean loadImageBean) {
                        baseHouseView.setImgesSucess(loadImageBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Loads the listing type options from goods_houseGoods. This is the only call here that passes
     * false as the transformer's second argument, with the presenter rather than the view as the
     * first.
     */
    public void getAllType(BaseIssueView baseHouseView) {
        RetrofitClient.getTestService()
                .getAllType("goods_houseGoods", "getAllType")
                .compose(new GankNetworkTransformer<AllTypeBean>(this, false))
                .subscribe(new RxCallback<AllTypeBean>() {
                    @Override
                    public void onSuccess(AllTypeBean allTypeBean) {
                        baseHouseView.setAllTypeDate(allTypeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Loads the area list from common_area and hands it to setAreaListSucess; FindBrokersPresenter
     * takes its areas from a different service, goods_config.
     */
    public void getAreaList(BaseIssueView baseHouseView) {
        RetrofitClient.getTestService()
                .getArea("common_area", "getArea")
                .compose(new GankNetworkTransformer<AreaBean>(this, true))
                .subscribe(new RxCallback<AreaBean>() {
                    @Override
                    public void onSuccess(AreaBean areaBean) {
                        baseHouseView.setAreaListSucess(areaBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
