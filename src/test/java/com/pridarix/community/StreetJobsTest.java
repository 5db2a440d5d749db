/*
 * Drives MainActivity's street tab and TakeSignInActivity under Robolectric against the rows of
 * gridguard's Store, comparing each screen with those rows. Helpers log a user in by phone, switch
 * connectivity, grant location and feed positions, and search view trees for texts or grid tiles.
 * Screens.await runs the main looper until a server answer has changed the screen or the database.
 * Street tests match banners and menu groups from the "banners", "indexmenus" and "supervisemenus"
 * tables against what is shown, what IndexIconDBService stored and which screen a tap starts.
 * Attendance tests clear a user's "clocks" rows, move the device in or out of the work radius and
 * check punch rows, labels and dialogs.
 */
package com.pridarix.community;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pridarix.community.constants.AppPageConstant;
import com.pridarix.community.greendao.indexicon.BannerBean;
import com.pridarix.community.greendao.indexicon.IndexIconBean;
import com.pridarix.community.greendao.indexicon.IndexIconDBService;
import com.pridarix.community.greendao.indexicon.IndexIconTypeBean;
import com.pridarix.community.headlines.model.StreetLineNewsBean;
import com.pridarix.community.headlines.ui.NewsDetailActivity;
import com.pridarix.community.jcameview.CameHomeActivity;
import com.pridarix.community.populationgathering.ui.PopulationGatheringActivity;
import com.pridarix.community.street.activity.TakeSignInActivity;
import com.pridarix.community.zsdc.ui.EventPreActivity;
import com.pridarix.community.zsdc.ui.PersonPreActivity;
import com.pridarix.community.zsdc.ui.XjPreActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alvolin.it.com.baselib.util.DateUtils;
import alvolin.it.com.baselib.util.PreferUtils;
import gridguard.Store;

import static com.pridarix.community.Screens.text;
import static com.pridarix.community.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The street tab and attendance sign-in. */
public class StreetJobsTest extends JobTest {

    // ---- helpers ----

    /** Logs the user in and opens the main screen (help overlay dismissed earlier), street tab shown. */
    MainActivity openMain(String phone) {
        login(phone);
        PreferUtils.put("isFirstHomeHelp", false);
        // setup() runs the activity through create, start, resume and visible. Any answers to
        // requests it sends then only arrive when a test runs the main looper through
        // Screens.await.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Only changes what the shadow ConnectivityManager reports: true gives a connected Wi-Fi
     * NetworkInfo, false makes getActiveNetworkInfo return null. No broadcast is sent, which is
     * why the network-change test sends CONNECTIVITY_ACTION itself.
     */
    static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Each call grants fine and coarse location again and enables the GPS provider, so tests can
     * call it again just to get the shadow back.
     */
    private static LocationManager locations() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return lm;
    }

