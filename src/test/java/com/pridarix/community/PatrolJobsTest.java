/*
 * Drives patrols through the event-management tab of the main screen: starting, clocking in by
 * photo at points, and ending with or without a reason. It also covers the upload service, the
 * history list and the record screen. The setup before each test grants permissions, fakes a back
 * camera and media players, skips help overlays, signs in and places the device at a fixed point.
 * Helpers keep per-test state in fields: the main screen, opened once by openTab, and the patrol
 * id saved by startPatrol. Assertions compare map markers and circles, local DB rows and the
 * server's Store tables, using point ids read back from the server's clock table.
 */
package com.pridarix.community;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.maps.TextureMapView;
import com.google.gson.JsonObject;
import com.pridarix.community.center.activity.PollingHistoryActivity;
import com.pridarix.community.center.activity.PollingListActivity;
import com.pridarix.community.center.model.PollingHistoryListModel;
import com.pridarix.community.center.service.PollingUploadService;
import com.pridarix.community.constants.AppPageConstant;
import com.pridarix.community.constants.UserPageConstant;
import com.pridarix.community.greendao.PollingBean.PollingDbService;
import com.pridarix.community.greendao.PollingBean.PollingPointBean;
import com.pridarix.community.login.ui.LoginActivity;
import com.pridarix.community.management.ui.FragmentEventManagement;
import com.pridarix.community.polling.ui.PollingCameraActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import alvolin.it.com.baselib.util.PreferUtils;
import gridguard.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patrols: start, clock-in, end on the event-management tab; photo clock-in; upload service; history and record. */
public class PatrolJobsTest extends JobTest {
    /**
     * The device stands here unless a test moves it; the clock GPS string and recentre checks are
     * built from these values.
     */
    private static final double LNG = 120.157, LAT = 30.275;
    /**
     * Collects every media player shadow in creation order; lastSound reads the newest. A
     * copy-on-write list allows reading it while players are still being added.
     */
    private final List<ShadowMediaPlayer> players = new java.util.concurrent.CopyOnWriteArrayList<>();
    private Application app;
    /**
     * Stays null until openTab builds it, and is reused for the rest of the test.
     */
    private MainActivity main;
    /**
     * Set by startPatrol and used by every point, DB and server lookup.
     */
    private String patrolid;

    @Before
    public void device() throws Exception {
        // ButterKnife ignores clicks until a posted runnable runs; a test can end before it does
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        app = RuntimeEnvironment.getApplication();
        // Every media source reports 100 ms of length and no preparation delay, so sounds can be
        // prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // A single back camera with id 0 and orientation 90 lets the camera screen open and take a
        // picture.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        // Photos taken from the fake camera hold no real image, so decoding must accept invalid
        // data.
        ShadowBitmapFactory.setAllowInvalidImageData(true);
        // The help overlays are marked as seen, so they do not cover the tab's buttons.
        PreferUtils.put("isFirstHomeHelp", false);
        PreferUtils.put("isFirstEventHelp", false);
        // Signs in as userid 1002 and puts the device at LNG, LAT before any screen opens.
        login("13800000002");
        standAt(LNG, LAT);
    }

    // ---- jobs ----

    @Test
    public void startPatrolDrawsThePointsPlaysAndStartsTheTrack() {
        startPatrol();
        // The server's patrol row belongs to the signed-in user.
        assertEquals("1002", Store.get().find("patrols", "patrolid", patrolid).get("userid").getAsString());
        // Markers are compared by content description, one per point id, in the server's order.
        assertEquals(serverPoints(), markers());
        assertEquals(serverPoints(), dbPoints());
        // Each point not yet done gets one range circle.
        assertEquals(serverPoints().size(), circles());
        assertEquals(R.raw.polling_start, lastSound());
        // the track chain reports the patrol id MainActivity got from the tab
        Screens.await(() -> Store.get().find("loci", "patrolid", patrolid) != null);
    }

