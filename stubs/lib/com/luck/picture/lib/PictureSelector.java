/* Stand-in for the PictureSelector gallery picker (not served by the registry): picking goes
   through the system's content picker (ACTION_GET_CONTENT) for the caller's result, and previews
   through the system's viewer (ACTION_VIEW). obtainMultipleResult reads the media the picker's
   result intent hands back: its ClipData items, else its data Uri; like the real picker it gives
   file paths, so a content Uri is copied into the app's cache. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static Context context;
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        context = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result goes to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** @param mimeType PictureMimeType.ofImage() or ofVideo() */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** For a preview; the system viewer keeps its own look, so the theme has no effect. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, PictureMimeType.ofImage());
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    /** The media the picker handed back, in order; empty for no result. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) result.add(media(clip.getItemAt(i).getUri(), data.getType()));
            }
        } else if (data.getData() != null) {
            result.add(media(data.getData(), data.getType()));
        }
        return result;
    }

    private static LocalMedia media(Uri uri, String fallbackType) {
        LocalMedia media = new LocalMedia();
        boolean content = "content".equals(uri.getScheme()) && context != null;
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        if (type == null && content) type = context.getContentResolver().getType(uri);
        media.setPictureType(type != null ? type : fallbackType);
        media.setPath("file".equals(uri.getScheme()) ? uri.getPath() : content ? copy(uri, media.getPictureType()) : uri.toString());
        media.setMimeType(PictureMimeType.pictureToVideo(media.getPictureType()));
        return media;
    }

    /** A copy of the picked content in the cache, named with its type's extension. */
    private static String copy(Uri uri, String type) {
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            File file = File.createTempFile("pick", extension == null ? "" : "." + extension, context.getCacheDir());
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file.getPath();
        } catch (IOException e) {
            return uri.toString();
        }
    }

    void view(String path, String type) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type);
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
