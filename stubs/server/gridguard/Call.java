// Part of the stand-in for the app's backend ("GridGuardServer"): one request's params (query string, urlencoded or
// multipart body), its jsonStr JSON, the user owning its token and its uploaded files.
package gridguard;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Call {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private final Map<String, String> params = new HashMap<>();
    private final List<Upload> files = new ArrayList<>();
    private JsonObject json = new JsonObject();

    Call(HttpExchange ex) throws IOException {
        parse(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim());
        } else if (body.length > 0) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
        String s = params.get("jsonStr");
        if (s != null && !s.trim().isEmpty()) {
            JsonElement e = new JsonParser().parse(s);
            if (e.isJsonObject()) {
                json = e.getAsJsonObject();
            }
        }
    }

    public String get(String key) {
        JsonElement e = json.get(key);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return params.get(key);
    }

    /** get(key), failing with code 104 when it is absent or empty. */
    String need(String key) throws Fail {
        String v = get(key);
        if (v == null || v.isEmpty()) {
            throw new Fail("104", "缺少参数 " + key);
        }
        return v;
    }

    public JsonObject json() {
        return json;
    }

    public JsonObject user() throws Fail {
        String token = params.get("token");
        if (token != null && token.lastIndexOf('.') >= 0) {
            token = token.substring(0, token.lastIndexOf('.'));
        }
        JsonObject user = token == null || token.isEmpty() ? null : Store.get().find("users", "token", token);
        if (user == null) {
            throw new Fail("101", "登录已失效，请重新登录");
        }
        return user;
    }

    public List<Upload> files() {
        return files;
    }

    private void parse(String query) throws UnsupportedEncodingException {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int head = at + mark.length + 2;
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            int next = indexOf(body, mark, head);
            if (split < 0 || next < 0) {
                return;
            }
            String headers = new String(body, head, split - head, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, next - 2 - (split + 4))];
            System.arraycopy(body, split + 4, content, 0, content.length);
            Matcher name = NAME.matcher(headers);
            Matcher file = FILENAME.matcher(headers);
            if (!name.find()) {
                return;
            } else if (file.find()) {
                if (name.group(1).equals("files")) {
                    files.add(new Upload(file.group(1), content));
                }
            } else {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
