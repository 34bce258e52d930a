/* Stand-in for the PictureSelector gallery picker (not served by the registry): the options of one
   pick, opened with forResult. The system picker it opens offers no camera tile, grid size, video
   length limit, compression or cropping, so those options are accepted and have no effect; the kind
   of media and whether more than one may be picked are passed on. */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {
    private static final int SINGLE = 1;

    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 9;
    private int selectionMode = 2;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** @param selectionMode 1 picks a single medium, 2 several */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    /** Opens the system picker; its answer reaches onActivityResult with this request code. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeType == PictureConfig.TYPE_VIDEO ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != SINGLE && maxSelectNum > 1);
        selector.startForResult(intent, requestCode);
    }

    /** Shows the medium at the position in the system viewer. */
    public void openExternalPreview(int position, List<LocalMedia> media) {
        LocalMedia item = media.get(position);
        String type = item.getPictureType() != null ? item.getPictureType() : "image/*";
        selector.view(item.getPath(), type);
    }
}
