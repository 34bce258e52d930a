/*
 * Server stand-in (test sources): the user's own goods, collections and reservations.
 * Reads the tables "goods" (owner uid, status 1 on the shelf, 0 off), "collects" (uid, goods_id),
 * "agent_collects" (uid, agent_id) and "reserves" (uid, goods_id). A list "type" is the app's tab:
 * 1 new, 2 second-hand, 3 rented house, 4 land, 5 second-hand goods.
 */
package com.cydarel.house.server;

import static com.cydarel.house.server.Store.int0;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class MineCalls {
    private static final String[] SERVICES = {"goods_HouseGoods", "goods_landGoods", "goods_otherGoods"};

    private MineCalls() {
    }

    static void register(HouseServer s) {
        Store store = s.store;
        s.on("goods_goods", "getMyGoodsTotal", req -> {
            int uid = req.requireUser();
            return totals(store.where("goods", g -> int0(g, "uid") == uid));
        });
        for (int i = 0; i < SERVICES.length; i++) {
            int ptype = i + 1;
            s.on(SERVICES[i], "myGoods", req -> {
                int uid = req.requireUser();
                int tab = ptype == 1 ? req.getInt("type", 0) : ptype + 2;
                List<JsonObject> mine = store.where("goods", g -> int0(g, "uid") == uid && ofTab(g, tab));
                mine.sort(Comparator.comparing((JsonObject g) -> g.get("id").getAsInt()).reversed());
                return page(req, mine);
            });
            s.on(SERVICES[i], "editGoodsStatus", req -> {
                JsonObject goods = owned(store, req, ptype);
                int status = req.getInt("status", -1);
                if (status != 0 && status != 1) throw new Refusal("参数错误：status");
                goods.addProperty("status", status);
                return null;
            });
            s.on(SERVICES[i], "deleteGoods", req -> {
                int id = owned(store, req, ptype).get("id").getAsInt();
                store.delete("goods", g -> g.get("id").getAsInt() == id);
                return null;
            });
        }
        // The house edit form names its service with a small h.
        s.on("goods_houseGoods", "editGoods", req -> {
            JsonObject g = owned(store, req, 1);
            BigDecimal price = amount(g, req, "price"), size = amount(g, req, "size");
            put(g, req, "title", "address", "size", "price", "describe", "lat", "lng", "deposit");
            putInt(g, req, "type", "province_id", "city_id", "country_id", "section", "hall", "toilet", "floor",
                    "total_floor", "agent_id", "car_space", "source_type", "decoration", "property");
            g.addProperty("type_name", name(PublishCalls.HOUSE_TYPES, int0(g, "type")));
            for (String list : new String[]{"source_type", "decoration", "property"}) {
                g.addProperty(list + "_name", typeName(store, list, int0(g, list)));
            }
            if (req.fields.containsKey("matching")) {
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (String id : req.get("matching").split(",")) {
                    String label = id.trim().matches("\\d+") ? typeName(store, "matching", Integer.parseInt(id.trim())) : "";
                    if (label.isEmpty()) continue;
                    ids.add(id.trim());
                    names.add(label);
                }
                g.addProperty("matching", String.join(",", ids));
                g.addProperty("matching_name", String.join(",", names));
            }
            PublishCalls.prices(g, price, size);
            pictures(g, req);
            return null;
        });
        s.on("goods_landGoods", "editGoods", req -> {
            JsonObject g = owned(store, req, 2);
            BigDecimal price = amount(g, req, "price"), size = amount(g, req, "size");
            put(g, req, "price", "size", "address", "title", "describe", "lat", "lng");
            putInt(g, req, "type", "province_id", "city_id", "country_id", "agent_id", "property");
            g.addProperty("type_name", name(PublishCalls.LAND_TYPES, int0(g, "type")));
            g.addProperty("property_name", typeName(store, "property", int0(g, "property")));
            PublishCalls.prices(g, price, size);
            pictures(g, req);
            return null;
        });
        s.on("goods_otherGoods", "editGoods", req -> {
            JsonObject g = owned(store, req, 3);
            amount(g, req, "price");
            put(g, req, "price", "address", "title", "describe", "lat", "lng");
            putInt(g, req, "type", "new_grade", "province_id", "city_id", "country_id");
            g.addProperty("type_name", name(PublishCalls.SECOND_HAND_TYPES, int0(g, "type")));
            pictures(g, req);
            return null;
        });

        s.on("goods_goodsCollect", "myCollect", req -> {
            int tab = req.getInt("type", 1);
            return page(req, joined(store, "collects", req.requireUser()).stream()
                    .filter(g -> ofTab(g, tab)).collect(Collectors.toList()));
        });
        s.on("goods_goodsCollect", "getMyCollectTotal", req -> {
            int uid = req.requireUser();
            JsonObject totals = totals(joined(store, "collects", uid));
            totals.addProperty("agent_total", store.where("agent_collects", c -> int0(c, "uid") == uid).size());
            return totals;
        });
        s.on("user_agentCollect", "myCollect", req -> {
            int uid = req.requireUser();
            List<JsonObject> agents = new ArrayList<>();
            for (JsonObject c : newestFirst(store.where("agent_collects", c -> int0(c, "uid") == uid))) {
                JsonObject a = store.find("agents", int0(c, "agent_id"));
                if (a != null) agents.add(a);
            }
            return page(req, agents);
        });
        s.on("goods_goodsReserve", "myReserveList", req -> {
            int tab = req.getInt("type", 1);
            return page(req, joined(store, "reserves", req.requireUser()).stream()
                    .filter(g -> ofTab(g, tab)).collect(Collectors.toList()));
        });
        s.on("goods_goodsReserve", "myReserveTotal", req -> totals(joined(store, "reserves", req.requireUser())));
    }

    /** The item named by goods_id, of the kind, owned by the signed-in user. */
    private static JsonObject owned(Store store, Req req, int ptype) {
        int uid = req.requireUser();
        JsonObject g = store.find("goods", req.getInt("goods_id", 0));
        if (g == null || int0(g, "ptype") != ptype) throw new Refusal("商品不存在");
        if (int0(g, "uid") != uid) throw new Refusal("只能修改自己发布的商品");
        return g;
    }

    /** The goods the user's rows of the table point at, newest row first; deleted goods drop out. */
    private static List<JsonObject> joined(Store store, String table, int uid) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject row : newestFirst(store.where(table, r -> int0(r, "uid") == uid))) {
            JsonObject g = store.find("goods", int0(row, "goods_id"));
            if (g != null) goods.add(g);
        }
        return goods;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsInt()).reversed());
        return rows;
    }

    private static boolean ofTab(JsonObject g, int tab) {
        int ptype = int0(g, "ptype");
        return tab <= 3 ? ptype == 1 && (tab == 0 || int0(g, "type") == tab) : ptype == tab - 2;
    }

    private static JsonObject totals(List<JsonObject> goods) {
        JsonObject t = new JsonObject();
        String[] names = {"new_house_total", "second_house_total", "rent_house_total", "land_total", "other_total"};
        for (int tab = 1; tab <= 5; tab++) {
            int k = tab;
            t.addProperty(names[tab - 1], goods.stream().filter(g -> ofTab(g, k)).count());
        }
        return t;
    }

    /** The asked page of the rows as {"ret": [...]}, goods with goods_id. */
    static JsonObject page(Req req, List<JsonObject> rows) {
        return Store.ret(req.page(rows).stream().map(Store::listed).collect(Collectors.toList()));
    }

    /** Copies the text fields the request carries. */
    private static void put(JsonObject g, Req req, String... fields) {
        for (String f : fields) {
            if (req.fields.containsKey(f)) g.addProperty(f, req.get(f));
        }
    }

    private static void putInt(JsonObject g, Req req, String... fields) {
        for (String f : fields) {
            if (req.fields.containsKey(f)) g.addProperty(f, req.getInt(f, 0));
        }
    }

    /** img (URLs joined by commas) becomes pic and img_url; video becomes video_url. */
    private static void pictures(JsonObject g, Req req) {
        if (req.fields.containsKey("img")) {
            JsonArray pic = new JsonArray();
            for (String url : req.get("img").split(",")) {
                if (url.trim().isEmpty()) continue;
                JsonObject p = new JsonObject();
                p.addProperty("pic", url.trim());
                pic.add(p);
            }
            g.add("pic", pic);
            g.addProperty("img_url", pic.size() == 0 ? "" : pic.get(0).getAsJsonObject().get("pic").getAsString());
        }
        if (req.fields.containsKey("video")) g.addProperty("video_url", req.get("video"));
    }

    /** Name number i (from 1) of a fixed list; a number outside it is refused. */
    private static String name(String[] names, int i) {
        if (i < 1 || i > names.length) throw new Refusal("类型错误");
        return names[i - 1];
    }

    /** Entry i of the form's type list (config all_type); 0 or a number outside it gives "". */
    private static String typeName(Store store, String list, int i) {
        JsonArray names = store.config.getAsJsonObject("all_type").getAsJsonArray(list);
        return i > 0 && i < names.size() ? names.get(i).getAsString() : "";
    }

    /** The positive amount the edit sends, or the item's own when it sends none; refuses anything else. */
    private static BigDecimal amount(JsonObject g, Req req, String field) {
        try {
            BigDecimal v = new BigDecimal(req.fields.containsKey(field) ? req.get(field) : g.get(field).getAsString());
            if (v.signum() > 0) return v;
        } catch (RuntimeException e) {
            // refused below
        }
        throw new Refusal(field.equals("size") ? "请输入面积" : "请输入价格");
    }

}
