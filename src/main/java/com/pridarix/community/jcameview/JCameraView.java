/*
 * Drives the back camera through the host's lifecycle: onResumeCamera opens it, onPauseCamera
 * stops any recording and releases it, and onDestroyCamera also drops the recorder. The preview
 * starts once both the camera and the SurfaceHolder exist, whichever comes second. Photos and
 * videos share one Camera: for recording it is unlocked and handed to a MediaRecorder, then locked
 * and previewed again afterwards. The host fills the static bitmapList; this view reads its size
 * to switch the bottom buttons and removes entries only in removePhoto.
 */
package com.pridarix.community.jcameview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.util.BitmapUtil;
import alvolin.it.com.baselib.util.ToastUtils;

import com.pridarix.community.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Camera view of the evidence screen: the back camera's preview with a shutter button. A tap takes
 * a photo (handed to the host through onTake; the host keeps up to three in bitmapList), a long
 * press records a video until released (recordSuccess and a CameBean event). When three photos are
 * taken or a video is recorded the shutter gives way to a retake button, which posts "sureFinish"
 * so the host drops what was taken; with three photos a confirm button hands them, saved, to
 * captureSuccess.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * The photos of the current session, shared with the host screen and the upload screens.
     */
    public static List<Bitmap> bitmapList = new ArrayList<>();

    /**
     * Recordings shorter than MIN_RECORD_MS are thrown away. MAX_RECORD_MS goes to setMaxDuration,
     * and the info listener then stops the recording.
     */
    private static final int MAX_PHOTOS = 3;
    private static final long MIN_RECORD_MS = 1000;
    private static final int MAX_RECORD_MS = 10000;

    private SurfaceHolder holder;
    private TextView tvCapture;
    private TextView tvRetake;
    private TextView tvConfirm;
    private TextView tvRecordTime;
    private Camera camera;
    /**
     * Replaced on every onResumeCamera by the value the device reports.
     */
    private int cameraOrientation = 90;
    private boolean surfaceReady;
    private MediaRecorder recorder;
    private boolean recording;
    private long recordStart;
    private String videoPath;
    private CameraViewListener listener;

    public interface CameraViewListener {
        void quit();

        void captureSuccess(List<Bitmap> bitmaps, List<String> paths);

        void recordSuccess(String url, int angle);

        void onTake(Bitmap bitmap);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.app_jcamera_view, this, true);
        SurfaceView surfaceView = findViewById(R.id.app_jcamera_surface);
        holder = surfaceView.getHolder();
        holder.addCallback(this);
        tvCapture = findViewById(R.id.app_jcamera_capture);
        tvRetake = findViewById(R.id.app_jcamera_retake);
        tvRecordTime = findViewById(R.id.app_jcamera_time);
        tvConfirm = findViewById(R.id.app_jcamera_confirm);
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paths follow the order of bitmapList. The listener gets a copy of that list, so
                // clearing the shared list later does not empty what it received.
                List<String> paths = new ArrayList<>();
                for (Bitmap b : bitmapList) {
                    paths.add(BitmapUtil.SavePhoto(b, 0));
                }
                if (listener != null) {
                    listener.captureSuccess(new ArrayList<>(bitmapList), paths);
                }
            }
        });
        tvCapture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        tvCapture.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no photo click fires when the finger
                // lifts.
                startRecord();
                return true;
            }
        });
        tvCapture.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                // Lifting or cancelling the touch ends a recording. Otherwise false is returned so
                // click and long-press detection still run.
                if (recording && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                    stopRecord();
                    return true;
                }
                return false;
            }
        });
        tvRetake.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers decide what to drop; the buttons are then reset from the current
                // bitmapList size.
                EventBus.getDefault().post("sureFinish");
                refreshBottom();
            }
        });
    }

    public void setCameraViewListener(CameraViewListener listener) {
        this.listener = listener;
    }

    public void onResumeCamera() {
        if (camera != null) {
            return;
        }
        // The angle is read before the camera opens, so preview, photos and video all use the same
        // value.
        cameraOrientation = backCameraOrientation();
        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            camera.setDisplayOrientation(cameraOrientation);
        } catch (RuntimeException e) {
            camera = null;
            ToastUtils.custom("相机打开失败，请检查相机权限");
            // When the camera cannot be opened, the host is asked to quit rather than show an
            // empty preview.
            if (listener != null) {
                listener.quit();
            }
            return;
        }
        if (surfaceReady) {
            startPreview();
        }
    }

    public void onPauseCamera() {
        // A running recording is finished first, and kept if it is long enough, while the camera
        // still exists.
        if (recording) {
            stopRecord();
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void onDestroyCamera() {
        onPauseCamera();
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Back to the shutter: shown while fewer than three photos are taken.
     */
    public void refreshBottom() {
        // With 2 photos the shutter shows and both retake and confirm hide; with 3 the shutter
        // hides and both show. Confirm always follows retake.
        tvCapture.setVisibility(bitmapList.size() < MAX_PHOTOS ? VISIBLE : GONE);
        tvRetake.setVisibility(bitmapList.size() < MAX_PHOTOS ? GONE : VISIBLE);
        tvConfirm.setVisibility(tvRetake.getVisibility());
        tvRecordTime.setVisibility(GONE);
    }

    /**
     * Three photos are taken: no more shots, and the host switches to sending them.
     */
    public void chooseFinish() {
        tvCapture.setVisibility(GONE);
        tvRetake.setVisibility(VISIBLE);
        tvConfirm.setVisibility(VISIBLE);
        EventBus.getDefault().post("change");
    }

    public void removePhoto(int position) {
        // An index out of range removes nothing, but the buttons are still refreshed.
        if (position >= 0 && position < bitmapList.size()) {
            bitmapList.remove(position);
        }
        refreshBottom();
    }

    public void removeVideo() {
        if (videoPath != null) {
            new File(videoPath).delete();
            videoPath = null;
        }
        refreshBottom();
    }

    /**
     * The back camera's mounting angle; 90, as on most phones, when the device does not say.
     */
    public static int backCameraOrientation() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
            return info.orientation;
        } catch (RuntimeException e) {
            // Used when the camera info query throws.
            return 90;
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            ToastUtils.custom("相机预览失败");
        }
    }

    private void takePhoto() {
        // No shot is taken without a camera, during a recording, or once three photos exist. The
        // button stays disabled until the callback, so a double tap cannot start a second
        // takePicture.
        if (camera == null || recording || bitmapList.size() >= MAX_PHOTOS) {
            return;
        }
        tvCapture.setEnabled(false);
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    // takePicture stops the preview, so it is restarted unless a pause has
                    // released the camera meanwhile.
                    tvCapture.setEnabled(true);
                    if (camera != null) {
                        camera.startPreview();
                    }
                    Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap == null) {
                        ToastUtils.custom("拍照失败，请重试");
                        return;
                    }
                    if (listener != null) {
                        // The host receives the photo already upright and decides whether to add
                        // it to bitmapList.
                        listener.onTake(rotate(bitmap, cameraOrientation));
                    }
                }
            });
        } catch (RuntimeException e) {
            tvCapture.setEnabled(true);
            ToastUtils.custom("拍照失败，请重试");
        }
    }

    /** The bitmap turned by degrees (itself when 0). */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        // A 0 angle returns the same object. Otherwise a new bitmap is made, so 90 turns 640x480
        // into 480x640.
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void startRecord() {
        if (camera == null || recording) {
            return;
        }
        // Falls back to internal storage when external storage is unavailable.
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = getContext().getFilesDir();
        }
        dir.mkdirs();
        videoPath = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            // The camera must be unlocked before setCamera so the recorder can use it;
            // releaseRecorder locks it back.
            camera.unlock();
            recorder.setCamera(camera);
            // MediaRecorder needs this order: sources, then output format, then encoders and size,
            // then the output file, and prepare last.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoSize(640, 480);
            // 2 * 1024 * 1024 is 2097152 bits per second.
            recorder.setVideoEncodingBitRate(2 * 1024 * 1024);
            recorder.setOrientationHint(videoAngle());
            recorder.setMaxDuration(MAX_RECORD_MS);
            recorder.setOutputFile(videoPath);
            recorder.setPreviewDisplay(holder.getSurface());
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    // Reaching 10000 ms stops the recording, and since that is past the minimum
                    // the file is kept.
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && recording) {
                        stopRecord();
                    }
                }
            });
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // On failure the recorder is released, the camera is relocked and previewed again, and
            // no path is kept.
            releaseRecorder();
            videoPath = null;
            ToastUtils.custom("录像失败，请重试");
            return;
        }
        // recording is set only after start succeeds, so the touch and info paths never stop a
        // recorder that never started.
        recording = true;
        recordStart = SystemClock.elapsedRealtime();
        tvRecordTime.setVisibility(VISIBLE);
        showRecordTime();
    }

    private void showRecordTime() {
        if (!recording) {
            return;
        }
        // Whole seconds by integer division: 2600 ms shows "2s". The text refreshes every 500 ms
        // until recording is cleared.
        tvRecordTime.setText((SystemClock.elapsedRealtime() - recordStart) / 1000 + "s");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showRecordTime();
            }
        }, 500);
    }

    private void stopRecord() {
        // Cleared first so the timer loop ends and a second stop from touch or info is not
        // entered.
        recording = false;
        long duration = SystemClock.elapsedRealtime() - recordStart;
        boolean saved = true;
        try {
            // stop throws when no valid data was captured, for instance after a very short press,
            // and the file is then discarded.
            recorder.stop();
        } catch (RuntimeException e) {
            saved = false;
        }
        releaseRecorder();
        tvRecordTime.setVisibility(GONE);
        // Released after 700 ms, the file is deleted and a toast shows; at 1500 ms it is kept.
        if (!saved || duration < MIN_RECORD_MS) {
            new File(videoPath).delete();
            videoPath = null;
            ToastUtils.custom("录制时间过短");
            return;
        }
        // The angle is recomputed at the end of the recording, with the same formula used for the
        // orientation hint.
        int angle = videoAngle();
        if (listener != null) {
            listener.recordSuccess(videoPath, angle);
        }
        CameBean bean = new CameBean();
        bean.setFileName(videoPath);
        bean.setVideo_angle(angle);
        EventBus.getDefault().post(bean);
        // A recorded video takes the place of the shutter; confirm is left as it was.
        tvCapture.setVisibility(GONE);
        tvRetake.setVisibility(VISIBLE);
    }

    private void releaseRecorder() {
        if (recorder != null) {
            // reset before release returns the recorder to its idle state first.
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                // Relocking gives the camera back to this view for preview and photos; failures
                // here are ignored.
                camera.lock();
                camera.startPreview();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /**
     * The sensor's angle plus the device's current turn, as the host reads it into photoRotation.
     */
    private int videoAngle() {
        // Sensor 90 plus photoRotation 270 gives 360 % 360 = 0.
        return (cameraOrientation + CameHomeActivity.photoRotation) % 360;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A camera that was opened before the surface existed starts its preview now.
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Only the preview stops; the camera stays open until onPauseCamera.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
