/*
 * Server stand-in (test sources): one request's form fields, uploaded files and signed-in user.
 */
package com.cydarel.house.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class Req {
    final Map<String, String> fields = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    final Store store;
    final String host;

    Req(Store store, String host) {
        this.store = store;
        this.host = host;
    }

    public static class Upload {
        final String field;
        final String filename;
        final String contentType;
        final byte[] bytes;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The field's value, or "" when absent. */
    public String get(String name) {
        String v = fields.get(name);
        return v == null ? "" : v;
    }

    /** The field as a whole number; absent or empty gives the default. */
    public int getInt(String name, int def) {
        String v = get(name).trim();
        if (v.isEmpty()) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Refusal("参数错误：" + name);
        }
    }

    /** A field that must be given. */
    public String require(String name, String message) {
        String v = get(name).trim();
        if (v.isEmpty()) throw new Refusal(message);
        return v;
    }

    /** The signed-in user's id (from uid and token), or 0. */
    public int uid() {
        return store.sessionUser(getInt("uid", 0), get("token"));
    }

    /** The signed-in user's id; refuses the call when nobody is signed in. */
    public int requireUser() {
        int uid = uid();
        if (uid == 0) throw new Refusal("请先登录");
        return uid;
    }

    /** Page "page" (from 1) of "size" rows (10 unless given). */
    public <T> List<T> page(List<T> rows) {
        int page = Math.max(1, getInt("page", 1));
        int size = Math.max(1, getInt("size", 10));
        return rows.stream().skip((long) (page - 1) * size).limit(size).collect(Collectors.toList());
    }

    /** The address under which an uploaded file is served back. */
    public String fileUrl(String name) {
        return "http://" + host + "/files/" + name;
    }
}
