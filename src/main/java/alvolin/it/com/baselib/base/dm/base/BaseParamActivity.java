package alvolin.it.com.baselib.base.dm.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Template screen. onCreate runs onInitParams(extras, never null), initContentView (the subclass
 * sets its layout and binds views), initImmersionBar, initData, initView and initAsync, all
 * before super.onCreate returns.
 */
public abstract class BaseParamActivity extends BaseActivity {
    /** Action of the broadcast that closes every screen that called registerReceiver(). */
    private static final String ACTION_EXIT_APP = "exitApp";

    protected Context mContext;
    private BroadcastReceiver exitReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        onInitParams(extras == null ? new Bundle() : extras);
        initContentView();
        initImmersionBar();
        initData();
        initView();
        initAsync();
    }

    protected abstract void onInitParams(Bundle params);

    protected abstract void initContentView();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initAsync();

    /** Transparent status bar; the screens pad their action bars below it. */
    protected void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    public Context getContext() {
        return this;
    }

    /** Finishes this screen on the "exitApp" broadcast. A second call does nothing. */
    protected void registerReceiver() {
        if (exitReceiver != null) {
            return;
        }
        exitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        registerReceiver(exitReceiver, new IntentFilter(ACTION_EXIT_APP));
    }

    /** Does nothing when registerReceiver() was not called. */
    protected void unregisterReceiver() {
        if (exitReceiver != null) {
            unregisterReceiver(exitReceiver);
            exitReceiver = null;
        }
    }
}
