/*
 * Shows three buttons wired through ButterKnife annotations. A tap stores the chosen language
 * through BaseSPManager, shows a toast and closes the screen; this screen keeps no state of its
 * own.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydarel.house.R;
import com.cydarel.house.base.ToolbarActivity;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.BaseSPManager;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.Locale;

/**
 * 多语言：跟随系统、简体中文或英文，选择保存在 BaseSPManager。
 */
public class LanguageActivity extends ToolbarActivity {
    @BindView(R.id.tvSystem)
    AppCompatButton tvSystem;
    @BindView(R.id.tvChinese)
    AppCompatButton tvChinese;
    @BindView(R.id.tvEnglish)
    AppCompatButton tvEnglish;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    protected void initialize() {
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("多语言");
    }

    @OnClick({R.id.tvSystem, R.id.tvChinese, R.id.tvEnglish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSystem:
                // A null locale is what selects the system setting here; the other two cases pass
                // a fixed Locale.
                BaseSPManager.setLanguage(null);
                break;
            case R.id.tvChinese:
                BaseSPManager.setLanguage(Locale.SIMPLIFIED_CHINESE);
                break;
            case R.id.tvEnglish:
                BaseSPManager.setLanguage(Locale.ENGLISH);
                break;
        }
        ToastUtil.s("设置成功");
        finish();
    }
}
