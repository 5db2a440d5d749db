// Part of the stand-in for the app's backend ("GridGuardServer"): configuration version, menus, banners,
// headlines and the app version with its download.
package gridguard;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Content {
    private Content() {
    }

    static void register() {
        GridGuardServer.on("globalConfig/getConfigStatus", c -> Store.pick(Store.get().table("config").get(0), "versionnum"));
        GridGuardServer.on("globalConfig/getIndexMenu", c -> rows("indexmenus"));
        GridGuardServer.on("globalConfig/getSuperviseMenu", c ->
                "1".equals(Store.pick(Accounts.role(c.user()), "supervise").get("supervise").getAsString())
                        ? rows("supervisemenus") : new JsonArray());
        GridGuardServer.on("content/banner", c -> rows("banners", "THUMBNAIL", "HTMLPATH", "BANNERSTATUS", "TITLE", "HTTPURL"));
        GridGuardServer.on("content/queryContent", c -> Store.page(rows("news", "HTTPURL", "THUMBNAIL", "HTMLPATH",
                "THUMBNAIL_TYPE", "TITLE", "LADELTYPE", "videoTime"), c.get("page")));
        GridGuardServer.on("appVersion/getAppVersion", c -> {
            JsonObject app = Store.get().find("appversions", "devicetype", c.get("devicetype") == null ? "android" : c.get("devicetype"));
            JsonObject bean = Store.pick(app, "updatemode", "versionnum", "arraynum", "updatecontent");
            bean.addProperty("downloadlink", app == null ? "" : "http://server.example:8185/GridGuardServer/files/" + app.get("file").getAsString());
            return bean;
        });
    }

    /** Copies of the table's rows in table order; with keys given, only those keys. */
    private static List<JsonObject> rows(String table, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (Store.get()) {
            for (JsonObject r : Store.get().table(table)) {
                out.add(keys.length == 0 ? r.deepCopy() : Store.pick(r, keys));
            }
        }
        return out;
    }
}
