/*
 * Shows the splash layout, waits 1.5 seconds, asks for storage read access, then requests a wider
 * set of runtime permissions in one combined prompt and moves on to the guide screen on first
 * launch or the main screen otherwise. initialize starts the chain: the timer fires on the main
 * thread, the ensure step runs the single storage request, and its callback records the
 * first-launch flag before calling checkPermissionRequest. The callback of checkPermissionRequest
 * reads that flag to pick the next screen.
 */
package com.cydarel.house.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;

import com.cydarel.house.R;
import com.cydarel.house.huanxin.help.DemoHelper;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.PermissionUtils;
import com.cydarel.house.utils.SPManager;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.utils.L;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {


    /**
     * Read from SPManager when the timer chain fires and used only by the permission callback, so
     * it must be set before checkPermissionRequest runs.
     */
    private boolean isFirstLaunch;
    private PermissionUtils.PermissionGrant permissionGrant;

    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    /**
     * RequiresApi(N) marks initialize and checkPermissionRequest as needing API 24 or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initialize() {

        DemoHelper.getInstance().initHandler(getMainLooper());
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        // The granted value from ensure is not consulted: the chain goes on to the broader request
        // whether storage access was given or not.
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .compose(rxPermissions.ensure(Manifest.permission.READ_EXTERNAL_STORAGE))
                .subscribe(granted -> {
                    isFirstLaunch = SPManager.isFirstLaunch();
                    checkPermissionRequest(this);
                });


    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void checkPermissionRequest(FragmentActivity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(true);
        // requestEachCombined folds all eight permissions into one result, so the subscriber runs
        // once; its branches only log, and navigation follows whatever the outcome.
        rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_SETTINGS)
                .subscribe(permission -> {
                    L.e(TAG, "checkPermissionRequestEachCombined--:-permission-:" + permission.name + "---------------");
                    if (permission.granted) {
                        L.e(TAG, "checkPermissionRequestEachCombined--:-READ_EXTERNAL_STORAGE-:true");
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        L.e(TAG, "checkPermissionRequestEachCombined--:-READ_EXTERNAL_STORAGE-shouldShowRequestPermissionRationale:false");
                    }
                    // Both branches call finish, so the splash leaves the back stack and pressing
                    // back does not return to it.
                    if (isFirstLaunch) {
                        GuideActivity.start(getActivity());
                        finish();
                    } else {
                        ActivityUtils.JumpTo(getActivity(), MainActivity.class);
                        finish();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Clears the window background before teardown so the window no longer references the
        // splash drawable.
        getWindow().setBackgroundDrawable(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }


}
