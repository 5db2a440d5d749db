package alvolin.it.com.baselib.base.dm.ui.activity;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;

import alvolin.it.com.baselib.R;

/**
 * Base screen with a modal loading dialog. The dialog is its own window, so it can be shown
 * before setContentView; dismissing it when it is not showing does nothing.
 */
public class BaseActivity extends AppCompatActivity {
    private Dialog loadingDialog;

    public void showLoadingView() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.lib_loading_dialog);
            loadingDialog.setContentView(R.layout.lib_loading_view);
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingView() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingView();
        super.onDestroy();
    }
}
