/* Stand-in for the PictureSelector gallery picker (not served by the registry): one picked or
   listed medium: its path, its MIME type text and its kind (PictureConfig.TYPE_*). The stand-in
   has no crop step, so no medium is cut and there is no cut path. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String pictureType;
    private int mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    /** The MIME type text, e.g. "image/jpeg" or "video/mp4". */
    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }
}