    // Rule: in a grid without patrol points the server's "105" message shows and the start button stays usable.
    @Test
    public void startInAGridWithoutPointsShowsTheServerMessage() {
        List<JsonObject> points = new ArrayList<>();
        // Removes and keeps the points of grid 2002; points.add always returns true, so the grid
        // match alone decides removal.
        Store.get().table("patrolpoints").removeIf(p -> p.get("deptid").getAsString().equals("2002") && points.add(p));
        try {
            openTab();
            // The start button is iv_end, the same button that later ends the patrol.
            click(main.findViewById(R.id.iv_end));
            Screens.await(() -> "您所在网格尚未设置巡检点".equals(Screens.toast()));
            assertTrue(main.findViewById(R.id.iv_end).isClickable());
            assertTrue(AppPageConstant.getPatrolid().isEmpty());
        } finally {
            // The removed points are put back so later tests see the seeded grid.
            Store.get().table("patrolpoints").addAll(points);
        }
    }

    @Test
    public void tapOnAPointInRangeOpensTheCamera() {
        startPatrol();
        Intent camera = tapPoint(0);
        assertEquals(PollingCameraActivity.class.getName(), camera.getComponent().getClassName());
        // A clockStatus of "1" marks a clock-in in range; an out-of-range one carries "2".
        assertEquals("1", camera.getStringExtra("clockStatus"));
        assertEquals(serverPoints().get(0), camera.getStringExtra("pointId"));
        assertEquals(LNG + "," + LAT, camera.getStringExtra("clockGps"));
        assertEquals(R.raw.polling_prepare, lastSound());
    }

    @Test
    public void photoClockInUploadsThePhotoAndRedrawsTheMap() throws Exception {
        startPatrol();
        PollingCameraActivity camera = Robolectric.buildActivity(PollingCameraActivity.class, tapPoint(0)).setup().get();
        // The first shot is deleted to check that retaking goes back to the take button.
        click(camera.findViewById(R.id.iv_pollingcamera_vtake));
        Screens.await(() -> camera.findViewById(R.id.iv_pollingcamera_vfinish).isShown());
        click(camera.findViewById(R.id.iv_pollingcamera_vdelete));
        assertTrue(camera.findViewById(R.id.iv_pollingcamera_vtake).isShown());
        click(camera.findViewById(R.id.iv_pollingcamera_vtake));
        Screens.await(() -> camera.findViewById(R.id.iv_pollingcamera_vfinish).isShown());
        click(camera.findViewById(R.id.iv_pollingcamera_vfinish));
        awaitWithClock(camera::isFinishing);
        JsonObject clock = Store.get().find("patrolclocks", "pointid", serverPoints().get(0));
        assertEquals("1", clock.get("clockstatus").getAsString());
        // The photo the server stored can be downloaded and is not empty.
        assertTrue(fetch(clock.get("clockimg").getAsString()) > 0);
        assertEquals("1", dbPoint(0).getIsupload());
        Screens.await(() -> lastSound() == R.raw.polling_success);
        // The done point loses its circle, so the count drops by one.
        Screens.await(() -> circles() == serverPoints().size() - 1);
        clickMarker(serverPoints().get(0));
        // Tapping a done point starts nothing.
        assertNull("a done point takes no second clock-in", Screens.settle(main));
    }

    @Test
    public void clockInAnsweredAfterTheCameraClosedStillRedrawsTheMap() {
        startPatrol();
        org.robolectric.android.controller.ActivityController<PollingCameraActivity> screen =
                Robolectric.buildActivity(PollingCameraActivity.class, tapPoint(0)).setup();
        PollingCameraActivity camera = screen.get();
        click(camera.findViewById(R.id.iv_pollingcamera_vtake));
        Screens.await(() -> camera.findViewById(R.id.iv_pollingcamera_vfinish).isShown());
        click(camera.findViewById(R.id.iv_pollingcamera_vfinish));
        // The camera is destroyed before the answer arrives; the main screen must still redraw
        // from that answer.
        screen.pause().stop().destroy();
        awaitWithClock(() -> circles() == serverPoints().size() - 1);
        assertEquals("1", dbPoint(0).getIsupload());
    }

    @Test
    public void endWithPointsLeftAsksAReasonAndOpensTheLocalRecord() {
        Intent list = offlineRecord();
        // The value "2" of isFromNet marks the local record opened after ending with points left.
        assertEquals("2", list.getStringExtra("isFromNet"));
        assertEquals(patrolid, list.getStringExtra("patrolid"));
        JsonObject patrol = Store.get().find("patrols", "patrolid", patrolid);
        assertEquals("下雨", patrol.get("enddetail").getAsString());
        assertFalse(patrol.get("endtime").getAsString().isEmpty());
        assertEquals("下雨", PollingDbService.getInstance().loadPollingById(patrolid).getEndDetail());
        assertEquals("", AppPageConstant.getPatrolid());
        assertEquals(R.raw.polling_end, lastSound());
        assertEquals(0, markers().size());
        // Ending also stops the track, which clears TRACK_ID.
        Screens.await(() -> PreferUtils.getString("TRACK_ID", "").isEmpty());
    }

