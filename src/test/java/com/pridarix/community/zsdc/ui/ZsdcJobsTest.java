/*
 * Robolectric tests of the supervision screens, the urge reminders and the patrol and personnel
 * overviews, all driven against the shared Store. Before each test, street() seeds a street, one
 * grid under it, three users and three patrol points. Each test then adds tasks, patrols or
 * reminders through the same row() helper, logs in through the inherited login(), and opens
 * screens with Robolectric. It waits on asynchronous loads with Screens.await, reads private view
 * state by reflection, and removeStreet() afterwards deletes every row listed in added plus the
 * reminders of the seeded users.
 */
package com.pridarix.community.zsdc.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridarix.community.JobTest;
import com.pridarix.community.MainActivity;
import com.pridarix.community.R;
import com.pridarix.community.Screens;
import com.pridarix.community.broadcast.MyReceiver;
import com.pridarix.community.management.ui.TaskDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import gridguard.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The supervision overviews (events, patrols, personnel) and the urge reminders, on a street (2900, leader
 * 1900) with one grid (2901, workers 1901 and 1902) that each test adds to the stand-in's data and removes again.
 */
public class ZsdcJobsTest extends JobTest {
    /**
     * Phone numbers of users 1900, 1901 and 1902. login() takes one of them, and the dial
     * assertion expects the handler's number.
     */
    private static final String LEADER = "13800009000", WORKER = "13800009001", OTHER = "13800009002";
    /**
     * Each entry is {table name, the exact JsonObject inserted}. removeStreet() removes that same
     * object, so rows a test adds through row() are cleaned up as well as the seeded ones.
     */
    private final List<Object[]> added = new ArrayList<>();

    @Before
    public void street() {
        // The street has an empty parentid and the grid's parentid is 2900, so the event overview
        // lists two departments: the street first, then the grid.
        row("depts", "deptid", "2900", "deptname", "测试街道", "parentid", "");
        row("depts", "deptid", "2901", "deptname", "测试网格", "parentid", "2900");
        // One user sits in the street and two in the grid. This gives the personnel overview its
        // counts of 1 and 2 persons per department.
        row("users", "userid", "1900", "phone", LEADER, "username", "周敏", "usertype", "1", "deptid", "2900");
        row("users", "userid", "1901", "phone", WORKER, "username", "赵六", "usertype", "2", "deptid", "2901");
        row("users", "userid", "1902", "phone", OTHER, "username", "钱七", "usertype", "2", "deptid", "2901");
        // One point belongs to the street and two to the grid. Each person's point count in the
        // patrol overview follows the department: 1 for 1900, 2 for each worker, and the
        // configuration map shows 3 markers in all.
        row("patrolpoints", "pointid", "3903", "deptid", "2900", "pointgps", "120.155000,30.274000");
        row("patrolpoints", "pointid", "3901", "deptid", "2901", "pointgps", "120.157000,30.275000");
        row("patrolpoints", "pointid", "3902", "deptid", "2901", "pointgps", "120.158000,30.276000");
    }

    @After
    public void removeStreet() {
        // This locks the same Store instance that row() locks around its insert.
        synchronized (Store.get()) {
            for (Object[] r : added) {
                Store.get().table((String) r[0]).remove(r[1]);
            }
            // Reminders the screens create themselves, such as the urge in the carousel test,
            // never pass through row(). They are removed here by the userid prefix, which all
            // three seeded user ids share.
            Store.get().table("reminders").removeIf(r -> r.get("userid").getAsString().startsWith("190"));
        }
    }

    /**
     * kv alternates key and value, so an odd length throws at kv[i + 1]. The returned object is
     * the one stored, so a test can later watch it change; the reminder test waits on r's isread
     * turning "1".
     */
    private JsonObject row(String table, String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        synchronized (Store.get()) {
            Store.get().table(table).add(o);
        }
        added.add(new Object[]{table, o});
        return o;
    }

