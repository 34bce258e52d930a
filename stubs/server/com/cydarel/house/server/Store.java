/*
 * Server stand-in (test sources): the server's state, kept in memory and seeded from seed.json.
 * Each table is a list of JSON objects with a numeric "id"; config holds single values (the app
 * version, price lists, type lists).
 */
package com.cydarel.house.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    public JsonObject config = new JsonObject();
    private final Random random = new Random();

    Store() {
        reset();
    }

    /** Drops everything and loads the seed again. */
    public synchronized void reset() {
        tables.clear();
        sessions.clear();
        smsCodes.clear();
        uploads.clear();
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(r).getAsJsonObject();
            config = seed.getAsJsonObject("config");
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("tables").entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(e.getKey(), rows);
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> filter) {
        return table(table).stream().filter(filter).collect(Collectors.toList());
    }

    public synchronized JsonObject find(String table, int id) {
        for (JsonObject row : table(table)) {
            if (row.get("id").getAsInt() == id) return row;
        }
        return null;
    }

    /** Adds the row with the next free id and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonObject r : table(table)) max = Math.max(max, r.get("id").getAsInt());
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, Predicate<JsonObject> filter) {
        return table(table).removeIf(filter);
    }

    /** Starts a session for the user and returns its token. */
    public synchronized String signIn(int uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, uid);
        return token;
    }

    /** The user of a live session, or 0. */
    public synchronized int sessionUser(int uid, String token) {
        Integer owner = sessions.get(token);
        return owner != null && owner == uid ? uid : 0;
    }

    public synchronized void signOut(String token) {
        sessions.remove(token);
    }

    /** Makes a code for the phone and the purpose, prints it and keeps it. */
    public synchronized String sendCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "/" + type, code);
        System.out.println("[server] SMS code for " + phone + " (" + type + "): " + code);
        return code;
    }

    /** The last code sent to the phone for the purpose, or null. */
    public synchronized String lastCode(String phone, String type) {
        return smsCodes.get(phone + "/" + type);
    }

    /** Checks a code and uses it up; refuses a wrong one. */
    public synchronized void checkCode(String phone, String type, String code) {
        String sent = smsCodes.get(phone + "/" + type);
        if (sent == null || !sent.equals(code)) throw new Refusal("验证码错误");
        smsCodes.remove(phone + "/" + type);
    }

    /** The field as a whole number; absent or null gives 0. */
    public static int int0(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** The areas under the parent, each with its children, as AreaBean reads them. */
    public synchronized JsonArray areaTree(int parent) {
        JsonArray list = new JsonArray();
        for (JsonObject a : where("areas", r -> int0(r, "parent_id") == parent)) {
            JsonObject node = new JsonObject();
            node.add("area_id", a.get("id"));
            node.add("name", a.get("name"));
            node.add("children", areaTree(a.get("id").getAsInt()));
            list.add(node);
        }
        return list;
    }

    /** The rows as the list beans read them: {"ret": [...]}. */
    public static JsonObject ret(List<JsonObject> rows) {
        JsonObject answer = new JsonObject();
        answer.add("ret", array(rows));
        return answer;
    }

    /** A copy of the row; goods also carry their id as goods_id, as the goods beans read it. */
    public static JsonObject listed(JsonObject row) {
        JsonObject c = row.deepCopy();
        if (c.has("ptype")) c.addProperty("goods_id", row.get("id").getAsInt());
        return c;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }
}
