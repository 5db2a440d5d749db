/*
 * Shows one news item in an embedded AgentWeb page, taking the item from the newsBean intent
 * extra. initData uses actionBar, so it depends on the binding done in initContentView, which also
 * registers a receiver that onDestroy unregisters. AgentWeb's web lifecycle follows onPause,
 * onResume and onDestroy, and key presses go to the page first. The share button opens
 * ShareActivity with the item's title, HTMLPATH and thumbnail.
 */
package com.pridarix.community.headlines.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.ParamUtils;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.community.sharelib.ShareActivity;
import com.just.agentweb.AgentWeb;
import com.pridarix.community.R;
import com.pridarix.community.constants.AndroidJsInterface;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.headlines.model.StreetLineNewsBean;

/**
 * 新闻详情
 */

public class NewsDetailActivity extends BaseParamActivity {

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.ll_newsdetail)
    LinearLayout llNewsdetail;
    protected AgentWeb mAgentWeb;

    private StreetLineNewsBean streetNewsBean;

    @Override
    protected void onInitParams(Bundle bundle) {

    }

    @Override
    protected void initData() {
        // The bean arrives from StreetNewsAdapter's tap under the same key; the title, URL and
        // share fields below all read from it.
        streetNewsBean = (StreetLineNewsBean) getIntent().getSerializableExtra("newsBean");
        actionBar.setTitle(streetNewsBean.getTITLE());
        actionBar.setPadding(0, 66, 0, 0);
        String netUrl;
        // Items with either of these two fixed titles get no menu button, so those pages have no
        // share action.
        if (!streetNewsBean.getTITLE().equals("用户协议") && !streetNewsBean.getTITLE().equals("积分说明")) {
            actionBar.setRightImg(R.mipmap.icon_diandiandian, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    share();
                }
            });
        }

        // HTTPURL is used when it is not empty; otherwise HTMLPATH is loaded.
        if(!streetNewsBean.getHTTPURL().equals("")){
            netUrl = streetNewsBean.getHTTPURL();
        }else {
            netUrl = streetNewsBean.getHTMLPATH();
        }
        // The userId parameter is joined with & when the URL already has a query and with ?
        // otherwise. For example, page.html becomes page.html?userId=5, and page.html?a=1 becomes
        // page.html?a=1&userId=5.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llNewsdetail, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(netUrl+(netUrl.contains("?") ? "&" : "?")+"userId="+UserPageConstant.getUserId());

        // Exposes AndroidJsInterface to the page's scripts under the name android.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidJsInterface(this));

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initContentView() {
        registerReceiver();
        setContentView(R.layout.activity_newsdetail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initAsync() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web view gets the key first, for example to go back in its history; only keys it
        // does not handle reach the activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
        unregisterReceiver();
    }

    private void share() {
        // The shared link is HTMLPATH even when the page shown was loaded from HTTPURL.
        IntentUtils.startAtyWithParams(this, ShareActivity.class, ParamUtils.
                build()
                .put("shareTitle", streetNewsBean.getTITLE())
                .put("shareDescription", streetNewsBean.getTITLE())
                .put("shareUrl", streetNewsBean.getHTMLPATH())
                .put("imageUrl", streetNewsBean.getTHUMBNAIL())
                .put("shareType","1")
                .create());
    }

}
