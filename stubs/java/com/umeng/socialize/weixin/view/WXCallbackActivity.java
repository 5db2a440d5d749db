// Stand-in for Umeng Share's com.umeng.socialize.weixin.view.WXCallbackActivity, the screen WeChat calls back into.
// No WeChat SDK is here to hand the callback to, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