    /**
     * Longitude comes first here, then latitude. The fix is stamped with the current wall-clock
     * time.
     */
    private static Location at(double lng, double lat) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLongitude(lng);
        l.setLatitude(lat);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        Screens.texts(v, out);
        return out;
    }

    /**
     * Reads one column of every row of a Store table as strings, in table order. A row without the
     * key makes get return null and getAsString throw.
     */
    private static List<String> seed(String table, String key) {
        List<String> out = new ArrayList<>();
        for (JsonObject r : Store.get().table(table)) {
            out.add(r.get(key).getAsString());
        }
        return out;
    }

    /**
     * Tile names in the array's order, which is the order the tests expect them on screen.
     */
    private static List<String> names(JsonArray tiles) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : tiles) {
            out.add(e.getAsJsonObject().get("func_name").getAsString());
        }
        return out;
    }

    /** The tile of the grid menus (item_guardian_grid) that shows the text. */
    private static View tile(View root, String text) {
        // Matches only the root of a grid item whose shown texts include the label. The search is
        // depth-first in child order, so the first such tile wins. Hidden tiles never match, since
        // Screens.texts skips views that are not shown. Null means none was found, so callers
        // await before clicking.
        if (root.getId() == R.id.ll_item_guardian_grid && texts(root).contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tile(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so a second call returns the
     * following start or null.
     */
    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * One child of the Banner is not counted; the tests compare the rest with the number of banner
     * rows.
     */
    private static int bannerPages(Banner banner) {
        return banner.getChildCount() - 1;
    }

    // ---- street tab ----

    @Test
    public void bannerFromServerStoredAndTapOpensDetail() {
        MainActivity a = openMain("13800000002");
        Banner banner = a.findViewById(R.id.guardian_banner);
        List<String> titles = seed("banners", "TITLE");
        // The stored list fills only after the server answer runs on the main looper, so its size
        // matching the "banners" table marks the answer as handled.
        Screens.await(() -> IndexIconDBService.getInstance().loadAllBanner().size() == titles.size());
        assertEquals(titles.size(), bannerPages(banner));
        List<String> stored = new ArrayList<>();
        for (BannerBean b : IndexIconDBService.getInstance().loadAllBanner()) {
            stored.add(b.getTITLE());
        }
        // Both the titles and their order must match the server rows.
        assertEquals(titles, stored);
        banner.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail intent carries a StreetLineNewsBean under "newsBean"; its title and HTTPURL
        // come from the first row's TITLE and HTMLPATH.
        StreetLineNewsBean bean = (StreetLineNewsBean) next.getSerializableExtra("newsBean");
        assertEquals(titles.get(0), bean.getTITLE());
        assertEquals(seed("banners", "HTMLPATH").get(0), bean.getHTTPURL());
        banner.getChildAt(2).performClick(); // BANNERSTATUS "0": not a link
        // The detail intent was already taken off the queue above, so null here means this tap
        // started nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void menuFromServerAndItsTilesOpenTheirScreens() {
        MainActivity a = openMain("13800000002");
        List<JsonObject> groups = Store.get().table("indexmenus");
        View strip = a.findViewById(R.id.guardian_hlist);
        View list = a.findViewById(R.id.guardian_mlist);
        // First waits for every group to be stored, then for the third group's name to be in the
        // list, so that the list has been rebuilt. This needs at least three groups.
        Screens.await(() -> IndexIconDBService.getInstance().loadAllTypeBean().size() == groups.size());
        Screens.await(() -> texts(list).contains(groups.get(2).get("func_typename").getAsString()));
        // Group 0 fills the horizontal strip with its tile names only; each later group's tiles
        // appear in the grid list.
        assertEquals(names(groups.get(0).getAsJsonArray("func_typedata")), texts(strip));
        for (JsonObject g : groups.subList(1, groups.size())) {
            assertTrue(texts(list).containsAll(names(g.getAsJsonArray("func_typedata"))));
        }
        // strip "2": attendance
        AdapterView<?> hlist = (AdapterView<?>) strip;
        // Position and id 1 pick the strip's second entry; no row view is passed.
        hlist.performItemClick(null, 1, 1);
        assertEquals(TakeSignInActivity.class.getName(), started(a));
        // grid "0": camera screen with the event type, once the permissions are granted
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        // The camera intent carries the tile's type id, its name and a from tag of "1"; the
        // permissions are granted before the tap.
        tile(list, "治安隐患").performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(CameHomeActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("001002", camera.getStringExtra("home_type_id_tag"));
        assertEquals("治安隐患", camera.getStringExtra("home_type_name_tag"));
        assertEquals("1", camera.getStringExtra("from_tag"));
        // grid "3": population gathering after popuAuth (grid workers may)
        tile(list, "人口采集").performClick();
        // The array lets the lambda hand the intent out. This start follows a server answer, so it
        // is awaited instead of read from the queue once.
        Intent[] next = new Intent[1];
        Screens.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(PopulationGatheringActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void superviseMenuTilesOpenOverviewsForLeader() {
        MainActivity a = openMain("13800000001");
        View section = a.findViewById(R.id.lin_zsdc);
        JsonObject menu = Store.get().table("supervisemenus").get(0);
        // The section holds the group title plus its tiles, so more than three texts means the
        // title and at least three tiles are shown.
        Screens.await(() -> ((TextView) a.findViewById(R.id.tv_title_zsdc)).getText().length() > 0
                && texts(section).size() > 3);
        assertEquals(View.VISIBLE, section.getVisibility());
        List<String> shown = texts(section);
        assertEquals(menu.get("func_typename").getAsString(), shown.get(0));
        assertEquals(names(menu.getAsJsonArray("func_typedata")), shown.subList(1, shown.size()));
        // The first three tiles must open these screens in this order; index 0 of shown is the
        // group title, hence i + 1 below.
        Class<?>[] screens = {EventPreActivity.class, XjPreActivity.class, PersonPreActivity.class};
        for (int i = 0; i < 3; i++) {
            tile(section, shown.get(i + 1)).performClick();
            assertEquals(screens[i].getName(), started(a));
        }
    }

    @Test
    public void onlineReportCarriesDevicePosition() {
        // The last known position is set before the screen opens, so the report sent while it
        // starts can already carry it.
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(120.157, 30.275));
        // Counting the existing rows first lets the new report be read at index before, whatever
        // the table already held.
        int before = Store.get().table("onlines").size();
        openMain("13800000003");
        Screens.await(() -> Store.get().table("onlines").size() > before);
        JsonObject row = Store.get().table("onlines").get(before);
        assertEquals("1003", row.get("userid").getAsString());
        // The stored gps text is "longitude,latitude", the same order as the at(120.157, 30.275)
        // call.
        assertEquals("120.157,30.275", row.get("gps").getAsString());
    }

    /** Supervise menu hidden for a role without one; popuAuth refused (106) shows the server's message. */
    @Test
    public void superviseHiddenAndPopulationRefusedShowsServerMessage() {
        MainActivity a = openMain("13800000001");
        // Grid tiles appear only after the menu answer arrives, so the tile is awaited before it
        // is clicked.
        Screens.await(() -> tile(a.findViewById(R.id.guardian_mlist), "人口采集") != null);
        tile(a.findViewById(R.id.guardian_mlist), "人口采集").performClick();
        Screens.await(() -> "您没有人口信息采集权限".equals(toast()));
        // A refused check starts no screen; only the toast carries the server's text.
        assertNull(shadowOf(a).getNextStartedActivity());

        // A second user is logged in within the same test; for this role both the supervise
        // section and view_zsdc end up GONE.
        MainActivity worker = openMain("13800000002");
        Screens.await(() -> worker.findViewById(R.id.lin_zsdc).getVisibility() == View.GONE);
        assertEquals(View.GONE, worker.findViewById(R.id.view_zsdc).getVisibility());
    }

    /** Menu: from the database when the update flag is "0" and the table has rows, from the server when it is "1". */
    @Test
    public void menuFromDatabaseUnlessUpdateFlagSet() {
        login("13800000002");
        IndexIconDBService db = IndexIconDBService.getInstance();
        // The trailing "0"/"1" ties rows to groups. The test expects the "0" icons in the strip
        // and the "1" group's title and icons in the grid list; the first group's title is not
        // shown.
        db.insertTypeBean(new IndexIconTypeBean(null, "缓存首组", "1", "0"));
        db.insertTypeBean(new IndexIconTypeBean(null, "缓存二组", "2", "1"));
        for (String[] icon : new String[][]{{"缓存甲", "0"}, {"缓存乙", "0"}, {"缓存丙", "1"}, {"缓存丁", "1"}}) {
            db.insertIconBean(new IndexIconBean(null, "1", icon[0], "", "", "", "", icon[1]));
        }
        // With the flag at "0" and rows in the tables, the screen must show exactly these seeded
        // texts.
        AppPageConstant.setIsUpdate("0");
        PreferUtils.put("isFirstHomeHelp", false);
        MainActivity cached = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.await(() -> texts(cached.findViewById(R.id.guardian_mlist)).contains("缓存丁"));
        assertEquals(Arrays.asList("缓存甲", "缓存乙"), texts(cached.findViewById(R.id.guardian_hlist)));
        assertEquals(Arrays.asList("缓存二组", "缓存丙", "缓存丁"), texts(cached.findViewById(R.id.guardian_mlist)));

        // With the flag at "1" the menu is fetched again for the next screen.
        AppPageConstant.setIsUpdate("1");
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<JsonObject> groups = Store.get().table("indexmenus");
        Screens.await(() -> texts(fresh.findViewById(R.id.guardian_hlist)).size() > 0);
        assertEquals(names(groups.get(0).getAsJsonArray("func_typedata")), texts(fresh.findViewById(R.id.guardian_hlist)));
        // The stored counts equal the server's alone, so the two seeded groups and four seeded
        // icons are not kept alongside.
        assertEquals(groups.size(), db.loadAllTypeBean().size());
        // Sums the tiles of all groups, strip group included, as the icon table holds every
        // group's icons.
        int icons = 0;
        for (JsonObject g : groups) {
            icons += g.getAsJsonArray("func_typedata").size();
        }
        assertEquals(icons, db.loadAllIconBean().size());
    }

    /** Offline: banners and the whole menu come from what the last online visit stored. */
    @Test
    public void offlineStreetShowsStoredBannersAndMenu() {
        MainActivity first = openMain("13800000002");
        List<JsonObject> groups = Store.get().table("indexmenus");
        // Both banners and groups must be stored before going offline, since the offline screen
        // can only show what was stored.
        Screens.await(() -> IndexIconDBService.getInstance().loadAllBanner().size() == Store.get().table("banners").size()
                && IndexIconDBService.getInstance().loadAllTypeBean().size() == groups.size());
        // The online grid texts are kept so the offline screen can be compared with them exactly,
        // order included.
        List<String> onlineMenu = texts(first.findViewById(R.id.guardian_mlist));
        // The null network stays for the rest of the test, so the second MainActivity starts
        // offline.
        online(false);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.await(() -> texts(a.findViewById(R.id.guardian_mlist)).size() > 0);
        assertEquals(Store.get().table("banners").size(), bannerPages(a.findViewById(R.id.guardian_banner)));
        assertEquals(names(groups.get(0).getAsJsonArray("func_typedata")), texts(a.findViewById(R.id.guardian_hlist)));
        assertEquals(onlineMenu, texts(a.findViewById(R.id.guardian_mlist)));
    }

    // ---- attendance ----

    private static void clearClocks(String userid) {
        // Removes every row of this user from the shared "clocks" table, so the day starts without
        // a punch.
        Store.get().table("clocks").removeIf(r -> userid.equals(r.get("userid").getAsString()));
    }

    /**
     * Returns the user's first row whatever its date, or null. Callers read it after the day has
     * loaded and expect a row by then.
     */
    private static JsonObject todayClock(String userid) {
        for (JsonObject r : Store.get().table("clocks")) {
            if (userid.equals(r.get("userid").getAsString())) {
                return r;
            }
        }
        return null;
    }

    /** Opens attendance for the user (no position yet) and waits for the day's state. */
    private ActivityController<TakeSignInActivity> signIn(String phone, String userid) {
        // Login, clearing and location setup all happen before setup(), so the screen starts with
        // permissions but no position; the range labels stay unset until a test moves the device.
        login(phone);
        clearClocks(userid);
        locations();
        ActivityController<TakeSignInActivity> c = Robolectric.buildActivity(TakeSignInActivity.class).setup();
        // The work-start label is filled from the server, so its prefix marks the day's state as
        // loaded.
        Screens.await(() -> text(c.get(), R.id.tv_takesignin_workstart).startsWith("上班时间"));
        return c;
    }

    @Test
    public void inRangeStartPunchShowsServerTimeAndRow() {
        ActivityController<TakeSignInActivity> c = signIn("13800000002", "1002");
        TakeSignInActivity a = c.get();
        assertEquals("上班时间08:30", text(a, R.id.tv_takesignin_workstart));
        assertEquals("下班时间17:30", text(a, R.id.tv_takesignin_workend));
        assertTrue(text(a, R.id.tv_takesignin_date).matches(".*星期.*"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_takesignin_startbtn).getVisibility());
        // The work point sits at 120.157, 30.275. This fix is 0.0001° off in each axis, about 10 m
        // east and 11 m north, so roughly 15 m away.
        shadowOf(locations()).simulateLocation(at(120.1571, 30.2751));
        Screens.await(() -> text(a, R.id.tv_takesignin_addrstart).equals("已进入考勤范围：第一网格工作站"));
        // The start field shows a running clock; waiting until it differs shows that it updates
        // while the looper runs.
        String tick = text(a, R.id.tv_takesignin_submitstart);
        assertTrue(tick.matches("\\d\\d:\\d\\d:\\d\\d"));
        Screens.await(() -> !text(a, R.id.tv_takesignin_submitstart).equals(tick));

        a.findViewById(R.id.ll_takesignin_startbtn).performClick();
        // Waits for a dialog that holds the time view, since any other dialog would not have it.
        Screens.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_signdialog_time) != null);
        String stored = todayClock("1002").get("startchecktime").getAsString();
        // The first ten characters are the date, so the stored punch belongs to the server's
        // current day.
        assertEquals(Store.now().substring(0, 10), stored.substring(0, 10));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_signdialog_time)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // After a start punch the time label shows, the start button hides and the end section
        // appears.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_takesignin_start).getVisibility());
        assertTrue(text(a, R.id.tv_takesignin_start).matches("打卡时间\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.GONE, a.findViewById(R.id.ll_takesignin_startbtn).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_takesignin_end).getVisibility());
    }

    /** In range: within the radius around the work point; outside a tap sends nothing. */
    @Test
    public void inRangeDecidesByDistanceToWorkPoint() {
        ActivityController<TakeSignInActivity> c = signIn("13800000003", "1003");
        TakeSignInActivity a = c.get();
        shadowOf(locations()).simulateLocation(at(120.161, 30.275)); // ~385 m east of the point, radius 300 m
        Screens.await(() -> text(a, R.id.tv_takesignin_addrstart).equals("未进入考勤范围"));
        a.findViewById(R.id.ll_takesignin_startbtn).performClick();
        // A condition that is already true runs the looper once, so any request the tap sent has
        // been answered before the row is read.
        Screens.await(() -> true);
        assertEquals("", todayClock("1003").get("startchecktime").getAsString());

        // 0.003° of longitude at this latitude is about 289 m, inside the 300 m radius; pause and
        // resume make the screen read the last known position again.
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(120.16, 30.275)); // ~289 m
        c.pause().resume();
        Screens.await(() -> text(a, R.id.tv_takesignin_addrend).startsWith("已进入考勤范围"));
        a.findViewById(R.id.ll_takesignin_startbtn).performClick();
        Screens.await(() -> !todayClock("1003").get("startchecktime").getAsString().isEmpty());
    }

    /** A punch the server calls overdue (already punched elsewhere) reloads the day's state instead of the dialog. */
    @Test
    public void overduePunchReloadsState() {
        ActivityController<TakeSignInActivity> c = signIn("13800000003", "1003");
        TakeSignInActivity a = c.get();
        shadowOf(locations()).simulateLocation(at(120.157, 30.275));
        Screens.await(() -> text(a, R.id.tv_takesignin_addrstart).startsWith("已进入考勤范围"));
        // Writes a start punch into the user's row behind the screen, so the server sees the start
        // as already done when the button is tapped.
        String elsewhere = Store.now();
        todayClock("1003").addProperty("startchecktime", elsewhere);
        // Clearing the dialog record means any dialog found afterwards came from this tap.
        ShadowDialog.reset();
        a.findViewById(R.id.ll_takesignin_startbtn).performClick();
        Screens.await(() -> a.findViewById(R.id.ll_takesignin_startbtn).getVisibility() == View.GONE);
        // The label shows the written time through DateUtils.formatDates, which shows that the
        // state was loaded again from the server.
        assertEquals("打卡时间" + DateUtils.formatDates(elsewhere), text(a, R.id.tv_takesignin_start));
        Dialog d = ShadowDialog.getLatestDialog();
        // Either no dialog opened or it is not the punch dialog with its time view.
        assertTrue(d == null || d.findViewById(R.id.tv_signdialog_time) == null);
    }

    /** NetBroadcastReceiver's "netBus" reaches the screen: after an offline start, a network change fetches the time. */
    @Test
    public void networkChangeRefetchesServerTime() {
        login("13800000002");
        // Offline before setup, so the first time request cannot succeed; the test takes lin_full
        // becoming visible as that state.
        online(false);
        ActivityController<TakeSignInActivity> c = Robolectric.buildActivity(TakeSignInActivity.class).setup();
        TakeSignInActivity a = c.get();
        Screens.await(() -> a.findViewById(R.id.lin_full).getVisibility() == View.VISIBLE);
        assertEquals("", text(a, R.id.tv_takesignin_submitstart));
        online(true);
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The broadcast carries the now-connected NetworkInfo as its extra.
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, cm.getActiveNetworkInfo()));
        // lin_full hides once the server time is fetched, and the start field then shows a running
        // clock.
        Screens.await(() -> a.findViewById(R.id.lin_full).getVisibility() == View.GONE);
        assertTrue(text(a, R.id.tv_takesignin_submitstart).matches("\\d\\d:\\d\\d:\\d\\d"));
    }
}
