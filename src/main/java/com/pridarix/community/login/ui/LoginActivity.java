/*
 * Runs the phone-number-plus-SMS-code sign-in screen. It validates the typed number, asks the
 * login presenter for a code, then sends the number, the code and a stored registration id to log
 * in. Presenter results come back through the MyLoginContract.View callbacks: a code success
 * starts a 60-second resend countdown via DownTimer, an error re-enables the login button, and a
 * login success saves the user into UserPageConstant and opens MainActivity. A second presenter,
 * reached through an anonymous view, can fetch config to flag whether the version kept in
 * AppPageConstant changed. Both presenter fields are filled only by setPresenter callbacks, so
 * those must arrive before initData or any click uses them.
 */
package com.pridarix.community.login.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import alvolin.it.com.baselib.base.dm.base.BaseParamActivity;
import alvolin.it.com.baselib.util.DeviceUtil;
import alvolin.it.com.baselib.util.DownTimer;
import alvolin.it.com.baselib.util.IntentUtils;
import alvolin.it.com.baselib.util.PreferUtils;
import alvolin.it.com.baselib.util.StringUtil;
import alvolin.it.com.baselib.util.ToastUtils;
import alvolin.it.com.baselib.util.permissions.PermissionsManager;
import alvolin.it.com.baselib.util.permissions.PermissionsResultAction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridarix.community.MainActivity;
import com.pridarix.community.R;
import com.pridarix.community.constants.AppPageConstant;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.headlines.model.StreetLineNewsBean;
import com.pridarix.community.headlines.ui.NewsDetailActivity;
import com.pridarix.community.login.model.CodeBean;
import com.pridarix.community.login.model.LoginBean;
import com.pridarix.community.login.presenter.MyLoginContract;
import com.pridarix.community.login.presenter.MyLoginPresenter;
import com.pridarix.community.welcome.model.WelcomeBean;
import com.pridarix.community.welcome.presenter.WelcomeContract;
import com.pridarix.community.welcome.presenter.WelcomePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both listener interfaces itself, so getCodeUccess can register this same instance
 * with a new DownTimer.
 */
public class LoginActivity extends BaseParamActivity implements DownTimer.DownTimerListener, MyLoginContract.View {

