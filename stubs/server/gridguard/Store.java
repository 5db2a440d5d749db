// Part of the stand-in for the app's backend ("GridGuardServer"): its data, tables of JSON rows seeded from
// stubs/server/seed*.json and changed by what the app sends, plus the uploaded files.
package gridguard;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    private static Store instance;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final File uploads;
    private long lastId = 1000;

    private Store() {
        File[] seeds = new File("stubs/server").listFiles((d, n) -> n.startsWith("seed") && n.endsWith(".json"));
        if (seeds == null || seeds.length == 0) {
            GridGuardServer.log("no seed*.json in " + new File("stubs/server").getAbsolutePath());
            seeds = new File[0];
        }
        Arrays.sort(seeds);
        for (File f : seeds) {
            try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> t : new JsonParser().parse(r).getAsJsonObject().entrySet()) {
                    for (JsonElement row : t.getValue().getAsJsonArray()) {
                        table(t.getKey()).add(row.getAsJsonObject());
                        for (Map.Entry<String, JsonElement> e : row.getAsJsonObject().entrySet()) {
                            if (e.getKey().endsWith("id") && e.getValue().isJsonPrimitive()
                                    && e.getValue().getAsString().matches("\\d{1,15}")) {
                                lastId = Math.max(lastId, Long.parseLong(e.getValue().getAsString()));
                            }
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("GridGuardServer: bad seed " + f, e);
            }
        }
        try {
            uploads = Files.createTempDirectory("gridguard-files").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized Store get() {
        if (instance == null) {
            instance = new Store();
        }
        return instance;
    }

    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonObject row : table(table)) {
            JsonElement e = row.get(key);
            if (e != null && e.isJsonPrimitive() && e.getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public String saveUpload(Upload u) {
        return saveUpload(u, "");
    }

    /** Saves u under a new name that carries tag (e.g. a video's "hor"/"ver"), keeping its extension. */
    String saveUpload(Upload u, String tag) {
        String name = u.name == null ? "" : u.name;
        name = nextId() + (tag.isEmpty() ? "" : "_" + tag.replaceAll("\\W", ""))
                + (name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).replaceAll("[^.\\w]", "") : "");
        try {
            Files.write(new File(uploads, name).toPath(), u.bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "http://upload.example:8185/GridGuardServer/files/" + name;
    }

    /** An uploaded file, or a file that a row of appversions names (its "path", relative to the project root). */
    File uploadFile(String name) {
        JsonObject app = find("appversions", "file", name);
        File f = app != null ? new File(app.get("path").getAsString()) : new File(uploads, name);
        return name.matches("[\\w.-]+") && f.isFile() ? f : null;
    }

    /** Rows of the 1-based page (10 a page; a missing or bad page number gives page 1). */
    static <T> List<T> page(List<T> rows, String page) {
        int p = page != null && page.matches("\\d{1,6}") ? Math.max(1, Integer.parseInt(page)) : 1;
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (p - 1) * 10), Math.min(rows.size(), p * 10)));
    }

    /** A new row with the given keys of row, "" for the ones it lacks. */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = row == null ? null : row.get(k);
            o.add(k, e == null || e.isJsonNull() ? new JsonPrimitive("") : e);
        }
        return o;
    }
}
