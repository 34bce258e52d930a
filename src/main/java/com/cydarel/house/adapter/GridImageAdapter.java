/*
 * Backs a RecyclerView grid of picked media. getItemCount and getItemViewType both read the
 * current list size, so while fewer than selectMax items are held, one extra cell sits just past
 * the last item and binds as the add button. Every other position binds as a Glide thumbnail with
 * a delete button and a video tag. Click handlers read the holder's adapter position at click
 * time, so they stay correct after deletions shift the cells.
 */
package com.cydarel.house.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydarel.house.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布/编辑表单的图片网格：显示已选的图片或视频，每项可删除；未满 selectMax 时末尾是添加按钮。
 * 列表与调用方共用，删除直接从调用方的列表中移除。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater inflater;
    private final onAddPicClickListener addPicClickListener;
    /**
     * Starts empty so counting works before setList; passing null to setList makes getItemCount
     * throw a NullPointerException.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;

    /** 点击添加按钮 */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /** 点击已选的一项 */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 items give 4 cells, the fourth being the add cell; 9 items
        // give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the grid is full the count equals list.size(), so no position reaches this value
        // and every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Holders are recycled, so a pending Glide load from an earlier picture is cleared
            // first; otherwise it could later replace the add icon.
            Glide.with(holder.itemView).clear(holder.ivPicture);
            holder.ivPicture.setScaleType(ImageView.ScaleType.CENTER);
            holder.ivPicture.setImageResource(android.R.drawable.ic_menu_add);
            // A recycled holder may still show the delete button and video tag from a picture, so
            // both are hidden here.
            holder.ivDelete.setVisibility(View.GONE);
            holder.tvVideo.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addPicClickListener != null) addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        holder.ivPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(holder.itemView).load(media.getPath()).into(holder.ivPicture);
        // The cell counts as video when the item's picture type maps to PictureConfig.TYPE_VIDEO.
        // The tag is set both ways so a recycled cell never keeps a stale one.
        boolean video = PictureMimeType.pictureToVideo(media.getPictureType()) == PictureConfig.TYPE_VIDEO;
        holder.tvVideo.setVisibility(video ? View.VISIBLE : View.GONE);
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION appears while a removal is still being laid out, and the size check
                // ignores an index that no longer exists.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= list.size()) return;
                // A full grid gets its add button back at the end.
                boolean addAppears = list.size() == selectMax;
                // addAppears must be taken before the removal, since afterwards the size is
                // already below selectMax. Example with selectMax 9 and 9 items, deleting index 2:
                // the size becomes 8, cell 2 is removed, an add cell is inserted at 8, and cells 2
                // to 8 are rebound.
                list.remove(index);
                notifyItemRemoved(index);
                if (addAppears) notifyItemInserted(list.size());
                notifyItemRangeChanged(index, getItemCount() - index);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (itemClickListener != null && index != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPicture;
        final ImageView ivDelete;
        final TextView tvVideo;

        ViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvVideo = itemView.findViewById(R.id.tv_video);
        }
    }
}
