/* Stand-in for the PictureSelector gallery picker (not served by the registry): what the gallery
   offers, and the kind of a medium from its MIME type text. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    /** PictureConfig.TYPE_VIDEO for "video/...", TYPE_AUDIO for "audio/...", else TYPE_IMAGE. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) return PictureConfig.TYPE_VIDEO;
            if (pictureType.startsWith("audio")) return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }
}
