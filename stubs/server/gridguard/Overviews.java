// Part of the stand-in for the app's backend ("GridGuardServer"): the supervision overviews (events by department
// and state, urging a task's handler, today's patrol coverage, who is online) and the urge reminders.
package gridguard;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class Overviews {
    private static final long ONLINE_MILLIS = 30 * 60 * 1000;
    private static final String[] STATES = {"processing", "finish", "overdue"};

    static void register() {
        Events.on("eventView/getEventOverview", c -> {
            JsonObject user = c.user();
            int[] all = new int[3];
            JsonArray views = new JsonArray();
            for (JsonObject d : Store.get().table("depts")) {
                if (!Events.s(d, "deptid").equals(Events.s(user, "deptid")) && !Events.s(d, "parentid").equals(Events.s(user, "deptid"))) {
                    continue;
                }
                int[] n = new int[3];
                for (JsonObject t : Store.get().table("tasks")) {
                    if (Events.s(d, "deptid").equals(dept(t))) {
                        n[index(t)]++;
                        all[index(t)]++;
                    }
                }
                JsonObject v = Events.obj("code", Events.s(d, "deptid"), "name", Events.s(d, "deptname"),
                        "totaldept", String.valueOf(n[0] + n[1] + n[2]));
                for (int i = 0; i < 3; i++) {
                    v.addProperty(STATES[i] + "dept", String.valueOf(n[i]));
                }
                views.add(v);
            }
            int total = all[0] + all[1] + all[2];
            JsonObject o = Events.obj("total", String.valueOf(total), "processing", String.valueOf(all[0]),
                    "finish", String.valueOf(all[1]), "overdue", String.valueOf(all[2]),
                    "prorate", percent(all[0], total), "finrate", percent(all[1], total), "overate", percent(all[2], total));
            o.add("viewlist", views);
            return o;
        });
        Events.on("eventView/getEventviewDetailList", c -> {
            JsonObject user = c.user();
            String state = Events.str(c.get("type")).replace("dept", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : Store.get().table("tasks")) {
                if (Events.str(c.get("code")).equals(dept(t)) && state.equals(Events.state(t))) {
                    JsonObject h = Store.pick(Store.get().find("users", "userid", Events.s(t, "handlerid")), "userid", "username", "phone");
                    list.add(0, Events.obj("taskid", Events.s(t, "taskid"), "eventtype", Events.typeName(t),
                            "sbsj", Events.s(t, "eventtime"), "sjms", Events.s(t, "eventdesc"), "gps", Events.s(t, "eventgps"),
                            "spdz", Events.s(t, "eventvideo"), "zpstr1", Events.s(t, "eventimg1"), "zpstr2", Events.s(t, "eventimg2"),
                            "zpstr3", Events.s(t, "eventimg3"), "taskperson", Events.s(h, "username"),
                            "taskpersoncode", Events.s(h, "userid"), "phone", Events.s(h, "phone"),
                            "urstatus", state.equals("finish") || urged(user, t) ? "1" : "0"));
                }
            }
            return Events.page(list, c.get("pagenum"));
        });
        Events.on("eventView/taskUrge", c -> {
            JsonObject user = c.user();
            JsonObject t = Store.get().find("tasks", "taskid", Events.str(c.get("taskid")));
            JsonObject handler = t == null ? null : Store.get().find("users", "userid", Events.s(t, "handlerid"));
            if (handler == null || "finish".equals(Events.state(t))) {
                throw new Fail("107", "该任务已办结");
            }
            if (!urged(user, t)) {
                JsonObject r = Accounts.owned(handler, "urgentid");
                r.addProperty("isread", "0");
                r.add("taskid", t.get("taskid"));
                r.add("urgerid", user.get("userid"));
                r.add("name", user.get("username"));
                r.addProperty("eventtype", Events.typeName(t));
                r.addProperty("taskstatus", "overdue".equals(Events.state(t)) ? "1" : "0");
                Store.get().table("reminders").add(r);
            }
            return new JsonObject();
        });
        Events.on("urgentRemind/taskUrgeList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : Accounts.mine("reminders", c.user())) {
                JsonObject t = Store.get().find("tasks", "taskid", Events.s(r, "taskid"));
                if (t != null && "overdue".equals(Events.state(t))) {
                    r.addProperty("taskstatus", "1");
                }
                list.add(0, r);
            }
            return Events.page(list, c.get("pagenum"));
        });
        Events.on("urgentRemind/updateReadStatus", c -> {
            JsonObject r = Store.get().find("reminders", "urgentid", Events.str(c.get("urgentid")));
            if (r == null || !Events.s(r, "userid").equals(Events.s(c.user(), "userid"))) {
                throw new Fail("104", "催办记录不存在");
            }
            r.addProperty("isread", "1");
            return new JsonObject();
        });
        Events.on("inspectionView/inspViewList", c -> {
            int planned = 0, covered = 0;
            JsonArray list = new JsonArray();
            for (JsonObject u : team(c.user())) {
                int[] n = new int[3];
                for (JsonObject p : Events.rows("patrolpoints", "deptid", Events.s(u, "deptid"))) {
                    n[Math.min(2, clocks(u, Events.s(p, "pointid")))]++;
                }
                planned += n[0] + n[1] + n[2];
                covered += n[1] + n[2];
                list.add(Events.obj("userid", Events.s(u, "userid"), "xm", Events.s(u, "username"),
                        "clocknum", String.valueOf(n[0] + n[1] + n[2]), "twoClockNum", String.valueOf(n[2]),
                        "oneClockNum", String.valueOf(n[1]), "notClockNum", String.valueOf(n[0])));
            }
            JsonObject o = Events.obj("coverage", rate(covered, planned));
            o.add("userClockList", list);
            return o;
        });
        Events.on("inspectionView/configDetail", c -> {
            List<String> all = new ArrayList<>();
            JsonArray list = new JsonArray();
            for (JsonObject u : team(c.user())) {
                List<String> gps = new ArrayList<>();
                for (JsonObject p : Events.rows("patrolpoints", "deptid", Events.s(u, "deptid"))) {
                    gps.add(Events.s(p, "pointgps"));
                    if (!all.contains(Events.s(p, "pointgps"))) {
                        all.add(Events.s(p, "pointgps"));
                    }
                }
                int patrols = 0;
                for (JsonObject p : Accounts.mine("patrols", u)) {
                    patrols += Events.s(p, "starttime").startsWith(Events.day(0)) ? 1 : 0;
                }
                list.add(Events.obj("userid", Events.s(u, "userid"), "xm", Events.s(u, "username"),
                        "clocknum", String.valueOf(gps.size()), "planNum", String.valueOf(patrols),
                        "userGpsArry", String.join(";", gps)));
            }
            JsonObject o = Events.obj("gpsArry", String.join(";", all));
            o.add("userClockList", list);
            return o;
        });
        Events.on("personView/personViewList", c -> {
            JsonObject user = c.user();
            List<JsonObject> team = team(user);
            int online = 0;
            JsonArray people = new JsonArray();
            for (JsonObject u : team) {
                online += online(u) ? 1 : 0;
                people.add(Events.obj("userid", Events.s(u, "userid"), "xm", Events.s(u, "username"),
                        "installStatus", installed(u) ? "1" : "0", "onlineStatus", online(u) ? "1" : "0"));
            }
            JsonArray depts = new JsonArray();
            for (JsonObject d : Store.get().table("depts")) {
                int n = 0, installed = 0, on = 0;
                for (JsonObject u : team) {
                    if (Events.s(u, "deptid").equals(Events.s(d, "deptid"))) {
                        n++;
                        installed += installed(u) ? 1 : 0;
                        on += online(u) ? 1 : 0;
                    }
                }
                if (n > 0) {
                    JsonObject v = Events.obj("deptname", Events.s(d, "deptname"), "onlineRate", on * 100 / n + "%");
                    v.addProperty("perNum", n);
                    v.addProperty("isInstallNum", installed);
                    v.addProperty("onlineNum", on);
                    depts.add(v);
                }
            }
            boolean leads = Store.get().find("depts", "parentid", Events.s(user, "deptid")) != null;
            JsonObject o = Events.obj("role", leads ? "0" : "1", "onlinePerNum", String.valueOf(online),
                    "notOnlinePerNum", String.valueOf(team.size() - online), "onlineRate", percent(online, team.size()),
                    "notlineRate", percent(team.size() - online, team.size()));
            o.add("personViewList", leads ? new JsonArray() : people);
            o.add("deptViewList", leads ? depts : new JsonArray());
            return o;
        });
    }

    /** The department answering for a task: its handler's. */
    private static String dept(JsonObject t) {
        JsonObject u = Store.get().find("users", "userid", Events.s(t, "handlerid"));
        return u == null ? "" : Events.s(u, "deptid");
    }

    private static int index(JsonObject t) {
        return Arrays.asList(STATES).indexOf(Events.state(t));
    }

    private static String rate(int part, int whole) {
        return whole == 0 ? "0" : String.format(Locale.ROOT, "%.4f", part / (double) whole);
    }

    /** The pies' shares: percent with two decimals at most ("66.67"). */
    private static String percent(int part, int whole) {
        return whole == 0 ? "0" : String.valueOf(Math.round(part * 10000.0 / whole) / 100.0);
    }

    /** Whether user urged task t and its handler has not read that yet. */
    private static boolean urged(JsonObject user, JsonObject t) {
        for (JsonObject r : Events.rows("reminders", "taskid", Events.s(t, "taskid"))) {
            if (Events.s(r, "urgerid").equals(Events.s(user, "userid")) && "0".equals(Events.s(r, "isread"))) {
                return true;
            }
        }
        return false;
    }

    /** The user's department and the departments under it: everyone in them. */
    private static List<JsonObject> team(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : Store.get().table("users")) {
            JsonObject d = Store.get().find("depts", "deptid", Events.s(u, "deptid"));
            if (Events.s(u, "deptid").equals(Events.s(user, "deptid")) || d != null && Events.s(d, "parentid").equals(Events.s(user, "deptid"))) {
                list.add(u);
            }
        }
        return list;
    }

    /** How often user clocked in at planned point pointid today. */
    private static int clocks(JsonObject user, String pointid) {
        int n = 0;
        for (JsonObject p : Events.rows("patrolclocks", "basepointid", pointid)) {
            JsonObject patrol = Store.get().find("patrols", "patrolid", Events.s(p, "patrolid"));
            if (patrol != null && Events.s(patrol, "userid").equals(Events.s(user, "userid"))
                    && !"0".equals(Events.s(p, "clockstatus")) && Events.s(p, "clocktime").startsWith(Events.day(0))) {
                n++;
            }
        }
        return n;
    }

    private static boolean installed(JsonObject u) {
        return !Events.s(u, "logintime").isEmpty() || !Events.s(u, "gpstime").isEmpty();
    }

    /** Online: a position or online report within the last half hour. */
    private static boolean online(JsonObject u) {
        try {
            return System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Events.s(u, "gpstime")).getTime() < ONLINE_MILLIS;
        } catch (ParseException e) {
            return false;
        }
    }
}
