// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType: media kinds and what kind a file is.
package com.luck.picture.lib.config;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public final class PictureMimeType {
    private static final int IMAGE = 1, VIDEO = 2, AUDIO = 3;

    public static int ofImage() {
        return IMAGE;
    }

    /** 1 image, 2 video, 3 audio, from a MIME type such as "video/mp4". */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return VIDEO;
        }
        return pictureType != null && pictureType.startsWith("audio") ? AUDIO : IMAGE;
    }

    /** The MIME type of a file, from its extension. */
    public static String fileToType(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type != null) {
            return type;
        }
        if (ext.matches("mp4|3gp|mkv|avi|mov|webm")) {
            return "video/" + ext;
        }
        if (ext.matches("mp3|amr|aac|m4a|wav|ogg")) {
            return "audio/" + ext;
        }
        return "image/" + (ext.isEmpty() || ext.equals("jpg") ? "jpeg" : ext);
    }
}
