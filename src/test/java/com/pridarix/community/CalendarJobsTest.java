/*
 * Drives the guard calendar screens end to end under Robolectric. Each test adds task rows (copies
 * of seed task 7002 and its process steps) to the shared Store, signs the leader in, and walks
 * from the main screen to the month view. From there it goes on to day lists, details, sharing and
 * statistics. What each screen shows is checked against values worked out from the same Store
 * rows. Every added row is remembered in added and removed after each test under the Store lock,
 * so tests don't see each other's tasks. Touches and clicks are synthetic, and each step waits on
 * loaded or next before reading the following screen.
 */
package com.pridarix.community;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.community.calendar.component.MonthView;
import com.community.calendar.function.activity.BigImgActivity;
import com.community.calendar.function.activity.EventDetailActivity;
import com.community.calendar.function.activity.EventNewListActivity;
import com.community.calendar.function.activity.VideoPlayActivity;
import com.community.calendar.function.activity.ZhifaCalendarActivity;
import com.community.calendar.function.activity.ZhifaTJActivity;
import com.community.sharelib.ShareActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import gridguard.Store;

import static com.pridarix.community.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guard calendar, opened from the personal-centre tab, against the stand-in's guardCalendar paths. */
public class CalendarJobsTest extends JobTest {
    /**
     * LEADER is the sign-in name passed to login. LEADER_ID is the userid matched in task and
     * process rows and expected in intents.
     */
    private static final String LEADER = "13800000001", LEADER_ID = "1001";
    /**
     * DAY gives the yyyy-MM-dd form used for days, deadlines and intents. MONTH gives the yyyy-MM
     * prefix that counts filters on.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd"), MONTH = new SimpleDateFormat("yyyy-MM");
    /**
     * Holds the exact objects added during this test.
     */
    private final List<JsonObject> added = new ArrayList<>();

    @After
    public void dropAddedRows() {
        // Takes the same lock on the Store instance as addTask and mine, so removal can't
        // interleave with them.
        synchronized (Store.get()) {
            for (String table : new String[]{"tasks", "processes"}) {
                // Matching uses ==, so only the added instances go, and seed rows with equal
                // contents stay.
                Store.get().table(table).removeIf(r -> added.stream().anyMatch(a -> a == r));
            }
        }
    }

    @Test
    public void monthShowsCountsPerDaySwipesAndOpensTheTappedDay() {
        // The month is moved back first and the day set to 3 afterwards, which keeps prev a valid
        // date in any month.
        Calendar now = Calendar.getInstance(), prev = Calendar.getInstance();
        prev.add(Calendar.MONTH, -1);
        prev.set(Calendar.DAY_OF_MONTH, 3);
        addTask(at(now, "08:00"));
        addTask(at(prev, "09:30"));
        Activity cal = openCalendar();
        // The captions of the open month must equal the per-day counts worked out from the Store,
        // seed rows included.
        assertEquals(counts(MONTH.format(now.getTime())), captions(cal));
        assertTrue(captions(cal).containsKey(now.get(Calendar.DAY_OF_MONTH)));

        // A step of -1 shows the previous month, and the header then names it in year年month月 form.
        swipe(cal, -1);
        assertTrue(texts(cal).contains(prev.get(Calendar.YEAR) + "年" + (prev.get(Calendar.MONTH) + 1) + "月"));
        assertEquals(counts(MONTH.format(prev.getTime())), captions(cal));
        // Tapping prev's cell opens its day list. The intent carries the date, the leader's id and
        // the token stored for him.
        tapDay(cal, prev);
        Intent list = next(cal, EventNewListActivity.class);
        assertEquals(DAY.format(prev.getTime()), list.getStringExtra("date"));
        assertEquals(LEADER_ID, list.getStringExtra("userId"));
        assertEquals(Store.get().find("users", "userid", LEADER_ID).get("token").getAsString(), list.getStringExtra("userToken"));
    }

