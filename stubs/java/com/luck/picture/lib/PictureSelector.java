// Stand-in for PictureSelector's com.luck.picture.lib.PictureSelector. The picking is left to whoever answers the
// activity request (the user's part): a gallery request (ACTION_GET_CONTENT) or a camera request (ACTION_IMAGE_CAPTURE)
// started for result; obtainMultipleResult turns the answer into LocalMedia, cropping and compressing as asked.
// Previews open a viewer with ACTION_VIEW.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /** The last request started; its settings shape the answer. */
    static PictureSelectionModel pending;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * The chosen files of an answer: its ClipData items, else its data Uri, else the camera's "data" bitmap
     * (saved to the cache folder). Empty for no answer.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel request = pending;
        if (data == null || request == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        Bitmap shot = uris.isEmpty() ? (Bitmap) data.getParcelableExtra("data") : null;
        if (shot != null) {
            String path = request.save(shot, "IMG_", 100);
            if (path != null) {
                uris.add(Uri.fromFile(new File(path)));
            }
        }
        for (Uri uri : uris) {
            LocalMedia media = request.toMedia(uri);
            if (media != null && result.size() < request.maxSelectNum) {
                result.add(media);
            }
        }
        return result;
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (position >= 0 && position < medias.size()) {
            view(medias.get(position).getPath(), medias.get(position).getPictureType());
        }
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException e) {
            Log.w("PictureSelector", "no viewer for " + type, e);
        }
    }
}
