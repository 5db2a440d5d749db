package alvolin.it.com.baselib.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class JsonUtils {
    /**
     * The request's params: "jsonStr", a JSON object of keys[i] -> values[i] (null as ""), and
     * "token", the token, a dot and the MD5 of that exact jsonStr.
     */
    public static HashMap<String, String> createRequestParams(String[] keys, String[] values, String token) {
        JSONObject all = new JSONObject();
        HashMap<String, String> params = new HashMap<>();
        try {
            for (int i = 0; i < keys.length; i++) {
                all.put(keys[i], values[i] == null ? "" : values[i]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        String jsonStr = all.toString();
        params.put("jsonStr", jsonStr);
        params.put("token", token + "." + MD5Util.MD5Encode(jsonStr));
        return params;
    }
}
