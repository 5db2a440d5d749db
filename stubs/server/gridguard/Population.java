// Part of the stand-in for the app's backend ("GridGuardServer"): population records, communities (xq) down to
// buildings (ld), units (dy), floors and households, with the people entered for each household.
package gridguard;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Population {
    // table, key naming the parent, own id: each level of the tree below a community
    private static final String[][] TREE = {{"xq", "", "xqid"}, {"ld", "xqid", "ldid"}, {"dy", "ldid", "dyid"},
            {"floors", "dyid", "lcid"}, {"households", "lcid", "fhid"}};
    private static final String[] PERSON = {"name", "isflow", "personimg", "phone", "nationalSfzh", "ethnic",
            "birthplace", "marital", "education", "functionType", "serverSpace", "fhid", "ishousehold", "lryy"};

    static void register() {
        Events.on("popuInfo/villageList", c -> {
            c.user();
            String parm = Events.str(c.get("parm")), xqid = Events.str(c.get("xqid"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject xq : Store.get().table("xq")) {
                if (Events.s(xq, "xqname").contains(parm) && (xqid.isEmpty() || xqid.equals(Events.s(xq, "xqid")))) {
                    list.add(counted(Store.pick(xq, "xqname", "xqid"), 0));
                }
            }
            return Events.page(list, c.get("pagenum"));
        });
        Events.on("popuInfo/buildings", c -> {
            c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ld : Events.rows("ld", "xqid", c.get("villageid"))) {
                list.add(Store.pick(ld, "ldname", "ldid"));
            }
            return Events.page(list, c.get("pagenum"));
        });
        Events.on("popuInfo/units", c -> {
            c.user();
            JsonArray list = new JsonArray();
            for (JsonObject dy : Events.rows("dy", "ldid", c.get("ldId"))) {
                list.add(Store.pick(dy, "dyid", "dyname"));
            }
            JsonObject o = new JsonObject();
            o.add("infoList", list);
            return o;
        });
        Events.on("popuInfo/floors", c -> {
            c.user();
            JsonObject dy = Store.get().find("dy", "dyid", Events.str(c.get("dyId")));
            JsonArray floors = new JsonArray();
            for (JsonObject lc : Events.rows("floors", "dyid", c.get("dyId"))) {
                JsonObject floor = counted(Store.pick(lc, "lcname", "lcid"), 3);
                JsonArray homes = new JsonArray();
                for (JsonObject fh : Events.rows("households", "lcid", Events.s(lc, "lcid"))) {
                    List<JsonObject> people = Events.rows("people", "fhid", Events.s(fh, "fhid"));
                    String img = "";
                    for (JsonObject p : people) {
                        if (img.isEmpty() || "02".equals(Events.s(p, "ishousehold"))) {
                            img = Events.s(p, "personimg");
                        }
                    }
                    homes.add(Events.obj("fhid", Events.s(fh, "fhid"), "infoname", Events.s(fh, "fhname"),
                            "personnum", String.valueOf(people.size()), "personimg", img));
                }
                floor.add("homeInfo", homes);
                floors.add(floor);
            }
            JsonObject o = Events.obj("titleName", dy == null ? "" : Events.s(dy, "dyname"));
            o.add("floorInfo", floors);
            return o;
        });
        Events.on("popuInfo/personInfo", c -> {
            c.user();
            JsonArray list = new JsonArray();
            for (JsonObject p : Events.rows("people", "fhid", c.get("fhId"))) {
                list.add(Store.pick(p, "id", "type", "name", "personimg"));
            }
            JsonObject o = new JsonObject();
            o.add("infoList", list);
            return o;
        });
        Events.on("popuInfo/deletePopuInfo", c -> {
            c.user();
            JsonObject p = Store.get().find("people", "id", Events.str(c.get("id")));
            String type = Events.str(c.get("type"));
            if (p == null || !type.isEmpty() && !type.equals(Events.s(p, "type"))) {
                throw new Fail("104", "该人员不存在");
            }
            Store.get().table("people").remove(p);
            return new JsonArray();
        });
        Events.on("popuInfo/savePopular", c -> {
            JsonObject user = c.user();
            String fhid = Events.str(c.get("fhid"));
            if (Store.get().find("households", "fhid", fhid) == null || Events.str(c.get("name")).trim().isEmpty()) {
                throw new Fail("104", "住户或姓名无效");
            }
            JsonObject p = Events.obj("id", Store.get().nextId(), "type", "02".equals(c.get("isflow")) ? "02" : "01",
                    "userid", Events.s(user, "userid"), "createtime", Store.now());
            for (String k : PERSON) {
                p.addProperty(k, Events.str(c.get(k)));
            }
            if ("02".equals(c.get("ishousehold"))) {
                for (JsonObject other : Events.rows("people", "fhid", fhid)) {
                    other.addProperty("ishousehold", "01");
                }
            }
            Store.get().table("people").add(p);
            return new JsonArray();
        });
        Events.on("popuInfo/dictVal", c -> {
            c.user();
            JsonObject o = new JsonObject();
            for (String kind : new String[]{"mz", "zylb", "xl", "hyzk", "lryy"}) {
                JsonArray list = new JsonArray();
                for (JsonObject d : Events.rows("dicts", "kind", kind)) {
                    list.add(Store.pick(d, "dictcode", "dictname"));
                }
                o.add(kind, list);
            }
            return o;
        });
    }

    /** Adds totalnum (households below the row) and collectnum (those with at least one person entered). */
    private static JsonObject counted(JsonObject row, int level) {
        Set<String> ids = Collections.singleton(Events.s(row, TREE[level][2]));
        List<JsonObject> rows = Collections.emptyList();
        for (int i = level + 1; i < TREE.length; i++) {
            rows = new ArrayList<>();
            Set<String> next = new HashSet<>();
            for (JsonObject r : Store.get().table(TREE[i][0])) {
                if (ids.contains(Events.s(r, TREE[i][1]))) {
                    rows.add(r);
                    next.add(Events.s(r, TREE[i][2]));
                }
            }
            ids = next;
        }
        int collected = 0;
        for (JsonObject fh : rows) {
            if (Store.get().find("people", "fhid", Events.s(fh, "fhid")) != null) {
                collected++;
            }
        }
        row.addProperty("totalnum", String.valueOf(rows.size()));
        row.addProperty("collectnum", String.valueOf(collected));
        return row;
    }
}
