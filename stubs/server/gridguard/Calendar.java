// Part of the stand-in for the app's backend ("GridGuardServer"): the guard calendar, the events a user reported,
// held or handled, counted per day, listed for a day and summed up for a date range.
package gridguard;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Calendar {
    static void register() {
        Events.on("guardCalendar/getCalendar", c -> {
            Map<String, Integer> days = new TreeMap<>();
            for (JsonObject t : mine(c.user(), Events.str(c.get("month")), "")) {
                days.merge(Events.s(t, "eventtime").substring(0, 10), 1, Integer::sum);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> d : days.entrySet()) {
                JsonObject o = Events.obj("date", d.getKey());
                o.addProperty("count", d.getValue());
                list.add(o);
            }
            return list;
        });
        Events.on("guardCalendar/getDateTask", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : mine(c.user(), Events.str(c.get("date")), "")) {
                JsonObject handler = Store.get().find("users", "userid", Events.s(t, "handlerid"));
                list.add(Events.obj("event_type", Events.typeName(t), "event_desc", Events.s(t, "eventdesc"),
                        "event_time", Events.s(t, "eventtime"), "event_address", Events.s(t, "eventaddr"),
                        "event_charge", handler == null ? "" : Events.s(handler, "username"), "event_status", status(t),
                        "multidept", Events.depts(t), "attr", Events.s(t, "attr"), "video", Events.s(t, "eventvideo"),
                        "img1", Events.s(t, "eventimg1"), "img2", Events.s(t, "eventimg2"), "img3", Events.s(t, "eventimg3")));
            }
            return list;
        });
        Events.on("guardCalendar/getStatistics", c -> {
            String from = Events.str(c.get("startdate")), to = Events.str(c.get("enddate"));
            Map<String, Map<String, Integer>> groups = new TreeMap<>();
            for (JsonObject t : mine(c.user(), from, to.isEmpty() ? from : to)) {
                groups.computeIfAbsent(Events.typeName(t), k -> new TreeMap<>()).merge(status(t), 1, Integer::sum);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Map<String, Integer>> g : groups.entrySet()) {
                JsonArray items = new JsonArray();
                int sum = 0;
                for (Map.Entry<String, Integer> i : g.getValue().entrySet()) {
                    JsonObject item = Events.obj("name", i.getKey());
                    item.addProperty("count", i.getValue());
                    items.add(item);
                    sum += i.getValue();
                }
                JsonObject o = Events.obj("name", g.getKey());
                o.addProperty("count", sum);
                o.add("list", items);
                list.add(o);
            }
            return list;
        });
    }

    /** The user's events, oldest first, whose time starts with from (to empty) or whose day lies from..to. */
    private static List<JsonObject> mine(JsonObject user, String from, String to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : Store.get().table("tasks")) {
            String time = Events.s(t, "eventtime"), day = time.substring(0, 10);
            if ((to.isEmpty() ? time.startsWith(from) : day.compareTo(from) >= 0 && day.compareTo(to) <= 0)
                    && Events.involves(t, Events.s(user, "userid"))) {
                list.add(t);
            }
        }
        return list;
    }

    private static String status(JsonObject t) {
        return "记录".equals(Events.s(t, "attr")) ? "记录" : "finish".equals(Events.state(t)) ? "已办结"
                : "overdue".equals(Events.state(t)) ? "已逾期" : "处理中";
    }
}
