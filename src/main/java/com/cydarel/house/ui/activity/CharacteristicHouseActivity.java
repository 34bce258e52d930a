/*
 * Shows a list of strings passed in by the caller as ticked-or-unticked rows and returns the
 * ticked ones. initialize reads the "matchingList" extra and hands it to a selection adapter in
 * one go. The adapter tracks which rows are selected, and each row's colours follow that state.
 * The toolbar's right-hand text button reads the adapter's selected list, sends it back under
 * "selectedList" with result code 100, and closes the screen.
 */
package com.cydarel.house.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.house.R;
import com.cydarel.house.base.RefreshActivity;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class CharacteristicHouseActivity extends RefreshActivity {

    private SelectedAdapter<String> mAdapter;
    private List<String> matchingList;

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("配套特点")
                .addRightText("完成", getResources().getColor(R.color.text_color_yellow), 14.0F, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection lives in the adapter, so this is the only place the ticks
                        // are read back. If the list is null, no result is set, and the caller
                        // gets the platform's default cancelled result after finish().
                        ArrayList<String> selectedList = mAdapter.getSelectedList();
                        if (selectedList != null) {
                            Intent intent = new Intent();
                            intent.putExtra("selectedList", selectedList);
                            // The caller must check for result code 100, not RESULT_OK, to pick up
                            // the list.
                            setResult(100, intent);
                        }
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_characteristic_house;
    }

    @Override
    protected void initialize() {
        // getExtras() must not be null here. The cast is unchecked, so the caller has to put a
        // List of String under this key.
        matchingList = (List<String>) getIntent().getExtras().getSerializable("matchingList");
        // Both setup calls run before the refresh layout and recycler view are configured further
        // down.
        initRefreshLayout();
        initRecyclerView();
        mAdapter = new SelectedAdapter<String>(R.layout.item_characteristic_house) {
            @Override
            public void onBindVH(BaseRVHolder holder, String match, int position) {
                holder.setText(R.id.tv_content, match);
                // The colours follow the view's selected flag. Both branches set text and icon
                // state because recycled rows keep whatever the last bind left.
                if (holder.itemView.isSelected()) {
                    holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.text_color_yellow));
                    holder.getView(R.id.iv_imge).setSelected(true);
                } else {
                    holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.black));
                    holder.getView(R.id.iv_imge).setSelected(false);
                }
            }

            @Override
            public void setOnItemClick(View itemView, int position) {
                super.setOnItemClick(itemView, position);
            }
        };
        mAdapter.setSelectMode(true, true);
        mAdapter.getSelectedList().clear(); // the tags have no 不限 row: none is ticked to begin with
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Load-more is off because the whole list comes from the intent, so there is no next page.
        mRefreshLayout.setEnableLoadMore(false);
        mAdapter.setNewData(matchingList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(1, Color.parseColor("#ffffff"), 1, 1));
    }

    @Override
    public void loadData() {
    }
}
