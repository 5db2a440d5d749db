/*
 * Runs the back camera's preview on this SurfaceView itself. The host calls onResume and onPause,
 * and the preview starts once both the camera and the surface exist, in whichever order they
 * arrive. A shot is decoded, turned upright by the sensor angle, written to a file, and only then
 * reported. The taking flag allows a single takePicture call at a time.
 */
package com.pridarix.community.polling.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import alvolin.it.com.baselib.util.ToastUtils;

import com.pridarix.community.jcameview.JCameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The back camera's preview. takePicture() shoots one photo, saves it as a JPEG file and hands its
 * path and bitmap to the OnTakePictureCallback; the preview then runs on for a retake.
 */
public class PollingCameraView extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;
    private int cameraOrientation;
    private boolean surfaceReady;
    /**
     * Set from the moment of the shot until its callback runs, so repeated taps do not start
     * overlapping captures.
     */
    private boolean taking;
    private OnTakePictureCallback onTakePictureCallback;

    public interface OnTakePictureCallback {
        void onTakePicturn(String picPath, Bitmap bmp);
    }

    public PollingCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnTakePictureCallback(OnTakePictureCallback onTakePictureCallback) {
        this.onTakePictureCallback = onTakePictureCallback;
    }

    /**
     * Calling this again while the camera is open does nothing. If the surface does not exist yet,
     * surfaceCreated starts the preview later.
     */
    public void onResume() {
        if (camera != null) {
            return;
        }
        cameraOrientation = JCameraView.backCameraOrientation();
        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            camera.setDisplayOrientation(cameraOrientation);
        } catch (RuntimeException e) {
            camera = null;
            ToastUtils.custom("相机打开失败，请检查相机权限");
            return;
        }
        if (surfaceReady) {
            startPreview();
        }
    }

    /**
     * Releasing the camera frees it for other apps. taking is cleared because a callback lost to
     * the release would otherwise block every later shot.
     */
    public void onPause() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        taking = false;
    }

    public void takePicture() {
        if (camera == null || taking) {
            return;
        }
        taking = true;
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    // takePicture stops the preview, so it is restarted here unless onPause has
                    // released the camera in the meantime.
                    taking = false;
                    if (camera != null) {
                        camera.startPreview();
                    }
                    Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                    String path = null;
                    if (bitmap != null) {
                        // The sensor frame is rotated by the mounting angle; with 90, a 4000x3000
                        // frame becomes 3000x4000.
                        bitmap = JCameraView.rotate(bitmap, cameraOrientation);
                        path = save(bitmap);
                    }
                    // A failed decode or a failed save both leave path null, so the callback never
                    // receives a missing file.
                    if (path == null) {
                        ToastUtils.custom("拍照失败，请重试");
                    } else if (onTakePictureCallback != null) {
                        onTakePictureCallback.onTakePicturn(path, bitmap);
                    }
                }
            });
        } catch (RuntimeException e) {
            taking = false;
            ToastUtils.custom("拍照失败，请重试");
        }
    }

    /**
     * Writes the photo as a JPEG file under the app's pictures folder; null when that fails.
     */
    private String save(Bitmap bitmap) {
        // getExternalFilesDir returns null when external storage is unavailable, and in that case
        // the internal files folder is used.
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getContext().getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream on both success and failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            ToastUtils.custom("相机预览失败");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Only the preview stops here; the camera stays open until onPause.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
