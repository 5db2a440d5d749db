/*
 * Runs the app's main screen under Robolectric against the shared Store tables that the local
 * server reads and writes. The screen is checked for tab switching, help overlays, the reminder
 * badge, update offers, the patrol track, position reports and session expiry. Most tests enter
 * through main(), which signs in, grants location permissions, places the device and builds the
 * activity through its whole lifecycle. Assertions read both the views and the Store rows the
 * server wrote. Tests that change server rows, such as reminders or the app version, undo their
 * changes in finally blocks so later tests see the seeded data.
 */
package com.pridarix.community;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridarix.community.common.RemindModel;
import com.pridarix.community.common.service.PointUploadService;
import com.pridarix.community.constants.AppPageConstant;
import com.pridarix.community.constants.HttpErrorStr;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.greendao.PollingBean.PollingBean;
import com.pridarix.community.greendao.PollingBean.PollingDbService;
import com.pridarix.community.login.ui.LoginActivity;
import com.pridarix.community.zsdc.ui.RemindListNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import alvolin.it.com.baselib.util.PreferUtils;
import gridguard.Store;

import static com.pridarix.community.LaunchJobsTest.dialog;
import static com.pridarix.community.LaunchJobsTest.target;
import static com.pridarix.community.Screens.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and what runs beside it (badge, update, patrol track, position reports, session expiry). */
public class MainJobsTest extends JobTest {

