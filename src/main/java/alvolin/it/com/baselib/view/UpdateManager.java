/*
 * Compares version codes and shows a notice dialog. On confirmation, it downloads the package on a
 * background thread into app storage while a progress dialog follows along. Progress and the
 * outcome are posted back to the main thread through one Handler. Success hands the file to the
 * system installer, and failure shows a toast. The cancelled flag is the only link between the
 * dialog's cancel button and the download loop. With forced set, the notice cannot be dismissed
 * and a failed download brings the notice back.
 */
package alvolin.it.com.baselib.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import alvolin.it.com.baselib.R;
import alvolin.it.com.baselib.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Offers a newer version of the app: a notice dialog, then the download of the package with a
 * progress dialog, then the system installer. A forced update cannot be put off.
 */
public class UpdateManager {
    private final Context mContext;
    /**
     * Bound to the main looper, so the download thread reaches the dialogs and views only through
     * posts.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the main thread sets it while the download thread reads it between reads of
     * the stream.
     */
    private volatile boolean cancelled;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public void showNoticeDialog(int serverCode, int localCode, final boolean forced, final String downloadUrl,
                                 final String content, final String versionName) {
        // Nothing is shown when the server's code is equal or lower, for example 12 against a
        // local 12.
        if (serverCode > localCode) {
            showNotice(forced, downloadUrl, content, versionName);
        }
    }

    private void showNotice(final boolean forced, final String downloadUrl, final String content,
                            final String versionName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.UpdateDialogStyle)
                .setTitle("发现新版本 V" + versionName)
                .setMessage(content)
                .setCancelable(!forced)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        download(forced, downloadUrl, content, versionName);
                    }
                });
        // Only an optional update gets a button to put it off. A forced notice also ignores back
        // and outside taps, through setCancelable(false).
        if (!forced) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(final boolean forced, final String downloadUrl, final String content,
                          final String versionName) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lib_update_progress, null);
        final ProgressBar bar = (ProgressBar) view.findViewById(R.id.lib_update_bar);
        final TextView percent = (TextView) view.findViewById(R.id.lib_update_percent);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.UpdateDialogStyle)
                .setTitle("正在下载新版本")
                .setView(view)
                .setCancelable(false);
        // The progress dialog cannot be dismissed with back. An optional download offers a cancel
        // button that only raises the flag, and the loop stops before its next read.
        if (!forced) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelled = true;
                }
            });
        }
        final AlertDialog dialog = builder.show();
        // Cleared for each new download, so a cancel from an earlier download does not stop this
        // one.
        cancelled = false;
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Falls back to the internal cache directory when external storage is unavailable. The
        // same version name reuses and overwrites one file.
        final File apk = new File(dir != null ? dir : mContext.getCacheDir(), "update_" + versionName + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                HttpURLConnection conn = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(60000);
                    // Any status outside 200 to 299 is treated as a failure through the
                    // IOException path.
                    if (conn.getResponseCode() / 100 != 2) {
                        throw new IOException("HTTP " + conn.getResponseCode());
                    }
                    // This is -1 when the server sends no length, and progress then stays 0
                    // throughout.
                    final long total = conn.getContentLength();
                    in = conn.getInputStream();
                    out = new FileOutputStream(apk);
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int shown = 0;
                    int n;
                    while (!cancelled && (n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // Example: 30,000 of 2,000,000 bytes gives 1. Posting only when the whole
                        // percent changes limits the main-thread posts to about one hundred.
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress == shown) {
                            continue;
                        }
                        shown = progress;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                bar.setProgress(progress);
                                percent.setText(progress + "%");
                            }
                        });
                    }
                    // A cancelled download leaves a partial file, so it is not treated as success.
                    ok = !cancelled;
                } catch (IOException e) {
                    ok = false;
                } finally {
                    // The streams are closed before the result is posted, so the installer reads a
                    // complete, flushed file.
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException ignored) {
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        if (success) {
                            install(apk);
                        } else if (!cancelled) {
                            ToastUtils.custom("下载失败，请稍后再试");
                            if (forced) {
                                showNotice(true, downloadUrl, content, versionName);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7, file URIs cannot be shared with another app. The file therefore goes
            // through a FileProvider whose authority is the package name plus .fileprovider, and
            // read access is granted to the installer.
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because mContext may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
