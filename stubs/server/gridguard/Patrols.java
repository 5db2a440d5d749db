// Part of the stand-in for the app's backend ("GridGuardServer"): attendance at the grid's work point, reported
// positions, and patrols (start with the grid's points, photo clock-ins, end, history).
package gridguard;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Patrols {
    private static final String[] CLOCK = {"clockgps", "clockaddr", "clocktime", "clockstatus", "clockimg"};

    private Patrols() {
    }

    static void register() {
        GridGuardServer.on("workCheck/checkStatus", c -> {
            JsonObject user = c.user();
            JsonObject day = today(user);
            JsonObject bean = Store.pick(dept(user), "startworktime", "endworktime", "workcheckgps", "workrange", "workcheckaddr");
            bean.addProperty("systemtime", Store.now());
            bean.add("startchecktime", day.get("startchecktime"));
            bean.add("endchecktime", day.get("endchecktime"));
            bean.addProperty("clockstatus", !day.get("endchecktime").getAsString().isEmpty() ? "3"
                    : !day.get("startchecktime").getAsString().isEmpty() ? "2" : "1");
            return bean;
        });
        GridGuardServer.on("workCheck/clock", c -> {
            JsonObject user = c.user();
            String key = "1".equals(c.get("status")) ? "startchecktime" : "2".equals(c.get("status")) ? "endchecktime" : null;
            if (key == null) {
                throw new Fail("104", "打卡类型错误");
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("checktime", Store.now());
            synchronized (Store.get()) {
                JsonObject day = today(user);
                // A punch the day's state has already passed (start after start or end, end after end) is not recorded.
                boolean overdue = !day.get(key).getAsString().isEmpty() || !day.get("endchecktime").getAsString().isEmpty();
                if (!overdue) {
                    day.addProperty(key, bean.get("checktime").getAsString());
                }
                bean.addProperty("checkoverdue", overdue ? "1" : "0");
            }
            return bean;
        });
        GridGuardServer.on("workCheck/online", c -> {
            report(c, "onlines");
            return new JsonArray();
        });
        GridGuardServer.on("position/savePosition", c -> time(report(c, "positions")));
        GridGuardServer.on("patrol/saveLocusCode", c -> {
            JsonObject row = Accounts.owned(c.user(), "locusid");
            for (String k : new String[]{"patrolid", "trid", "tid"}) {
                row.addProperty(k, c.get(k) == null ? "" : c.get(k));
            }
            Accounts.add("loci", row);
            return time(row);
        });
        GridGuardServer.on("patrol/startPatrol", c -> {
            JsonObject user = c.user();
            JsonObject dept = dept(user);
            Store s = Store.get();
            synchronized (s) {
                JsonObject patrol = Accounts.owned(user, "patrolid");
                patrol.add("deptid", user.get("deptid"));
                patrol.add("patrolarea", Store.pick(dept, "patrolarea").get("patrolarea"));
                patrol.add("clockrange", Store.pick(dept, "clockrange").get("clockrange"));
                patrol.addProperty("starttime", Store.now());
                patrol.addProperty("endtime", "");
                patrol.addProperty("enddetail", "");
                for (JsonObject p : s.table("patrolpoints")) {
                    if (p.get("deptid").equals(user.get("deptid"))) {
                        JsonObject point = Store.pick(p, "pointgps", "pointaddr");
                        point.addProperty("pointid", s.nextId());
                        point.add("patrolid", patrol.get("patrolid"));
                        point.add("basepointid", p.get("pointid"));
                        for (String k : CLOCK) {
                            point.addProperty(k, "");
                        }
                        point.addProperty("clockstatus", "0");
                        s.table("patrolclocks").add(point);
                    }
                }
                if (points(patrol).isEmpty()) {
                    throw new Fail("105", "您所在网格尚未设置巡检点");
                }
                s.table("patrols").add(patrol);
                return model(patrol);
            }
        });
        GridGuardServer.on("patrol/punchClock", c -> {
            JsonObject user = c.user();
            JsonElement list = c.json().get("clocklist");
            if (list == null || !list.isJsonArray()) {
                throw new Fail("104", "缺少参数 clocklist");
            }
            synchronized (Store.get()) {
                List<JsonObject[]> todo = new ArrayList<>();
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject clock = e.getAsJsonObject();
                    JsonObject point = Store.get().find("patrolclocks", "pointid", Store.pick(clock, "pointid").get("pointid").getAsString());
                    if (point == null) {
                        throw new Fail("104", "巡检点不存在");
                    }
                    patrol(user, point.get("patrolid").getAsString());
                    todo.add(new JsonObject[]{point, clock});
                }
                for (JsonObject[] t : todo) {
                    for (String k : CLOCK) {
                        t[0].add(k, Store.pick(t[1], k).get(k));
                    }
                }
            }
            return new JsonObject();
        });
        GridGuardServer.on("patrol/endPatrol", c -> {
            JsonObject user = c.user();
            synchronized (Store.get()) {
                JsonObject patrol = patrol(user, c.need("patrolid"));
                String end = c.get("endtime");
                patrol.addProperty("endtime", end == null || end.isEmpty() ? Store.now() : end);
                patrol.addProperty("enddetail", c.get("enddetail") == null ? "" : c.get("enddetail"));
                return model(patrol);
            }
        });
        GridGuardServer.on("patrol/patrolInfolist", c -> {
            Map<String, JsonArray> days = new LinkedHashMap<>();
            List<JsonObject> mine = Accounts.mine("patrols", c.user());
            synchronized (Store.get()) {
                for (int i = mine.size() - 1; i >= 0; i--) {
                    JsonObject p = mine.get(i);
                    if (p.get("endtime").getAsString().isEmpty()) {
                        continue;
                    }
                    boolean defect = false;
                    boolean range = false;
                    for (JsonObject point : points(p)) {
                        defect |= "0".equals(point.get("clockstatus").getAsString());
                        range |= "2".equals(point.get("clockstatus").getAsString());
                    }
                    JsonObject row = Store.pick(p, "starttime", "patrolid");
                    row.addProperty("isupload", "1");
                    row.addProperty("isdefect", defect ? "1" : "0");
                    row.addProperty("isrange", range ? "1" : "0");
                    String date = p.get("starttime").getAsString().substring(0, 10);
                    if (!days.containsKey(date)) {
                        days.put(date, new JsonArray());
                    }
                    days.get(date).add(row);
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> d : days.entrySet()) {
                JsonObject day = new JsonObject();
                day.addProperty("patroldate", d.getKey());
                day.add("patroldata", d.getValue());
                out.add(day);
            }
            return out;
        });
        GridGuardServer.on("patrol/patrolInfo", c -> {
            JsonObject user = c.user();
            JsonArray out = new JsonArray();
            synchronized (Store.get()) {
                JsonObject patrol = patrol(user, c.need("patrolid"));
                out.add(entry(patrol.get("starttime").getAsString(), "3"));
                List<JsonObject> missed = new ArrayList<>();
                for (JsonObject p : points(patrol)) {
                    if ("0".equals(p.get("clockstatus").getAsString())) {
                        JsonObject m = Store.pick(p, "pointid", "clocktime", "clockstatus");
                        m.add("clockgps", p.get("pointgps"));
                        m.add("clockaddr", p.get("pointaddr"));
                        missed.add(m);
                    } else {
                        out.add(Store.pick(p, "pointid", "clockgps", "clockaddr", "clocktime", "clockstatus"));
                    }
                }
                out.add(entry(patrol.get("endtime").getAsString(), "4"));
                for (JsonObject m : missed) {
                    out.add(m);
                }
            }
            return out;
        });
    }

    private static JsonObject dept(JsonObject user) {
        return Store.get().find("depts", "deptid", user.get("deptid").getAsString());
    }

    /** The user's attendance row for today, created when absent. */
    private static JsonObject today(JsonObject user) {
        String date = Store.now().substring(0, 10);
        synchronized (Store.get()) {
            for (JsonObject r : Accounts.mine("clocks", user)) {
                if (r.get("date").getAsString().equals(date)) {
                    return r;
                }
            }
            JsonObject row = Accounts.owned(user, "clockid");
            row.addProperty("date", date);
            row.addProperty("startchecktime", "");
            row.addProperty("endchecktime", "");
            Store.get().table("clocks").add(row);
            return row;
        }
    }

    /** Stores the user's reported gps (and address) as a row of table and as the user's last position. */
    private static JsonObject report(Call c, String table) throws Fail {
        JsonObject user = c.user();
        JsonObject row = Accounts.owned(user, "reportid");
        row.addProperty("gps", c.need("gps"));
        row.addProperty("address", c.get("address") == null ? "" : c.get("address"));
        synchronized (Store.get()) {
            Store.get().table(table).add(row);
            user.add("gps", row.get("gps"));
            user.add("gpstime", row.get("time"));
        }
        return row;
    }

    private static JsonObject time(JsonObject row) {
        JsonObject bean = new JsonObject();
        bean.add("time", row.get("time"));
        return bean;
    }

    private static JsonObject patrol(JsonObject user, String patrolid) throws Fail {
        JsonObject patrol = Store.get().find("patrols", "patrolid", patrolid);
        if (patrol == null || !patrol.get("userid").equals(user.get("userid"))) {
            throw new Fail("104", "巡检记录不存在");
        }
        return patrol;
    }

    private static List<JsonObject> points(JsonObject patrol) {
        return Events.rows("patrolclocks", "patrolid", Events.s(patrol, "patrolid"));
    }

    private static JsonObject model(JsonObject patrol) {
        JsonObject bean = Store.pick(patrol, "patrolid", "patrolarea", "clockrange");
        JsonArray list = new JsonArray();
        for (JsonObject p : points(patrol)) {
            JsonObject point = Store.pick(p, "pointid", "pointgps", "pointaddr");
            point.add("pointstatus", p.get("clockstatus"));
            list.add(point);
        }
        bean.add("pointlist", list);
        return bean;
    }

    private static JsonObject entry(String time, String status) {
        JsonObject e = Store.pick(null, "pointid", "clockgps", "clockaddr");
        e.addProperty("clocktime", time);
        e.addProperty("clockstatus", status);
        return e;
    }
}