    @Test
    public void mapHelpersRecentreResetTheCompassAndAskForHighAccuracy() {
        openTab();
        TextureMapView map = main.findViewById(R.id.textureMapView);
        // Turning the map to a bearing of 40 makes the compass animate.
        map.getMap().moveCamera(com.amap.api.maps.CameraUpdateFactory.changeBearing(40));
        Screens.await(() -> main.findViewById(R.id.iv_znz).getAnimation() != null);
        click(main.findViewById(R.id.iv_znz));
        // Index 4 of the camera array is the bearing, back to north after the compass tap.
        Screens.await(() -> camera()[4] == 0);
        standAt(LNG + 0.001, LAT);
        click(main.findViewById(R.id.iv_location));
        // Index 1 is the longitude, which must follow the device's move within 1e-9.
        Screens.await(() -> Math.abs(camera()[1] - (LNG + 0.001)) < 1e-9);
        // In sensors-only mode, the recentre button asks for the location setting instead.
        locationMode(android.provider.Settings.Secure.LOCATION_MODE_SENSORS_ONLY);
        click(main.findViewById(R.id.iv_location));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_dialog_locationsetting_sure));
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void uploadServiceSendsKeptPatrolsOnStartAndOnPollingUpload() {
        offlineRecord();
        String first = patrolid;
        // Services are taken in start order until the upload service turns up.
        Intent service = shadowOf(app).getNextStartedService();
        while (!service.getComponent().getClassName().equals(PollingUploadService.class.getName())) {
            service = shadowOf(app).getNextStartedService();
        }
        // Creating the service sends the kept patrol; the local row disappears once it is
        // uploaded.
        Robolectric.buildService(PollingUploadService.class, service).create();
        Screens.await(() -> PollingDbService.getInstance().loadPollingById(first) == null);
        assertUploaded(serverPoints().get(0));
        offlineRecord();
        // The second kept patrol is sent on the "pollingUpload" event, without a new service.
        EventBus.getDefault().post("pollingUpload");
        Screens.await(() -> PollingDbService.getInstance().loadPollingById(patrolid) == null);
        assertUploaded(serverPoints().get(0));
        assertEquals("下雨", Store.get().find("patrols", "patrolid", patrolid).get("enddetail").getAsString());
    }

    @Test
    public void historyShowsTheLocalGroupAndTheServerDaysAndOpensARecord() {
        offlineRecord();
        PollingHistoryActivity history = Robolectric.buildActivity(PollingHistoryActivity.class).setup().get();
        ExpandableListView groups = history.findViewById(R.id.elv_polling_history);
        Screens.await(() -> groups.getExpandableListAdapter().getGroupCount() > 1);
        // Group 0 holds patrols kept on the device; the next group is the server's day, the first
        // ten characters of Store.now().
        assertEquals("未上传", day(groups, 0));
        assertEquals(Store.now().substring(0, 10), day(groups, 1));
        View child = groups.getExpandableListAdapter().getChildView(0, 0, true, null, groups);
        click(child.findViewById(R.id.ll_polling_child));
        Intent record = shadowOf(history).getNextStartedActivity();
        assertEquals(patrolid, record.getStringExtra("patrolid"));
        // The value "4" of isFromNet marks a record opened from the local history group.
        assertEquals("4", record.getStringExtra("isFromNet"));
        Robolectric.buildService(PollingUploadService.class).create();
        // After the upload service runs, the local group goes and a server day comes first.
        Screens.await(() -> groups.getExpandableListAdapter().getGroupCount() > 0 && !"未上传".equals(day(groups, 0)));
    }

    @Test
    public void historyWithoutRecordsShowsTheEmptyOrOfflineView() {
        // Signing in as another user who has no patrol records gives the empty text.
        login("13800000003");
        PollingHistoryActivity history = Robolectric.buildActivity(PollingHistoryActivity.class).setup().get();
        TextView empty = history.findViewById(R.id.tv_ful);
        Screens.await(() -> empty.isShown());
        assertEquals("暂无巡检记录", empty.getText().toString());
        // Offline, a fresh history screen shows the network message instead.
        offline(true);
        history = Robolectric.buildActivity(PollingHistoryActivity.class).setup().get();
        assertEquals("网络出现问题，请稍后再试", ((TextView) history.findViewById(R.id.tv_ful)).getText().toString());
    }

    @Test
    public void recordUploadButtonSendsTheLocalPatrolAndCloses() {
        Intent intent = offlineRecord();
        List<String> left = new ArrayList<>();
        // The addresses of the points still open must appear in the record's rows.
        for (PollingPointBean p : PollingDbService.getInstance().loadPointByIdUnFinish(patrolid)) {
            left.add(p.getPointaddr());
        }
        intent.putExtra("isFromNet", "4");
        PollingListActivity record = Robolectric.buildActivity(PollingListActivity.class, intent).setup().get();
        List<String> rows = rows(record.findViewById(R.id.lv_pollinglist));
        // The list has one row per point plus two more.
        assertEquals(serverPoints().size() + 2, rows.size());
        // Only the first point was clocked, so one fewer than all the points is left open.
        assertTrue(rows.toString(), rows.containsAll(left) && left.size() == serverPoints().size() - 1);
        // The right button uploads the local patrol and closes the record.
        click(record.findViewById(R.id.iv_right));
        Screens.await(record::isFinishing);
        assertNull(PollingDbService.getInstance().loadPollingById(patrolid));
        assertUploaded(serverPoints().get(0));
    }

    // ---- rules ----

    @Test
    public void tapOutOfRangeOffersToGoOnWithStatus2() {
        startPatrol();
        // A shift of 0.003° of longitude at this latitude is about 290 m, far enough for the
        // out-of-range dialog.
        standAt(LNG + 0.003, LAT);
        clickMarker(serverPoints().get(0));
        Dialog less = ShadowDialog.getLatestDialog();
        click(less.findViewById(R.id.tv_dialog_polling_less));
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals("2", camera.getStringExtra("clockStatus"));
        assertEquals(serverPoints().get(0), camera.getStringExtra("pointId"));
    }

    @Test
    public void allPointsDoneEndsAtOnceWithTheRecordFromTheServer() {
        startPatrol();
        for (int i = 0; i < serverPoints().size(); i++) {
            // Each point is clocked with its own address "点" plus its index, so the record rows
            // can be checked by name.
            Intent intent = new Intent(app, PollingCameraActivity.class).putExtra("pointId", serverPoints().get(i))
                    .putExtra("clockAddr", "点" + i).putExtra("clockGps", LNG + "," + LAT).putExtra("clockStatus", "1");
            clockIn(intent);
        }
        Screens.await(() -> circles() == 0);
        // With every point done, the end button shows the end image.
        assertEquals(R.mipmap.bg_end_xj, shadowOf(((ImageView) main.findViewById(R.id.iv_end)).getDrawable()).getCreatedFromResId());
        click(main.findViewById(R.id.iv_end));
        Intent list = Screens.settle(main);
        // The value "1" of isFromNet marks a record loaded from the server, after the local patrol
        // is gone and no reason was given.
        assertEquals("1", list.getStringExtra("isFromNet"));
        assertNull(PollingDbService.getInstance().loadPollingById(patrolid));
        assertEquals("", Store.get().find("patrols", "patrolid", patrolid).get("enddetail").getAsString());
        PollingListActivity record = Robolectric.buildActivity(PollingListActivity.class, list).setup().get();
        ListView lv = record.findViewById(R.id.lv_pollinglist);
        Screens.await(() -> lv.getAdapter() != null);
        assertTrue(rows(lv).toString(), rows(lv).containsAll(java.util.Arrays.asList("点0", "点1", "点2")));
        assertEquals(serverPoints().size() + 2, lv.getAdapter().getCount());
    }

    @Test
    public void clockInAfterASignInElsewhereClosesThePatrolAndAsksToSignIn() {
        startPatrol();
        Intent intent = tapPoint(0);
        // From here on, this device holds a token older than the latest sign-in.
        signedInElsewhere();
        Intent next = shadowOf(clockIn(intent)).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("login_from"));
        assertEquals("更换设备", PollingDbService.getInstance().loadPollingById(patrolid).getEndDetail());
        assertEquals("", AppPageConstant.getPatrolid());
        // The newest broadcast is "exitApp", which asks the open screens to close.
        assertEquals("exitApp", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }

    @Test
    public void endRefusedByTheServerKeepsThePatrolForLater() {
        startPatrol();
        signedInElsewhere();
        Intent list = endWithReason("没电");
        // The value "3" of isFromNet marks a record kept locally because the server refused the
        // end.
        assertEquals("3", list.getStringExtra("isFromNet"));
        assertEquals("0", PollingDbService.getInstance().loadPollingById(patrolid).getIsupload());
        assertEquals("", Store.get().find("patrols", "patrolid", patrolid).get("endtime").getAsString());
    }

    // ---- helpers ----

    /** Starts a patrol, clocks in at the first point while offline, ends the patrol with a reason: the record intent. */
    private Intent offlineRecord() {
        startPatrol();
        // Only the clock-in runs offline, so the photo stays on the device with isupload "0" while
        // the end still reaches the server.
        offline(true);
        clockIn(tapPoint(0));
        offline(false);
        assertEquals("0", dbPoint(0).getIsupload());
        assertTrue(new java.io.File(dbPoint(0).getImgPath()).isFile());
        Intent list = endWithReason("下雨");
        assertEquals(PollingListActivity.class.getName(), list.getComponent().getClassName());
        return list;
    }

    /** The same account signs in on another device: this one keeps its old token. */
    private void signedInElsewhere() {
        // Signing in again for the same phone, then putting the old token back, makes this device
        // send the token from before the second sign-in.
        String mine = UserPageConstant.getToken();
        login("13800000002");
        UserPageConstant.setToken(mine);
    }

    private Intent endWithReason(String text) {
        click(main.findViewById(R.id.iv_end));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.edt_dialog_polling_refuse_content)).setText(text);
        // The reason dialog is the latest shown; its text goes to the server as the end detail.
        click(reason.findViewById(R.id.tv_dialog_polling_refuse_sure));
        return Screens.settle(main);
    }

    /**
     * The finished camera screen is returned so a caller can read the activity it started, such as
     * login.
     */
    private PollingCameraActivity clockIn(Intent intent) {
        PollingCameraActivity camera = Robolectric.buildActivity(PollingCameraActivity.class, intent).setup().get();
        click(camera.findViewById(R.id.iv_pollingcamera_vtake));
        Screens.await(() -> camera.findViewById(R.id.iv_pollingcamera_vfinish).isShown());
        click(camera.findViewById(R.id.iv_pollingcamera_vfinish));
        awaitWithClock(camera::isFinishing);
        return camera;
    }

    private void openTab() {
        // The screen is built once per test; later calls reuse it.
        if (main != null) {
            return;
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.mLayoutEventManagement));
        // Waits until the event-management fragment exists and is visible.
        Screens.await(() -> tab() != null && tab().isVisible());
    }

    private FragmentEventManagement tab() {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentEventManagement) {
                return (FragmentEventManagement) f;
            }
        }
        return null;
    }

    private void startPatrol() {
        openTab();
        click(main.findViewById(R.id.iv_end));
        // The start is done when a patrol id is set and one marker shows per grid 2002 point.
        Screens.await(() -> !AppPageConstant.getPatrolid().isEmpty() && markers().size() == seedPoints());
        patrolid = AppPageConstant.getPatrolid();
    }

    /** Taps the marker of the patrol's i-th point while standing on it; returns the camera intent. */
    private Intent tapPoint(int i) {
        clickMarker(serverPoints().get(i));
        return Screens.settle(main);
    }

    private void clickMarker(String pointId) {
        ViewGroup map = main.findViewById(R.id.textureMapView);
        for (int i = 0; i < map.getChildCount(); i++) {
            // Markers are matched by content description, which holds the point id.
            if (pointId.equals(map.getChildAt(i).getContentDescription())) {
                click(map.getChildAt(i));
                return;
            }
        }
        // The error lists the markers that are present, to show what the map held.
        throw new AssertionError("no marker " + pointId + " in " + markers());
    }

    private List<String> markers() {
        List<String> out = new ArrayList<>();
        ViewGroup map = main.findViewById(R.id.textureMapView);
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i) instanceof ImageView) {
                out.add(String.valueOf(map.getChildAt(i).getContentDescription()));
            }
        }
        return out;
    }

    private int circles() {
        try {
            // The circle count is read from the map's private circles list by reflection.
            java.lang.reflect.Field f = com.amap.api.maps.AMap.class.getDeclaredField("circles");
            f.setAccessible(true);
            return ((List<?>) f.get(((TextureMapView) main.findViewById(R.id.textureMapView)).getMap())).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The map camera: lat, lng, zoom, tilt, bearing. */
    private double[] camera() {
        Bundle b = new Bundle();
        ((TextureMapView) main.findViewById(R.id.textureMapView)).onSaveInstanceState(b);
        return b.getDoubleArray("amap_camera");
    }

    private int seedPoints() {
        int n = 0;
        for (JsonObject p : Store.get().table("patrolpoints")) {
            // Counts the server's points in grid 2002, the grid this patrol's points come from.
            n += p.get("deptid").getAsString().equals("2002") ? 1 : 0;
        }
        return n;
    }

    private List<String> serverPoints() {
        List<String> out = new ArrayList<>();
        // A copy of the table is iterated, so rows the server adds meanwhile do not disturb the
        // loop.
        for (JsonObject p : new ArrayList<>(Store.get().table("patrolclocks"))) {
            if (p.get("patrolid").getAsString().equals(patrolid)) {
                out.add(p.get("pointid").getAsString());
            }
        }
        return out;
    }

    private List<String> dbPoints() {
        List<String> out = new ArrayList<>();
        // Points keep the order loadPointById returns, which is compared with the server's order.
        for (PollingPointBean p : PollingDbService.getInstance().loadPointById(patrolid)) {
            out.add(p.getPointid());
        }
        return out;
    }

    private PollingPointBean dbPoint(int i) {
        return PollingDbService.getInstance().loadPointById(patrolid).get(i);
    }

    private int lastSound() {
        // Returns 0 when no sound has played yet.
        return players.isEmpty() ? 0 : players.get(players.size() - 1).getSourceResId();
    }

    private void standAt(double lng, double lat) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // High-accuracy mode is set again, since
        // mapHelpersRecentreResetTheCompassAndAskForHighAccuracy switches to sensors-only.
        locationMode(android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLongitude(lng);
        l.setLatitude(lat);
        // A 10 m accuracy is reported with the fix.
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        // The fix is stored as last known and also pushed to listeners, then the main looper runs
        // so the app handles it.
        shadowOf(lm).simulateLocation(l);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Like Screens.await, but the clock runs on too (the camera closes 500 ms after the clock-in). */
    private static void awaitWithClock(java.util.function.BooleanSupplier condition) {
        Screens.await(() -> {
            // Each poll moves the looper clock 100 ms, so a 500 ms delay passes after about five
            // polls.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Clicks as a user does: the click, then the main looper runs. */
    private static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void locationMode(int mode) {
        // Writes the system location-mode setting that the app reads.
        android.provider.Settings.Secure.putInt(app.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE, mode);
    }

    private static void assertUploaded(String pointId) {
        JsonObject clock = Store.get().find("patrolclocks", "pointid", pointId);
        // A status of "1" and a non-empty downloadable photo mean the clock-in reached the server.
        assertEquals("1", clock.get("clockstatus").getAsString());
        assertTrue(fetch(clock.get("clockimg").getAsString()) > 0);
    }

    private static String day(ExpandableListView groups, int i) {
        return ((PollingHistoryListModel) groups.getExpandableListAdapter().getGroup(i)).getPatroldate();
    }

    /** The texts of each row the list's adapter gives. */
    private static List<String> rows(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            texts(lv.getAdapter().getView(i, null, lv), out);
        }
        return out;
    }

    private static void texts(View v, List<String> out) {
        // Views that are not visible are skipped with their children, so hidden text is not
        // counted.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        // Descends depth-first into child views, collecting non-empty texts in layout order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void offline(boolean off) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (off) {
            // No active network info means the app sees no connection.
            shadowOf(cm).setActiveNetworkInfo(null);
        } else {
            // Going back online installs a connected Wi-Fi network.
            shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    android.net.NetworkInfo.State.CONNECTED));
        }
    }

    /** Size of the file the server serves at url. */
    private static long fetch(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            long n = 0;
            // Counts bytes one read at a time until the end of the stream.
            while (in.read() >= 0) {
                n++;
            }
            return n;
        } catch (java.io.IOException e) {
            // A failed download fails the test with the URL in the message.
            throw new AssertionError(url, e);
        }
    }
}
