// Part of the stand-in for the app's backend ("GridGuardServer"): reported events and the tasks they become, moved
// between users by assign / report up / send back / handle, each step kept as a process record; plus the row helpers
// the other grid endpoints share.
package gridguard;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Events {
    private static final String[] OPERMSG = {"", "指派给", "上报给", "退回给", "已处理"};

    static void register() {
        on("event/eventReportSave", c -> {
            JsonObject user = c.user();
            JsonObject leader = Store.get().find("users", "userid", s(user, "leaderid"));
            report(user, c.get("eventtype"), c.get("eventdesc"), c.get("eventaddr"), c.get("eventgps"), c.get("userphone"),
                    c.get("eventimg"), c.get("eventvideo"), leader == null ? user : leader);
            return new JsonArray();
        });
        on("event/recordReport", c -> {
            report(c.user(), c.get("sjlx"), c.get("sjms"), c.get("sjdz"), c.get("gps"), c.get("sbdh"), c.get("zpstr"),
                    c.get("spstr"), null);
            return new JsonArray();
        });
        on("event/getUserNewTaskCount", c -> {
            int n = 0;
            for (JsonObject t : open(c.user())) {
                n += "0".equals(s(t, "isread")) ? 1 : 0;
            }
            return obj("task_count", String.valueOf(n));
        });
        on("event/taskList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : open(c.user())) {
                JsonObject o = Store.pick(t, "taskid", "eventid", "eventaddr", "eventtime");
                o.addProperty("eventtype", typeName(t));
                o.addProperty("eventimg", s(t, "eventimg1"));
                list.add(0, o);
            }
            return list;
        });
        on("event/taskDetail", c -> {
            JsonObject user = c.user();
            JsonObject t;
            try {
                t = task(user, c.get("taskid"));
            } catch (Fail f) {
                return null;
            }
            t.addProperty("isread", "1");
            JsonObject o = Store.pick(t, "taskid", "eventid", "deadline", "eventaddr", "eventgps", "eventdesc", "userphone",
                    "eventtime", "eventimg1", "eventimg2", "eventimg3", "eventvideo");
            o.addProperty("eventtype", typeName(t));
            JsonArray more = new JsonArray();
            if (!rows("users", "leaderid", s(user, "userid")).isEmpty()) {
                more.add(obj("opertype", "1", "opername", "指派", "nextuserid", "", "nextusername", ""));
            }
            JsonObject leader = Store.get().find("users", "userid", s(user, "leaderid"));
            if (leader != null) {
                more.add(obj("opertype", "2", "opername", "上报", "nextuserid", s(leader, "userid"), "nextusername", s(leader, "username")));
            }
            JsonObject sender = Store.get().find("users", "userid", s(t, "senderid"));
            if (sender != null && sender != user) {
                more.add(obj("opertype", "3", "opername", "退回", "nextuserid", s(sender, "userid"), "nextusername", s(sender, "username")));
            }
            o.add("opermore", more);
            return o;
        });
        on("event/getTaskProcess", c -> {
            c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : rows("processes", "taskid", c.get("taskid"))) {
                list.add(Store.pick(p, "opertype", "opermsg", "sponsor", "arrivers", "opertime", "operdetail", "closetime",
                        "operimg1", "operimg2", "operimg3", "opervideo"));
            }
            return list;
        });
        on("event/handle", c -> {
            JsonObject user = c.user();
            JsonObject t = task(user, c.get("taskid"));
            int type = str(c.get("opertype")).matches("[1-4]") ? Integer.parseInt(c.get("opertype")) : 0;
            String to = str(c.get("arrivers"));
            if (to.isEmpty()) {
                to = type == 2 ? s(user, "leaderid") : type == 3 ? s(t, "senderid") : "";
            }
            step(user, t, type, to, c.get("operdetail"), new String[]{c.get("operimg1"), c.get("operimg2"), c.get("operimg3")},
                    c.get("opervideo"), c.get("closetime"));
            return new JsonArray();
        });
        on("event/dealEvent", c -> {
            JsonObject user = c.user();
            step(user, task(user, c.get("taskid")), 4, "", c.get("sjms"), slots(c.get("photo")), c.get("video"), "");
            return obj("operstatus", "0", "opermsg", "处理成功");
        });
        on("event/subordinate", c -> {
            String q = str(c.get("queryparm"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : rows("users", "leaderid", s(c.user(), "userid"))) {
                if (s(u, "username").contains(q)) {
                    list.add(Store.pick(u, "userid", "username"));
                }
            }
            return list;
        });
        on("event/getDeptuserList", c -> {
            JsonObject user = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : Store.get().table("users")) {
                if (u != user && (s(u, "deptid").equals(s(user, "deptid")) || s(u, "leaderid").equals(s(user, "userid")))) {
                    list.add(Store.pick(u, "userid", "username", "deptid"));
                }
            }
            return list;
        });
        on("event/getTaskdetail", c -> {
            JsonObject user = c.user();
            JsonObject t;
            try {
                t = task(user, c.get("taskid"));
            } catch (Fail f) {
                return obj("operstatus", "1", "opermsg", f.getMessage());
            }
            boolean accepted = "00B".equals(s(t, "taskstatus"));
            JsonObject refuser = Store.get().find("users", "userid", s(t, "refuseuserid"));
            JsonObject o = obj("operstatus", "0", "opermsg", "", "taskid", s(t, "taskid"), "Id", s(t, "eventid"),
                    "taskstatus", s(t, "taskstatus"), "event_type", typeName(t), "event_typecode", s(t, "eventtype"),
                    "event_address", s(t, "eventaddr"), "event_desc", s(t, "eventdesc"), "event_time", s(t, "eventtime"),
                    "gps", s(t, "eventgps"), "phone", s(t, "userphone"), "video", s(t, "eventvideo"),
                    "zpstr1", s(t, "eventimg1"), "zpstr2", s(t, "eventimg2"), "zpstr3", s(t, "eventimg3"),
                    "refuseusercode", s(t, "refuseuserid"), "refuseuser", refuser == null ? "" : s(refuser, "username"),
                    "reason", s(t, "reason"), "multidept", depts(t), "eventduty", deptName(s(t, "handlerid")),
                    "statusmsgok", accepted ? "处理" : "接受",
                    "statusmsgnok", accepted ? "" : "1".equals(s(user, "usertype")) ? "指派" : "拒绝");
            t.addProperty("isread", "1");
            return o;
        });
        on("event/assign", c -> {
            JsonObject user = c.user();
            JsonObject t;
            try {
                t = task(user, c.get("taskid"));
                if ("1".equals(c.get("status"))) {
                    t.addProperty("taskstatus", "00B");
                } else if (!str(c.get("zpr")).isEmpty()) {
                    step(user, t, 1, c.get("zpr"), "", new String[0], "", "");
                } else {
                    step(user, t, 3, s(t, "senderid"), c.get("jjly"), new String[0], "", "");
                }
            } catch (Fail f) {
                return obj("operstatus", "1", "opermsg", f.getMessage(), "statusmsg", "", "taskstatus", "");
            }
            return obj("operstatus", "0", "opermsg", "", "statusmsg", "", "taskstatus", s(t, "taskstatus"));
        });
    }

    /** A new event: reported up to handler, or (handler null) recorded as handled by the reporter at once. */
    private static void report(JsonObject user, String type, String desc, String addr, String gps, String phone,
                               String imgs, String video, JsonObject handler) throws Fail {
        if (str(type).isEmpty() || str(desc).trim().isEmpty()) {
            throw new Fail("104", "事件类型和描述必填");
        }
        String id = Store.get().nextId();
        String[] img = slots(imgs);
        JsonObject t = obj("taskid", id, "eventid", id, "userid", s(user, "userid"), "eventtype", type, "eventdesc", desc,
                "eventaddr", str(addr), "eventgps", str(gps), "userphone", str(phone), "eventimg1", img[0],
                "eventimg2", img[1], "eventimg3", img[2], "eventvideo", str(video), "eventtime", Store.now(),
                "attr", handler == null ? "记录" : "上报", "handlerid", s(user, "userid"), "deadline", day(3));
        Store.get().table("tasks").add(t);
        if (handler == null) {
            step(user, t, 4, "", desc, img, video, "");
        } else {
            step(user, t, 2, s(handler, "userid"), desc, img, video, "");
        }
    }

    /** The unfinished task taskid held by user, or the code the app expects. */
    private static JsonObject task(JsonObject user, String taskid) throws Fail {
        JsonObject t = Store.get().find("tasks", "taskid", str(taskid));
        if (t == null) {
            throw new Fail("104", "任务不存在");
        }
        if ("00C".equals(s(t, "taskstatus"))) {
            throw new Fail("107", "该任务已办结");
        }
        if (!s(t, "handlerid").equals(s(user, "userid"))) {
            throw new Fail("107", "该任务已转办");
        }
        return t;
    }

    /** One process step by user on task t: 1 assign, 2 report up, 3 send back (each to user id `to`), 4 handled. */
    private static void step(JsonObject user, JsonObject t, int type, String to, String detail, String[] imgs,
                             String video, String closetime) throws Fail {
        JsonObject target = Store.get().find("users", "userid", str(to));
        // only reporting up may land on oneself (a user with no leader)
        if (type < 1 || type < 4 && (target == null || target == user && type != 2)) {
            throw new Fail("104", type == 1 ? "请选择指派人" : type == 3 ? "无可退回的人员" : "操作无效");
        }
        if (type == 4) {
            t.addProperty("taskstatus", "00C");
            t.addProperty("finishtime", Store.now());
        } else {
            if (target != user) {
                t.addProperty("senderid", s(user, "userid"));
            }
            t.addProperty("handlerid", s(target, "userid"));
            t.addProperty("taskstatus", "00A");
            t.addProperty("isread", "0");
            if (type == 1 && !str(closetime).isEmpty()) {
                t.addProperty("deadline", closetime);
            }
            if (type == 3) {
                t.addProperty("refuseuserid", s(user, "userid"));
                t.addProperty("reason", str(detail));
            }
        }
        JsonObject p = obj("taskid", s(t, "taskid"), "opertype", String.valueOf(type), "opermsg", OPERMSG[type],
                "sponsorid", s(user, "userid"), "sponsor", s(user, "username"), "arriverid", target == null ? "" : s(target, "userid"),
                "arrivers", target == null ? "" : s(target, "username"), "opertime", Store.now(), "operdetail", str(detail),
                "closetime", type == 4 ? Store.now() : type == 1 ? s(t, "deadline") : "", "opervideo", str(video));
        for (int i = 0; i < 3; i++) {
            p.addProperty("operimg" + (i + 1), i < imgs.length ? str(imgs[i]) : "");
        }
        Store.get().table("processes").add(p);
    }

    private static List<JsonObject> open(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : rows("tasks", "handlerid", s(user, "userid"))) {
            if (!"00C".equals(s(t, "taskstatus"))) {
                list.add(t);
            }
        }
        return list;
    }

    /** "finish", "overdue" (past its deadline day) or "processing". */
    static String state(JsonObject t) {
        return "00C".equals(s(t, "taskstatus")) ? "finish"
                : !s(t, "deadline").isEmpty() && s(t, "deadline").compareTo(day(0)) < 0 ? "overdue" : "processing";
    }

    /** Whether the user reported, holds or took part in handling the task. */
    static boolean involves(JsonObject t, String userid) {
        if (userid.equals(s(t, "userid")) || userid.equals(s(t, "handlerid"))) {
            return true;
        }
        for (JsonObject p : rows("processes", "taskid", s(t, "taskid"))) {
            if (userid.equals(s(p, "sponsorid")) || userid.equals(s(p, "arriverid"))) {
                return true;
            }
        }
        return false;
    }

    /** The name of the task's event type, from the menu tile that reports it. */
    static String typeName(JsonObject t) {
        for (JsonObject group : Store.get().table("indexmenus")) {
            for (JsonElement m : group.getAsJsonArray("func_typedata")) {
                if (s(m.getAsJsonObject(), "eventtype_code").equals(s(t, "eventtype"))) {
                    return s(m.getAsJsonObject(), "eventtype_name");
                }
            }
        }
        return s(t, "eventtype");
    }

    static String deptName(String userid) {
        JsonObject u = Store.get().find("users", "userid", userid);
        JsonObject d = u == null ? null : Store.get().find("depts", "deptid", s(u, "deptid"));
        return d == null ? "" : s(d, "deptname");
    }

    /** The departments of everyone who handled the task, comma-separated. */
    static String depts(JsonObject t) {
        List<String> names = new ArrayList<>();
        for (JsonObject p : rows("processes", "taskid", s(t, "taskid"))) {
            for (String id : new String[]{s(p, "sponsorid"), s(p, "arriverid")}) {
                String d = deptName(id);
                if (!d.isEmpty() && !names.contains(d)) {
                    names.add(d);
                }
            }
        }
        return String.join(",", names);
    }

    static String day(int plus) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plus * 86400000L));
    }

    private static String[] slots(String list) {
        String[] a = {"", "", ""};
        String[] parts = str(list).split(",");
        for (int i = 0; i < 3 && i < parts.length; i++) {
            a[i] = parts[i].trim();
        }
        return a;
    }

    // shared row helpers

    /** Registers an endpoint that runs under the Store's lock. */
    static void on(String path, Api api) {
        GridGuardServer.on(path, c -> {
            synchronized (Store.get()) {
                return api.handle(c);
            }
        });
    }

    static String str(String v) {
        return v == null ? "" : v;
    }

    static String s(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    static List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : Store.get().table(table)) {
            if (s(r, key).equals(str(value))) {
                list.add(r);
            }
        }
        return list;
    }

    /** The 1-based page pagenum of list (10 a page): pageNow, pages (at least 1), total, list. */
    static JsonObject page(List<JsonObject> list, String pagenum) {
        JsonObject o = new JsonObject();
        o.addProperty("pageNow", str(pagenum).matches("\\d{1,6}") ? Math.max(1, Integer.parseInt(pagenum)) : 1);
        o.addProperty("pages", Math.max(1, (list.size() + 9) / 10));
        o.addProperty("total", list.size());
        o.add("list", GridGuardServer.GSON.toJsonTree(Store.page(list, pagenum)));
        return o;
    }
}
