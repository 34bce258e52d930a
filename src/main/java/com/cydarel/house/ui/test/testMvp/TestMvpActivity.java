/*
 * Template screen showing how an activity pairs with its presenter and view interface. It sets a
 * toolbar title, supplies its layout and asks TestMvpPresenter for index data once initialised,
 * passing itself as the ITestView. A click handler shows a toast.
 */
package com.cydarel.house.ui.test.testMvp;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydarel.house.R;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.bean.ImageBean;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

public class TestMvpActivity extends ToolbarActivity<TestMvpPresenter> implements ITestView {

    public static void start(Context context) {
        // Only a Context is needed, and no extras are added to the Intent.
        Intent starter = new Intent(context, TestMvpActivity.class);
        context.startActivity(starter);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("MVP模板");
    }

    @Override
    protected void initialize() {
        // Passing this works because the activity implements ITestView, so the presenter can call
        // back into it.
        getPresenter().getIndexData(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_mvp;
    }

    @Override
    public void setIndexData(List<ImageBean> list) {

    }


    public void onClick(View view) {
        // Shows the app name from the string resources as a short toast.
        ToastUtil.s(getString(R.string.app_name));
    }
}
