/*
 * Keeps four content fragments in tabs and creates each one the first time its position is picked.
 * It switches among them in the single fl_content container by hiding the current one and showing
 * or adding the next, so each keeps its state across switches. Taps arrive from BottomBarView
 * through onTab: position 2 sends a signed-out user to LoginActivity instead, and position 4 opens
 * a publish chooser rather than a tab. initialize also asks the presenter to bind the push id,
 * fetch app info and, when signed in, fetch the user's info; results return through setBindSucess,
 * setAppInfo and setUserInfo.
 */
package com.cydarel.house.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;

import com.cydarel.house.R;
import com.cydarel.house.bean.AppInfoBean;
import com.cydarel.house.bean.UserInfo;
import com.cydarel.house.ui.fragment.InformationFragment;
import com.cydarel.house.ui.fragment.MainFragment;
import com.cydarel.house.ui.fragment.MessageFragment;
import com.cydarel.house.ui.fragment.MyFragment;
import com.cydarel.house.ui.iview.IMainActivityView;
import com.cydarel.house.ui.presenter.MainActivityPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.widget.BottomBarView;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;

/**
 * The main screen: the bottom bar's tabs over one content area, and the startup calls (push id,
 * app version, the signed-in user's info).
 */
public class MainActivity extends BaseActivity<MainActivityPresenter> implements IMainActivityView {
    /**
     * A cache filled on demand and indexed by bottom-bar positions 0 to 3; its length also splits
     * tab positions from the publish position.
     */
    private final Fragment[] tabs = new Fragment[4];
    /**
     * The fragment now visible in fl_content; it is hidden on the next switch and stays null until
     * the first onTab.
     */
    private Fragment current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initialize() {
        BottomBarView bottomBar = findViewById(R.id.bottomBar);
        bottomBar.setListener(this::onTab);
        // Shows the home tab at start, which also creates it.
        onTab(0);
        getPresenter().bindJPush(this);
        getPresenter().getNewAppInfo(this);
        // User info is requested only when SPUtil reports a login.
        if (SPUtil.isLogin()) {
            getPresenter().getUserInfo(this);
        }
    }

    /** The positions BottomBarView reports: 0 home, 1 news, 2 messages, 3 me, 4 publish. */
    private void onTab(int position) {
        // Checked before the tab lookup, so a signed-out tap on messages never creates
        // MessageFragment, and current stays as it was.
        if (position == 2 && !SPUtil.isLogin()) {
            // 消息只对已登录用户开放
            ActivityUtils.JumpTo(this, LoginActivity.class);
        } else if (position < tabs.length) {
            // Example: the first tap on 1 creates InformationFragment and stores it; later taps on
            // 1 reuse that instance.
            if (tabs[position] == null) tabs[position] = createTab(position);
            if (tabs[position] != null) showTab(tabs[position]);
        } else {
            // Every position of 4 or more lands here.
            publish();
        }
    }

    private Fragment createTab(int position) {
        switch (position) {
            case 0: // home
                return MainFragment.newInstance();
            case 1: // news
                return new InformationFragment();
            case 2: // messages
                return new MessageFragment();
            // Reached only for 3, because onTab calls createTab only for positions below
            // tabs.length.
            default: // me
                return MyFragment.newInstance();
        }
    }

    /** The publish tab (main3) offers what can be published. */
    private void publish() {
        // The order must match the item labels below, because which indexes this array.
        Class<?>[] forms = {HousePropertyActivity.class, GroundActivity.class, SecondHandActivity.class};
        new AlertDialog.Builder(this)
                .setTitle("发布")
                .setItems(new String[]{"房产", "土地", "二手物品"}, (dialog, which) ->
                        startActivity(new Intent(this, forms[which])))
                .show();
    }

    private void showTab(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hiding instead of removing keeps the previous fragment's views and state.
        if (current != null) ft.hide(current);
        // A fragment is added only on its first pick; later picks just show it again.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_content, fragment);
        }
        // Allows a commit after the state is saved, so a late tab switch does not throw, but that
        // change can be lost when the state is restored.
        ft.commitAllowingStateLoss();
        current = fragment;
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        // Stores the returned user under the key userinfo through SPUtil.
        SPUtil.putSerializableObject("userinfo", userInfo);
    }

    @Override
    public void setAppInfo(AppInfoBean appInfoBean) {
        // No app info means no prompt.
        if (appInfoBean == null) return;
        int installed;
        try {
            // The installed build number, compared against the server's version_code.
            installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package's own info cannot be read, no prompt is shown.
            return;
        }
        // Only a strictly higher server code prompts: 12 against an installed 11 shows the dialog,
        // while equal codes do not.
        if (appInfoBean.getVersion_code() > installed) {
            new AlertDialog.Builder(this)
                    .setTitle("发现新版本 " + appInfoBean.getVersion_name())
                    .setMessage(appInfoBean.getContent())
                    .setPositiveButton("立即更新", (dialog, which) ->
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appInfoBean.getUrl()))))
                    .setNegativeButton("以后再说", null)
                    .show();
        }
    }

    @Override
    public void setBindSucess(boolean falg) {
        // The bind result is only logged; nothing here retries a failed bind.
        L.d(TAG, "push id bound: " + falg);
    }
}
