/*
 * Stand-in for the smart refresh library's listener (com.scwang.smartrefresh, not served by the
 * registry): told when the user pulls down to refresh or up to load more.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
