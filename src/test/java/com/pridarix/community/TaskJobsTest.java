/*
 * Drives the app's event and task screens end to end under Robolectric by seeding rows into the
 * Store tables "tasks" and "processes", starting a screen from an Intent, clicking and typing on
 * its views, and then checking toasts, the next started Intent and the rows the screen's requests
 * left in Store. Screens are chained by taking the Intent one activity started (Screens.settle)
 * and starting that class from it. Results travel back by handing the finishing screen's result
 * code to the starting activity's shadow. Helpers put permissions, a GPS location, an address and
 * picked gallery files in place before the screens that read them start.
 */
package com.pridarix.community;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.pridarix.community.jcameview.CameHomeActivity;
import com.pridarix.community.jcameview.VideoPlayActivity;
import com.pridarix.community.management.model.TaskNewDetailModel;
import com.pridarix.community.management.ui.AssignedChoosePersonActivity;
import com.pridarix.community.management.ui.BigImageActivity;
import com.pridarix.community.management.ui.EventUploadActivity;
import com.pridarix.community.management.ui.NewEventAssignedActivity;
import com.pridarix.community.management.ui.NewEventBackActivity;
import com.pridarix.community.management.ui.NewEventDealWithActivity;
import com.pridarix.community.management.ui.NewEventUploadActivity;
import com.pridarix.community.management.ui.NewEventUploadLeaderActivity;
import com.pridarix.community.management.ui.NewTaskDetailActivity;
import com.pridarix.community.management.ui.TaskDetailActivity;
import com.pridarix.community.management.ui.TaskListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import gridguard.Store;

import static com.pridarix.community.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Event reporting, tasks and their handling, through the app's own screens against the stand-in. */
public class TaskJobsTest extends JobTest {

    /**
     * Longitude then latitude, the same point placeDevice sets on the GPS provider, so a report
     * made from that location is expected to carry exactly this string in eventgps.
     */
    private static final String GPS = "120.157,30.275";

    // ---- helpers

    /** A task of type 001001 reported by `from` and held by `holder` (status 00A, unread), with the given photos. */
    private static String task(String from, String holder, String... imgs) {
        // One fresh id serves as both taskid and eventid, so row(id) and processes(id) find this
        // task by the returned value.
        String id = Store.get().nextId();
        JsonObject t = new JsonObject();
        // Flat key/value pairs read two at a time below, so the array must keep an even length or
        // the loop reads past its end. Status 00A with isread 0 is what unread() counts as an
        // unread open task.
        String[] kv = {"taskid", id, "eventid", id, "userid", from, "senderid", from, "handlerid", holder, "eventtype", "001001",
                "eventdesc", "路面积水" + id, "eventaddr", "西湖区文三路", "eventgps", GPS, "userphone", "13800000002",
                "eventvideo", "", "eventtime", Store.now(), "deadline", "2030-01-01", "taskstatus", "00A", "isread", "0"};
        for (int i = 0; i < kv.length; i += 2) {
            t.addProperty(kv[i], kv[i + 1]);
        }
        // Always writes all three photo keys, with an empty string where no photo was given, and
        // ignores any photo past the third. Example: two urls set eventimg1 and eventimg2 and
        // leave eventimg3 empty.
        for (int i = 0; i < 3; i++) {
            t.addProperty("eventimg" + (i + 1), i < imgs.length ? imgs[i] : "");
        }
        // Appended at the end of the table, so a screen sees it only when it loads or reloads
        // afterwards.
        Store.get().table("tasks").add(t);
        return id;
    }

    /**
     * Looks the row up again on every call, so assertions read the task as the screen's requests
     * last left it.
     */
    private static JsonObject row(String taskid) {
        return Store.get().find("tasks", "taskid", taskid);
    }

    /**
     * Collects one task's process rows in table order; tests read get(0) as the first step
     * recorded for a task they created themselves.
     */
    private static List<JsonObject> processes(String taskid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : Store.get().table("processes")) {
            if (taskid.equals(p.get("taskid").getAsString())) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the returned screen
     * has its views built and its first requests sent.
     */
    private static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The screen the activity started next, started itself from that intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> c) {
        // settle returns the Intent the activity started; the class check fails the test at once
        // if the flow led to another screen.
        Intent next = Screens.settle(from);
        assertEquals(c.getName(), next.getComponent().getClassName());
        return start(c, next);
    }

    /**
     * An explicit Intent on the application context; callers add the extras each screen reads.
     */
    private static Intent opened(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // An always-true condition only lets the work the click posted run before the caller looks
        // at the screen.
        Screens.await(() -> true);
    }

    private static String toast() {
        // The toast's view is flattened with words() and printed as a list, so a toast reads like
        // "[text]"; with no toast shown the result is null.
        return ShadowToast.getLatestToast() == null ? null : words(ShadowToast.getLatestToast().getView()).toString();
    }

