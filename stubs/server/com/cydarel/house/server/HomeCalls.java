/*
 * Server stand-in (test sources): the home index, news.
 * The index is computed from the tables "ads" (banner: name, image file, the page it opens, sort),
 * "goods" (houses on sale with a recommend_type above 0 are recommended) and "agents" (those with
 * the most goods on sale first); config "recommend_groups" names the home page's three groups of
 * new ("1") and rented ("3") houses. News are in "news" (pic: image files joined by commas) and the
 * devices that read each in "news_reads" (news_id, device_id).
 */
package com.cydarel.house.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.cydarel.house.server.Store.int0;

final class HomeCalls {
    /** How many recommended houses and brokers the home page shows. */
    private static final int HOUSES = 4;
    private static final int AGENTS = 6;

    private HomeCalls() {
    }

    static void register(HouseServer s) {
        Store store = s.store;
        s.on("home_index", "index", req -> {
            JsonObject index = new JsonObject();
            JsonArray ads = new JsonArray();
            for (JsonObject a : sorted(store.table("ads"), Comparator.comparingInt(a -> int0(a, "sort")))) {
                JsonObject ad = new JsonObject();
                ad.addProperty("ad_name", a.get("ad_name").getAsString());
                ad.addProperty("ad_code", req.fileUrl(a.get("image").getAsString()));
                ad.addProperty("ad_link", "http://" + req.host + "/page/" + a.get("page").getAsString() + ".html");
                ads.add(ad);
            }
            index.add("ad", ads);
            List<JsonObject> onSale = store.where("goods", g -> int0(g, "status") == 1);
            List<JsonObject> agents = sorted(store.table("agents"), Comparator.comparingLong(
                    (JsonObject a) -> onSale.stream().filter(g -> int0(g, "agent_id") == int0(a, "id")).count()).reversed());
            index.add("recommend_agent", Store.array(agents.stream().limit(AGENTS).collect(Collectors.toList())));
            for (int type : new int[]{1, 3}) {
                String key = type == 1 ? "recommend_new_house" : "recommend_rent_house";
                List<JsonObject> recommended = sorted(onSale.stream().filter(g -> int0(g, "ptype") == 1
                        && int0(g, "type") == type && int0(g, "recommend_type") > 0).collect(Collectors.toList()),
                        Comparator.comparingInt((JsonObject g) -> int0(g, "id")).reversed());
                JsonArray houses = new JsonArray();
                recommended.stream().limit(HOUSES).forEach(g -> {
                    JsonObject h = g.deepCopy();
                    h.addProperty("goods_id", int0(g, "id"));
                    houses.add(h);
                });
                index.add(key, houses);
                // Each group's label: its name and how many of its houses are on sale.
                JsonArray labels = new JsonArray();
                JsonArray names = store.config.getAsJsonObject("recommend_groups").getAsJsonArray(String.valueOf(type));
                for (int group = 1; group <= names.size(); group++) {
                    int k = group;
                    long n = recommended.stream().filter(g -> int0(g, "recommend_type") == k).count();
                    labels.add(names.get(group - 1).getAsString() + "," + n + "套在售");
                }
                index.add(key + "_zh", labels);
            }
            return index;
        });

        // News, newest first, page (from 1) of size.
        s.on("news_news", "getList", req -> {
            List<JsonObject> news = req.page(sorted(store.table("news"),
                    Comparator.comparing((JsonObject n) -> n.get("create_at").getAsString()).reversed()));
            return Store.ret(news.stream().map(n -> article(store, req, n, false)).collect(Collectors.toList()));
        });
        // One article in full; a device's first opening counts as a read.
        s.on("news_news", "getDetail", req -> {
            JsonObject n = store.find("news", req.getInt("id", 0));
            if (n == null) throw new Refusal("资讯不存在");
            String device = req.get("device_id");
            int id = int0(n, "id");
            if (!device.isEmpty() && store.where("news_reads", r -> int0(r, "news_id") == id
                    && r.get("device_id").getAsString().equals(device)).isEmpty()) {
                JsonObject read = new JsonObject();
                read.addProperty("news_id", id);
                read.addProperty("device_id", device);
                store.insert("news_reads", read);
            }
            return article(store, req, n, true);
        });
    }

    private static JsonObject article(Store store, Req req, JsonObject n, boolean withContent) {
        JsonObject a = n.deepCopy();
        if (!withContent) a.remove("content");
        List<String> urls = new ArrayList<>();
        for (String file : n.get("pic").getAsString().split(",")) {
            if (!file.trim().isEmpty()) urls.add(req.fileUrl(file.trim()));
        }
        a.addProperty("pic", String.join(",", urls));
        int id = int0(n, "id");
        a.addProperty("read_num", store.where("news_reads", r -> int0(r, "news_id") == id).size());
        return a;
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, Comparator<JsonObject> order) {
        List<JsonObject> copy = new ArrayList<>(rows);
        copy.sort(order);
        return copy;
    }
}