    /**
     * Injected by ButterKnife.bind in initContentView; these are null until that call has run.
     */
    @BindView(R.id.edt_phone)
    TextInputEditText edtPhone;
    @BindView(R.id.ico_delete)
    ImageView icoDelete;
    @BindView(R.id.edt_pass)
    TextInputEditText edtPass;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_deal)
    TextView tvDeal;

    /**
     * Assigned only in setPresenter; login and sendVerificationCode use it without a null check.
     */
    private MyLoginContract.Presenter mPresenter;
    /**
     * Overwritten on every login or code-request tap; the permission callback in
     * sendVerificationCode reads this field when it fires, not the value at tap time.
     */
    private String phoneNum;
    private String verificationCode;
    /**
     * Set only through the anonymous WelcomeContract.View below; initData calls it without a
     * check.
     */
    private WelcomeContract.Presenter wPresenter;

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
    }

    @Override
    protected void initContentView() {
        // The layout must be set before ButterKnife.bind, otherwise the required view lookups find
        // nothing.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The presenter is not kept from this expression; this activity receives it through
        // setPresenter.
        new MyLoginPresenter(this);
        new WelcomePresenter(new WelcomeContract.View() {
            @Override
            public void setPresenter(WelcomeContract.Presenter presenter) {
                wPresenter = presenter;
            }

            @Override
            public void getSuccess(WelcomeBean welcomeBean) {
                // Example: a stored version "3" and a server version "4" give isUpdate "1", then
                // "4" is stored, so a later identical response yields "0".
                if (AppPageConstant.getVersionIcon().equals(welcomeBean.getVersionnum())) {
                    AppPageConstant.setIsUpdate("0");
                } else {
                    AppPageConstant.setIsUpdate("1");
                }
                AppPageConstant.setVersionIcon(welcomeBean.getVersionnum());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    protected void initAsync() {

    }

    @Override
    protected void initData() {
        // Config is fetched only when the caller passed login_from "1"; calling equals on the
        // literal keeps a missing extra from failing.
        if ("1".equals(getIntent().getStringExtra("login_from"))) {
            wPresenter.getConfigStatus();
        }
    }

    @Override
    protected void initView() {
        // Requests all permissions up front; only the denial branch reacts, with a toast, and
        // nothing waits on a grant.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(String permission) {

                        ToastUtils.custom("拒绝后,部分功能将不可用");
                    }
                });
    }


    @OnClick({R.id.ico_delete, R.id.tv_verification_code, R.id.tv_login, R.id.tv_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ico_delete:
                // Clears only the phone field; the code field keeps its text.
                edtPhone.setText("");
                break;
            case R.id.tv_verification_code:
                //获取验证码
                sendVerificationCode();
                break;
            case R.id.tv_login://登录
                login();
                break;
            case R.id.tv_deal://用户使用协议
                // Disabled so repeated taps cannot open several detail pages; onResume makes it
                // clickable again when the user comes back.
                tvDeal.setClickable(false);
                StreetLineNewsBean newsBean = new StreetLineNewsBean();
                newsBean.setHTTPURL("http://agreement.example/GridGuardServer/serviceAgree/service/008/android.html");
                newsBean.setTITLE("用户协议");
                IntentUtils.startAtyWithSerialObj(LoginActivity.this, NewsDetailActivity.class, "newsBean", newsBean);
                break;
        }
    }

    /**
     * Checks for an empty number, then the mobile format via StringUtil.isMob, then an empty code,
     * stopping at the first failure with a toast.
     */
    private void login() {
        //电话号码
        phoneNum = edtPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.custom("手机号码不能为空!");
            return;
        }
        if (!StringUtil.isMob(phoneNum)) {
            ToastUtils.custom("你输入的手机号格式不正确,请重新输入!");
            return;
        }
        //验证码
        verificationCode = edtPass.getText().toString();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.custom("验证码不能为空!");
            return;
        }
        // Blocks a double submission; onError re-enables it, while success finishes the activity
        // instead.
        tvLogin.setEnabled(false);
        DeviceUtil.getIMEI(getApplicationContext());
        // An empty string is sent when no RegistrationId has been stored.
        mPresenter.login(phoneNum, verificationCode, PreferUtils.getString("RegistrationId", ""));
    }

    /**
     * 获取短信验证码
     */
    private void sendVerificationCode() {
        // Runs the same two phone checks as login before any request is made.
        phoneNum = edtPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.custom("手机号码不能为空!");
            return;
        }
        if (!StringUtil.isMob(phoneNum)) {
            ToastUtils.custom("你输入的手机号格式不正确,请重新输入!");
            return;
        }
        // The code request goes out only after the phone-state permission is granted; a denial
        // sends nothing.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                        Manifest.permission.READ_PHONE_STATE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        mPresenter.getChptcha(phoneNum);
                    }

                    @Override
                    public void onDenied(String permission) {
                        ToastUtils.custom("拒绝后,部分功能将不可用");
                    }
                });
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms left shows 59.
        tvVerificationCode.setText("重新获取(" + (millisUntilFinished / 1000) + ")");
        // Reapplied on every tick so the button stays locked for the whole countdown.
        tvVerificationCode.setClickable(false);//设置按钮为不可点击状态
        tvVerificationCode.setTextColor(getResources().getColor(R.color.white));
        tvVerificationCode.setBackgroundResource(R.drawable.bg_verification_code_choose);
    }

    @Override
    public void onFinish() {
        // Restores the clickable resend state once the countdown ends.
        tvVerificationCode.setText("获取验证码");
        tvVerificationCode.setClickable(true);//设置按钮为可点击状态
        tvVerificationCode.setTextColor(getResources().getColor(R.color.color_0f80fe));
        tvVerificationCode.setBackgroundResource(R.drawable.bg_verification_code_unchoose);
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        ToastUtils.custom("登录成功");
        UserPageConstant.setIslogin(true);
        UserPageConstant.setUserId(loginBean.getUserid());
        UserPageConstant.setUserPic(loginBean.getUserimg());
        UserPageConstant.setToken(loginBean.getToken());
        UserPageConstant.setUserName(loginBean.getUsername());
        UserPageConstant.setPhone(loginBean.getPhone());
        UserPageConstant.setUsertype(loginBean.getUsertype());
        try {
            // Sid is stored only when it is non-null and non-empty; otherwise any earlier stored
            // value is left in place.
            if (loginBean.getSid() != null && !loginBean.getSid().equals("")) {
                PreferUtils.put("Sid",loginBean.getSid());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        IntentUtils.startAty(LoginActivity.this, MainActivity.class);
        // Posts the plain string event pollingUpload to EventBus subscribers, then finishes so
        // Back does not return to this screen.
        EventBus.getDefault().post("pollingUpload");
        finish();
    }

    @Override
    public void getCodeUccess(CodeBean codeBean) {

        // Each successful code request starts a new 60000 ms countdown, during which onTick keeps
        // the button disabled.
        DownTimer timer = new DownTimer();
        timer.setListener(LoginActivity.this);
        timer.startDown(60 * 1000);
    }

    @Override
    public void onError(String msg) {
        // Re-enables login so the user can retry; turning the message into user feedback is left
        // to HttpErrorStr.
        tvLogin.setEnabled(true);
        HttpErrorStr.onError(msg, this);
    }

    @Override
    public void setPresenter(MyLoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Forwards the system result to PermissionsManager, which holds the PermissionsResultAction
     * callbacks registered in initView and sendVerificationCode.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        /**权限回调*/
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the tvDeal tap that made it unclickable.
        tvDeal.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

}
