/*
 * Stand-in for the quick adapter library's list adapter (com.chad.library, not served by the
 * registry): binds its items through convert(), shows an empty view in place of the rows while
 * the data is empty, reports row taps with the adapter, the row and its position, and asks its
 * load-more listener for more when the last row is bound, until loading more has ended. It has
 * no header or footer rows.
 */
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x00000555;

    private final int layoutResId;
    private List<T> data;
    private MultiTypeDelegate<T> multiTypeDelegate;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView loadMoreRecyclerView;
    private boolean loadMoreEnabled;
    private boolean loadMoreEnded;
    private boolean loadingMore;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
        this.data = new ArrayList<>();
    }

    /**
     * For adapters whose rows take their layouts from a MultiTypeDelegate.
     */
    public BaseQuickAdapter(List<T> data) {
        this.layoutResId = 0;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /**
     * Makes the holder for a row view; adapters with their own holder type override this.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    /**
     * Replaces the items (null means none) and starts paging again.
     */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        loadMoreEnded = false;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        boolean wasEmpty = data.isEmpty();
        int start = data.size();
        data.addAll(newData);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    /**
     * The live item list: changes to it show after a notify call.
     */
    public List<T> getData() {
        return data;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /**
     * This adapter has no header or footer rows, so there is nothing to keep beside the empty
     * view.
     */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Called when a row is tapped; tells the item click listener.
     */
    public void setOnItemClick(View v, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, v, position);
        }
    }

    /**
     * Sets the listener and turns loading more on; recyclerView is the list it runs on.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.loadMoreRecyclerView = recyclerView;
        this.loadMoreEnabled = true;
    }

    public void setEnableLoadMore(boolean enable) {
        this.loadMoreEnabled = enable;
    }

    /**
     * The page asked for has arrived; the next bind of the last row may ask again.
     */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    /**
     * There is nothing more to load until new data is set.
     */
    public void loadMoreEnd() {
        loadingMore = false;
        loadMoreEnded = true;
    }

    private boolean showsEmptyView() {
        return emptyView != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) return EMPTY_VIEW;
        if (multiTypeDelegate != null) return multiTypeDelegate.getDefItemViewType(data, position);
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return createBaseViewHolder(box);
        }
        int layoutId = multiTypeDelegate != null ? multiTypeDelegate.getLayoutId(viewType) : layoutResId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        final K holder = createBaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    setOnItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            ViewGroup box = (ViewGroup) holder.itemView;
            if (emptyView.getParent() != box) {
                if (emptyView.getParent() != null) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                box.removeAllViews();
                box.addView(emptyView);
            }
            return;
        }
        convert(holder, data.get(position));
        if (position == data.size() - 1 && loadMoreListener != null && loadMoreEnabled
                && !loadMoreEnded && !loadingMore) {
            loadingMore = true;
            final RequestLoadMoreListener listener = loadMoreListener;
            View host = loadMoreRecyclerView != null ? loadMoreRecyclerView : holder.itemView;
            host.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMoreRequested();
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
