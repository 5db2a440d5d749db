/*
 * Inherits all behavior from WXCallbackActivity and adds no members of its own.
 */
package com.pridarix.community.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