    /** Signs the user in, puts the device at the grid work point with GPS on, and opens the main screen. */
    private ActivityController<MainActivity> main(String phone, boolean gps) {
        // Signing in comes before the build, so the session values are already set when setup runs
        // onCreate and onResume.
        login(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The gps flag sets whether the GPS provider is enabled; with false,
        // backTwiceLeavesAndGpsOffAsksForLocationSetting expects the location-settings dialog.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // These coordinates come back as the string "120.157,30.275" in
        // pointServiceSendsDevicePosition, longitude first.
        here.setLongitude(120.157);
        here.setLatitude(30.275);
        // The fix is stamped with the current time, so code that reads its age sees a fresh
        // reading.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // setup() drives create, start, resume and visible, so the screen is fully running when it
        // is returned.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Clicks as a user does: after the looper ran, so ButterKnife's one-click-at-a-time guard is open again. */
    private static void click(Activity a, int id) {
        // Waiting on a condition that is already true gives queued work a turn before the click.
        Screens.await(() -> true);
        a.findViewById(id).performClick();
        // The second wait lets work posted by the click land before the caller asserts.
        Screens.await(() -> true);
    }

    /** The class of the one tab fragment shown. */
    private static String shown(MainActivity main) {
        // Stays null when no tab fragment in the main frame is visible.
        String visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the main frame count, and hidden ones are skipped, because
            // switching tabs hides fragments instead of removing them.
            if (f.getId() == R.id.mFrameMainActivity && !f.isHidden()) {
                assertNull("one fragment shown", visible);
                visible = f.getClass().getSimpleName();
            }
        }
        return visible;
    }

    private static int icon(Activity main, int id) {
        // Gives the resource id the drawable was inflated from, so icons can be compared with
        // R.mipmap ids instead of by pixels.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    // The home help overlay on first launch; four tabs switch fragment, title, icon and colour; the bell opens reminders.
    @Test
    public void tabsSwitchWithHelpOverlaysAndBell() {
        // On a first launch the help picture shows and the overlay parent stays hidden until help
        // is tapped.
        MainActivity main = main("13800000002", true).get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_pic).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rel_parent).getVisibility());
        click(main, R.id.iv_help);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel_parent).getVisibility());
        // The read defaults to true, so a false result proves that tapping help wrote the flag.
        assertFalse(PreferUtils.getBoolean("isFirstHomeHelp", true));

        click(main, R.id.mLayoutEventManagement);
        assertEquals("事件管理", ((TextView) main.findViewById(R.id.title)).getText().toString());
        assertEquals(R.mipmap.bg_event_help, icon(main, R.id.iv_help));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_pic).getVisibility());
        click(main, R.id.iv_help);
        assertFalse(PreferUtils.getBoolean("isFirstEventHelp", true));
        // The bodyguard flag is still at its default here, which shows each tab keeps its own
        // first-help flag and sets it only when that tab's help is used.
        assertTrue(PreferUtils.getBoolean("isFirstBodyguardHelp", true));
        assertEquals(R.mipmap.icon_home_sjgl_choose, icon(main, R.id.mIvEventManagement));
        assertEquals(R.mipmap.icon_home_shjb_unchoose, icon(main, R.id.mIvGuardianStreet));
        assertEquals(main.getResources().getColor(R.color.color_0f80fe),
                ((TextView) main.findViewById(R.id.mTvEventManagement)).getCurrentTextColor());
        assertEquals("FragmentEventManagement", shown(main));

        click(main, R.id.mLayoutGuardianCenter);
        assertEquals("卫士中心", ((TextView) main.findViewById(R.id.title)).getText().toString());
        assertEquals(R.mipmap.bg_bodyguard_help, icon(main, R.id.iv_help));
        click(main, R.id.iv_help);
        assertFalse(PreferUtils.getBoolean("isFirstBodyguardHelp", true));
        assertEquals(R.mipmap.icon_home_wszx_choose, icon(main, R.id.mIvGuardianCenter));
        assertEquals("FragmentGuardianCenter", shown(main));

        click(main, R.id.mLayoutStreetHeadlines);
        assertEquals("街办头条", ((TextView) main.findViewById(R.id.title)).getText().toString());
        assertEquals(R.mipmap.icon_home_jbtt_choose, icon(main, R.id.mIvStreetHeadlines));
        // INVISIBLE rather than GONE keeps the right button's space in the title bar while it is
        // hidden.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_right).getVisibility());
        assertEquals("FragmentStreetHeadlines", shown(main));

        click(main, R.id.mLayoutGuardianStreet);
        assertEquals("守护街办", ((TextView) main.findViewById(R.id.title)).getText().toString());
        assertEquals("FragmentGuardianStreet", shown(main));
        // The bell sits in ll_right, which the street tab shows again after the headlines tab hid
        // it.
        click(main, R.id.ll_right);
        assertEquals(RemindListNewActivity.class.getName(), target(shadowOf(main).getNextStartedActivity()));
    }

    // Back twice within 2 s leaves; with GPS off each resume asks for the location setting.
    @Test
    public void backTwiceLeavesAndGpsOffAsksForLocationSetting() {
        MainActivity main = main("13800000002", false).get();
        Dialog gps = null;
        // Scans every dialog shown and keeps the last one that is still showing and holds the
        // location-setting button.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            gps = d.isShowing() && d.findViewById(R.id.tv_dialog_locationsetting_sure) != null ? d : gps;
        }
        gps.findViewById(R.id.tv_dialog_locationsetting_sure).performClick();
        // The settings screen is started for a result, so the check reads the next activity
        // started for result, not a plain start.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertFalse(gps.isShowing());

        // A single ACTION_DOWN is enough; the first press only shows the exit hint and leaves the
        // activity running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // The second press comes at once, well inside the two-second window, so the activity
        // finishes.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    private static int unread(String userid) {
        // For example, rows for this userid with isread "0", "1" and "0" give 2. Rows for other
        // users are skipped.
        int n = 0;
        for (JsonObject r : Store.get().table("reminders")) {
            if (userid.equals(r.get("userid").getAsString()) && !"1".equals(r.get("isread").getAsString())) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject remind(String userid) {
        // A fresh id and the current time make each call add a separate unread reminder.
        JsonObject r = new JsonObject();
        r.addProperty("urgentid", Store.get().nextId());
        r.addProperty("userid", userid);
        r.addProperty("time", Store.now());
        r.addProperty("isread", "0");
        r.addProperty("taskid", "");
        // The row is added under the Store's lock, the same lock the cleanup takes before removing
        // rows.
        synchronized (Store.get()) {
            Store.get().table("reminders").add(r);
        }
        // The row is returned so the test can remove exactly the rows it added.
        return r;
    }

    // The badge shows the unread reminders, refreshed on resume and on a push.
    @Test
    public void badgeCountsUnreadOnStartResumeAndPush() throws Exception {
        List<JsonObject> added = new ArrayList<>();
        try {
            // This reminder is added before the screen opens, so the first count the screen shows
            // already includes it.
            added.add(remind("1003"));
            ActivityController<MainActivity> c = main("13800000003", true);
            TextView badge = c.get().findViewById(R.id.iv_point);
            // The badge is compared with a live count, so the test does not depend on how many
            // unread rows the seed data holds.
            Screens.await(() -> String.valueOf(unread("1003")).equals(badge.getText().toString()));
            assertEquals(View.VISIBLE, badge.getVisibility());
            // onCreate and onResume both ask for the count: let the slower answer land before the count changes
            drainNetwork();

            added.add(remind("1003"));
            // Pausing and resuming runs onResume again, which should show the count with the
            // second reminder.
            c.pause().resume();
            Screens.await(() -> String.valueOf(unread("1003")).equals(badge.getText().toString()));

            added.add(remind("1003"));
            // A push broadcast with this message kind must refresh the badge without a resume.
            LaunchJobsTest.jpush("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "催办");
            Screens.await(() -> String.valueOf(unread("1003")).equals(badge.getText().toString()));
        } finally {
            synchronized (Store.get()) {
                // Only this test's rows are removed, so seeded reminders stay for other tests.
                Store.get().table("reminders").removeAll(added);
            }
        }
    }

    // Rule: "0" or "" hides the badge, up to 99 shows the number, above 99 shows "...".
    @Test
    public void badgeTextBounds() {
        // The badge rule is tested by calling onSuccess directly with each count, so no network
        // answer is involved.
        MainActivity main = main("13800000002", true).get();
        TextView badge = main.findViewById(R.id.iv_point);
        String[][] cases = {{"0", null}, {"99", "99"}, {"", null}, {"100", "..."}};
        for (String[] k : cases) {
            RemindModel m = new RemindModel();
            m.setRemindNum(k[0]);
            main.onSuccess(m);
            // The first argument is the input value, so a failure names the case that broke it,
            // such as "100".
            assertEquals(k[0], k[1] == null ? View.GONE : View.VISIBLE, badge.getVisibility());
            if (k[1] != null) {
                assertEquals(k[1], badge.getText().toString());
            }
        }
    }

    /** Publishes a new app version on the server (restored by the caller), the package being the build's resource apk. */
    private static JsonObject publish(String arraynum, String updatemode) throws Exception {
        // The android row is edited in place; the deep copy taken first is what the caller passes
        // to restore.
        JsonObject app = Store.get().find("appversions", "devicetype", "android");
        JsonObject old = app.deepCopy();
        Properties p = new Properties();
        // The build-generated test config gives the path of the resources apk, which serves as a
        // real file for the update download.
        try (InputStream in = MainJobsTest.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            p.load(in);
        }
        // The value of arraynum is compared with the installed version number: here "2" must be
        // higher for an offer to show.
        app.addProperty("arraynum", arraynum);
        app.addProperty("updatemode", updatemode);
        app.addProperty("versionnum", "2.0");
        app.addProperty("path", p.getProperty("android_resource_apk"));
        return old;
    }

    private static void restore(JsonObject old) {
        JsonObject app = Store.get().find("appversions", "devicetype", "android");
        // Each key of the snapshot is copied back into the same row object, so anything holding
        // that row sees the old values again.
        for (String k : old.keySet()) {
            app.add(k, old.get(k));
        }
    }

    // A higher server version offers the update; "立即更新" downloads the file the server names and opens the installer.
    @Test
    public void updateDownloadsTheServersPackage() throws Exception {
        JsonObject old = publish("2", "1");
        try {
            MainActivity main = main("13800000002", true).get();
            Screens.await(() -> dialog() != null);
            AlertDialog offer = dialog();
            // The dialog message is the server row's updatecontent.
            assertEquals(Store.get().find("appversions", "devicetype", "android").get("updatecontent").getAsString(),
                    ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
            // With updatemode "1", the put-off button is present; the forced case ("0") is tested
            // next.
            assertEquals("以后再说", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The returned intent is the installer launch that follows the finished download.
            Intent install = Screens.settle(main);
            assertNotNull(install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file name is built from versionnum "2.0", giving update_2.0.apk in the app's
            // download folder.
            File apk = new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "update_2.0.apk");
            // A byte-for-byte comparison proves the file that was saved is the one the server's
            // path names.
            assertArrayEquals(Files.readAllBytes(new File(Store.get().find("appversions", "devicetype", "android")
                    .get("path").getAsString()).toPath()), Files.readAllBytes(apk.toPath()));
        } finally {
            restore(old);
        }
    }

    // Rule: only a higher version is offered; a forced one ("0") cannot be put off.
    @Test
    public void updateOfferedOnlyWhenHigherAndForcedHasNoPutOff() throws Exception {
        // Publishing the installed version number itself, with the forced mode, tests that an
        // equal version makes no offer.
        JsonObject old = publish(String.valueOf(MainActivity.getLocalVersion(RuntimeEnvironment.getApplication())), "0");
        try {
            main("13800000002", true).get();
            // An absent dialog cannot be waited for, so the test lets 1.5 s of wall time pass for
            // the version answer to arrive.
            long answered = System.currentTimeMillis() + 1500;
            Screens.await(() -> System.currentTimeMillis() > answered);
            assertNull(dialog());

            // For example, if the installed version is 5, the server now says "6", which must be
            // offered.
            Store.get().find("appversions", "devicetype", "android").addProperty("arraynum",
                    String.valueOf(MainActivity.getLocalVersion(RuntimeEnvironment.getApplication()) + 1));
            // A new screen is built because the version is checked when the screen starts.
            Robolectric.buildActivity(MainActivity.class).setup();
            Screens.await(() -> dialog() != null);
            assertEquals(View.GONE, dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            // In forced mode, the dialog has no put-off button and cannot be dismissed with back.
            assertFalse(shadowOf((Dialog) dialog()).isCancelable());
        } finally {
            restore(old);
        }
    }

    private static JsonObject locus(String trid) {
        // The key trid is the track id the app stores under TRACK_ID in preferences.
        return Store.get().find("loci", "trid", trid);
    }

    // With a patrol running the main screen starts the track (terminal, track, gather), the server stores the
    // track ids, and end() stops it and clears the track id.
    @Test
    public void patrolTrackStoresIdsAndStops() {
        // A patrol id set before the screen opens is what makes it start the track chain.
        AppPageConstant.setPatrolid("P9");
        MainActivity main = main("13800000003", true).get();
        // The wait needs both the saved track id and the server row for it, so the next lines can
        // read the row.
        Screens.await(() -> !PreferUtils.getString("TRACK_ID", "").isEmpty()
                && locus(PreferUtils.getString("TRACK_ID", "")) != null);
        JsonObject row = locus(PreferUtils.getString("TRACK_ID", ""));
        assertEquals("1003", row.get("userid").getAsString());
        // The terminal id must be all digits.
        assertTrue(row.get("tid").getAsString().matches("\\d+"));
        // Pending track work gets a turn before end(), so the stop does not race the start.
        Screens.await(() -> true);
        main.end();
        // The default "x" means an empty result shows the id was cleared, not just missing.
        Screens.await(() -> PreferUtils.getString("TRACK_ID", "x").isEmpty());
    }

    // The position service the main screen starts sends the device position to the server.
    @Test
    public void pointServiceSendsDevicePosition() {
        main("13800000002", true).get();
        Intent started;
        // Every service the screen started is taken in turn until the position service turns up.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!PointUploadService.class.getName().equals(target(started)));
        // The row count is taken before the service runs, so the wait below sees only the new
        // report.
        int before = Store.get().table("positions").size();
        // The service is run by hand with the same intent, start flags 0 and start id 1.
        Robolectric.buildService(PointUploadService.class, started).create().startCommand(0, 1);
        Screens.await(() -> Store.get().table("positions").size() > before);
        JsonObject row = Store.get().table("positions").get(Store.get().table("positions").size() - 1);
        assertEquals("1002", row.get("userid").getAsString());
        // The gps field is longitude then latitude, matching the fix main() placed.
        assertEquals("120.157,30.275", row.get("gps").getAsString());
    }

    // An expired token ("101") logs out, closes the running patrol, opens login "1" and closes the open screens;
    // other codes give the general toast.
    @Test
    public void expiredSessionLogsOutClosesPatrolAndScreens() {
        login("13800000002");
        // An open patrol for userid 1002 is stored locally, so expiry has a patrol to close.
        PollingDbService.getInstance().insertPollingBean(new PollingBean(null, "P26", "A区", "50", Store.now(), "", "",
                "1002", "0", "0", "0"));
        AppPageConstant.setPatrolid("P26");
        // The token "expired" is meant to make the first server call answer "101".
        UserPageConstant.setToken("expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.await(main::isFinishing);
        assertEquals("登录已失效，请重新登录", toast());
        assertFalse(UserPageConstant.getIslogin());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), target(login));
        // A login_from of "1" marks a login opened because the session ended.
        assertEquals("1", login.getStringExtra("login_from"));
        PollingBean closed = PollingDbService.getInstance().loadPollingById("P26");
        // The local patrol is closed with the end detail "更换设备" and an end time.
        assertEquals("更换设备", closed.getEndDetail());
        assertFalse(closed.getEndTime().isEmpty());
        assertEquals("", AppPageConstant.getPatrolid());

        // Any other code, here "104", only shows the general server-error toast.
        HttpErrorStr.onError("104", Robolectric.buildActivity(LoginActivity.class).setup().get());
        assertEquals("无法连接服务器,请稍后再试", toast());
    }
}