    // On a phone screen: a day with events draws its number moved up and its caption moved down, both in its row.
    @Test
    public void monthDrawsNumbersAndCaptionsInsideTheirRows() {
        Calendar now = Calendar.getInstance();
        addTask(at(now, "08:00"));
        MonthView m = month(openCalendar());
        // The month grid has six rows, so each row is a sixth of the view height.
        float row = m.getHeight() / 6f;
        ShadowCanvas drawn = drawn(m);
        int checked = 0;
        // Text events are read in order, and a non-number is taken as the caption of the number
        // drawn just before it. That is why i starts at 1, pairing event i with event i-1.
        for (int i = 1; i < drawn.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent day = drawn.getDrawnTextEvent(i - 1), caption = drawn.getDrawnTextEvent(i);
            if (!caption.text.matches("\\d+")) {
                now.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day.text));
                // cell/7 is the grid row, e.g. cell 17 is in row 2, so its top is 2 * row.
                float top = cell(now) / 7 * row;
                // Both bounds must hold: the number is below its row's top and the caption above
                // its row's bottom.
                assertTrue(day.text + "'s number is drawn in the row above", day.y > top);
                assertTrue(day.text + "'s caption is drawn in the row below", caption.y < top + row);
                checked++;
            }
        }
        // Makes the test fail if no caption was drawn, instead of passing with nothing checked.
        assertTrue(checked > 0);
    }

    @Test
    public void dayListsItsEventsAndSharesAScreenshotOfThem() {
        Calendar now = Calendar.getInstance();
        addTask(at(now, "07:45"), "eventimg1", "http://upload.example:8185/GridGuardServer/files/a.jpg");
        Activity list = openDay(openCalendar(), now);
        String today = DAY.format(now.getTime());
        // Indexed by DAY_OF_WEEK - 1, since Calendar numbers Sunday as 1.
        String[] week = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // The title joins the date and the weekday with three spaces.
        assertEquals(today + "   " + week[now.get(Calendar.DAY_OF_WEEK) - 1], text(list, R.id.tv_title));
        List<String> expected = new ArrayList<>();
        // Expected rows follow mine's order, which is the Store table order. Each row shows the
        // type name, the address and the time.
        for (JsonObject t : mine(today)) {
            expected.addAll(Arrays.asList(typeName(t), s(t, "eventaddr"), s(t, "eventtime")));
        }
        assertEquals(expected, texts(list.findViewById(R.id.recyclerView)));

        // The right icon shares. The next screen must be ShareActivity, given shareType 0 and the
        // path of a bitmap file.
        list.findViewById(R.id.iv_right).performClick();
        Intent share = next(list, ShareActivity.class);
        assertEquals("0", share.getStringExtra("shareType"));
        File shot = new File(share.getStringExtra("bitmap"));
        Bitmap image = BitmapFactory.decodeFile(shot.getPath());
        View content = ((ViewGroup) list.findViewById(R.id.scrollView)).getChildAt(0);
        // The image height equals the scroll view's child, so the screenshot covers the whole
        // content, not just its visible part.
        assertEquals(content.getHeight(), image.getHeight());

        // ShareActivity's started intent wraps the actual send intent in EXTRA_INTENT, as a
        // chooser does.
        Activity sharer = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        Intent send = shadowOf(sharer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file goes out as a content URI with the app's fileprovider authority and the shot's
        // file name as its last segment. The sharer then finishes.
        assertEquals(sharer.getPackageName() + ".fileprovider", stream.getAuthority());
        assertEquals(shot.getName(), stream.getLastPathSegment());
        assertTrue(sharer.isFinishing());
    }

    @Test
    public void detailShowsTextsPhotosVideoAndDepartments() {
        Calendar now = Calendar.getInstance();
        String base = "http://upload.example:8185/GridGuardServer/files/";
        // Three photo URLs, plus an address that singles out this task's row in the day list.
        JsonObject photos = addTask(at(now, "06:10"), "eventimg1", base + "p1.jpg", "eventimg2", base + "p2.jpg",
                "eventimg3", base + "p3.jpg", "eventaddr", "和平小区3幢");
        // A task with a video and one image; its detail shows the video section instead of the
        // photo grid.
        JsonObject video = addTask(at(now, "06:20"), "eventvideo", base + "v_hor.mp4", "eventimg1", base + "v.jpg",
                "eventaddr", "和平小区4幢");
        Activity list = openDay(openCalendar(), now);

        ActivityController<EventDetailActivity> c = openDetail(list, photos);
        Activity detail = c.get();
        // Window focus is delivered before any text is read, as on a real screen.
        c.windowFocusChanged(true);
        assertEquals(s(photos, "eventdesc"), text(detail, R.id.tv_eventdetail_desc));
        assertEquals(typeName(photos), text(detail, R.id.tv_eventdetail_type));
        assertEquals(s(photos, "eventtime"), text(detail, R.id.tv_eventdetail_time));
        assertEquals(s(photos, "eventaddr"), text(detail, R.id.tv_eventdetail_addr));
        // The person in charge is shown by name, looked up from handlerid in users.
        assertEquals(userName(s(photos, "handlerid")), text(detail, R.id.tv_eventdetail_charge));
        // addTask sets the deadline to tomorrow, so the task reads 处理中 (in progress) rather than
        // overdue.
        assertEquals("处理中", text(detail, R.id.tv_eventdetail_status));
        assertEquals(depts(photos), texts(detail.findViewById(R.id.grid_ldbm)));
        GridView grid = detail.findViewById(R.id.gv_eventdetail);
        // One grid cell per photo.
        assertEquals(3, grid.getChildCount());
        // Tapping the second photo opens the viewer with all three URLs in order, and its position
        // label reads 2/3.
        grid.getChildAt(1).performClick();
        Intent big = next(detail, BigImgActivity.class);
        assertEquals(Arrays.asList(base + "p1.jpg", base + "p2.jpg", base + "p3.jpg"),
                big.getStringArrayListExtra(BigImgActivity.IMG_LIST_TAG));
        Activity viewer = Robolectric.buildActivity(BigImgActivity.class, big).setup().get();
        assertTrue(texts(viewer).contains("2/3"));

        detail = openDetail(list, video).get();
        // With a video, the photo grid is hidden and the section is titled 现场视频.
        assertEquals(View.GONE, detail.findViewById(R.id.gv_eventdetail).getVisibility());
        assertEquals("现场视频", text(detail, R.id.tv_eventdetail_phototype));
        detail.findViewById(R.id.iv_eventdetail_play).performClick();
        Intent play = next(detail, VideoPlayActivity.class);
        // The play intent carries a rotation of 90 for this file, and -1 marks a missing extra.
        assertEquals(90, play.getIntExtra(VideoPlayActivity.VIDEO_ANGLE, -1));
        Activity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        // The player's video view gets the URL unchanged.
        assertEquals(base + "v_hor.mp4", shadowOf((android.widget.VideoView) player.findViewById(R.id.videoView)).getVideoPath());
    }

    @Test
    public void statisticsPickRangeThenGroupedCounts() {
        // first is day 1 of this month, so the range runs from the 1st to today.
        Calendar now = Calendar.getInstance(), first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // A 记录 task marked 00C. status() checks 记录 first, so it falls in the 记录 bucket, not the
        // done one.
        addTask(at(now, "10:00"), "attr", "记录", "taskstatus", "00C");
        Activity cal = openCalendar();
        // The right text opens two date pickers in turn, start then end. Confirming both starts
        // the statistics screen.
        cal.findViewById(R.id.tv_right).performClick();
        pick(cal, first);
        pick(cal, now);
        Activity tj = Robolectric.buildActivity(ZhifaTJActivity.class, next(cal, ZhifaTJActivity.class)).setup().get();
        loaded(tj);
        String from = DAY.format(first.getTime()), to = DAY.format(now.getTime());
        // The range header runs from hour 0 of the start day to hour 24 of the end day.
        assertEquals(from + "  0时至" + to + "  24时", text(tj, R.id.tv_zhifa_tongji));

        // The TreeMaps sort type names and statuses, and the screen must list its groups and
        // children in that same order.
        Map<String, Map<String, Integer>> groups = new TreeMap<>();
        for (JsonObject t : mine("")) {
            String day = s(t, "eventtime").substring(0, 10);
            // Comparing yyyy-MM-dd strings orders them as dates, and both ends of the range are
            // included.
            if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                groups.computeIfAbsent(typeName(t), k -> new TreeMap<>()).merge(status(t), 1, Integer::sum);
            }
        }
        ExpandableListView elv = tj.findViewById(R.id.elv_zhifa_tongji);
        assertEquals(groups.size(), elv.getExpandableListAdapter().getGroupCount());
        // A click on group 0 must expand it.
        elv.performItemClick(elv.getChildAt(0), 0, 0);
        assertTrue(elv.isGroupExpanded(0));
        int g = 0;
        for (Map.Entry<String, Map<String, Integer>> e : groups.entrySet()) {
            // Each group shows its type and total, e.g. statuses 记录:1 and 处理中:2 give 3 例. Then
            // comes one child per status with its own count.
            List<String> want = new ArrayList<>(Arrays.asList(e.getKey(),
                    e.getValue().values().stream().mapToInt(Integer::intValue).sum() + " 例"));
            for (Map.Entry<String, Integer> i : e.getValue().entrySet()) {
                want.addAll(Arrays.asList(i.getKey(), i.getValue() + " 例"));
            }
            // Group and child views are built straight from the adapter, so groups that are not
            // expanded are checked too.
            List<String> shown = texts(elv.getExpandableListAdapter().getGroupView(g, true, null, elv));
            for (int i = 0; i < e.getValue().size(); i++) {
                shown.addAll(texts(elv.getExpandableListAdapter().getChildView(g, i, false, null, elv)));
            }
            assertEquals(want, shown);
            g++;
        }
    }

    // rules: months outside 2018-01 .. the current month are shown but not fetched
    @Test
    public void monthsAreFetchedOnlyFrom2018ToTheCurrentMonth() {
        // next is the 1st of next month, which keeps it inside that month whatever today's day is.
        Calendar next = Calendar.getInstance(), jan2018 = Calendar.getInstance(), dec2017 = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        next.set(Calendar.DAY_OF_MONTH, 1);
        // set changes only the date and leaves now's time of day; at() uses only the date.
        jan2018.set(2018, Calendar.JANUARY, 15);
        dec2017.set(2017, Calendar.DECEMBER, 15);
        for (Calendar c : new Calendar[]{next, jan2018, dec2017}) {
            addTask(at(c, "12:00"));
        }
        Activity cal = openCalendar();
        // Next month lies past the current month, so it is shown but not fetched, and no captions
        // appear even though a task sits in it.
        swipe(cal, 1);
        assertTrue(texts(cal).contains(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月"));
        assertTrue(captions(cal).isEmpty());
        // shown tracks the displayed month. The first swipe back returns to the current month,
        // then the loop steps back to January 2018.
        Calendar shown = Calendar.getInstance();
        swipe(cal, -1);
        // Stops at year 2018 with month 0 (January). Starting from March 2020, for example, it
        // swipes 26 times.
        while (shown.get(Calendar.YEAR) > 2018 || shown.get(Calendar.MONTH) > 0) {
            swipe(cal, -1);
            shown.add(Calendar.MONTH, -1);
        }
        assertTrue(texts(cal).contains("2018年1月"));
        // January 2018 is inside the fetched range, so its task on the 15th gets a caption.
        assertEquals(counts("2018-01"), captions(cal));
        assertTrue(captions(cal).containsKey(15));
        // December 2017 is before the range, so its task gets no caption.
        swipe(cal, -1);
        assertTrue(texts(cal).contains("2017年12月"));
        assertTrue(captions(cal).isEmpty());
    }

    // rules: a day without events, and a day whose answer is refused, show the error view
    @Test
    public void dayWithoutEventsOrWithoutAnAnswerShowsTheErrorView() {
        Calendar now = Calendar.getInstance(), empty = Calendar.getInstance();
        Activity cal = openCalendar();
        // The current month's captions as loaded, before this test adds any task.
        Map<Integer, String> days = captions(cal);
        empty.set(Calendar.DAY_OF_MONTH, 1);
        // Walks forward from the 1st to the first day that has no caption.
        while (days.containsKey(empty.get(Calendar.DAY_OF_MONTH))) {
            empty.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Confirms the Store holds none of the leader's tasks that day, so the empty view comes
        // from having no data.
        assertTrue(mine(DAY.format(empty.getTime())).isEmpty());
        Activity list = openDay(cal, empty);
        assertEquals(View.GONE, list.findViewById(R.id.recyclerView).getVisibility());
        assertEquals("暂无守护记录", text(list, R.id.tv_nmp_error));
        // With nothing to share, the share icon is hidden too.
        assertEquals(View.GONE, list.findViewById(R.id.iv_right).getVisibility());

        addTask(at(now, "11:00"));
        tapDay(cal, now);
        // The same intent with an expired token: the request is refused, and the screen shows the
        // network error instead of the list.
        Intent refused = next(cal, EventNewListActivity.class).putExtra("userToken", "expired");
        list = Robolectric.buildActivity(EventNewListActivity.class, refused).setup().get();
        loaded(list);
        assertEquals(View.GONE, list.findViewById(R.id.recyclerView).getVisibility());
        assertEquals("网络出现问题，请稍后再试", text(list, R.id.tv_nmp_error));
    }

    // rules: a "记录" (recorded, handled at once) hides the handler and stage rows that a reported event shows
    @Test
    public void recordKindHidesHandlerAndStageRows() {
        Calendar now = Calendar.getInstance();
        JsonObject record = addTask(at(now, "05:00"), "attr", "记录", "taskstatus", "00C", "eventaddr", "记录地址");
        JsonObject report = addTask(at(now, "05:05"), "eventaddr", "上报地址");
        Activity list = openDay(openCalendar(), now);
        // These three views hide together for a 记录 task and show for a reported one.
        int[] rows = {R.id.lin_fzr, R.id.lin_sjjd, R.id.view11};
        Activity detail = openDetail(list, record).get();
        for (int id : rows) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
        detail = openDetail(list, report).get();
        for (int id : rows) {
            assertEquals(View.VISIBLE, detail.findViewById(id).getVisibility());
        }
        // A reported task shows the name of its person in charge.
        assertEquals(userName(s(report, "handlerid")), text(detail, R.id.tv_eventdetail_charge));
    }

    // --- the stand-in's data

    /** A copy of seed task 7002 (reported to the leader, who assigned it on) at time, with fields changed, and its process steps. */
    private JsonObject addTask(String time, String... kv) {
        // Held for the whole copy, so mine and the cleanup see either all of the new rows or none
        // of them.
        synchronized (Store.get()) {
            // deepCopy leaves the seed row unchanged.
            JsonObject t = Store.get().find("tasks", "taskid", "7002").deepCopy();
            // A fresh id keeps the copy and its steps apart from the seed's.
            String id = Store.get().nextId();
            t.addProperty("taskid", id);
            t.addProperty("eventtime", time);
            // 86400000 ms is one day, so the deadline is tomorrow and status() treats the task as
            // not overdue.
            t.addProperty("deadline", DAY.format(System.currentTimeMillis() + 86400000L));
            // kv is read in key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < kv.length; i += 2) {
                t.addProperty(kv[i], kv[i + 1]);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : Store.get().table("processes")) {
                // The steps are copied under the new id, so the copy involves the same people and
                // departments as 7002.
                if ("7002".equals(s(p, "taskid"))) {
                    JsonObject q = p.deepCopy();
                    q.addProperty("taskid", id);
                    rows.add(q);
                }
            }
            Store.get().table("tasks").add(t);
            Store.get().table("processes").addAll(rows);
            // Remembered for dropAddedRows.
            added.add(t);
            added.addAll(rows);
            return t;
        }
    }

    private static String at(Calendar day, String time) {
        // Builds yyyy-MM-dd HH:mm:00, the eventtime form whose first ten characters are the day.
        return DAY.format(day.getTime()) + " " + time + ":00";
    }

    /** The leader's tasks (reported, held or handled by him) whose time starts with prefix, oldest first. */
    private static List<JsonObject> mine(String prefix) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (Store.get()) {
            for (JsonObject t : Store.get().table("tasks")) {
                // A task counts if the leader reported it or handles it, or is sponsor or arriver
                // in any of its steps.
                boolean in = LEADER_ID.equals(s(t, "userid")) || LEADER_ID.equals(s(t, "handlerid"));
                for (JsonObject p : Store.get().table("processes")) {
                    in |= s(p, "taskid").equals(s(t, "taskid")) && (LEADER_ID.equals(s(p, "sponsorid")) || LEADER_ID.equals(s(p, "arriverid")));
                }
                // An empty prefix matches every time, which gives all of the leader's tasks.
                if (in && s(t, "eventtime").startsWith(prefix)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    /** Day of the month -> "N 例" for the leader's tasks of month yyyy-MM. */
    private static Map<Integer, String> counts(String month) {
        Map<Integer, Integer> n = new TreeMap<>();
        for (JsonObject t : mine(month)) {
            // Characters 8 to 10 of eventtime are the day of the month, e.g. a time on the 07th
            // gives 7.
            n.merge(Integer.parseInt(s(t, "eventtime").substring(8, 10)), 1, Integer::sum);
        }
        Map<Integer, String> out = new TreeMap<>();
        // Each count is written as N 例, the same form the month view draws.
        n.forEach((d, c) -> out.put(d, c + " 例"));
        return out;
    }

    private static String typeName(JsonObject t) {
        // Looks the code up in each menu group's func_typedata. An unknown code falls back to the
        // code itself.
        for (JsonObject group : Store.get().table("indexmenus")) {
            for (JsonElement m : group.getAsJsonArray("func_typedata")) {
                if (s(m.getAsJsonObject(), "eventtype_code").equals(s(t, "eventtype"))) {
                    return s(m.getAsJsonObject(), "eventtype_name");
                }
            }
        }
        return s(t, "eventtype");
    }

    private static String status(JsonObject t) {
        // The order matters: 记录 wins over done, and done wins over overdue. A deadline before
        // today, compared as yyyy-MM-dd text, is overdue; today or later is in progress.
        return "记录".equals(s(t, "attr")) ? "记录" : "00C".equals(s(t, "taskstatus")) ? "已办结"
                : s(t, "deadline").compareTo(DAY.format(System.currentTimeMillis())) < 0 ? "已逾期" : "处理中";
    }

    private static String userName(String userid) {
        return s(Store.get().find("users", "userid", userid), "username");
    }

    /** The departments of everyone in the task's process steps, in step order. */
    private static List<String> depts(JsonObject t) {
        // LinkedHashMap keeps first-seen order and drops repeats, so a department shared by
        // several people appears once.
        Map<String, Boolean> names = new LinkedHashMap<>();
        for (JsonObject p : Store.get().table("processes")) {
            if (s(p, "taskid").equals(s(t, "taskid"))) {
                for (String id : new String[]{s(p, "sponsorid"), s(p, "arriverid")}) {
                    JsonObject u = Store.get().find("users", "userid", id);
                    // Ids with no user row, including empty ones, are skipped.
                    if (u != null) {
                        names.put(s(Store.get().find("depts", "deptid", s(u, "deptid")), "deptname"), true);
                    }
                }
            }
        }
        return new ArrayList<>(names.keySet());
    }

    private static String s(JsonObject row, String key) {
        // A missing row, a missing key or a JSON null all read as empty text, so no caller ever
        // compares against null.
        return row == null || !row.has(key) || row.get(key).isJsonNull() ? "" : row.get(key).getAsString();
    }

    // --- the screens

    /** Signs the leader in, opens the personal-centre tab and taps its calendar item; the calendar with its month loaded. */
    private Activity openCalendar() {
        login(LEADER);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab's content may show its calendar item later, so the test waits for it before
        // clicking.
        main.findViewById(R.id.mLayoutGuardianCenter).performClick();
        Screens.await(() -> main.findViewById(R.id.rl_centerfrag_calendar) != null);
        main.findViewById(R.id.rl_centerfrag_calendar).performClick();
        Activity cal = Robolectric.buildActivity(ZhifaCalendarActivity.class, next(main, ZhifaCalendarActivity.class)).setup().get();
        loaded(cal);
        return cal;
    }

    private static Activity openDay(Activity cal, Calendar day) {
        tapDay(cal, day);
        Activity list = Robolectric.buildActivity(EventNewListActivity.class, next(cal, EventNewListActivity.class)).setup().get();
        loaded(list);
        return list;
    }

    /** Taps the list row showing the task's address and time. */
    private static ActivityController<EventDetailActivity> openDetail(Activity list, JsonObject task) {
        ViewGroup rows = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).containsAll(Arrays.asList(s(task, "eventaddr"), s(task, "eventtime")))) {
                rows.getChildAt(i).performClick();
                return Robolectric.buildActivity(EventDetailActivity.class, next(list, EventDetailActivity.class)).setup();
            }
        }
        throw new AssertionError("no row for " + s(task, "eventaddr"));
    }

    /** Idles until the screen's loading view (shown while its request runs) is gone. */
    private static void loaded(Activity a) {
        // Waits until no showing dialog has a context that unwraps to this activity.
        Screens.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && owner(d.getContext()) == a));
    }

    private static Context owner(Context c) {
        // Unwraps ContextWrappers until it reaches an Activity or a context that is not a wrapper,
        // since a dialog's context can wrap its activity.
        return c instanceof ContextWrapper && !(c instanceof Activity) ? owner(((ContextWrapper) c).getBaseContext()) : c;
    }

    /** The next screen the activity starts, which must be of the given class. */
    private static Intent next(Activity a, Class<?> screen) {
        Intent i = Screens.settle(a);
        // Fails with the activity's name when nothing was started, then checks the class by name.
        assertNotNull("nothing started from " + a.getClass().getSimpleName(), i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    private static MonthView month(Activity cal) {
        // The month view is the grid's third child.
        return (MonthView) ((ViewGroup) cal.findViewById(R.id.gv_zhifa_calendar)).getChildAt(2);
    }

    /** Day of the month -> the caption the month view draws under it. */
    private static Map<Integer, String> captions(Activity cal) {
        ShadowCanvas drawn = drawn(month(cal));
        Map<Integer, String> out = new TreeMap<>();
        // A number sets the current day, and any other text becomes that day's caption. A caption
        // before any number would land under key 0.
        int day = 0;
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            String t = drawn.getDrawnTextEvent(i).text;
            if (t.matches("\\d+")) {
                day = Integer.parseInt(t);
            } else {
                out.put(day, t);
            }
        }
        return out;
    }

    /** The month view drawn on a new canvas: what it drew. */
    private static ShadowCanvas drawn(MonthView m) {
        // A fresh bitmap canvas of the view's size, so its history holds only this one draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888));
        m.draw(canvas);
        return shadowOf(canvas);
    }

    private static void touch(View v, float x0, float y0, float x1, float y1) {
        // A down at time 0 and an up at 10 ms, with no move events between them.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Swipes to the previous (-1: the finger moves right) or next month, and waits for any fetch. */
    private static void swipe(Activity cal, int step) {
        View m = month(cal);
        // The swipe spans 80% of the width, at mid height.
        float y = m.getHeight() / 2f, left = m.getWidth() * 0.1f, right = m.getWidth() * 0.9f;
        // For a step of -1 the finger moves left to right.
        touch(m, step < 0 ? left : right, y, step < 0 ? right : left, y);
        loaded(cal);
    }

    /** The day's cell in its month's grid (seven columns from Sunday, six rows), counted from the top left. */
    private static int cell(Calendar day) {
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The 1st's weekday offset (Sunday 0) plus day - 1. A month starting on Wednesday puts the
        // 10th at 3 + 9 = 12, which is row 1, column 5.
        return first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
    }

    /** Taps the cell of the day in the shown month's grid. */
    private static void tapDay(Activity cal, Calendar day) {
        View m = month(cal);
        int cell = cell(day);
        // The centre of that cell in a grid of 7 columns and 6 rows.
        float x = (cell % 7 + 0.5f) * m.getWidth() / 7f, y = (cell / 7 + 0.5f) * m.getHeight() / 6f;
        touch(m, x, y, x, y);
    }

    /** Sets the open date picker to the day and confirms it. */
    private static void pick(Activity a, Calendar day) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing DatePickerDialog can be set and confirmed.
        assertTrue(d instanceof DatePickerDialog && d.isShowing());
        ((DatePickerDialog) d).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((DatePickerDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> true);
    }

    private static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The texts of the visible views under v (attached or not, as an adapter hands its rows to the list). */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Hidden views and everything under them are skipped, and empty TextViews add nothing.
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && ((TextView) v).length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
