/*
 * Server stand-in (test sources): searches, their configs, recommendations.
 * Goods live in the table "goods" (ptype 1 house, 2 land, 3 second-hand). A list filter given as
 * "" or "0" means 不限; index filters (source_type, property, type, new_grade) are positions in the
 * config lists, whose entry 0 is 不限; price_grade and size_grade pick a [name, min, max] range of
 * config "search". Lists are newest first, page (from 1) by size; only goods on sale (status 1)
 * whose publishing is paid for (or that need no pay), also when a broker's goods are asked for
 * (agent_id), as the broker's tab counts count them.
 */
package com.cydarel.house.server;

import static com.cydarel.house.server.Store.int0;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class ListCalls {
    private ListCalls() {
    }

    static void register(HouseServer s) {
        Store store = s.store;
        s.on("goods_config", "getSearchHouse", req -> config(store, "source_type", "property", "new_house_price_grade",
                "rent_house_price_grade", "second_house_price_grade", "size_grade", "matching"));
        s.on("goods_config", "getSearchOther", req -> config(store, "other_type", "other_price_grade"));
        s.on("goods_config", "getSearchLand", req -> config(store, "land_type", "land_price_grade", "property"));
        s.on("goods_HouseGoods", "search", req -> page(store, req, 1, g -> houseMatches(store, req, g)));
        s.on("goods_landGoods", "search", req -> page(store, req, 2, g -> is(req, "type", g) && is(req, "property", g)
                && inGrade(store, "land_price_grade", req.getInt("price_grade", 0), g, "price")));
        s.on("goods_otherGoods", "search", req -> page(store, req, 3, g -> is(req, "type", g) && is(req, "new_grade", g)
                && inGrade(store, "other_price_grade", req.getInt("price_grade", 0), g, "price")));
        // Recommended houses of a type: recommend_type 1 to 3 is one of the home page's three
        // groups, 4 ("more") all of them.
        s.on("goods_houseGoods", "getRecommendList", req -> {
            int group = req.getInt("recommend_type", 4);
            return page(store, req, 1, g -> is(req, "type", g) && int0(g, "recommend_type") > 0
                    && (group == 4 || int0(g, "recommend_type") == group));
        });
    }

    /**
     * The lists the filter menus show, under the names the app reads: the region tree (after a
     * 不限 entry) from the table "areas", the goods' type lists from config "all_type", the kinds
     * and grades from config "search".
     */
    private static JsonObject config(Store store, String... names) {
        JsonObject answer = new JsonObject();
        JsonArray area = new JsonArray();
        JsonObject any = new JsonObject();
        any.addProperty("area_id", 0);
        any.addProperty("name", "不限");
        any.add("children", new JsonArray());
        area.add(any);
        area.addAll(store.areaTree(0));
        answer.add("area", area);
        for (String name : names) {
            JsonObject from = store.config.getAsJsonObject("search");
            if (!from.has(name)) from = store.config.getAsJsonObject("all_type");
            JsonArray list = new JsonArray();
            for (JsonElement e : from.getAsJsonArray(name)) {
                list.add(e.isJsonArray() ? e.getAsJsonArray().get(0) : e);
            }
            answer.add(name.replaceFirst("^(other|land)_", ""), list);
        }
        return answer;
    }

    private static boolean houseMatches(Store store, Req req, JsonObject g) {
        int type = req.getInt("type", 0);
        // The price list the app shows for the type: new houses by unit price, rentals by monthly
        // rent, the others by total price.
        boolean priced = type == 1 ? inGrade(store, "new_house_price_grade", req.getInt("price_grade", 0), g, "unit_price")
                : type == 3 ? inGrade(store, "rent_house_price_grade", req.getInt("price_grade", 0), g, "unit_price")
                : inGrade(store, "second_house_price_grade", req.getInt("price_grade", 0), g, "total_price");
        return priced && is(req, "type", g) && is(req, "property", g) && is(req, "section", g) && is(req, "hall", g)
                && is(req, "toilet", g) && anyOf(req.get("source_type"), g, "source_type")
                && allOf(req.get("matching"), g.has("matching") ? g.get("matching").getAsString() : "")
                && inGrade(store, "size_grade", req.getInt("size_grade", 0), g, "size");
    }

    /** The page asked for of the goods of the kind that pass the filter, in the form of the beans. */
    private static JsonObject page(Store store, Req req, int ptype, Predicate<JsonObject> filter) {
        String agent = req.get("agent_id");
        String keyword = req.get("title").trim();
        List<JsonObject> rows = store.where("goods", g -> int0(g, "ptype") == ptype && onSale(g)
                && (agent.isEmpty() || int0(g, "agent_id") == req.getInt("agent_id", 0))
                && g.get("title").getAsString().contains(keyword)
                && is(req, "province_id", g) && is(req, "city_id", g) && is(req, "country_id", g)
                && filter.test(g));
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsInt()).reversed());
        return MineCalls.page(req, rows);
    }

    /** On the shelf (status 1) and paid for, or needing no pay. */
    static boolean onSale(JsonObject g) {
        return int0(g, "status") == 1 && (!g.has("paid") || g.get("paid").getAsBoolean());
    }

    /** The field equals the request's value, or the request leaves it 不限. */
    private static boolean is(Req req, String field, JsonObject g) {
        int want = req.getInt(field, 0);
        return want == 0 || want == int0(g, field);
    }

    /** "1,3,4": the field is one of them; "" or "0" is 不限. */
    private static boolean anyOf(String wanted, JsonObject g, String field) {
        return wanted.isEmpty() || wanted.equals("0")
                || Arrays.asList(wanted.split(",")).contains(String.valueOf(int0(g, field)));
    }

    /** "1,3": the goods have every one of these tags ("1,2,3"). */
    private static boolean allOf(String wanted, String tags) {
        return wanted.isEmpty() || Arrays.asList(tags.split(",")).containsAll(Arrays.asList(wanted.split(",")));
    }

    /** The field lies in range number grade of the config list ([name, min, max], max left out for no top). */
    private static boolean inGrade(Store store, String list, int index, JsonObject g, String field) {
        JsonArray grades = store.config.getAsJsonObject("search").getAsJsonArray(list);
        if (index <= 0 || index >= grades.size()) return true;
        JsonArray range = grades.get(index).getAsJsonArray();
        double value = g.has(field) ? g.get(field).getAsDouble() : 0;
        return value >= range.get(1).getAsDouble() && (range.size() < 3 || value < range.get(2).getAsDouble());
    }

}
