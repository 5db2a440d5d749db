package com.community.sharelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.community.calendar.R;

import java.io.File;

/**
 * Hands the content to Android's share chooser and closes. shareType "0" shares the image file at
 * the "bitmap" path; any other type shares shareTitle as the subject and shareDescription with
 * shareUrl as the text.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Intent send = new Intent(Intent.ACTION_SEND);
        String path = in.getStringExtra("bitmap");
        if ("0".equals(in.getStringExtra("shareType")) && !TextUtils.isEmpty(path)) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path)));
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            String text = in.getStringExtra("shareDescription");
            String url = in.getStringExtra("shareUrl");
            if (!TextUtils.isEmpty(url)) {
                text = TextUtils.isEmpty(text) ? url : text + "\n" + url;
            }
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, in.getStringExtra("shareTitle"));
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        startActivity(Intent.createChooser(send, getString(R.string.calendar_share_to)));
        finish();
    }
}
