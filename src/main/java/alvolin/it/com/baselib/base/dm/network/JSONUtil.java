package alvolin.it.com.baselib.base.dm.network;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-safe readers: a null object, a missing key or a JSON null give null.
 */
public class JSONUtil {

    private static Object opt(JSONObject jo, String key) {
        if (jo == null || key == null) {
            return null;
        }
        Object o = jo.opt(key);
        return o == JSONObject.NULL ? null : o;
    }

    public static Boolean getBoolean(JSONObject jo, String key) {
        Object o = opt(jo, key);
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        return o == null ? null : ("true".equalsIgnoreCase(o.toString()) || "1".equals(o.toString()));
    }

    public static String getString(JSONObject jo, String key) {
        Object o = opt(jo, key);
        return o == null ? null : o.toString();
    }

    public static JSONArray getJSONArray(JSONObject jo, String key) {
        Object o = opt(jo, key);
        return o instanceof JSONArray ? (JSONArray) o : null;
    }

    public static JSONObject getJSONObject(JSONObject jo, String key) {
        Object o = opt(jo, key);
        return o instanceof JSONObject ? (JSONObject) o : null;
    }
}
