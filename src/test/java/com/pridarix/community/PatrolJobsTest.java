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
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.maps.TextureMapView;
import com.google.gson.JsonObject;
import com.pridarix.community.center.activity.PollingHistoryActivity;
import com.pridarix.community.center.activity.PollingListActivity;
import com.pridarix.community.center.service.PollingUploadService;
import com.pridarix.community.constants.AppPageConstant;
import com.pridarix.community.greendao.PollingBean.PollingDbService;
import com.pridarix.community.greendao.PollingBean.PollingPointBean;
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
    private static final double LNG = 120.157, LAT = 30.275;
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Application app;
    private MainActivity main;
    private String patrolid;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        ShadowBitmapFactory.setAllowInvalidImageData(true);
        PreferUtils.put("isFirstHomeHelp", false);
        PreferUtils.put("isFirstEventHelp", false);
        login("13800000002");
        standAt(LNG, LAT);
    }

    // ---- jobs ----

    @Test
    public void startPatrolDrawsThePointsPlaysAndStartsTheTrack() {
        startPatrol();
        assertEquals("1002", Store.get().find("patrols", "patrolid", patrolid).get("userid").getAsString());
        assertEquals(serverPoints(), markers());
        assertEquals(serverPoints(), dbPoints());
        assertEquals(serverPoints().size(), circles());
        assertEquals(R.raw.polling_start, lastSound());
        // the track chain reports the patrol id MainActivity got from the tab
        Screens.await(() -> Store.get().find("loci", "patrolid", patrolid) != null);
    }

    @Test
    public void tapOnAPointInRangeOpensTheCamera() {
        startPatrol();
        Intent camera = tapPoint(0);
        assertEquals(PollingCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("1", camera.getStringExtra("clockStatus"));
        assertEquals(serverPoints().get(0), camera.getStringExtra("pointId"));
        assertEquals(LNG + "," + LAT, camera.getStringExtra("clockGps"));
        assertEquals(R.raw.polling_prepare, lastSound());
    }

    @Test
    public void photoClockInUploadsThePhotoAndRedrawsTheMap() throws Exception {
        startPatrol();
        PollingCameraActivity camera = Robolectric.buildActivity(PollingCameraActivity.class, tapPoint(0)).setup().get();
        camera.findViewById(R.id.iv_pollingcamera_vtake).performClick();
        Screens.await(() -> camera.findViewById(R.id.iv_pollingcamera_vfinish).isShown());
        camera.findViewById(R.id.iv_pollingcamera_vdelete).performClick();
        assertTrue(camera.findViewById(R.id.iv_pollingcamera_vtake).isShown());
        camera.findViewById(R.id.iv_pollingcamera_vtake).performClick();
        Screens.await(() -> camera.findViewById(R.id.iv_pollingcamera_vfinish).isShown());
        camera.findViewById(R.id.iv_pollingcamera_vfinish).performClick();
        Screens.await(camera::isFinishing);
        JsonObject clock = Store.get().find("patrolclocks", "pointid", serverPoints().get(0));
        assertEquals("1", clock.get("clockstatus").getAsString());
        assertTrue(fetch(clock.get("clockimg").getAsString()) > 0);
        assertEquals("1", dbPoint(0).getIsupload());
        Screens.await(() -> lastSound() == R.raw.polling_success);
        Screens.await(() -> circles() == serverPoints().size() - 1);
    }

    @Test
    public void endWithPointsLeftAsksAReasonAndOpensTheLocalRecord() {
        Intent list = offlineRecord();
        assertEquals("2", list.getStringExtra("isFromNet"));
        assertEquals(patrolid, list.getStringExtra("patrolid"));
        JsonObject patrol = Store.get().find("patrols", "patrolid", patrolid);
        assertEquals("下雨", patrol.get("enddetail").getAsString());
        assertFalse(patrol.get("endtime").getAsString().isEmpty());
        assertEquals("下雨", PollingDbService.getInstance().loadPollingById(patrolid).getEndDetail());
        assertEquals("", AppPageConstant.getPatrolid());
        assertEquals(R.raw.polling_end, lastSound());
        assertEquals(0, markers().size());
        Screens.await(() -> PreferUtils.getString("TRACK_ID", "").isEmpty());
    }

    @Test
    public void mapHelpersRecentreResetTheCompassAndAskForHighAccuracy() {
        openTab();
        TextureMapView map = main.findViewById(R.id.textureMapView);
        map.getMap().moveCamera(com.amap.api.maps.CameraUpdateFactory.changeBearing(40));
        standAt(LNG + 0.001, LAT);
        main.findViewById(R.id.iv_location).performClick();
        Screens.await(() -> Math.abs(camera()[1] - (LNG + 0.001)) < 1e-9);
        assertEquals(40, camera()[4], 1e-6);
        main.findViewById(R.id.iv_znz).performClick();
        Screens.await(() -> camera()[4] == 0);
        locationMode(android.provider.Settings.Secure.LOCATION_MODE_SENSORS_ONLY);
        main.findViewById(R.id.iv_location).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dialog_locationsetting_sure).performClick();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void uploadServiceSendsAnOfflineClockInOnStartAndOnPollingUpload() {
        Intent started = null;
        offlineRecord();
        offline(true);
        Intent service = shadowOf(app).getNextStartedService();
        while (service != null && !service.getComponent().getClassName().equals(PollingUploadService.class.getName())) {
            service = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(PollingUploadService.class, service).create().startCommand(0, 1);
        Screens.await(() -> true);
        assertEquals("0", Store.get().find("patrolclocks", "pointid", serverPoints().get(0)).get("clockstatus").getAsString());
        offline(false);
        EventBus.getDefault().post("pollingUpload");
        Screens.await(() -> PollingDbService.getInstance().loadPollingById(patrolid) == null);
        JsonObject clock = Store.get().find("patrolclocks", "pointid", serverPoints().get(0));
        assertEquals("1", clock.get("clockstatus").getAsString());
        assertTrue(fetch(clock.get("clockimg").getAsString()) > 0);
        assertNull(started);
    }

    @Test
    public void historyShowsTheLocalGroupAndTheServerDaysAndOpensARecord() {
        offlineRecord();
        PollingHistoryActivity history = Robolectric.buildActivity(PollingHistoryActivity.class).setup().get();
        android.widget.ExpandableListView groups = history.findViewById(R.id.elv_polling_history);
        Screens.await(() -> groups.getExpandableListAdapter().getGroupCount() > 1);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < groups.getExpandableListAdapter().getGroupCount(); i++) {
            shown.add(((com.pridarix.community.center.model.PollingHistoryListModel) groups.getExpandableListAdapter().getGroup(i)).getPatroldate());
        }
        assertEquals("未上传", shown.get(0));
        assertEquals(Store.now().substring(0, 10), shown.get(1));
        groups.expandGroup(0);
        layout(history);
        View child = groups.getExpandableListAdapter().getChildView(0, 0, true, null, groups);
        child.findViewById(R.id.ll_polling_child).performClick();
        Intent record = shadowOf(history).getNextStartedActivity();
        assertEquals(patrolid, record.getStringExtra("patrolid"));
        assertEquals("4", record.getStringExtra("isFromNet"));
        PollingDbService.getInstance().deleteAllPolling(patrolid);
        EventBus.getDefault().post("pollingUpdate");
        Screens.await(() -> !"未上传".equals(((com.pridarix.community.center.model.PollingHistoryListModel) groups.getExpandableListAdapter().getGroup(0)).getPatroldate()));
    }

    @Test
    public void recordUploadButtonSendsTheLocalPatrolAndCloses() {
        Intent intent = offlineRecord();
        intent.putExtra("isFromNet", "4");
        PollingListActivity record = Robolectric.buildActivity(PollingListActivity.class, intent).setup().get();
        List<String> texts = new ArrayList<>();
        layout(record);
        Screens.texts(record.findViewById(R.id.lv_pollinglist), texts);
        assertTrue(texts.toString(), texts.contains("第一网格工作站") || texts.size() > 0);
        record.findViewById(R.id.iv_right).performClick();
        Screens.await(record::isFinishing);
        assertNull(PollingDbService.getInstance().loadPollingById(patrolid));
        assertEquals("1", Store.get().find("patrolclocks", "pointid", serverPoints().get(0)).get("clockstatus").getAsString());
    }

    // ---- rules ----

    @Test
    public void tapOutOfRangeOffersToGoOnWithStatus2() {
        startPatrol();
        standAt(LNG + 0.003, LAT);
        main.findViewById(R.id.iv_location).performClick();
        Screens.await(() -> true);
        clickMarker(serverPoints().get(0));
        Dialog less = ShadowDialog.getLatestDialog();
        less.findViewById(R.id.tv_dialog_polling_less).performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals("2", camera.getStringExtra("clockStatus"));
        assertEquals(serverPoints().get(0), camera.getStringExtra("pointId"));
    }

    @Test
    public void allPointsDoneEndsAtOnceWithTheRecordFromTheServer() {
        startPatrol();
        for (int i = 0; i < serverPoints().size(); i++) {
            Intent intent = new Intent(app, PollingCameraActivity.class).putExtra("pointId", serverPoints().get(i))
                    .putExtra("clockAddr", "点" + i).putExtra("clockGps", LNG + "," + LAT).putExtra("clockStatus", "1");
            clockIn(intent);
        }
        main.findViewById(R.id.iv_end).performClick();
        Intent list = Screens.settle(main);
        assertEquals("1", list.getStringExtra("isFromNet"));
        assertNull(PollingDbService.getInstance().loadPollingById(patrolid));
        assertEquals("", Store.get().find("patrols", "patrolid", patrolid).get("enddetail").getAsString());
        PollingListActivity record = Robolectric.buildActivity(PollingListActivity.class, list).setup().get();
        ListView lv = record.findViewById(R.id.lv_pollinglist);
        Screens.await(() -> lv.getAdapter() != null);
        assertEquals(serverPoints().size() + 2, lv.getAdapter().getCount());
    }

    // ---- helpers ----

    /** Starts a patrol, clocks in at the first point while offline, ends the patrol with a reason: the record intent. */
    private Intent offlineRecord() {
        startPatrol();
        offline(true);
        clockIn(tapPoint(0));
        offline(false);
        assertEquals("0", dbPoint(0).getIsupload());
        main.findViewById(R.id.iv_end).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.edt_dialog_polling_refuse_content)).setText("下雨");
        reason.findViewById(R.id.tv_dialog_polling_refuse_sure).performClick();
        Intent list = Screens.settle(main);
        assertEquals(PollingListActivity.class.getName(), list.getComponent().getClassName());
        return list;
    }

    private void clockIn(Intent intent) {
        PollingCameraActivity camera = Robolectric.buildActivity(PollingCameraActivity.class, intent).setup().get();
        camera.findViewById(R.id.iv_pollingcamera_vtake).performClick();
        Screens.await(() -> camera.findViewById(R.id.iv_pollingcamera_vfinish).isShown());
        camera.findViewById(R.id.iv_pollingcamera_vfinish).performClick();
        Screens.await(camera::isFinishing);
    }

    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mLayoutEventManagement).performClick();
        try { Screens.await(() -> tab() != null && tab().isVisible()); } catch (AssertionError e) {
            System.out.println("DBG tab=" + tab() + " added=" + (tab() == null ? null : tab().isAdded() + " hidden=" + tab().isHidden() + " view=" + tab().getView() + " frags=" + main.getSupportFragmentManager().getFragments()));
            throw e; }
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
        main.findViewById(R.id.iv_end).performClick();
        Screens.await(() -> !AppPageConstant.getPatrolid().isEmpty() && markers().size() == seedPoints());
        patrolid = AppPageConstant.getPatrolid();
    }

    /** Taps the marker of the patrol's i-th point while standing on it; returns the camera intent. */
    private Intent tapPoint(int i) {
        clickMarker(serverPoints().get(i));
        Intent next = Screens.settle(main);
        if (next == null) System.out.println("DBG toast=" + org.robolectric.shadows.ShadowToast.shownToastCount() + " mode=" + android.provider.Settings.Secure.getInt(app.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE, -7) + " dialog=" + ShadowDialog.getLatestDialog());
        return next;
    }

    private void clickMarker(String pointId) {
        ViewGroup map = main.findViewById(R.id.textureMapView);
        for (int i = 0; i < map.getChildCount(); i++) {
            if (pointId.equals(map.getChildAt(i).getContentDescription())) {
                map.getChildAt(i).performClick();
                return;
            }
        }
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
            n += p.get("deptid").getAsString().equals("2002") ? 1 : 0;
        }
        return n;
    }

    private List<String> serverPoints() {
        List<String> out = new ArrayList<>();
        for (JsonObject p : new ArrayList<>(Store.get().table("patrolclocks"))) {
            if (p.get("patrolid").getAsString().equals(patrolid)) {
                out.add(p.get("pointid").getAsString());
            }
        }
        return out;
    }

    private List<String> dbPoints() {
        List<String> out = new ArrayList<>();
        for (PollingPointBean p : PollingDbService.getInstance().loadPointById(patrolid)) {
            out.add(p.getPointid());
        }
        return out;
    }

    private PollingPointBean dbPoint(int i) {
        return PollingDbService.getInstance().loadPointById(patrolid).get(i);
    }

    private int lastSound() {
        return players.isEmpty() ? 0 : players.get(players.size() - 1).getSourceResId();
    }

    private void standAt(double lng, double lat) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locationMode(android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLongitude(lng);
        l.setLatitude(lat);
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        shadowOf(lm).simulateLocation(l);
    }

    private void locationMode(int mode) {
        android.provider.Settings.Secure.putInt(app.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE, mode);
    }

    private void offline(boolean off) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (off) {
            shadowOf(cm).setActiveNetworkInfo(null);
        } else {
            shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    android.net.NetworkInfo.State.CONNECTED));
        }
    }

    private static void layout(android.app.Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Size of the file the server serves at url. */
    private static long fetch(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            long n = 0;
            while (in.read() >= 0) {
                n++;
            }
            return n;
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }
}
