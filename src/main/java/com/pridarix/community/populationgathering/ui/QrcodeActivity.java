/*
 * Scans a QR code with the camera and opens SearchResultActivity with the decoded text as the xqid
 * extra and an empty key. The camera runs from onStart to onStop. Recognition restarts in onResume
 * and after an empty result, and the scanner view is released in onDestroy. The action bar back
 * view, the back key and onBackPressed each finish with RESULT_OK.
 */
package com.pridarix.community.populationgathering.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.view.ActionBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.pridarix.community.R;

/**
 * <p>类名：QrcodeActivity</P>
 * <p>类路径：com.pridarix.community.populationgathering.ui.QrcodeActivity</P>
 * <p>描述：人口维护扫描二维码页面</P>
 */

public class QrcodeActivity extends BaseParamActivity implements QRCodeView.Delegate {
	@BindView(R.id.zbarview)
	ZBarView mQRCodeView;
	@BindView(R.id.action_bar)
	ActionBarView actionBar;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_qrcode);
		ButterKnife.bind(this);
		registerReceiver();

		// The delegate is set before spotting starts so decoded results reach onScanQRCodeSuccess.
		mQRCodeView.setDelegate(this);
		mQRCodeView.startSpot();

	}

	@Override
	protected void initAsync() {

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {
		actionBar.setTitle("人口维护");
		actionBar.getBack().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
			}
		});
        // Top padding of 10*6+6 = 66 pixels, since setPadding takes raw pixels.
        actionBar.setPadding(0, 10*6+6, 0, 0);
	}

	@Override
	protected void onInitParams(Bundle parammater) {

	}

	@Override
	public void onScanQRCodeSuccess(String result) {
		// A non-empty result vibrates for 200 ms and opens the search with result as xqid without
		// restarting recognition here; onResume restarts it on return. An empty result restarts
		// recognition at once.
		if (!TextUtils.isEmpty(result)) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200);
			Intent searchIntent = new Intent(this, SearchResultActivity.class);
			searchIntent.putExtra("key", "");
			searchIntent.putExtra("xqid", result);
			startActivity(searchIntent);
		} else {
			mQRCodeView.startSpot();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts recognition each time the screen comes back, including after
		// SearchResultActivity closes.
		mQRCodeView.startSpot();
	}

	@Override
	public void onScanQRCodeOpenCameraError() {

	}

	@Override
	protected void onStart() {
		super.onStart();
		mQRCodeView.startCamera();
		mQRCodeView.showScanRect();
	}

	@Override
	protected void onStop() {
		// The camera is stopped before super.onStop, mirroring its start in onStart.
		mQRCodeView.stopCamera();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Releases the scanner view before super.onDestroy; unregisterReceiver pairs with
		// registerReceiver in initContentView.
		mQRCodeView.onDestroy();
		unregisterReceiver();
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// 监控/拦截/屏蔽返回键
			case KeyEvent.KEYCODE_BACK:
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
				return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}
}
