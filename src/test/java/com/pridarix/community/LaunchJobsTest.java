/*
 * Tests for the screens the app passes through at launch, each run under Robolectric against the
 * backend that JobTest starts and with statics reset per test. A test builds an activity with
 * open(), lets its work settle, and reads where it navigated through target() or any alert it
 * raised through dialog(). The backend's Store is both seed and witness: tests read issued SMS
 * codes, users and the config row from its tables to know what the app should have stored. Before
 * a code request, tests delete earlier smscodes rows for the phone so that find() returns the
 * newly issued row.
 */
package com.pridarix.community;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.content.BroadcastReceiver;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pridarix.community.constants.AppPageConstant;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.headlines.ui.NewsDetailActivity;
import com.pridarix.community.login.ui.LoginActivity;
import com.pridarix.community.management.ui.NewTaskDetailActivity;
import com.pridarix.community.welcome.WelcomeActivity;
import com.pridarix.community.wxapi.WXEntryActivity;
import com.pridarix.community.zsdc.ui.RemindListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import alvolin.it.com.baselib.util.PreferUtils;
import gridguard.Store;

import static com.pridarix.community.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, guide, login, push receiver and the WeChat entry. */
public class LaunchJobsTest extends JobTest {

    /**
     * Extras come as flat key/value pairs: open(LoginActivity.class, "login_from", "0") adds one
     * string extra. An odd count throws at extras[i + 1]. setup() runs the activity through
     * create, start and resume before it is returned.
     */
    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * A null intent maps to null, so assertEquals can also express that nothing was started. Only
     * explicit intents have a component to read.
     */
    static String target(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The last shown alert that is still open (the loading dialog aside), or null. */
    static AlertDialog dialog() {
        // Runs posted main-thread work first, so a dialog queued by a click or by onCreate is
        // showing before the list is scanned.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog open = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                // No break: a later showing alert replaces an earlier one, so the most recent
                // wins.
                open = (AlertDialog) d;
            }
        }
        return open;
    }

    /** The login screen, its nine permissions granted (else it asks for them first). */
    private static LoginActivity openLogin() {
        // Granted before the activity is created, because its permission check runs during
        // setup().
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        // "0" is the same login_from value the welcome screen passes when nobody is logged in.
        return open(LoginActivity.class, "login_from", "0");
    }

    private static String configVersion() {
        // The welcome screen is expected to copy this field of the first config row into
        // AppPageConstant's version icon.
        return Store.get().table("config").get(0).get("versionnum").getAsString();
    }

    // First run asks the config and goes to the guide; a stored login goes to main; else login "0".
    @Test
    public void launcherRoutesFirstRunStoredLoginAndOthers() {
        // Preferences start empty in each test, so "isfirst" takes its default and this run counts
        // as a first launch.
        WelcomeActivity first = open(WelcomeActivity.class);
        assertEquals(GuideViewActivity.class.getName(), target(Screens.settle(first)));
        assertTrue(first.isFinishing());
        assertEquals(configVersion(), AppPageConstant.getVersionIcon());
        assertEquals("1", AppPageConstant.getIsUpdata());

        // With the guide marked seen and a stored login, the next launch skips both guide and
        // login; the update flag reads "0" after this launch.
        PreferUtils.put("isfirst", false);
        UserPageConstant.setIslogin(true);
        assertEquals(MainActivity.class.getName(), target(Screens.settle(open(WelcomeActivity.class))));
        assertEquals("0", AppPageConstant.getIsUpdata());

        UserPageConstant.setIslogin(false);
        Intent login = Screens.settle(open(WelcomeActivity.class));
        assertEquals(LoginActivity.class.getName(), target(login));
        assertEquals("0", login.getStringExtra("login_from"));
    }

    // Notifications off on a first run: 取消 goes on; 确定 opens the settings and routing waits for request 9.
    @Test
    public void notificationDialogButtonsAndSettingsReturn() {
        Application app = RuntimeEnvironment.getApplication();
        // With notifications off, the welcome screen asks about them before routing.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        WelcomeActivity cancelled = open(WelcomeActivity.class);
        assertEquals("是否打开通知栏权限？", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(GuideViewActivity.class.getName(), target(Screens.settle(cancelled)));

        // Notifications are still off, so the second welcome screen shows the same question.
        WelcomeActivity confirmed = open(WelcomeActivity.class);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Started for result with request code 9.
        assertEquals(9, shadowOf(confirmed).getNextStartedActivityForResult().requestCode);
        Intent settings = shadowOf(confirmed).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The settings intent is the only one queued, which shows routing is still waiting for the
        // result.
        assertNull(shadowOf(confirmed).getNextStartedActivity());
        // Delivering the result for request 9 is what lets the welcome screen route on to the
        // guide.
        shadowOf(confirmed).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(GuideViewActivity.class.getName(), target(Screens.settle(confirmed)));
    }

    // Offline the config call is skipped and the update flag keeps its value; a network still connecting, or a failed
    // call, routes on the same way.
    @Test
    public void offlineLaunchRoutesWithoutConfig() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network means offline, so the config call is never made.
        shadowOf(cm).setActiveNetworkInfo(null);
        PreferUtils.put("isfirst", false);
        // Preset values that a config call would change; they are checked again after both offline
        // launches.
        AppPageConstant.setIsUpdate("1");
        AppPageConstant.setVersionIcon("0");
        assertEquals(LoginActivity.class.getName(), target(Screens.settle(open(WelcomeActivity.class))));
        // A network that is available but still connecting also counts as not online here.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertEquals(LoginActivity.class.getName(), target(Screens.settle(open(WelcomeActivity.class))));
        assertEquals("1", AppPageConstant.getIsUpdata());
        assertEquals("0", AppPageConstant.getVersionIcon());
        StreetJobsTest.online(true);
        // failing() makes the server throw a 500 on this path, waits until the path has been
        // called at least once and the network pool is idle, then restores the handler.
        failing("globalConfig/getConfigStatus", () -> assertEquals(LoginActivity.class.getName(),
                target(Screens.settle(open(WelcomeActivity.class)))));
        // A failed config call leaves the update flag as it was before the launch.
        assertEquals("1", AppPageConstant.getIsUpdata());
    }

    // Four pages; the finish text (pages 1-3) or the exit image (page 4) marks the guide seen and opens login.
    @Test
    public void guideFinishOrExitImageOpensLogin() {
        GuideViewActivity guide = open(GuideViewActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // Child 0 is the first page, whose finish text is visible.
        pager.getChildAt(0).findViewById(R.id.bt_finish).performClick();
        assertFalse(PreferUtils.getBoolean("isfirst", true));
        assertEquals(LoginActivity.class.getName(), target(shadowOf(guide).getNextStartedActivity()));
        assertTrue(guide.isFinishing());

        // Reset so the second guide run shows the exit image also writes the flag.
        PreferUtils.put("isfirst", true);
        GuideViewActivity last = open(GuideViewActivity.class);
        ViewPager lastPager = last.findViewById(R.id.viewPager);
        // Jumps without animation. The pager keeps only pages near the current one as children, so
        // the last page has to be found among them rather than by index.
        lastPager.setCurrentItem(3, false);
        Screens.await(() -> lastPager.getChildCount() > 0);
        View page4 = null;
        for (int i = 0; i < lastPager.getChildCount(); i++) {
            if (lastPager.getChildAt(i).findViewById(R.id.bt_finish).getVisibility() == View.GONE) {
                // Exactly one child may hide the finish text; if none does, page4 stays null and
                // the click below fails.
                assertNull("only the last page hides the finish text", page4);
                page4 = lastPager.getChildAt(i);
            }
        }
        page4.findViewById(R.id.bt_ty).performClick();
        assertFalse(PreferUtils.getBoolean("isfirst", true));
        assertEquals(LoginActivity.class.getName(), target(shadowOf(last).getNextStartedActivity()));
    }

    // An empty or malformed phone is refused; an unknown one gets the server's 102; a good one gets a code and the countdown.
    @Test
    public void codeRequestRefusesBadPhonesAndCountsDown() {
        LoginActivity login = openLogin();
        TextView phone = login.findViewById(R.id.edt_phone);
        TextView button = login.findViewById(R.id.tv_verification_code);
        button.performClick();
        assertEquals("手机号码不能为空!", toast());
        // Ten digits: rejected by the format check before any request goes out.
        phone.setText("1380000000");
        button.performClick();
        assertEquals("你输入的手机号格式不正确,请重新输入!", toast());
        // A number the server does not know; its error message arrives asynchronously as a toast,
        // so it is awaited.
        phone.setText("13900000009");
        button.performClick();
        Screens.await(() -> "手机号码无效".equals(toast()));

        Store.get().table("smscodes").removeIf(r -> r.get("phone").getAsString().equals("13800000002"));
        phone.setText("13800000002");
        button.performClick();
        // The button text turns into a countdown once the code request has succeeded.
        Screens.await(() -> button.getText().toString().startsWith("重新获取("));
        assertTrue(Store.get().find("smscodes", "phone", "13800000002").get("code").getAsString().matches("\\d{6}"));
        // The button is not clickable while the countdown runs, so a second request cannot be
        // sent.
        assertFalse(button.isClickable());
    }

    /** Records the String events the login posts. */
    public static class Posted {
        /**
         * Collects every String posted on the default bus while this object is registered.
         */
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            events.add(event);
        }
    }

    // A wrong code gives the server's 103 and its toast; the right one stores the user, opens main and starts the upload.
    @Test
    public void loginWrongCodeThenRightCodeOpensMain() {
        // Stored before the login screen opens, so the login sends it and the server records it as
        // the user's deviceid.
        PreferUtils.put("RegistrationId", "reg-42");
        LoginActivity login = openLogin();
        ((TextView) login.findViewById(R.id.edt_phone)).setText("13800000003");
        Store.get().table("smscodes").removeIf(r -> r.get("phone").getAsString().equals("13800000003"));
        login.findViewById(R.id.tv_verification_code).performClick();
        // Code sending is asynchronous; the row appears once the server has issued a code.
        Screens.await(() -> Store.get().find("smscodes", "phone", "13800000003") != null);
        String code = Store.get().find("smscodes", "phone", "13800000003").get("code").getAsString();
        TextView pass = login.findViewById(R.id.edt_pass);
        View submit = login.findViewById(R.id.tv_login);
        // Always differs from the real code and stays six digits: "012345" becomes "012346", and
        // "999999" wraps to "000000".
        pass.setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        submit.performClick();
        Screens.await(() -> "验证码错误".equals(toast()));
        // The submit button is enabled again after a failed login.
        assertTrue(submit.isEnabled());
        assertFalse(UserPageConstant.getIslogin());

        Posted posted = new Posted();
        // Registered only for the correct login, so the "pollingUpload" event can only come from
        // it.
        EventBus.getDefault().register(posted);
        pass.setText(code);
        submit.performClick();
        Intent main = Screens.settle(login);
        assertEquals(MainActivity.class.getName(), target(main));
        assertTrue(UserPageConstant.getIslogin());
        // The user id the Store seeds for this phone.
        assertEquals("1003", UserPageConstant.getUserId());
        assertEquals(Store.get().find("users", "phone", "13800000003").get("token").getAsString(), UserPageConstant.getToken());
        assertEquals("reg-42", Store.get().find("users", "phone", "13800000003").get("deviceid").getAsString());
        // The login copies the sid into preferences only when it is non-empty.
        assertEquals(Store.get().table("config").get(0).get("sid").getAsString(), PreferUtils.getString("Sid", ""));
        assertTrue(posted.events.contains("pollingUpload"));
        assertTrue(login.isFinishing());
    }

    // The agreement opens in the web detail screen, which loads its page.
    @Test
    public void agreementOpensInWebDetail() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_deal).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), target(next));
        // Builds the detail screen from the very intent the login screen started, so its extras
        // decide the page.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        WebView web = find(detail.getWindow().getDecorView(), WebView.class);
        // The userId parameter is empty because no user has logged in during this test.
        assertEquals("http://agreement.example/GridGuardServer/serviceAgree/service/008/android.html?userId=",
                shadowOf(web).getLastLoadedUrl());
        List<String> texts = new ArrayList<>();
        Screens.texts(detail.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("用户协议"));
    }

    /**
     * Depth-first, pre-order search that includes the root itself; returns the first view of the
     * type, or null if none matches.
     */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    // Registration stores the id; an opened notification opens the task (type 1, its PID) or the reminder list (type 2).
    @Test
    public void receiverStoresIdAndOpensTaskOrReminders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A registration broadcast stores its id under "RegistrationId".
        jpush("cn.jpush.android.intent.REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "1a0018970a");
        assertEquals("1a0018970a", PreferUtils.getString("RegistrationId", ""));

        // The EXTRA is JSON whose extrasparam is itself a JSON string; type "1" with PID "T77"
        // should open that task.
        jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA",
                "{\"extrasparam\":\"{\\\"type\\\":\\\"1\\\",\\\"PID\\\":\\\"T77\\\"}\"}");
        Intent task = shadowOf(app).getNextStartedActivity();
        assertEquals(NewTaskDetailActivity.class.getName(), target(task));
        assertEquals("T77", task.getStringExtra("task_id_tag"));
        // The receiver starts the activity from a non-activity context, which needs NEW_TASK.
        assertTrue((task.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA",
                "{\"extrasparam\":\"{\\\"type\\\":\\\"2\\\"}\"}");
        assertEquals(RemindListActivity.class.getName(), target(shadowOf(app).getNextStartedActivity()));
    }

    /** Hands a JPush broadcast, as the SDK sends it, to the receiver the manifest declares for it. */
    static void jpush(String action, String key, String value) throws Exception {
        // The category and package are what the manifest's intent filter must match for the
        // receiver to be found.
        Intent intent = new Intent(action).addCategory("com.pridarix.community").setPackage("com.pridarix.community")
                .putExtra(key, value);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(intent, 0);
        // Exactly one declared receiver must match, so onReceive goes to the right class.
        assertEquals(1, found.size());
        ((BroadcastReceiver) Class.forName(found.get(0).activityInfo.name).newInstance())
                .onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    // The WeChat entry is declared, exported, and starts on the Umeng stand-in.
    @Test
    public void wxEntryIsDeclaredAndStarts() throws Exception {
        // An explicit intent by class name, so resolving it checks only that the manifest declares
        // the activity.
        Intent intent = new Intent().setClassName("com.pridarix.community", "com.pridarix.community.wxapi.WXEntryActivity");
        assertEquals(WXEntryActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // The entry finishes itself once setup has run.
        assertTrue(entry.isFinishing());
    }
}
