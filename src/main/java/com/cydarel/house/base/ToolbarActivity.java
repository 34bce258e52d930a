package com.cydarel.house.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * A screen with a title bar above its layout. setToolbar fills the bar; returning null leaves
 * the screen without one.
 */
public abstract class ToolbarActivity<P extends IBasePresenter> extends BaseActivity<P> {
    @Override
    protected void initContentView(int layoutId) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        BaseToolbar.Builder builder = setToolbar(new BaseToolbar.Builder(this));
        if (builder != null) {
            root.addView(builder.build());
        }
        LayoutInflater.from(this).inflate(layoutId, root, true);
        setContentView(root);
    }

    @Nullable
    protected abstract BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder);
}
