package com.community.sharelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.community.calendar.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Hands the content to Android's share chooser and closes. shareType "0" shares the image file at
 * the "bitmap" path; any other type shares shareTitle as the subject and shareDescription with
 * shareUrl as the text, with the image at imageUrl (fetched into the cache) when there is one.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent in = getIntent();
        String path = in.getStringExtra("bitmap");
        final String image = in.getStringExtra("imageUrl");
        if ("0".equals(in.getStringExtra("shareType")) && !TextUtils.isEmpty(path)) {
            share(null, new File(path));
        } else if (TextUtils.isEmpty(image)) {
            share(in, null);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final File file = fetch(image);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            share(in, file);
                        }
                    });
                }
            }).start();
        }
    }

    /** Shares the subject and text that in carries (if given) and the image file (if given). */
    private void share(Intent in, File image) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(image == null ? "text/plain" : "image/*");
        if (in != null) {
            String text = in.getStringExtra("shareDescription");
            String url = in.getStringExtra("shareUrl");
            if (!TextUtils.isEmpty(url)) {
                text = TextUtils.isEmpty(text) ? url : text + "\n" + url;
            }
            send.putExtra(Intent.EXTRA_SUBJECT, in.getStringExtra("shareTitle"));
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (image != null) {
            send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", image));
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(Intent.createChooser(send, getString(R.string.calendar_share_to)));
        finish();
    }

    /** Downloads url into the cache; null when that fails. */
    private File fetch(String url) {
        File file = new File(getCacheDir(), "share_image");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream is = c.getInputStream(); OutputStream os = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = is.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                }
            } finally {
                c.disconnect();
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
