package alvolin.it.com.baselib.base.dm.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import alvolin.it.com.baselib.base.dm.ui.activity.BaseActivity;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Tab page. onLoadData runs once, the first time the page's view exists while it is visible
 * (shown, or made visible to the user). The loading view is the host screen's.
 */
public abstract class BaseFragment extends Fragment {
    private boolean loaded;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        if (!isHidden()) {
            loadOnce();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadOnce();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadOnce();
        }
    }

    private void loadOnce() {
        if (!loaded && getView() != null && getUserVisibleHint()) {
            loaded = true;
            onLoadData();
        }
    }

    protected void initImmersionBar() {
        if (getActivity() != null) {
            ImmersionBar.with(getActivity()).transparentStatusBar().init();
        }
    }

    protected abstract void onLoadData();

    public void showLoadingView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingView();
        }
    }

    public void dismissLoadingView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingView();
        }
    }
}
