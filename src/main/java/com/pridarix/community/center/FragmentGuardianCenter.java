/*
 * Personal center screen that shows the avatar and app version, routes row clicks to other
 * screens, clears caches and runs logout. The root view is inflated once and reused whenever the
 * view is recreated. It is detached from any old parent before being returned, and ButterKnife
 * binds it on each creation and unbinds it in onDestroyView. Logout goes through a LogoutPresenter
 * created in onViewCreated. Its success and error callbacks both run the same teardown: clear user
 * data, post an exit event, close any open patrol record, stop the upload service and return to
 * the login screen.
 */
package com.pridarix.community.center;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseFragment;
import alvolin.it.com.baselib.util.DataCleanManager;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.view.RoundImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.community.calendar.CalendarConfig;
import com.community.calendar.entity.FunctionOptions;
import com.pridarix.community.R;
import com.pridarix.community.center.activity.CoreActivity;
import com.pridarix.community.center.activity.PollingHistoryActivity;
import com.pridarix.community.center.activity.SetUserPicActivity;
import com.pridarix.community.center.activity.SuggestActivity;
import com.pridarix.community.center.presenter.LogoutConstract;
import com.pridarix.community.center.presenter.LogoutPresenter;
import com.pridarix.community.common.service.PointUploadService;
import com.pridarix.community.constants.AppPageConstant;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.greendao.PollingBean.PollingDbService;
import com.pridarix.community.login.model.LoginBean;
import com.pridarix.community.login.ui.LoginActivity;
import com.pridarix.community.utils.TimeUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentGuardianCenter extends BaseFragment implements LogoutConstract.View {


    @BindView(R.id.riv_centerfrag_userpic)
    RoundImageView rivCenterfragUserpic;
    @BindView(R.id.rl_centerfrag_calendar)
    RelativeLayout rlCenterfragCalendar;
    @BindView(R.id.rl_centerfrag_history)
    RelativeLayout rlCenterfragHistory;
    @BindView(R.id.rl_centerfrag_commit)
    RelativeLayout rlCenterfragCommit;
    @BindView(R.id.rl_centerfrag_clean)
    RelativeLayout rlCenterfragClean;
    @BindView(R.id.tv_centerfrag_loginout)
    TextView tvCenterfragLoginout;
    @BindView(R.id.tv_centerfrag_version)
    TextView tvCenterfragVersion;
    @BindView(R.id.rl_centerfrag_core_detail)
    RelativeLayout rl_centerfrag_core_detail;
    /**
     * Replaced on every onCreateView and released in onDestroyView, so each bind is paired with
     * one unbind.
     */
    Unbinder unbinder;
    MediaScannerConnection msc;
    /**
     * Kept after the view is destroyed, so the layout is inflated only once per fragment instance.
     */
    private View rootView;
    /**
     * Becomes false once onCreateView runs with an existing rootView.
     */
    private boolean isFirst = true;
    private LogoutConstract.Presenter mPresenter;
    /**
     * The avatar path captured when the view is created, compared in onResume against the
     * currently stored value.
     */
    private String userPic = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The second and later calls skip inflation and only mark isFirst false.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_center, container, false);
        } else {
            isFirst = false;
        }
        // A reused rootView may still be attached to the previous container, and returning a view
        // that already has a parent makes adding it throw IllegalStateException. It is therefore
        // detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        userPic = UserPageConstant.getUserPic();
        return rootView;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void onLoadData() {
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isFirst) {

        }
        rivCenterfragUserpic.setType(0);
        // The version name comes from the package manager and is empty if the lookup fails, giving
        // for example "街办卫士  V".
        tvCenterfragVersion.setText("街办卫士" + "  V" + getLocalVersion(getActivity()));
        // the presenter registers itself through setPresenter
        new LogoutPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every branch that loads, loads the currently stored picture. With "a.jpg" cached and
        // "b.jpg" stored, b.jpg is loaded and cached. With equal values, a.jpg is reloaded. With
        // nothing cached, only a non-empty stored value is loaded. A change stored while another
        // screen was open therefore shows on return.
        if (!TextUtils.isEmpty(userPic)){
            if (!userPic.equals(UserPageConstant.getUserPic())){
                Glide.with(this).asBitmap().load(UserPageConstant.getUserPic()).into(rivCenterfragUserpic);
                userPic = UserPageConstant.getUserPic();
            }else {
                Glide.with(this).asBitmap().load(userPic).into(rivCenterfragUserpic);
            }
        }else {
            if (!TextUtils.isEmpty(UserPageConstant.getUserPic())){
                Glide.with(this).asBitmap().load(UserPageConstant.getUserPic()).into(rivCenterfragUserpic);
                userPic = UserPageConstant.getUserPic();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so the retained rootView does not keep
        // this fragment's listeners attached.
        unbinder.unbind();
    }


    @OnClick({R.id.riv_centerfrag_userpic, R.id.rl_centerfrag_calendar, R.id.rl_centerfrag_history, R.id.rl_centerfrag_commit, R.id.rl_centerfrag_clean, R.id.tv_centerfrag_loginout, R.id.rl_centerfrag_core_detail})
    public void onViewClicked(View view) {
        // Each case only starts another screen or runs a local action; logout is the one case that
        // asks for confirmation first.
        switch (view.getId()) {
            case R.id.riv_centerfrag_userpic:
                IntentUtils.startAty(getActivity(), SetUserPicActivity.class);
                break;
            case R.id.rl_centerfrag_calendar:
                // The calendar module is configured afresh on each click with the current user id
                // and token, so it follows whoever is logged in at that moment.
                FunctionOptions options = new FunctionOptions.Builder().
                        setBaseUrl("http://calendar.example:8185/GridGuardServer/guardCalendar/").
                        setUserId(UserPageConstant.getUserId()).
                        setUserToken(UserPageConstant.getToken()).
                        create();
                CalendarConfig.getInstance().init(options).startCalendarAty(getActivity());
                break;
            case R.id.rl_centerfrag_core_detail:
                IntentUtils.startAty(getActivity(), CoreActivity.class);
                break;
            case R.id.rl_centerfrag_history:
                IntentUtils.startAty(getActivity(), PollingHistoryActivity.class);
                break;
            case R.id.rl_centerfrag_commit:
                IntentUtils.startAty(getActivity(), SuggestActivity.class);
                break;
            case R.id.rl_centerfrag_clean:
                // Clears the app's internal cache and deletes the files under the myImage0 folder
                // of external public storage. It then removes media-store rows under that folder
                // so galleries stop listing the deleted images. The toast is shown whatever was
                // actually deleted.
                DataCleanManager.cleanInternalCache(getActivity());
                File appDir = new File(Environment.getExternalStoragePublicDirectory("").getAbsolutePath() + "/myImage0/");
                deleteFile(appDir);
                updateFileFromDatabase(getActivity(), appDir.getAbsolutePath());
                ToastUtils.custom("清理缓存成功");
                break;
            case R.id.tv_centerfrag_loginout:
                loginOut();
                break;
        }
    }

    /**
     * Shows a full-screen confirmation dialog. Confirm dismisses it and asks the presenter to log
     * out the current user id, while cancel only dismisses. The code relies on mPresenter having
     * been set before the user taps confirm.
     */
    private void loginOut() {
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog_fullscreen);
        View dialogview = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_loginout, null);
        TextView tv_loginout = (TextView) dialogview.findViewById(R.id.tv_loginoutdialog_loginout);
        TextView tv_cencle = (TextView) dialogview.findViewById(R.id.tv_loginoutdialog_cencle);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // Removing the padding and forcing the screen width lets the dialog content fill the
        // window from edge to edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);

        tv_loginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mPresenter.loginout(UserPageConstant.getUserId());
            }
        });
        tv_cencle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOwnerActivity(getActivity());
        dialog.setContentView(dialogview);
        dialog.show();
    }

    @Override
    public void logoutSuccess(List<LoginBean> bean) {
        // User data is cleared and the exit event posted before the patrol is touched. The patrol
        // id comes from AppPageConstant, which this step does not clear.
        UserPageConstant.clearAll();
        EventBus.getDefault().post("event_exit_app");
        String patrolid = AppPageConstant.getPatrolid();
        if (!TextUtils.isEmpty(patrolid)) {
            PollingDbService mInstance = PollingDbService.getInstance();
            // Closes the open patrol with the current time, state "0", the defect and range
            // results for its points, and the logout reason. The id is then blanked so the same
            // patrol is not closed again.
            mInstance.updatePollingBean(AppPageConstant.getPatrolid(), TimeUtils.getCurrentDate(), "0", mInstance.regaxPointByIdIsdefect(patrolid), mInstance.regaxPointByIdIsRange(patrolid), "退出登录");
            AppPageConstant.setPatrolid("");
        }
        // The upload service is stopped before the login screen opens with login_from "1", and the
        // host activity is then finished.
        getActivity().stopService(new Intent(getActivity(), PointUploadService.class));
        IntentUtils.startAtyWithSingleParam(getActivity(), LoginActivity.class, "login_from", "1");
        getActivity().finish();
    }

    /**
     * Runs the same teardown as logoutSuccess, so the local session ends even when the logout call
     * fails. A change to one of these methods must be copied to the other.
     */
    @Override
    public void onError(String e) {
        UserPageConstant.clearAll();
        EventBus.getDefault().post("event_exit_app");
        String patrolid = AppPageConstant.getPatrolid();
        if (!TextUtils.isEmpty(patrolid)) {
            PollingDbService mInstance = PollingDbService.getInstance();
            mInstance.updatePollingBean(AppPageConstant.getPatrolid(), TimeUtils.getCurrentDate(), "0", mInstance.regaxPointByIdIsdefect(patrolid), mInstance.regaxPointByIdIsRange(patrolid), "退出登录");
            AppPageConstant.setPatrolid("");
        }
        getActivity().stopService(new Intent(getActivity(), PointUploadService.class));
        IntentUtils.startAtyWithSingleParam(getActivity(), LoginActivity.class, "login_from", "1");
        getActivity().finish();
    }

    @Override
    public void setPresenter(LogoutConstract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Recurses depth-first and deletes only regular files, so directories, including the starting
     * folder, are left in place and empty. A null listFiles result stops that branch, and a path
     * that does not exist does nothing.
     */
    private void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                deleteFile(f);
            }
        } else if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Flags 0 fetch basic package info only; NameNotFoundException yields the empty string.
     */
    private String getLocalVersion(Context applicationContext) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = applicationContext.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(applicationContext.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    private void updateFileFromDatabase(Context context, String path) {
        // The LIKE pattern matches every row whose file path starts with the given folder path, so
        // all images indexed under that folder are removed in one delete.
        String where = MediaStore.Files.FileColumns.DATA + " like \"" + path + "%\"";
        int i = context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, null);
        // The delete count is used only for logging; zero matching rows produce no message and no
        // error.
        if (i > 0) {
            Log.e("ndye------------", "媒体库更新成功！");
        }
    }
}
