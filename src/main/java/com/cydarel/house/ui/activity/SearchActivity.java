/*
 * Starts a search from either the keyboard's search action or the search text, both through
 * search; cancel just closes the screen. search hides the keyboard and opens HouseItemActivity
 * with type 1 and the trimmed input as title. Empty input is passed on too, because nothing here
 * checks it.
 */
package com.cydarel.house.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarel.house.R;
import com.cydarel.house.utils.ActivityUtils;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.utils.AppUtil;

/**
 * 搜索：输入关键字后打开新房列表，关键字作为列表的标题去搜索。
 */
public class SearchActivity extends BaseActivity {
    private EditText etSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initialize() {
        etSearch = findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // Returning true tells the editor the action was handled; any other action
                    // returns false and gets default handling.
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void search() {
        // Hidden first, so the keyboard is not left open when the list opens.
        AppUtil.hideSoftKeyboard(etSearch);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);//新房
        // The trimmed keyword, which may be empty, goes under title; type is fixed at 1 for every
        // search.
        bundle.putString("title", etSearch.getText().toString().trim());
        ActivityUtils.JumpTo(getActivity(), HouseItemActivity.class, bundle);
    }
}
