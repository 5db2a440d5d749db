/*
 * Keeps the hosting Context and exposes share() to WebView JavaScript; share() tests whether that
 * context is a NewsDetailActivity.
 */
package com.pridarix.community.constants;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.pridarix.community.headlines.ui.NewsDetailActivity;

/**
* @description WebView JS 交互
*/
public class AndroidJsInterface {
    Context context;

    public AndroidJsInterface(Context context) {
        this.context = context;
    }

    /**
     * The annotation makes this method callable from page JavaScript once the object is added to a
     * WebView.
     */
    @JavascriptInterface
    public void share() {
        if (context instanceof NewsDetailActivity) {

        }

    }

}