    /**
     * setText runs the field's text watchers just as typing would.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static NewTaskDetailActivity detail(String id) {
        // A non-empty address is taken as the sign that the detail request has answered and the
        // rest of the screen is filled.
        NewTaskDetailActivity d = start(NewTaskDetailActivity.class, opened(NewTaskDetailActivity.class).putExtra("task_id_tag", id));
        Screens.await(() -> text(d, R.id.tv_address).length() > 0);
        return d;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Screens.texts appends into the given list, so each call starts from a new one.
        Screens.texts(v, out);
        return out;
    }

    /** The texts under a view that is not on screen (a list row, a toast). */
    private static List<String> words(View v) {
        // Depth first: a TextView's own non-empty text comes before its children's, so the result
        // follows layout order; empty TextViews are skipped.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        // The ViewGroup test sits in the loop condition, so a plain view ends the recursion
        // without a cast.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            out.addAll(words(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** A photo file in the app's files folder. */
    private static File photo(String name) throws Exception {
        // A real 40×30 PNG is written so decoders and uploads get a readable image; reusing a name
        // overwrites the earlier file.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The user's part of the picker: answers the activity's latest request with the files. */
    private static void pick(Activity a, File... files) {
        // The screen must already have asked for a result (for example after a gallery click);
        // with no such request the shadow returns null and this line throws.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        // All files go into one ClipData, the first through newRawUri and the rest as extra items,
        // as a multi-select picker returns them; at least one file is needed.
        android.content.ClipData clip = android.content.ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new android.content.ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        // Delivers RESULT_OK and the clip to the screen's onActivityResult, matched to the request
        // taken above.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, answer);
        Screens.await(() -> true);
    }

    /** The device at the grid's work point with an address, permissions granted. */
    private static void placeDevice() {
        Context app = RuntimeEnvironment.getApplication();
        // Granted up front so the camera and location checks pass without a permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider must be enabled and hold a last known location; locate() later reads that
        // same location back.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLongitude(120.157);
        l.setLatitude(30.275);
        // A current time keeps the location from looking stale to code that checks its age.
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /**
     * The fix with its address, as the location SDK hands it over once the geocoder answers (the host's Geocoder
     * knows no addresses).
     */
    private static void locate(CameHomeActivity came) throws Exception {
        // Waits until the screen shows a longitude, i.e. it has taken the device location, before
        // the address-bearing location is handed over.
        Screens.await(() -> text(came, R.id.tv_photograph_jingdu).length() > 0);
        LocationManager lm = (LocationManager) came.getSystemService(Context.LOCATION_SERVICE);
        // The AMapLocation constructor taking a platform Location is reached by reflection and fed
        // the provider's last location, so the coordinates match those already on screen.
        java.lang.reflect.Constructor<AMapLocation> c = AMapLocation.class.getDeclaredConstructor(Location.class);
        c.setAccessible(true);
        AMapLocation fix = c.newInstance(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        // District and street are written straight into the fields; the screen is expected to show
        // them joined, as cameraScreenOverlayGridAndConfirm checks.
        field(AMapLocation.class, "district").set(fix, "西湖区");
        field(AMapLocation.class, "street").set(fix, "文三路");
        // Calls the activity's listener directly, the same call the location client makes.
        came.onLocationChanged(fix);
    }

    /** The camera screen as the caller opens it, once the server time and the address have arrived. */
    private CameHomeActivity camera(String fromTag, String id, String name) throws Exception {
        placeDevice();
        // from_tag picks where the camera sends next: with "1" the tests reach
        // NewEventUploadActivity, while the detail screen opens it with "3", which leads to
        // NewEventDealWithActivity.
        Intent i = opened(CameHomeActivity.class).putExtra("home_type_name_tag", name).putExtra("home_type_id_tag", id)
                .putExtra("from_tag", fromTag);
        return ready(start(CameHomeActivity.class, i));
    }

    /** The camera screen once its location and the server time have arrived. */
    private static CameHomeActivity ready(CameHomeActivity came) throws Exception {
        // Send and confirm read the location and the time shown here, so both must be present
        // before a photo is sent.
        locate(came);
        Screens.await(() -> text(came, R.id.tv_photograph_time).length() > 0);
        return came;
    }

    /** On the ready camera screen: a gallery photo, then send. */
    private static void sendPhoto(CameHomeActivity came) throws Exception {
        // lin_xc asks for the gallery, pick() answers that request, and lin_ls sends, after which
        // the camera starts the next screen for follow or settle to read.
        click(came, R.id.lin_xc);
        pick(came, photo("sent"));
        click(came, R.id.lin_ls);
    }

    /** The upload screen reached from the camera with one gallery photo and "send". */
    private NewEventUploadActivity uploadScreen() throws Exception {
        // Logged in as the reporter, the camera is opened from the street tile's type with
        // from_tag "1".
        login("13800000002");
        CameHomeActivity came = camera("1", "001001", "环境卫生");
        sendPhoto(came);
        return follow(came, NewEventUploadActivity.class);
    }

    private static void chooseType(NewEventUploadActivity up, int position) {
        // The handling choice is a popup list; the row is built from its adapter so the item click
        // gets a real view. In these tests position 0 records and handles at once, position 1
        // reports the event.
        click(up, R.id.rel_choose_type);
        ListView list = latestPopup().getContentView().findViewById(R.id.lst_choose_opt);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static PopupWindow latestPopup() {
        // Robolectric remembers the last PopupWindow shown anywhere in the application, so this
        // must be read right after the click that opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Field field(Class<?> c, String name) throws Exception {
        // setAccessible lets the tests read and write private fields of SDK objects.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * The opermore entry the handling screens read from "opermoreBean": the operation type and the
     * user the task goes to next.
     */
    private static TaskNewDetailModel.OpermoreBean oper(String type, String userid) {
        TaskNewDetailModel.OpermoreBean b = new TaskNewDetailModel.OpermoreBean();
        b.setOpertype(type);
        b.setNextuserid(userid);
        return b;
    }

    private static Intent handleScreen(Class<?> c, String taskid, String type, String nextuser) {
        // Every handling screen gets the task id, that entry and a deadline under the extra names
        // it reads.
        return opened(c).putExtra("taskId", taskid).putExtra("opermoreBean", oper(type, nextuser)).putExtra("deadline", "2030-01-01");
    }

    // ---- jobs

    /** Street tile's camera, a gallery photo, send, "report" with a description: a task for the leader. */
    @Test
    public void reportedEventBecomesLeadersTask() throws Exception {
        NewEventUploadActivity up = uploadScreen();
        // One gallery photo was picked on the camera, so the grid holds one thumbnail.
        assertEquals(1, ((GridView) up.findViewById(R.id.gridView)).getAdapter().getCount());
        chooseType(up, 1);
        type(up, R.id.et_event_des, "井盖缺失");
        // The upload appends, so the row at index before is the new task.
        int before = Store.get().table("tasks").size();
        click(up, R.id.tv_event_upload);
        Screens.await(up::isFinishing);
        assertEquals("[上报成功]", toast());
        JsonObject t = Store.get().table("tasks").get(before);
        assertEquals("井盖缺失", t.get("eventdesc").getAsString());
        assertEquals("001001", t.get("eventtype").getAsString());
        // A report is expected to land with user 1001 as handler, with the location and address
        // taken from the camera screen.
        assertEquals("1001", t.get("handlerid").getAsString());
        assertEquals(GPS, t.get("eventgps").getAsString());
        assertEquals("西湖区文三路", t.get("eventaddr").getAsString());
        // The stored photo is a server url, not the local file path.
        assertTrue(t.get("eventimg1").getAsString().startsWith("http"));
    }

    /** A video report: a long press records, send; the upload stores the sideways video ("hor") and its first frame. */
    @Test
    public void videoReportCarriesThumbnail() throws Exception {
        login("13800000002");
        CameHomeActivity came = camera("1", "001002", "治安隐患");
        View shutter = came.findViewById(R.id.app_jcamera_capture);
        // A long press starts recording; idleFor moves the main looper clock on by 1.5 s before
        // ACTION_UP ends it.
        shutter.performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        shutter.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        Screens.await(() -> came.findViewById(R.id.myVideoView).getVisibility() == View.VISIBLE);
        // A top margin of 600 px is what the screen gives a sideways video; videoPlayer checks the
        // same value.
        assertEquals(600, ((FrameLayout.LayoutParams) came.findViewById(R.id.myVideoView).getLayoutParams()).topMargin);
        click(came, R.id.tv_video_p);
        Intent next = Screens.settle(came);
        // Nothing was written to this path while recording, so a few header bytes are written
        // there and a frame at 1 ms is registered with ShadowMediaMetadataRetriever for the
        // thumbnail.
        String video = next.getStringExtra("video_path");
        // what the device's recorder would have written, and the first frame its decoder gives
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(video, 1, Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888));
        NewEventUploadActivity up = start(NewEventUploadActivity.class, next);
        assertEquals("现场视频", text(up, R.id.tv_zp));
        chooseType(up, 1);
        type(up, R.id.et_event_des, "夜间聚集");
        int before = Store.get().table("tasks").size();
        click(up, R.id.tv_event_upload);
        Screens.await(up::isFinishing);
        JsonObject t = Store.get().table("tasks").get(before);
        // The assertion message shows the stored video name when it does not contain "hor".
        assertTrue(t.get("eventvideo").getAsString(), t.get("eventvideo").getAsString().contains("hor"));
        String thumb = t.get("eventimg1").getAsString();
        assertTrue(thumb.startsWith("http") && !thumb.equals(t.get("eventvideo").getAsString()));
        // The thumbnail url is stored both in eventimg1 and eventimg3.
        assertEquals(thumb, t.get("eventimg3").getAsString());
    }

    /** Handling types and required fields of the upload: none chosen, no description, then "record and handle". */
    @Test
    public void uploadNeedsTypeAndDescriptionAndRecordIsHandled() throws Exception {
        NewEventUploadActivity up = uploadScreen();
        int before = Store.get().table("tasks").size();
        // Pressed before any choice, the upload is refused with a toast.
        click(up, R.id.tv_event_upload);
        assertEquals("[请选择处理方式]", toast());
        // Choosing position 0 changes the description hint, and an empty description is refused
        // next; neither refusal adds a row.
        chooseType(up, 0);
        assertEquals("请输入事件详情及处理过程", text(up, R.id.tv_ms));
        click(up, R.id.tv_event_upload);
        assertEquals("[请输入事件详情及处理过程]", toast());
        assertEquals(before, Store.get().table("tasks").size());
        type(up, R.id.et_event_des, "已清理");
        click(up, R.id.tv_event_upload);
        Screens.await(up::isFinishing);
        assertEquals("[记录成功]", toast());
        JsonObject t = Store.get().table("tasks").get(before);
        // Recording closes the task right away: status 00C, the logged-in reporter as handler, and
        // a first step of opertype 4.
        assertEquals("00C", t.get("taskstatus").getAsString());
        assertEquals("1002", t.get("handlerid").getAsString());
        assertEquals("4", processes(t.get("taskid").getAsString()).get(0).get("opertype").getAsString());
    }

    /** The overlay, String events, the thumbnail grid with delete, and three photos confirmed in the camera view. */
    @Test
    public void cameraScreenOverlayGridAndConfirm() throws Exception {
        login("13800000002");
        CameHomeActivity came = camera("1", "001001", "环境卫生");
        // The overlay shows latitude and longitude separately, from the location placeDevice set.
        assertEquals("30.275", text(came, R.id.tv_photograph_weidu));
        assertEquals("120.157", text(came, R.id.tv_photograph_jingdu));
        assertEquals("西湖区文三路", text(came, R.id.tv_address));
        assertTrue(text(came, R.id.tv_photograph_time).matches("\\d{4}-\\d{2}-\\d{2} .*"));
        // Registered before "netBus" is posted, so an exception thrown by any subscriber of that
        // String event is caught here and fails the last assertion.
        Failures failures = new Failures();
        EventBus.getDefault().register(failures);
        EventBus.getDefault().post("netBus");
        click(came, R.id.lin_xc);
        pick(came, photo("a"), photo("b"), photo("c"));
        GridView grid = came.findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        // With three photos the gallery button hides and the confirm button shows.
        assertEquals(View.INVISIBLE, came.findViewById(R.id.lin_xc).getVisibility());
        View confirm = came.findViewById(R.id.app_jcamera_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        Intent next = Screens.settle(came);
        assertEquals(NewEventUploadActivity.class.getName(), next.getComponent().getClassName());
        // img3 carries the local path of the third photo, which must exist on disk.
        assertTrue(new File(next.getStringExtra("img3")).exists());
        assertEquals("西湖区文三路", next.getStringExtra("address_tag"));

        // Deleting the first thumbnail drops the count to two and brings the gallery button back.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.close1).performClick();
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, came.findViewById(R.id.lin_xc).getVisibility());
        assertEquals("[]", failures.seen.toString());
    }

    /** Records the events whose subscribers threw (EventBus only logs them). */
    public static class Failures {
        /**
         * Filled from the EventBus posting thread; read only after the events above have been
         * delivered.
         */
        final List<Throwable> seen = new ArrayList<>();

        @Subscribe
        public void on(SubscriberExceptionEvent e) {
            seen.add(e.throwable);
        }
    }

    /** The badge counts the user's unread open tasks and refreshes on the events the tab listens to. */
    @Test
    public void newTaskBadge() {
        login("13800000001");
        task("1002", "1001");
        MainActivity main = start(MainActivity.class, opened(MainActivity.class));
        click(main, R.id.mLayoutEventManagement);
        TextView badge = main.findViewById(R.id.tv_task_count);
        // Computed from the table at this moment rather than fixed, because seeded rows may also
        // be unread for this user.
        String n = String.valueOf(unread("1001"));
        Screens.await(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals(n));
        task("1003", "1001");
        String m = String.valueOf(unread("1001"));
        // Posted so the tab reloads its count; the second task's row is already in the table.
        EventBus.getDefault().post("event_refresh_count");
        Screens.await(() -> badge.getText().toString().equals(m));
    }

    /**
     * Counts rows held by the user whose status is not 00C and whose isread is "0", the count the
     * badge is expected to show.
     */
    private static int unread(String userid) {
        int n = 0;
        for (JsonObject t : Store.get().table("tasks")) {
            n += userid.equals(t.get("handlerid").getAsString()) && !"00C".equals(t.get("taskstatus").getAsString())
                    && "0".equals(t.get("isread").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** The list shows the user's open tasks; a user with none sees the empty view; a server error the error view. */
    @Test
    public void taskListEmptyAndError() {
        login("13800000003");
        // Closes every task this user holds so the list starts empty whatever rows already exist.
        for (JsonObject t : Store.get().table("tasks")) {
            if ("1003".equals(t.get("handlerid").getAsString())) {
                t.addProperty("taskstatus", "00C");
            }
        }
        TaskListActivity empty = start(TaskListActivity.class, opened(TaskListActivity.class));
        Screens.await(() -> empty.findViewById(R.id.tv_ful).isShown());
        assertEquals("当前没有待处理任务", text(empty, R.id.tv_ful));
        String id = task("1001", "1003");
        task("1001", "1003");
        TaskListActivity list = start(TaskListActivity.class, opened(TaskListActivity.class));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        Screens.await(() -> rv.getAdapter().getItemCount() == 2);
        View pull = list.findViewById(R.id.xRefreshView);
        // The refresh view is measured and laid out by hand so the touch coordinates below fall
        // inside it.
        pull.measure(0, 0);
        pull.layout(0, 0, 1080, 1800);
        assertTrue(texts(rv).contains("环境卫生"));
        // Closed before the pull, so the reload is expected to drop it and leave one row.
        row(id).addProperty("taskstatus", "00C");
        // Down, two moves and up at x 500, with y running 10, 100, 1500, 1500: a downward pull
        // that triggers the refresh.
        for (int[] e : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 10}, {android.view.MotionEvent.ACTION_MOVE, 100},
                {android.view.MotionEvent.ACTION_MOVE, 1500}, {android.view.MotionEvent.ACTION_UP, 1500}}) {
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, e[0], 500, e[1], 0));
        }
        Screens.await(() -> rv.getAdapter().getItemCount() == 1);
        task("1002", "1003");
        // The third task shows only after the task-deal event makes the list reload.
        EventBus.getDefault().post("event_task_deal");
        Screens.await(() -> rv.getAdapter().getItemCount() == 2);

        // With this token the list request fails, and the error text appears in the view that also
        // shows the empty message.
        com.pridarix.community.constants.UserPageConstant.setToken("expired");
        TaskListActivity failed = start(TaskListActivity.class, opened(TaskListActivity.class));
        Screens.await(() -> failed.findViewById(R.id.tv_ful).isShown());
        assertEquals("网络出现问题，请稍后再试", text(failed, R.id.tv_ful));
    }

    /** The detail's texts, marker, photos to the viewer, dialling and the more-actions list. */
    @Test
    public void taskDetail() throws Exception {
        login("13800000002");
        placeDevice();
        // Two photo urls, so the detail grid has two cells.
        String id = task("1003", "1002", "http://upload.example:8185/a.png", "http://upload.example:8185/b.png");
        NewTaskDetailActivity d = detail(id);
        assertEquals("环境卫生", text(d, R.id.tv_event_type));
        assertEquals("西湖区文三路", text(d, R.id.tv_address));
        assertEquals("13800000002", text(d, R.id.tv_phone));
        // The map keeps its markers in a private field; the first marker must sit at the task's
        // longitude.
        Object map = ((com.amap.api.maps.MapView) d.findViewById(R.id.textureMapView)).getMap();
        com.amap.api.maps.model.Marker marker = ((List<com.amap.api.maps.model.Marker>) field(map.getClass(), "markers").get(map)).get(0);
        assertEquals(120.157, marker.getPosition().longitude, 1e-9);
        GridView grid = d.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        // The second photo opens the viewer at position 1 with the whole url list.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.img_big).performClick();
        Intent big = Screens.settle(d);
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(1, big.getIntExtra("img_pos_tag", -1));
        assertEquals("http://upload.example:8185/b.png", big.getStringArrayListExtra("img_list_tag").get(1));
        click(d, R.id.tv_phone);
        Intent dial = Screens.settle(d);
        assertEquals("tel:13800000002", dial.getDataString());
        // The more-actions popup holds two entries; the first opens the report-to-leader screen
        // aimed at user 1001.
        click(d, R.id.tv_first);
        ListView more = latestPopup().getContentView().findViewById(R.id.lst_choose_opt);
        assertEquals(2, more.getAdapter().getCount());
        more.performItemClick(null, 0, 0);
        Intent upLeader = Screens.settle(d);
        assertEquals(NewEventUploadLeaderActivity.class.getName(), upLeader.getComponent().getClassName());
        assertEquals("1001", ((TaskNewDetailModel.OpermoreBean) upLeader.getSerializableExtra("opermoreBean")).getNextuserid());

        String filmed = task("1003", "1002", "http://upload.example:8185/f.jpg");
        // A video name containing "hor" is expected to switch the label to the video one and to
        // play at 90 degrees.
        row(filmed).addProperty("eventvideo", "http://upload.example:8185/v_hor.mp4");
        NewTaskDetailActivity v = detail(filmed);
        assertEquals("现场视频", text(v, R.id.tv_zp));
        click(v, R.id.img_play);
        Intent play = Screens.settle(v);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(90, play.getIntExtra("video_angle", -1));
    }

    /**
     * Choose the assignee (a search drops the choice made before it), a deadline and a note: the task
     * moves to that person.
     */
    @Test
    public void assignToChosenPerson() throws Exception {
        login("13800000001");
        String id = task("1002", "1001");
        // Opertype "1" with no next user opens the assign screen.
        NewEventAssignedActivity as = start(NewEventAssignedActivity.class, handleScreen(NewEventAssignedActivity.class, id, "1", ""));
        click(as, R.id.rel_assgined_person);
        // The picker was started for a result; it is built from that same intent so its result can
        // be fed back to the assign screen.
        Intent choose = shadowOf(as).getNextStartedActivityForResult().intent;
        AssignedChoosePersonActivity ch = start(AssignedChoosePersonActivity.class, choose);
        GridView people = ch.findViewById(R.id.gridAss);
        Screens.await(() -> people.getAdapter() != null && people.getAdapter().getCount() == 2);
        people.getAdapter().getView(1, null, people).findViewById(R.id.tv_person).performClick();
        // The search replaces the list and drops the choice made before it, so the first press of
        // sure below is refused with a toast.
        type(ch, R.id.edt_search, "王");
        click(ch, R.id.tv_sure_cancel);
        Screens.await(() -> people.getAdapter().getCount() == 1);
        click(ch, R.id.tv_two);
        assertEquals("[请选择指派人员]", toast());
        assertFalse(ch.isFinishing());
        people.getAdapter().getView(0, null, people).findViewById(R.id.tv_person).performClick();
        click(ch, R.id.tv_two);
        assertTrue(ch.isFinishing());
        // The picker's result intent goes back to the assign screen, which then shows the chosen
        // name.
        shadowOf(as).receiveResult(choose, Activity.RESULT_OK, shadowOf(ch).getResultIntent());
        assertEquals("王强", text(as, R.id.tv_assigned_person));
        AssignedChoosePersonActivity[] again = new AssignedChoosePersonActivity[1];
        // Opened again with the subordinate request failing, the picker has no list and therefore
        // keeps no choice, so sure leaves it open.
        failing("event/subordinate", () -> again[0] = start(AssignedChoosePersonActivity.class, choose));
        click(again[0], R.id.tv_two);
        assertFalse("opened again without its list, it holds no choice", again[0].isFinishing());
        click(as, R.id.tv_end_date);
        DatePickerDialog date = (DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months count from zero: 4 is May, so the field reads 2031-05-06.
        date.updateDate(2031, 4, 6);
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> true);
        assertEquals("2031-05-06", text(as, R.id.tv_end_date));
        type(as, R.id.edt_suggest_content, "今天处理");
        click(as, R.id.btn_event_assgined);
        Screens.await(as::isFinishing);
        assertEquals("[指派成功]", toast());
        // The task moves to the chosen person with the new deadline, and the note is stored as a
        // step of opertype 1.
        assertEquals("1003", row(id).get("handlerid").getAsString());
        assertEquals("2031-05-06", row(id).get("deadline").getAsString());
        JsonObject p = processes(id).get(0);
        assertEquals("1", p.get("opertype").getAsString());
        assertEquals("今天处理", p.get("operdetail").getAsString());
    }

    /** Report up to the leader named in opermore, with a photo from the gallery. */
    @Test
    public void reportToLeaderWithPhoto() throws Exception {
        login("13800000002");
        String id = task("1003", "1002");
        // Opertype "2" with next user 1001 opens the report-to-leader screen.
        NewEventUploadLeaderActivity up = start(NewEventUploadLeaderActivity.class, handleScreen(NewEventUploadLeaderActivity.class, id, "2", "1001"));
        RecyclerView photos = up.findViewById(R.id.recyclerView_suggest);
        // The RecyclerView creates no holders until it is laid out, so it is measured and laid out
        // before the first photo slot is clicked.
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 400);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_iv_photo).performClick();
        // The chooser dialog offers the gallery, whose request pick() then answers.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_choosepicdialog_gallery).performClick();
        pick(up, photo("up"));
        // One photo of at most three.
        assertEquals("1/3", text(up, R.id.tv_suggest_photonum));
        type(up, R.id.edt_suggest_content, "需要协调");
        click(up, R.id.btn_event_upload);
        Screens.await(up::isFinishing);
        assertEquals("[上报成功]", toast());
        // The screen hands RESULT_OK back to its caller, and the task moves to the leader with a
        // step of opertype 2 carrying the photo url.
        assertEquals(Activity.RESULT_OK, shadowOf(up).getResultCode());
        assertEquals("1001", row(id).get("handlerid").getAsString());
        assertEquals("2", processes(id).get(0).get("opertype").getAsString());
        assertTrue(processes(id).get(0).get("operimg1").getAsString().startsWith("http"));
    }

    /** Sending back needs a reason; then the task returns to its sender with the reason. */
    @Test
    public void sendBackNeedsReason() {
        login("13800000003");
        String id = task("1001", "1003");
        // Opertype "3" opens the send-back screen.
        NewEventBackActivity back = start(NewEventBackActivity.class, handleScreen(NewEventBackActivity.class, id, "3", "1001"));
        click(back, R.id.btn_event_back);
        assertEquals("[请输入退回原因]", toast());
        // A refused send-back leaves the task with its holder.
        assertEquals("1003", row(id).get("handlerid").getAsString());
        type(back, R.id.edt_suggest_content, "不属于本网格");
        click(back, R.id.btn_event_back);
        Screens.await(back::isFinishing);
        assertEquals("[退回成功]", toast());
        // The task goes back to its sender with the reason stored on the row.
        assertEquals("1001", row(id).get("handlerid").getAsString());
        assertEquals("不属于本网格", row(id).get("reason").getAsString());
    }

    /** Handle from the detail through the camera: result text and a photo finish the task. */
    @Test
    public void handleThroughCamera() throws Exception {
        login("13800000002");
        String id = task("1001", "1002");
        placeDevice();
        NewTaskDetailActivity d = detail(id);
        // The second button on the newer detail opens the camera with from_tag "3".
        click(d, R.id.tv_two);
        Intent toCamera = Screens.settle(d);
        assertEquals("3", toCamera.getStringExtra("from_tag"));
        CameHomeActivity came = ready(start(CameHomeActivity.class, toCamera));
        sendPhoto(came);
        Intent toDeal = Screens.settle(came);
        NewEventDealWithActivity deal = start(NewEventDealWithActivity.class, toDeal);
        // An empty result is refused before anything is sent.
        click(deal, R.id.btn_event_deal_with);
        assertEquals("[请输入处理结果]", toast());
        type(deal, R.id.edt_suggest_content, "已修复");
        click(deal, R.id.btn_event_deal_with);
        Screens.await(deal::isFinishing);
        assertEquals("[处理成功]", toast());
        handled(id, "已修复");
        // Results go back in order, from the dealing screen to the camera and then from the camera
        // to the detail, and each receiver is expected to close.
        resultCloses(deal, toDeal, came);
        resultCloses(came, toCamera, d);
    }

    /** The task is done, with the result and a photo as its handling step. */
    private static void handled(String id, String result) {
        // Status 00C and a first step of opertype 4 with the result text and a server photo url.
        assertEquals("00C", row(id).get("taskstatus").getAsString());
        JsonObject p = processes(id).get(0);
        assertEquals("4", p.get("opertype").getAsString());
        assertEquals(result, p.get("operdetail").getAsString());
        assertTrue(p.get("operimg1").getAsString().startsWith("http"));
    }

    /** The screen's result reaches the screen that started it with the request, which closes. */
    private static void resultCloses(Activity from, Intent request, Activity to) {
        // Passes the finishing screen's result code with no data; the receiving screen must finish
        // on it.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), null);
        assertTrue(to.isFinishing());
    }

    /** "107": a step on a task already finished ends the screen with OK and says so; the record kinds show in the history. */
    @Test
    public void finishedTaskAnd107AndProcessKinds() {
        login("13800000001");
        String id = task("1002", "1001");
        // Four steps of kinds 2, 1, 3 and 4 in that order; each kind's detail text lands in a
        // different view, given at the same index in detailViews.
        String[] kinds = {"2", "1", "3", "4"};
        int[] detailViews = {R.id.tv_upload_msg, R.id.tv_assigned_opinion, R.id.tv_back_opinion, R.id.tv_deal_result};
        for (String k : kinds) {
            // proc sets operdetail to the prefix plus the kind, which is the text the loop below
            // expects in each view.
            Store.get().table("processes").add(proc(id, k, "张伟", "王强"));
        }
        NewEventAssignedActivity as = start(NewEventAssignedActivity.class, handleScreen(NewEventAssignedActivity.class, id, "1", ""));
        ExpandableListView history = as.findViewById(R.id.exp_assgined);
        // The assign screen's history is expected to show one group per step, in table order.
        Screens.await(() -> history.getExpandableListAdapter() != null && history.getExpandableListAdapter().getGroupCount() == 4);
        for (int g = 0; g < 4; g++) {
            View child = history.getExpandableListAdapter().getChildView(g, 0, true, null, history);
            assertEquals("步骤" + kinds[g], ((TextView) child.findViewById(detailViews[g])).getText().toString());
        }
        // With the task already closed, the send-back is refused as finished, yet the screen still
        // ends with RESULT_OK and shows the finished toast.
        row(id).addProperty("taskstatus", "00C");
        NewEventBackActivity back = start(NewEventBackActivity.class, handleScreen(NewEventBackActivity.class, id, "3", "1002"));
        type(back, R.id.edt_suggest_content, "退回");
        click(back, R.id.btn_event_back);
        Screens.await(back::isFinishing);
        assertEquals("[该任务已办结]", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
    }

    /**
     * Same flat key/value layout as task(); the list must keep an even length.
     */
    private static JsonObject proc(String id, String type, String from, String to) {
        JsonObject p = new JsonObject();
        String[] kv = {"taskid", id, "opertype", type, "opermsg", "", "sponsor", from, "arrivers", to, "opertime", Store.now(),
                "operdetail", "步骤" + type, "closetime", "", "operimg1", "", "operimg2", "", "operimg3", "", "opervideo", ""};
        for (int i = 0; i < kv.length; i += 2) {
            p.addProperty(kv[i], kv[i + 1]);
        }
        return p;
    }

    /**
     * The reminder's older detail: its department tags show when the detail comes after the window's focus; the
     * assign popup lists the department's people, asks for a choice first, and assigns to the chosen one.
     */
    @Test
    public void olderDetailAssignPopup() throws Exception {
        login("13800000001");
        String id = task("1002", "1001");
        // A bare step naming only the sponsor and arriver ids sits before the step the assign
        // adds, which is why the check below reads get(1).
        JsonObject step = new JsonObject();
        step.addProperty("taskid", id);
        step.addProperty("sponsorid", "1002");
        step.addProperty("arriverid", "1001");
        Store.get().table("processes").add(step);
        ActivityController<TaskDetailActivity> c = Robolectric.buildActivity(TaskDetailActivity.class,
                opened(TaskDetailActivity.class).putExtra("task_id_tag", id));
        // answeredAfter holds back the detail reply until setup and the window focus change have
        // run.
        answeredAfter("event/getTaskdetail", () -> c.setup().windowFocusChanged(true));
        TaskDetailActivity d = c.get();
        assertEquals("[第一网格, 城东街道办]", texts(d.findViewById(R.id.grid_ldbm)).toString());
        assertEquals("指派", text(d, R.id.tv_first));
        click(d, R.id.tv_first);
        PopupWindow pop = latestPopup();
        GridView people = pop.getContentView().findViewById(R.id.gridAss);
        Screens.await(() -> people.getAdapter().getCount() == 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            names.addAll(words(people.getAdapter().getView(i, null, people)));
        }
        assertEquals("[李娜, 王强]", names.toString());
        View confirm = pop.getContentView().findViewById(R.id.tv_two);
        confirm.performClick();
        assertEquals("[请选择指派人员]", toast());
        // A refused confirm leaves the button clickable, so the second try goes through.
        assertTrue(confirm.isClickable());
        people.getAdapter().getView(1, null, people).findViewById(R.id.tv_person).performClick();
        confirm.performClick();
        // The popup sends the assignment without finishing a screen, so the test waits on the row
        // instead.
        Screens.await(() -> "1003".equals(row(id).get("handlerid").getAsString()));
        assertEquals("1", processes(id).get(1).get("opertype").getAsString());
    }

    /** On an accepted task, 处理 with a photo and 提交 records the result as the task's handling step. */
    @Test
    public void olderDetailHandlesAcceptedTask() throws Exception {
        login("13800000002");
        String id = task("1001", "1002");
        // Status 00B makes the older detail offer handling on its second button.
        row(id).addProperty("taskstatus", "00B");
        placeDevice();
        TaskDetailActivity d = olderDetail(id);
        click(d, R.id.tv_two);
        Intent toCamera = Screens.settle(d);
        CameHomeActivity came = ready(start(CameHomeActivity.class, toCamera));
        sendPhoto(came);
        Intent toUpload = Screens.settle(came);
        // The older detail's flow goes through EventUploadActivity rather than the dealing screen.
        assertEquals(EventUploadActivity.class.getName(), toUpload.getComponent().getClassName());
        EventUploadActivity up = start(EventUploadActivity.class, toUpload);
        int tasks = Store.get().table("tasks").size();
        type(up, R.id.et_event_des, "已疏通");
        click(up, R.id.tv_event_upload);
        Screens.await(up::isFinishing);
        // No task is added; the handling is recorded on the existing task.
        assertEquals(tasks, Store.get().table("tasks").size());
        handled(id, "已疏通");
        resultCloses(up, toUpload, came);
        resultCloses(came, toCamera, d);
    }

    private static TaskDetailActivity olderDetail(String id) {
        // Same waiting rule as detail(), for the older detail screen.
        TaskDetailActivity d = start(TaskDetailActivity.class, opened(TaskDetailActivity.class).putExtra("task_id_tag", id));
        Screens.await(() -> text(d, R.id.tv_address).length() > 0);
        return d;
    }

    /** For a grid worker: refusing needs a reason and sends the task back; accepting turns the button to handling. */
    @Test
    public void workerRefusesWithReasonOrAccepts() {
        login("13800000002");
        String refused = task("1001", "1002");
        TaskDetailActivity d = olderDetail(refused);
        // A task in 00A gives the worker refuse on the first button and accept on the second.
        assertEquals("拒绝", text(d, R.id.tv_first));
        click(d, R.id.tv_first);
        View pop = latestPopup().getContentView();
        // An empty reason is refused with a toast.
        pop.findViewById(R.id.tv_sure).performClick();
        assertEquals("[拒绝原因必填]", toast());
        ((EditText) pop.findViewById(R.id.edt_refuse)).setText("非本网格");
        pop.findViewById(R.id.tv_sure).performClick();
        // The screen finishes on a valid refusal before the row changes, so the await covers the
        // reply.
        assertTrue(d.isFinishing());
        Screens.await(() -> "1001".equals(row(refused).get("handlerid").getAsString()));
        assertEquals("非本网格", row(refused).get("reason").getAsString());

        String accepted = task("1001", "1002");
        TaskDetailActivity a = olderDetail(accepted);
        assertEquals("接受", text(a, R.id.tv_two));
        click(a, R.id.tv_two);
        // Accepting sets 00B and turns the second button into handling without leaving the screen.
        Screens.await(() -> text(a, R.id.tv_two).equals("处理"));
        assertEquals("00B", row(accepted).get("taskstatus").getAsString());
    }

    /** The viewer opens at the given page of local images, titled n/N. */
    @Test
    public void imageViewer() throws Exception {
        ArrayList<String> files = new ArrayList<>();
        files.add(photo("p1").getPath());
        files.add(photo("p2").getPath());
        // The flag "1" marks the list entries as file paths; page 1 of two gives the title 2/2.
        BigImageActivity big = start(BigImageActivity.class, opened(BigImageActivity.class).putExtra("img_isLocal_tag", "1")
                .putStringArrayListExtra("img_list_tag", files).putExtra("img_pos_tag", 1));
        assertTrue(texts(big.getWindow().getDecorView()).contains("2/2"));
        assertEquals(1, ((android.support.v4.view.ViewPager) big.findViewById(R.id.vp_big_img)).getCurrentItem());
    }

    /** A sideways video gets the 600 px margins and offers replay when it ends. */
    @Test
    public void videoPlayer() {
        VideoPlayActivity v = start(VideoPlayActivity.class, opened(VideoPlayActivity.class)
                .putExtra("video_path", "http://upload.example:8185/x_hor.mp4").putExtra("video_angle", 90));
        // The 600 px top margin is the layout for a video played at 90 degrees.
        assertEquals(600, ((FrameLayout.LayoutParams) v.findViewById(R.id.frameLayout).getLayoutParams()).topMargin);
        android.widget.VideoView video = v.findViewById(R.id.videoView);
        assertEquals("http://upload.example:8185/x_hor.mp4", shadowOf(video).getVideoPath());
        // Completion is fired through the shadow's listener; the start icon must then be visible
        // for a replay.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_start).getVisibility());
    }
}
