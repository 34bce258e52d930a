/*
 * Static helpers that start activities from an Activity or a Fragment. Variants can add extras,
 * pass a request code, or finish the hosting activity afterwards. Other helpers open a URL string
 * with ACTION_VIEW, or place a phone call once permission is granted. Explicit intents are built
 * on the application context but started through the caller, so result callbacks return to that
 * activity or fragment. Each finish variant first calls the matching start method and then
 * finishes the activity.
 */
package com.cydarel.house.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.softgarden.baselibrary.BaseApplication;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ActivityUtils {
    public static void JumpTo(Activity activity, Class<?> cls) {
        // The application context only supplies the package for the explicit class. Starting
        // through the activity keeps the new screen in the caller's task.
        Intent intent = new Intent(BaseApplication.getInstance(), cls);
        activity.startActivity(intent);
    }

    public static void JumpTo(Fragment fragment, Class<?> cls) {
        Intent intent = new Intent(BaseApplication.getInstance(), cls);
        fragment.startActivity(intent);
    }

    public static void JumpToWithfinsh(Activity activity, Class<?> cls) {
        JumpTo(activity, cls);
        activity.finish();
    }

    public static void JumpToWithfinsh(Fragment fragment, Class<?> cls) {
        JumpTo(fragment, cls);
        // getActivity() returns null when the fragment is detached, so in that state this throws
        // NullPointerException after the start.
        fragment.getActivity().finish();
    }

    public static void JumpTo(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(BaseApplication.getInstance(), cls);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void JumpTo(Fragment fragment, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(BaseApplication.getInstance(), cls);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    public static void JumpToWithFinish(Activity activity, Class<?> cls, Bundle bundle) {
        JumpTo(activity, cls, bundle);
        activity.finish();
    }

    public static void JumpToWithFinish(Fragment fragment, Class<?> cls, Bundle bundle) {
        JumpTo(fragment, cls, bundle);
        fragment.getActivity().finish();
    }

    /**
     * 带返回参的返回方式
     */
    public static void JumpToForResult(Activity activity, Class<?> targetActivity, int requestCode) {
        // Any exception while starting, such as no activity matching the class, is printed and
        // swallowed. The caller then gets neither an error nor a result callback.
        try {
            Intent intent = new Intent(BaseApplication.getInstance(), targetActivity);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void JumpToForResult(Activity activity, Class<?> targetActivity, Bundle bundle, int requestCode) {
        try {
            Intent intent = new Intent(BaseApplication.getInstance(), targetActivity);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 带返回参的返回方式
     */
    public static void JumpToForResult(Fragment fragment, Class<?> targetActivity, int requestCode) {
        try {
            Intent intent = new Intent(BaseApplication.getInstance(), targetActivity);
            // Starting from the fragment routes the result to the fragment's onActivityResult with
            // this same requestCode.
            fragment.startActivityForResult(intent, requestCode);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void JumpToForResult(Fragment fragment, Class<?> targetActivity, Bundle bundle, int requestCode) {
        try {
            Intent intent = new Intent(BaseApplication.getInstance(), targetActivity);
            intent.putExtras(bundle);
            fragment.startActivityForResult(intent, requestCode);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void JumpTo(Activity activity, String webUrl) {
        try {
            // Uri.parse does not check the string. If no installed app can view the resulting URI,
            // startActivity throws, and the exception is caught and printed below.
            Uri uri = Uri.parse(webUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_CALL dials at once and needs the CALL_PHONE permission, so it is asked for first and
     * the call starts only once it is granted.
     */
    public static void startCall(FragmentActivity activity, Intent call) {
        // requestEachCombined emits one combined result for the requested permission. The call
        // starts only if it is granted, a denial does nothing, and no error handler is subscribed.
        new RxPermissions(activity).requestEachCombined(Manifest.permission.CALL_PHONE)
                .subscribe(permission -> {
                    if (permission.granted) activity.startActivity(call);
                });
    }
}