    /**
     * The 86400000L literal makes the multiplication long, so large offsets cannot overflow int.
     * day(-1) is yesterday's date, formatted in the default time zone.
     */
    private static String day(int plus) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plus * 86400000L));
    }

    /** A task of type 001001 (环境卫生) held by handler, done ("00C") or open with a deadline days from today. */
    private JsonObject task(String handler, String status, int deadline, String... more) {
        // One id serves as both taskid and eventid. The longitude takes the id's last digit, so an
        // id ending in 7 gives "120.157,30.275". This makes each task's marker position distinct
        // only by that digit.
        String id = Store.get().nextId();
        JsonObject t = row("tasks", "taskid", id, "eventid", id, "userid", "1902", "eventtype", "001001",
                "eventdesc", "楼道堆物" + id, "eventgps", "120.15" + id.substring(id.length() - 1) + ",30.275",
                "eventtime", day(-1) + " 09:00:00", "handlerid", handler, "taskstatus", status, "deadline", day(deadline),
                "eventimg1", "", "eventimg2", "", "eventimg3", "", "eventvideo", "");
        // Extra pairs are applied after the defaults, and addProperty replaces an existing key.
        // That is how a test sets eventimg1 or eventvideo on a task.
        for (int i = 0; i < more.length; i += 2) {
            t.addProperty(more[i], more[i + 1]);
        }
        return t;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start, resume and visible, so its first load
        // has been requested when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type) {
        // Opens the screen with a plain explicit intent and no extras.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The view the list's adapter gives row i (rows are bound, not laid out). */
    private static View row(AdapterView<?> list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * The holder is created and bound directly and never attached to the RecyclerView, so
     * scrolling and recycling play no part.
     */
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        // The id must name a TextView under root; any other view type throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under view, also in rows that are bound but not attached. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is GONE or INVISIBLE hides its whole subtree, so labels the screen hid never
        // reach an assertion. Texts come out depth-first in child order, matching the bracketed
        // lists the tests compare.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty labels are skipped, so an unset field does not add a ", " entry to the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** A tap; ButterKnife's click listeners take the next tap only once the main looper ran. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs every task posted to the main looper, including the re-enable of the click
        // listener, before the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        // The search climbs from the runtime class through its superclasses. If no class declares
        // the name, getSuperclass() eventually returns null, and the next lookup throws
        // NullPointerException instead of ending the loop.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // The cast is unchecked: a wrong T only fails as a ClassCastException where the
                // caller uses the value.
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static List<?> markers(com.amap.api.maps.MapView map) {
        // Reads the field named markers from the object that getMap() returns; the tests compare
        // its size and positions.
        return field(map.getMap(), "markers");
    }

    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was shown or the latest was dismissed. Otherwise it returns
        // the dialog's texts as a list string, such as the "[…, 确定]" the carousel tests expect.
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()).toString() : null;
    }

    // The street tab's supervise tile opens the event overview: shares, total and the per-department counts.
    @Test
    public void eventOverviewFromSuperviseTile() {
        // Four grid tasks: two open with future deadlines (in 3 and 1 days) count as processing,
        // one open task 2 days past its deadline counts as overdue, and one is done. That gives a
        // 2/1/1 split, shares of 50, 25 and 25, and a total of 4.
        task("1901", "00A", 3);
        task("1901", "00A", -2);
        task("1902", "00C", -5);
        task("1902", "00A", 1);
        login(LEADER);
        MainActivity main = open(MainActivity.class);
        android.widget.GridView tiles = main.findViewById(R.id.gridView_zsdc);
        // The tile adapter is filled asynchronously; the leader's menu yields three tiles, and
        // tile 0 is the event tile.
        Screens.await(() -> tiles.getAdapter() != null && tiles.getAdapter().getCount() == 3);
        View tile = row(tiles, 0);
        assertEquals("事件督查", text(tile, R.id.tv_item_guardian_grid));
        tile.findViewById(R.id.ll_item_guardian_grid).performClick();
        // The started intent is opened below exactly as the tile created it, so its extras reach
        // the overview unchanged.
        Intent next = Screens.settle(main);
        assertEquals(EventPreActivity.class.getName(), next.getComponent().getClassName());

        EventPreActivity overview = open(EventPreActivity.class, next);
        Screens.await(() -> overview.tv_zsj.getText().length() > 0);
        assertEquals("总事件: 4起", overview.tv_zsj.getText().toString());
        assertEquals(Arrays.asList("处理中", "已处理", "已逾期"), field(overview.pieView, "names"));
        assertEquals(Arrays.asList(50f, 25f, 25f), field(overview.pieView, "data"));
        assertEquals(Arrays.asList("2起,", "1起,", "1起,"), field(overview.pieView, "tips"));
        // One row per department: the street, with all counts zero, then the grid, which holds all
        // four tasks.
        assertEquals(2, overview.myListView.getAdapter().getCount());
        View street = row(overview.myListView, 0), grid = row(overview.myListView, 1);
        assertEquals(Arrays.asList("测试网格", "4起", "已处理: 1起", "处理中: 2起", "已逾期: 1起"),
                Arrays.asList(text(grid, R.id.tv_name), text(grid, R.id.tv_num), text(grid, R.id.tv_status_ycl),
                        text(grid, R.id.tv_status_clz), text(grid, R.id.tv_status_yyq)));
        // The street's processing count is 0, so tapping it starts nothing. The grid's overdue
        // count is 1, so tapping it starts the detail screen with the grid code and the
        // overduedept type.
        street.findViewById(R.id.tv_status_clz).performClick();
        assertNull("a zero count opens nothing", shadowOf(overview).getNextStartedActivity());
        grid.findViewById(R.id.tv_status_yyq).performClick();
        Intent detail = shadowOf(overview).getNextStartedActivity();
        assertEquals(EventPreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2901", detail.getStringExtra("code"));
        assertEquals("overduedept", detail.getStringExtra("type"));
    }

    /**
     * Opens the event carousel for grid 2901 with the given list type. It returns once the event
     * type label is filled, which means the first event has been loaded and shown.
     */
    private EventPreDetailActivity detail(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventPreDetailActivity.class)
                .putExtra("code", "2901").putExtra("type", type);
        EventPreDetailActivity screen = open(EventPreDetailActivity.class, intent);
        Screens.await(() -> screen.tvEventType.getText().length() > 0);
        return screen;
    }

    // The detail carousel shows one event at a time (newest first) with only its marker, flips to the next, dials and
    // urges its handler.
    @Test
    public void eventDetailCarouselDialsAndUrges() {
        // older is created first and newer second; the carousel is newest first, so newer is shown
        // first. newer has photos 1 and 3 with photo 2 empty, which gives the two grid items
        // asserted below. older carries a video.
        JsonObject older = task("1901", "00A", 3, "eventvideo", "http://upload.example:8185/GridGuardServer/files/9_hor.mp4",
                "eventimg1", "http://upload.example:8185/GridGuardServer/files/9.jpg");
        JsonObject newer = task("1902", "00A", 2, "eventimg1", "http://upload.example:8185/GridGuardServer/files/1.jpg",
                "eventimg3", "http://upload.example:8185/GridGuardServer/files/3.jpg");
        login(LEADER);
        EventPreDetailActivity screen = detail("processingdept");
        assertEquals(newer.get("eventdesc").getAsString(), screen.etEventDes.getText().toString());
        assertEquals("环境卫生", screen.tvEventType.getText().toString());
        // The shown event is newer, whose handler is 1902, so this label holds that user's name.
        assertEquals("钱七", screen.tvPhone.getText().toString());
        assertEquals("现场照片", screen.tvZp.getText().toString());
        assertEquals(2, screen.gridView.getAdapter().getCount());
        // Only the current event's marker is on the map, so flipping replaces the marker instead
        // of adding one.
        assertEquals(1, markers(screen.textureMapView).size());

        click(screen, R.id.tv_next);
        assertEquals(older.get("eventdesc").getAsString(), screen.etEventDes.getText().toString());
        List<?> shown = markers(screen.textureMapView);
        assertEquals(1, shown.size());
        // The single marker's longitude equals the first part of older's eventgps. This shows the
        // marker moved to the event now on screen.
        assertEquals(Double.parseDouble(older.get("eventgps").getAsString().split(",")[0]),
                ((com.amap.api.maps.model.Marker) shown.get(0)).getPosition().longitude, 1e-9);
        assertEquals("现场视频", screen.tvZp.getText().toString());
        // An event with a video shows the video frame and hides the photo grid, and the label
        // switches accordingly.
        assertEquals(View.VISIBLE, screen.frameLayout.getVisibility());
        assertEquals(View.GONE, screen.gridView.getVisibility());
        click(screen, R.id.img_play);
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(older.get("eventvideo").getAsString(), play.getStringExtra("video_path"));
        assertEquals(90, play.getIntExtra("video_angle", -1));

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(screen, R.id.iv_phone);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // The event on screen is older, handled by 1901, so the dial intent carries WORKER's
        // number.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + WORKER, dial.getDataString());

        click(screen, R.id.tv_cb);
        Screens.await(() -> ShadowToast.getLatestToast() != null && texts(ShadowToast.getLatestToast().getView()).contains("已催办"));
        // After a successful urge the button stops taking clicks, so the same event cannot be
        // urged twice from this screen.
        assertFalse(screen.tv_cb.isClickable());
        // The new reminder is addressed to the handler 1901 and starts unread. It carries the
        // urger's username, which comes from the logged-in leader 1900.
        JsonObject reminder = Store.get().find("reminders", "taskid", older.get("taskid").getAsString());
        assertEquals(Arrays.asList("1901", "0", "周敏"), Arrays.asList(reminder.get("userid").getAsString(),
                reminder.get("isread").getAsString(), reminder.get("name").getAsString()));
    }

    // The patrol overview: today's coverage of the planned points and each person's clock-in counts.
    @Test
    public void patrolOverview() {
        // Coverage worked through: 5 points are planned (1 for 1900, 2 for each worker) and 3 were
        // clocked (both of 1901's points, and 3901 for 1902). 3/5 gives 60%, and the pie ratio is
        // 0.6.
        clockedPatrols();
        login(LEADER);
        XjPreActivity screen = open(XjPreActivity.class);
        Screens.await(() -> screen.tv_bfb.getText().length() > 0);
        assertEquals("60%", screen.tv_bfb.getText().toString());
        assertEquals(0.6f, (Float) field(screen.xjPieCharView, "mRatios"), 0.001f);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < screen.myListViewXj.getAdapter().getCount(); i++) {
            rows.add(texts(row(screen.myListViewXj, i)).toString());
        }
        // Per person: 1901 clocked 3901 on two patrols (twice 1) and 3902 on one (once 1). 1902
        // clocked 3901 once and 3902 has clockstatus "0" (once 1, none 1). 1900 has no patrol
        // (none 1).
        assertEquals(Arrays.asList("[周敏, 点位数:1, 打卡两次0, 打卡一次0, 未打卡1]",
                "[赵六, 点位数:2, 打卡两次1, 打卡一次1, 未打卡0]", "[钱七, 点位数:2, 打卡两次0, 打卡一次1, 未打卡1]"), rows);
        click(screen, R.id.tv_right);
        assertEquals(ConfigDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Today 1901 clocked 3901 on two patrols and 3902 on one, 1902 clocked 3901 once (and skipped 3902). */
    private void clockedPatrols() {
        // Every clock is stamped today at 08:00 so it falls within today's overview. The one
        // unclocked point has an empty clocktime.
        String now = day(0) + " 08:00:00";
        row("patrols", "patrolid", "8901", "userid", "1901", "starttime", now);
        row("patrols", "patrolid", "8902", "userid", "1901", "starttime", now);
        row("patrols", "patrolid", "8903", "userid", "1902", "starttime", now);
        row("patrolclocks", "pointid", "8911", "patrolid", "8901", "basepointid", "3901", "clockstatus", "1", "clocktime", now);
        row("patrolclocks", "pointid", "8912", "patrolid", "8901", "basepointid", "3902", "clockstatus", "2", "clocktime", now);
        row("patrolclocks", "pointid", "8913", "patrolid", "8902", "basepointid", "3901", "clockstatus", "1", "clocktime", now);
        row("patrolclocks", "pointid", "8914", "patrolid", "8903", "basepointid", "3901", "clockstatus", "1", "clocktime", now);
        row("patrolclocks", "pointid", "8915", "patrolid", "8903", "basepointid", "3902", "clockstatus", "0", "clocktime", "");
    }

    // The patrol configuration: every planned point on the map, a row per person; a row shows that person's points.
    @Test
    public void patrolConfiguration() {
        clockedPatrols();
        login(LEADER);
        ConfigDetailActivity screen = open(ConfigDetailActivity.class);
        Screens.await(() -> screen.lstConfig.getAdapter() != null);
        // All three planned points are on the map before any row is chosen.
        assertEquals(3, markers(screen.textureMapView).size());
        View worker = row(screen.lstConfig, 1);
        // The frequency of 2 matches 1901's two patrols, 8901 and 8902.
        assertEquals("[赵六, 点位数:  2, 巡检频次:  2]", texts(worker).toString());
        screen.lstConfig.performItemClick(worker, 1, 1);
        List<?> shown = markers(screen.textureMapView);
        assertEquals(2, shown.size());
        // After choosing 1901's row, only the grid's two points remain. The second marker is at
        // latitude 30.276, which is point 3902.
        assertEquals(30.276, ((com.amap.api.maps.model.Marker) shown.get(1)).getPosition().latitude, 1e-6);
    }

    // The personnel overview of a leader (role "0"): the online/offline pie and one row per department.
    @Test
    public void personnelOverviewByDepartment() {
        // Only 1901 gets a gpstime of now, so 1 of 3 users counts as online: 33.33% online and
        // 66.67% offline, rounded to two decimals.
        Store.get().find("users", "userid", "1901").addProperty("gpstime", Store.now());
        login(LEADER);
        PersonPreActivity screen = open(PersonPreActivity.class);
        Screens.await(() -> !((List<?>) field(screen.pieView, "data")).isEmpty());
        assertEquals(Arrays.asList("不在线", "在线"), field(screen.pieView, "names"));
        assertEquals(Arrays.asList(66.67f, 33.33f), field(screen.pieView, "data"));
        assertEquals(Arrays.asList("2人,", "1人,"), field(screen.pieView, "tips"));
        assertEquals(View.VISIBLE, screen.myListViewLeader.getVisibility());
        assertEquals(View.GONE, screen.myListViewYg.getVisibility());
        assertEquals("[测试街道, 1人, 安装量: 1, 在线量: 0, 在线率: 0%]", texts(row(screen.myListViewLeader, 0)).toString());
        // In the grid, 1 of 2 persons is online, which gives the 50% rate; the street's one person
        // is offline, giving 0%.
        assertEquals("[测试网格, 2人, 安装量: 1, 在线量: 1, 在线率: 50%]", texts(row(screen.myListViewLeader, 1)).toString());
    }

    // The bell opens the urge reminders; a row marks itself read and opens the task; the list reloads on resume
    // and on the task events.
    @Test
    public void remindersFromBellMarkReadAndReload() {
        // The deadline was yesterday, so the reminder row for this open task shows the overdue
        // label.
        JsonObject t = task("1901", "00A", -1);
        JsonObject r = row("reminders", "urgentid", "8801", "userid", "1901", "isread", "0", "taskid",
                t.get("taskid").getAsString(), "urgerid", "1900", "name", "周敏", "eventtype", "环境卫生", "taskstatus", "0");
        login(WORKER);
        MainActivity main = open(MainActivity.class);
        // a grid worker's role has no supervise menu: the street tab shows no supervise tiles
        Screens.await(() -> main.findViewById(R.id.lin_zsdc).getVisibility() == View.GONE);
        click(main, R.id.ll_right);
        Intent next = Screens.settle(main);
        assertEquals(RemindListNewActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<RemindListNewActivity> controller = Robolectric.buildActivity(RemindListNewActivity.class, next).setup();
        RemindListNewActivity screen = controller.get();
        Screens.await(() -> screen.recyclerView.getAdapter().getItemCount() == 1);
        View item = row(screen.recyclerView, 0);
        assertEquals("[环境卫生, 已逾期, 催办人: 周敏]", texts(item).toString());
        // The label colour before the tap is recorded, so the reload after resume can be detected
        // by the colour changing.
        int unread = ((TextView) item.findViewById(R.id.tv_type)).getCurrentTextColor();
        item.findViewById(R.id.lin_p).performClick();
        Intent task = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(t.get("taskid").getAsString(), task.getStringExtra("task_id_tag"));
        // r is the stored row itself, so this waits for the screen's mark-read request to update
        // it in the Store.
        Screens.await(() -> "1".equals(r.get("isread").getAsString()));

        // Pausing and resuming triggers the reload. The row is then drawn in the read colour
        // color_262627.
        controller.pause().resume();
        Screens.await(() -> ((TextView) row(screen.recyclerView, 0).findViewById(R.id.tv_type)).getCurrentTextColor() != unread);
        assertEquals(main.getResources().getColor(R.color.color_262627),
                ((TextView) row(screen.recyclerView, 0).findViewById(R.id.tv_type)).getCurrentTextColor());

        row("reminders", "urgentid", "8802", "userid", "1901", "isread", "0", "taskid", t.get("taskid").getAsString(),
                "urgerid", "1900", "name", "周敏", "eventtype", "环境卫生", "taskstatus", "0");
        // Posting this string on the default EventBus makes the open list reload, and it then
        // picks up the second reminder added just before.
        EventBus.getDefault().post("event_task_deal");
        Screens.await(() -> screen.recyclerView.getAdapter().getItemCount() == 2);
    }

    // Rules: role "1" lists the persons with install and online state instead of the departments.
    @Test
    public void personnelOverviewOfWorkerListsPersons() {
        Store.get().find("users", "userid", "1901").addProperty("gpstime", Store.now());
        login(WORKER);
        PersonPreActivity screen = open(PersonPreActivity.class);
        Screens.await(() -> screen.myListViewYg.getAdapter() != null);
        assertEquals(View.GONE, screen.myListViewLeader.getVisibility());
        // Rows follow the grid's users in Store order: 1901 has a gpstime and shows as installed
        // and online, while 1902 shows not installed with "--" for online.
        assertEquals("[赵六, 已安装, 在线]", texts(row(screen.myListViewYg, 0)).toString());
        assertEquals("[钱七, 未安装, --]", texts(row(screen.myListViewYg, 1)).toString());
    }

    // Rules: a push of type 2 opens the older reminder list; with no reminders it shows the empty placeholder; pulled
    // down it reloads page 1, pulled up it appends the next page while there is one.
    @Test
    public void pushOpensReminderListEmptyThenPaged() throws Exception {
        // No reminder exists for 1902 at this point, because removeStreet cleared the reminders of
        // the seeded users, so the list opens empty.
        login(OTHER);
        Application app = RuntimeEnvironment.getApplication();
        // The receiver reads the type from the nested extras string; type "2" starts the older
        // reminder list.
        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"extrasparam\":\"{\\\"type\\\":\\\"2\\\"}\"}"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RemindListActivity.class.getName(), next.getComponent().getClassName());
        RemindListActivity screen = open(RemindListActivity.class, next);
        Screens.await(() -> "当前没有催办任务".equals(screen.tv_ful.getText().toString()));
        assertEquals(View.GONE, screen.recyclerView.getVisibility());

        // Eleven reminders against a page size of 10: pulling down shows the first 10. The first
        // pull up only reaches the end of those rows, and the 11th arrives with the next page.
        for (int i = 0; i < 11; i++) {
            row("reminders", "urgentid", "88" + (10 + i), "userid", "1902", "isread", "0", "taskid", "7002",
                    "urgerid", "1900", "name", "周敏", "eventtype", "治安隐患", "taskstatus", "0");
        }
        Screens.drag(screen.xRefreshView, 2000);
        Screens.await(() -> screen.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(10, screen.recyclerView.getAdapter().getItemCount());
        Screens.drag(screen.xRefreshView, -2000);
        assertFalse("scrolled to the end", screen.recyclerView.canScrollVertically(1));
        // a failed page is asked for again by the next pull
        failing("urgentRemind/taskUrgeList", () -> Screens.drag(screen.xRefreshView, -2000));
        // The failed page adds nothing, and the count stays at 10 until the following pull asks
        // for the same page again.
        assertEquals(10, screen.recyclerView.getAdapter().getItemCount());
        Screens.drag(screen.xRefreshView, -2000);
        Screens.await(() -> screen.recyclerView.getAdapter().getItemCount() == 11);
    }

    // Rules: the carousel's ends: before the first event and after the last, the end dialog; a full page loads the next,
    // asked for again after a failure.
    @Test
    public void carouselEndsAndNextPage() throws Exception {
        List<String> descs = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Each description is inserted at the front, so descs.get(0) is the newest task and
            // the list order matches the carousel's newest-first order.
            descs.add(0, task("1901", "00A", 5).get("eventdesc").getAsString());
        }
        login(LEADER);
        EventPreDetailActivity screen = detail("processingdept");
        click(screen, R.id.tv_upload);
        assertEquals("[没有更多事件了, 确定]", latestDialogText());
        ShadowDialog.getLatestDialog().dismiss();
        // Nine flips from index 0 land on index 9, the last event of the first full page of 10.
        for (int i = 1; i < 10; i++) {
            click(screen, R.id.tv_next);
        }
        assertEquals(descs.get(9), screen.etEventDes.getText().toString());
        // The failing request for page 2 leaves the carousel on index 9. The next tap requests
        // page 2 again and shows its one event, index 10.
        failing("eventView/getEventviewDetailList", () -> click(screen, R.id.tv_next));
        assertEquals(descs.get(9), screen.etEventDes.getText().toString());
        click(screen, R.id.tv_next);
        Screens.await(() -> descs.get(10).equals(screen.etEventDes.getText().toString()));
        click(screen, R.id.tv_next);
        // Page 2 held fewer than 10 events, so no further page is requested and the end dialog
        // appears while the last event stays shown.
        assertEquals("[没有更多事件了, 确定]", latestDialogText());
        assertEquals(descs.get(10), screen.etEventDes.getText().toString());
        click(screen, R.id.tv_upload);
        // Going back from the second page's first event returns to index 9, which is still held
        // from page 1.
        assertEquals(descs.get(9), screen.etEventDes.getText().toString());
    }

    // Rules: a department without events, or whose first page fails, shows none, and the urge button then sends nothing.
    @Test
    public void emptyCarouselUrgesNothing() throws Exception {
        login(LEADER);
        task("1901", "00A", 1);
        // The reminder count is taken before either screen opens. Afterwards it must be unchanged,
        // because neither carousel has an event whose handler could be urged.
        int reminders = Store.get().table("reminders").size();
        EventPreDetailActivity screen = open(EventPreDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EventPreDetailActivity.class).putExtra("code", "0000").putExtra("type", "processingdept"));
        drainNetwork();
        click(screen, R.id.tv_cb);
        drainNetwork();
        EventPreDetailActivity[] failed = new EventPreDetailActivity[1];
        // The failing wrapper covers the open itself, so the very first page request fails and
        // this screen is left with no event either.
        failing("eventView/getEventviewDetailList", () -> failed[0] = open(EventPreDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventPreDetailActivity.class).putExtra("code", "2901")
                        .putExtra("type", "processingdept")));
        click(failed[0], R.id.tv_cb);
        drainNetwork();
        assertEquals(reminders, Store.get().table("reminders").size());
    }
}
