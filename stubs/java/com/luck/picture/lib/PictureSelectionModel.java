// Stand-in for PictureSelector's request builder (com.luck.picture.lib): the settings of one pick, the request that
// starts it, and the cropping and compressing applied to what comes back.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private static final int MAX_SIDE = 2048;
    private Activity activity;
    private final Context context;
    private final int mimeType;
    private final boolean camera;
    int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private List<LocalMedia> selection = new ArrayList<>();
    private boolean enableCrop, compress;
    private int aspectX, aspectY, cropWidth, cropHeight, quality = 90, minimumCompressKb = 100;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        if (mode == PictureConfig.SINGLE) {
            maxSelectNum = 1;
        }
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> chosen) {
        selection = chosen == null ? new ArrayList<LocalMedia>() : chosen;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        enableCrop = enable;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    /** The crop is scaled down to this size when it is bigger. */
    public PictureSelectionModel cropWH(int width, int height) {
        cropWidth = width;
        cropHeight = height;
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        compress = enable;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /** Files up to this many KB are kept as they are. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        minimumCompressKb = kb;
        return this;
    }

    // How the picker's screens look and behave is the user's part; compression here is always synchronous and all
    // files go to the picker's cache folder, which deleteCacheDirFile clears.
    public PictureSelectionModel minSelectNum(int min) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean drag) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            // Without EXTRA_OUTPUT the camera app returns only a small bitmap in the result's data
            // extra; PictureSelector's own camera saves a full-size picture to a file.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            ArrayList<String> chosen = new ArrayList<>();
            for (LocalMedia m : selection) {
                chosen.add(m.getPath());
            }
            // EXTRA_ALLOW_MULTIPLE sets no count, so the system picker can return more than
            // maxSelectNum files; PictureSelector's own gallery screen stops at that number.
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1)
                    .putStringArrayListExtra(PictureConfig.EXTRA_SELECT_LIST, chosen);
        }
        PictureSelector.pending = this;
        activity.startActivityForResult(intent, requestCode);
        activity = null;
    }

    /** A chosen file as LocalMedia; a content Uri is copied into the cache folder first. */
    LocalMedia toMedia(Uri uri) {
        String path = uri.getScheme() == null || "file".equals(uri.getScheme()) ? uri.getPath() : copy(uri);
        if (path == null) {
            return null;
        }
        String type = "content".equals(uri.getScheme()) ? context.getContentResolver().getType(uri) : null;
        LocalMedia media = new LocalMedia(path, type != null ? type : PictureMimeType.fileToType(path));
        if (PictureMimeType.pictureToVideo(media.getPictureType()) == PictureMimeType.ofImage()) {
            if (enableCrop) {
                media.setCutPath(crop(path));
            }
            if (compress) {
                media.setCompressPath(compress(media.isCut() ? media.getCutPath() : path));
            }
        }
        return media;
    }

    private String copy(Uri uri) {
        File out = new File(PictureFileUtils.getCacheDir(context), "COPY_" + System.nanoTime());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /** The middle of the image at the asked aspect ratio, scaled down to cropWH when bigger. */
    private String crop(String path) {
        // No crop screen is shown here: the centre is cut without the user, whereas
        // PictureSelector opens its crop screen so the user can move and size the frame.
        Bitmap src = decode(path);
        if (src == null) {
            return null;
        }
        int w = src.getWidth(), h = src.getHeight();
        float ratio = aspectX > 0 && aspectY > 0 ? (float) aspectX / aspectY : (float) w / h;
        int cw = Math.min(w, Math.round(h * ratio)), ch = Math.min(h, Math.round(cw / ratio));
        Bitmap cut = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (cropWidth > 0 && cropHeight > 0 && cropWidth < cw && cropHeight < ch) {
            cut = Bitmap.createScaledBitmap(cut, cropWidth, cropHeight, true);
        }
        // The cut is saved at quality 100, and cropCompressQuality is used only by compress here;
        // PictureSelector applies that quality to the cropped image.
        return save(cut, "CUT_", 100);
    }

    /** A JPEG copy at the set quality, or the file itself when it is small enough already. */
    private String compress(String path) {
        if (new File(path).length() <= minimumCompressKb * 1024L) {
            return path;
        }
        Bitmap b = decode(path);
        String out = b == null ? null : save(b, "COMPRESS_", quality);
        return out == null ? path : out;
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) {
            o.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, o);
    }

    String save(Bitmap bitmap, String prefix, int quality) {
        File out = new File(PictureFileUtils.getCacheDir(context), prefix + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
