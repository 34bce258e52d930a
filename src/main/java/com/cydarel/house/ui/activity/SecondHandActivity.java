/*
 * Sets the toolbar title and places one SecondHandFragment in fl_content.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydarel.house.R;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.ui.fragment.SecondHandFragment;
import com.mirkowu.basetoolbar.BaseToolbar;

/**
 * Hosts SecondHandFragment, the form for publishing second-hand goods.
 */
public class SecondHandActivity extends ToolbarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_hand;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("发布");
    }

    @Override
    protected void initialize() {
        // After recreation the fragment manager restores the earlier fragment, so adding only when
        // the container is empty avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, SecondHandFragment.newInstance())
                    .commit();
        }
    }
}
