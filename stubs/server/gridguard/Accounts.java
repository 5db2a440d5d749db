// Part of the stand-in for the app's backend ("GridGuardServer"): sign-in by SMS code, the user's picture,
// suggestions, points, rights, reminder count, server time and file uploads.
package gridguard;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

final class Accounts {
    private static final long CODE_MILLIS = 10 * 60 * 1000;
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void register() {
        GridGuardServer.on("login/getChptcha", c -> {
            JsonObject user = byPhone(c.get("userphone"));
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            Store s = Store.get();
            synchronized (s) {
                s.table("smscodes").removeIf(r -> r.get("phone").getAsString().equals(user.get("phone").getAsString()));
                JsonObject row = new JsonObject();
                row.addProperty("phone", user.get("phone").getAsString());
                row.addProperty("code", code);
                row.addProperty("sent", System.currentTimeMillis());
                s.table("smscodes").add(row);
            }
            // The code is only written to the server log here, and no SMS is sent.
            GridGuardServer.log("SMS code for " + user.get("phone").getAsString() + ": " + code);
            return new JsonObject();
        });
        GridGuardServer.on("login/login", c -> {
            JsonObject user = byPhone(c.get("userphone"));
            Store s = Store.get();
            synchronized (s) {
                JsonObject sms = s.find("smscodes", "phone", user.get("phone").getAsString());
                if (sms == null || !sms.get("code").getAsString().equals(c.get("chptcha"))
                        || System.currentTimeMillis() - sms.get("sent").getAsLong() > CODE_MILLIS) {
                    throw new Fail("103", "验证码错误");
                }
                s.table("smscodes").remove(sms);
                user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                user.addProperty("deviceid", c.get("deviceid") == null ? "" : c.get("deviceid"));
                user.addProperty("logintime", Store.now());
                JsonObject bean = Store.pick(user, "userid", "token", "username", "phone", "usertype");
                bean.add("userimg", user.get("userpic"));
                bean.add("sid", Store.pick(s.table("config").get(0), "sid").get("sid"));
                return bean;
            }
        });
        GridGuardServer.on("login/logout", c -> {
            JsonObject user = c.user();
            synchronized (Store.get()) {
                user.remove("token");
            }
            return new JsonArray();
        });
        GridGuardServer.on("user/updateUserimg", c -> {
            JsonObject user = c.user();
            String img = c.need("userimg");
            synchronized (Store.get()) {
                user.addProperty("userpic", img);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("userimg", img);
            return bean;
        });
        GridGuardServer.on("user/suggest", c -> {
            JsonObject user = c.user();
            String text = c.get("sug_content") == null ? "" : c.get("sug_content").trim();
            String imgs = c.get("sug_img") == null ? "" : c.get("sug_img");
            if (text.isEmpty() && imgs.isEmpty()) {
                throw new Fail("104", "请填写建议内容");
            }
            JsonObject row = owned(user, "sugid");
            row.addProperty("sug_content", text);
            row.addProperty("sug_img", imgs);
            add("suggestions", row);
            return new JsonObject();
        });
        GridGuardServer.on("integral/integralOper", c -> {
            JsonObject user = c.user();
            Store s = Store.get();
            synchronized (s) {
                JsonObject rule = s.find("integralrules", "sign", c.need("sign"));
                if (rule == null) {
                    throw new Fail("104", "未知的积分项");
                }
                int today = 0;
                for (JsonObject r : s.table("integrals")) {
                    if (r.get("userid").getAsString().equals(user.get("userid").getAsString())
                            && rule.get("sign").getAsString().equals(Store.pick(r, "sign").get("sign").getAsString())
                            && r.get("integraltime").getAsString().startsWith(Store.now().substring(0, 10))) {
                        today++;
                    }
                }
                if (today < rule.get("daylimit").getAsInt()) {
                    JsonObject row = owned(user, "integralid");
                    row.add("sign", rule.get("sign"));
                    row.add("typename", rule.get("typename"));
                    row.add("integralnum", rule.get("integralnum"));
                    row.addProperty("integraltime", Store.now());
                    s.table("integrals").add(row);
                }
            }
            return new JsonObject();
        });
        GridGuardServer.on("integral/queryIntegral", c -> {
            List<JsonObject> mine = mine("integrals", c.user());
            long total = 0;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : mine) {
                total += r.get("integralnum").getAsLong();
                list.add(Store.pick(r, "integralnum", "typename", "integraltime"));
            }
            Collections.reverse(list);
            JsonObject bean = new JsonObject();
            bean.addProperty("integralnum", String.valueOf(total));
            bean.add("detaillist", GridGuardServer.GSON.toJsonTree(Store.page(list, c.get("page"))));
            return bean;
        });
        GridGuardServer.on("popuInfo/popuAuth", c -> {
            if (!"1".equals(Store.pick(role(c.user()), "popuauth").get("popuauth").getAsString())) {
                throw new Fail("106", "您没有人口信息采集权限");
            }
            return new JsonArray();
        });
        GridGuardServer.on("urgentRemind/urgentRemindNum", c -> {
            int n = 0;
            for (JsonObject r : mine("reminders", c.user())) {
                if (!"1".equals(Store.pick(r, "isread").get("isread").getAsString())) {
                    n++;
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("remindNum", String.valueOf(n));
            return bean;
        });
        GridGuardServer.on("systemData/getTime", c -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("time", Store.now());
            return bean;
        });
        GridGuardServer.on("img/upload", c -> {
            c.user();
            List<Upload> files = c.files();
            if (files.isEmpty()) {
                throw new Fail("104", "没有上传文件");
            }
            JsonArray beans = new JsonArray();
            // type "1" is a video followed by its thumbnail; the video's name carries judgeLV ("hor"/"ver").
            boolean video = "1".equals(c.get("type"));
            for (int i = 0; i < files.size(); i++) {
                JsonObject bean = new JsonObject();
                bean.addProperty("upload_url", Store.get().saveUpload(files.get(i),
                        video && c.get("judgeLV") != null ? c.get("judgeLV") : ""));
                bean.addProperty("videoThumbnail", video && i + 1 < files.size() ? Store.get().saveUpload(files.get(++i)) : "");
                beans.add(bean);
            }
            return beans;
        });
    }

    private static JsonObject byPhone(String phone) throws Fail {
        JsonObject user = phone == null || !phone.matches("1\\d{10}") ? null : Store.get().find("users", "phone", phone);
        if (user == null) {
            throw new Fail("102", "手机号码无效");
        }
        return user;
    }

    static JsonObject role(JsonObject user) {
        return Store.get().find("roles", "usertype", user.get("usertype").getAsString());
    }

    /** A new row with a fresh id under idKey, the user's userid and the time now. */
    static JsonObject owned(JsonObject user, String idKey) {
        JsonObject row = new JsonObject();
        row.addProperty(idKey, Store.get().nextId());
        row.add("userid", user.get("userid"));
        row.addProperty("time", Store.now());
        return row;
    }

    static void add(String table, JsonObject row) {
        synchronized (Store.get()) {
            Store.get().table(table).add(row);
        }
    }

    /** The rows of table whose userid is the user's, oldest first. */
    static List<JsonObject> mine(String table, JsonObject user) {
        synchronized (Store.get()) {
            return Events.rows(table, "userid", Events.s(user, "userid"));
        }
    }
}
