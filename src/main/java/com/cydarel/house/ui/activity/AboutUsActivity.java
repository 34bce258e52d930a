/*
 * Shows the about screen with a hidden switch between the live and test environments. Holding the
 * title for three seconds opens a dialog that cannot be cancelled by tapping outside it.
 * Confirming the dialog flips the debug flag stored through SPUtil, opens LoginActivity and closes
 * this screen.
 */
package com.cydarel.house.ui.activity;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cydarel.house.R;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.LongClickUtils;
import com.cydarel.house.widget.SystemDialog;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.SPUtil;

/**
 * 关于我们
 */

public class AboutUsActivity extends ToolbarActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void initialize() {

        // 长按标题 3 秒可切换正式/测试环境
        Handler handler = new Handler();
        // The Handler and the 3000 ms delay are passed to LongClickUtils, which fires the listener
        // after the title is held that long.
        LongClickUtils.setLongClick(handler, tvTitle, 3000L, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The prompt names the environment the tap will switch to, so it always reads the
                // opposite of the current flag.
                String tip = SPUtil.isDebug() ? "切换正式环境" : "切换测试环境";
                new SystemDialog(getActivity())
                        .builder()
                        .setTitle("提示")
                        .setMessage(tip)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Toggles the stored flag, so each confirmation switches to the
                                // other environment.
                                if (SPUtil.isDebug()) {

                                    SPUtil.setIsDebug(false);

                                } else {

                                    SPUtil.setIsDebug(true);

                                }
                                // After the flag changes, the user is taken to the login screen
                                // and this screen is finished.
                                ActivityUtils.JumpTo(getActivity(), LoginActivity.class);
                                finish();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setCancelable(false)
                        .show();
                // Returning true consumes the long press, so no further click handling runs for
                // it.
                return true;
            }
        });


    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("关于我们");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }


}
