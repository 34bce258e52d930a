/*
 * Server stand-in (test sources): details, collections, reservations, brokers, system messages and chat.
 * Goods of three kinds share the table "goods" (ptype 1 house, 2 land, 3 second-hand; house type 1 new,
 * 2 second-hand, 3 rent); brokers are in "agents"; collections in "collects" (uid, goods_id) and
 * "agent_collects" (uid, agent_id); reservations in "reserves" (uid, goods_id, agent_id); regions in
 * "areas" (id, name, parent_id).
 */
package com.cydarel.house.server;

import static com.cydarel.house.server.Store.int0;
import static com.cydarel.house.server.Store.ret;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class DetailCalls {
    private static final String[] GOODS_SERVICES = {"goods_HouseGoods", "goods_landGoods", "goods_otherGoods"};

    private DetailCalls() {
    }

    static void register(HouseServer s) {
        Store store = s.store;
        for (int i = 0; i < GOODS_SERVICES.length; i++) {
            int ptype = i + 1;
            s.on(GOODS_SERVICES[i], "getDetail", req -> detail(store, req, ptype));
        }
        s.on("goods_goods", "getUserGoodsTotal", req -> {
            int agent = req.getInt("agent_id", 0);
            List<JsonObject> goods = store.where("goods", g -> int0(g, "agent_id") == agent && ListCalls.onSale(g));
            JsonObject totals = new JsonObject();
            totals.addProperty("new_house_total", count(goods, 1, 1));
            totals.addProperty("second_house_total", count(goods, 1, 2));
            totals.addProperty("rent_house_total", count(goods, 1, 3));
            totals.addProperty("land_total", count(goods, 2, 0));
            totals.addProperty("other_total", count(goods, 3, 0));
            return totals;
        });

        s.on("goods_goodsCollect", "addCollect", req -> {
            int uid = req.requireUser();
            JsonObject goods = goods(store, req);
            if (collected(store, uid, goods)) throw new Refusal("已收藏");
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("goods_id", goods.get("id").getAsInt());
            row.addProperty("ptype", int0(goods, "ptype"));
            row.addProperty("create_at", now());
            return store.insert("collects", row);
        });
        s.on("goods_goodsCollect", "deleteCollect", req -> {
            int uid = req.requireUser();
            int id = goods(store, req).get("id").getAsInt();
            if (!store.delete("collects", c -> int0(c, "uid") == uid && int0(c, "goods_id") == id)) {
                throw new Refusal("未收藏");
            }
            return null;
        });
        s.on("goods_goodsReserve", "addReserve", req -> {
            int uid = req.requireUser();
            JsonObject goods = goods(store, req);
            int id = goods.get("id").getAsInt();
            if (!store.where("reserves", r -> int0(r, "uid") == uid && int0(r, "goods_id") == id).isEmpty()) {
                throw new Refusal("您已预约过该房源");
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("goods_id", id);
            row.addProperty("agent_id", req.getInt("agent_id", int0(goods, "agent_id")));
            row.addProperty("ptype", int0(goods, "ptype"));
            row.addProperty("create_at", now());
            return store.insert("reserves", row);
        });

        s.on("user_agentCollect", "addCollect", req -> {
            int uid = req.requireUser();
            int agent = agent(store, req).get("id").getAsInt();
            if (!agentCollects(store, uid, agent).isEmpty()) throw new Refusal("已收藏");
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("agent_id", agent);
            row.addProperty("create_at", now());
            return store.insert("agent_collects", row);
        });
        s.on("user_agentCollect", "deleteCollect", req -> {
            int uid = req.requireUser();
            int agent = agent(store, req).get("id").getAsInt();
            if (!store.delete("agent_collects", c -> int0(c, "uid") == uid && int0(c, "agent_id") == agent)) {
                throw new Refusal("未收藏");
            }
            return null;
        });
        s.on("user_agentCollect", "isCollectAgent", req -> {
            int uid = req.requireUser();
            JsonObject answer = new JsonObject();
            answer.addProperty("is_collect", agentCollects(store, uid, req.getInt("agent_id", 0)).isEmpty() ? 0 : 1);
            return answer;
        });

        // Brokers by name or company keyword and region; ids "" or 0 leave a level open.
        s.on("user_user", "getAgentList", req -> {
            String key = req.get("real_name").trim();
            return ret(req.page(store.where("agents", a -> (key.isEmpty() || str(a, "real_name").contains(key)
                    || str(a, "company_name").contains(key))
                    && inArea(a, req, "province_id") && inArea(a, req, "city_id") && inArea(a, req, "country_id"))));
        });
        // The brokers the user entrusted with their own goods.
        s.on("user_user", "myAgentList", req -> {
            int uid = req.requireUser();
            Set<Integer> ids = new LinkedHashSet<>();
            for (JsonObject g : store.where("goods", g -> int0(g, "uid") == uid)) ids.add(int0(g, "agent_id"));
            List<JsonObject> agents = new ArrayList<>();
            for (int id : ids) {
                JsonObject a = store.find("agents", id);
                if (a != null) agents.add(a);
            }
            return ret(agents);
        });

        // The search filter starts with 不限 (any region).
        s.on("goods_config", "getSearchArea", req -> {
            JsonObject any = new JsonObject();
            any.addProperty("area_id", 0);
            any.addProperty("name", "不限");
            any.add("children", new JsonArray());
            JsonArray areas = new JsonArray();
            areas.add(any);
            areas.addAll(store.areaTree(0));
            JsonObject answer = new JsonObject();
            answer.add("ret", areas);
            return answer;
        });

        // Messages to everyone (uid 0) and to the signed-in user, newest first.
        s.on("common_message", "getSystemMessageList", req -> {
            int uid = req.uid();
            List<JsonObject> list = store.where("system_messages", m -> int0(m, "uid") == 0 || int0(m, "uid") == uid);
            list.sort(Comparator.comparing((JsonObject m) -> str(m, "create_at")).reversed());
            return ret(list);
        });
    }

    /** The item in full as the details and edit screens read it. */
    private static JsonObject detail(Store store, Req req, int ptype) {
        JsonObject goods = goods(store, req);
        if (int0(goods, "ptype") != ptype) throw new Refusal("商品不存在");
        JsonObject d = goods.deepCopy();
        d.addProperty("goods_id", goods.get("id").getAsInt());
        int uid = req.uid();
        d.addProperty("is_collect", uid != 0 && collected(store, uid, goods) ? 1 : 0);
        JsonObject agent = store.find("agents", int0(goods, "agent_id"));
        if (agent != null) d.add("agent_info", agent);
        JsonObject poster = store.find("users", int0(goods, "uid"));
        if (ptype == 3 && poster != null) {
            for (String f : new String[]{"mobile", "nickname", "talk_id", "avatar"}) d.add(f, poster.get(f));
        }
        String[][] levels = {{"province_id", "province_name"}, {"city_id", "city_name"}, {"country_id", "country_name"}};
        for (String[] level : levels) {
            JsonObject area = store.find("areas", int0(goods, level[0]));
            d.addProperty(level[1], area == null ? "" : str(area, "name"));
        }
        return d;
    }

    private static JsonObject goods(Store store, Req req) {
        JsonObject goods = store.find("goods", req.getInt("goods_id", 0));
        if (goods == null) throw new Refusal("商品不存在");
        return goods;
    }

    private static JsonObject agent(Store store, Req req) {
        JsonObject agent = store.find("agents", req.getInt("agent_id", 0));
        if (agent == null) throw new Refusal("经纪人不存在");
        return agent;
    }

    private static boolean collected(Store store, int uid, JsonObject goods) {
        int id = goods.get("id").getAsInt();
        return !store.where("collects", c -> int0(c, "uid") == uid && int0(c, "goods_id") == id).isEmpty();
    }

    private static List<JsonObject> agentCollects(Store store, int uid, int agent) {
        return store.where("agent_collects", c -> int0(c, "uid") == uid && int0(c, "agent_id") == agent);
    }

    private static int count(List<JsonObject> goods, int ptype, int type) {
        return (int) goods.stream().filter(g -> int0(g, "ptype") == ptype && (type == 0 || int0(g, "type") == type)).count();
    }

    private static boolean inArea(JsonObject row, Req req, String field) {
        int id = req.getInt(field, 0);
        return id == 0 || int0(row, field) == id;
    }

    private static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
