/*
 * Server stand-in (test sources): publishing goods, uploads, type lists, service prices and pay orders.
 * Goods go into the table "goods" (ptype 1 house, 2 land, 3 second-hand), owned by the signed-in
 * user; a publish must be paid for unless the user's publishing service (publish_deadline) still
 * runs, and no order is ever marked paid here.
 */
package com.cydarel.house.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;

final class PublishCalls {
    static final String[] HOUSE_TYPES = {"新房", "二手房", "租房"};
    static final String[] LAND_TYPES = {"出售", "出租"};
    static final String[] SECOND_HAND_TYPES = {"二手物品"};

    private PublishCalls() {
    }

    static void register(HouseServer s) {
        Store store = s.store;
        s.on("goods_houseGoods", "getAllType", req -> store.config.get("all_type"));
        s.on("common_file", "uploadImage", req -> {
            req.requireUser();
            JsonArray urls = new JsonArray();
            for (Req.Upload file : req.files.values()) {
                if (file.field.equals("img[]")) urls.add(save(req, req.get("img_type"), file));
            }
            if (urls.size() == 0) throw new Refusal("请选择图片");
            JsonObject answer = new JsonObject();
            answer.add("url", urls);
            return answer;
        });
        s.on("common_file", "uploadVideo", req -> {
            req.requireUser();
            Req.Upload file = req.files.get("video");
            if (file == null) throw new Refusal("请选择视频");
            JsonObject answer = new JsonObject();
            answer.addProperty("video_url", save(req, "video", file));
            return answer;
        });
        s.on("goods_houseGoods", "addGoods", req -> {
            JsonObject g = goods(req, 1, HOUSE_TYPES);
            g.addProperty("video_url", req.get("video"));
            BigDecimal size = amount(req, "size", "请输入面积");
            g.addProperty("size", plain(size));
            choice(req, "source_type", g, "请选择类型");
            int section = number(req, "section");
            if (section < 1) throw new Refusal("请选择户型");
            g.addProperty("section", section);
            g.addProperty("hall", number(req, "hall"));
            g.addProperty("toilet", number(req, "toilet"));
            g.addProperty("floor", number(req, "floor"));
            g.addProperty("car_space", number(req, "car_space"));
            choice(req, "decoration", g, null);
            choice(req, "property", g, null);
            matching(store, req.get("matching"), g);
            g.addProperty("deposit", req.get("deposit"));
            prices(g, new BigDecimal(g.get("price").getAsString()), size);
            g.addProperty("agent_id", agent(req));
            return publish(store, g);
        });
        s.on("goods_landGoods", "addGoods", req -> {
            JsonObject g = goods(req, 2, LAND_TYPES);
            g.addProperty("video_url", req.get("video"));
            BigDecimal size = amount(req, "size", "请输入面积");
            g.addProperty("size", plain(size));
            choice(req, "property", g, "请选择产权");
            prices(g, new BigDecimal(g.get("price").getAsString()), size);
            g.addProperty("agent_id", agent(req));
            return publish(store, g);
        });
        s.on("goods_otherGoods", "addGoods", req -> {
            JsonObject g = goods(req, 3, SECOND_HAND_TYPES);
            int grade = number(req, "new_grade");
            if (grade < 1 || grade > 10) throw new Refusal("请选择新旧");
            g.addProperty("new_grade", grade);
            g.addProperty("video_url", "");
            g.addProperty("agent_id", 0);
            return publish(store, g);
        });
        s.on("user_user", "getServicePrice", req -> {
            JsonObject answer = new JsonObject();
            answer.add("service_price", store.config.get("service_price"));
            return answer;
        });
        s.on("order_order", "getPublishPayInfo", req -> {
            int uid = req.requireUser();
            int serviceId = req.getInt("service_id", 0);
            String offer = null;
            String amount = null;
            for (Map.Entry<String, JsonElement> e : store.config.getAsJsonObject("service_price").entrySet()) {
                JsonObject price = e.getValue().getAsJsonObject();
                if (price.get("id").getAsInt() == serviceId) {
                    offer = e.getKey();
                    amount = price.get("price").getAsString();
                }
            }
            if (offer == null) throw new Refusal("请选择服务");
            int goodsId = req.getInt("goods_id", 0);
            if (goodsId != 0) {
                JsonObject goods = store.find("goods", goodsId);
                if (goods == null || goods.get("uid").getAsInt() != uid) throw new Refusal("商品不存在");
            } else if (offer.equals("sigle")) {
                throw new Refusal("单条发布需先发布商品");
            }
            JsonObject order = new JsonObject();
            order.addProperty("uid", uid);
            order.addProperty("service_id", serviceId);
            order.addProperty("service", offer);
            order.addProperty("goods_id", goodsId);
            order.addProperty("amount", amount);
            order.addProperty("pay_method", req.get("pay_method"));
            order.addProperty("status", "unpaid");
            store.insert("orders", order);
            order.addProperty("order_sn", String.format("PUB%08d", order.get("id").getAsInt()));
            return order;
        });
    }

    /** The fields every kind of goods has, read from the form; refuses what the form must give. */
    private static JsonObject goods(Req req, int ptype, String[] typeNames) {
        JsonObject g = new JsonObject();
        g.addProperty("uid", req.requireUser());
        g.addProperty("ptype", ptype);
        int type = req.getInt("type", 0);
        if (type < 1 || type > typeNames.length) throw new Refusal("类型错误");
        g.addProperty("type", type);
        g.addProperty("type_name", typeNames[type - 1]);
        g.addProperty("status", 1);
        g.addProperty("price", plain(amount(req, "price", "请输入价格")));
        int province = req.getInt("province_id", 0);
        if (province == 0) throw new Refusal("请选择区域");
        g.addProperty("province_id", province);
        g.addProperty("city_id", req.getInt("city_id", 0));
        g.addProperty("country_id", req.getInt("country_id", 0));
        g.addProperty("address", req.require("address", "请输入地址"));
        g.addProperty("title", req.require("title", "请输入标题"));
        g.addProperty("describe", req.require("describe", "请输入描述"));
        g.addProperty("lat", req.get("lat"));
        g.addProperty("lng", req.get("lng"));
        JsonArray pics = new JsonArray();
        for (String url : req.require("img", "请选择图片").split(",")) {
            JsonObject pic = new JsonObject();
            pic.addProperty("pic", url);
            pics.add(pic);
        }
        g.add("pic", pics);
        g.addProperty("img_url", pics.get(0).getAsJsonObject().get("pic").getAsString());
        return g;
    }

    /** Stores the goods and tells whether the publish must be paid for ("Y"). */
    private static JsonObject publish(Store store, JsonObject g) {
        store.insert("goods", g);
        g.addProperty("goods_id", g.get("id").getAsInt());
        JsonObject user = store.find("users", g.get("uid").getAsInt());
        String deadline = user.has("publish_deadline") ? user.get("publish_deadline").getAsString() : "";
        boolean serviceRuns = !deadline.isEmpty() && !LocalDate.parse(deadline).isBefore(LocalDate.now());
        g.addProperty("paid", serviceRuns);
        JsonObject answer = new JsonObject();
        answer.addProperty("goods_id", g.get("id").getAsInt());
        answer.addProperty("is_pay", serviceRuns ? "N" : "Y");
        return answer;
    }

    /** A picked position in one of the type lists (0 none); its name goes beside it. */
    private static void choice(Req req, String field, JsonObject g, String missing) {
        int index = number(req, field);
        JsonArray names = req.store.config.getAsJsonObject("all_type").getAsJsonArray(field);
        if (index == 0 && missing != null) throw new Refusal(missing);
        if (index < 0 || index >= names.size()) throw new Refusal("参数错误：" + field);
        g.addProperty(field, index);
        g.addProperty(field + "_name", index == 0 ? "" : names.get(index).getAsString());
    }

    private static void matching(Store store, String picked, JsonObject g) {
        JsonArray names = store.config.getAsJsonObject("all_type").getAsJsonArray("matching");
        StringBuilder ids = new StringBuilder();
        StringBuilder labels = new StringBuilder();
        for (String id : picked.split(",")) {
            if (id.trim().isEmpty()) continue;
            int index = id.trim().matches("\\d+") ? Integer.parseInt(id.trim()) : 0;
            if (index < 1 || index >= names.size()) throw new Refusal("参数错误：matching");
            ids.append(ids.length() == 0 ? "" : ",").append(index);
            labels.append(labels.length() == 0 ? "" : ",").append(names.get(index).getAsString());
        }
        g.addProperty("matching", ids.toString());
        g.addProperty("matching_name", labels.toString());
    }

    private static int agent(Req req) {
        int agent = number(req, "agent_id");
        if (agent == 0) throw new Refusal("请选择经纪人");
        return agent;
    }

    /** A whole number the form may leave unset (absent, empty or "null" give 0). */
    private static int number(Req req, String field) {
        return req.get(field).equals("null") ? 0 : req.getInt(field, 0);
    }

    private static BigDecimal amount(Req req, String field, String missing) {
        try {
            BigDecimal value = new BigDecimal(req.require(field, missing));
            if (value.signum() <= 0) throw new Refusal(missing);
            return value;
        } catch (NumberFormatException e) {
            throw new Refusal(missing);
        }
    }

    /**
     * unit_price and total_price from the price entered: new houses and land are priced per ㎡,
     * second-hand houses per set, rentals per month.
     */
    static void prices(JsonObject g, BigDecimal price, BigDecimal size) {
        int type = g.get("ptype").getAsInt() == 2 ? 1 : g.get("type").getAsInt();
        g.addProperty("unit_price", plain(type == 2 ? price.divide(size, 2, RoundingMode.HALF_UP) : price));
        g.addProperty("total_price", plain(type == 1 ? price.multiply(size) : price));
    }

    static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    /** Keeps an uploaded file and answers the address it is served under. */
    private static String save(Req req, String kind, Req.Upload file) {
        int dot = file.filename.lastIndexOf('.');
        String name = kind + "_" + UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : file.filename.substring(dot));
        req.store.uploads.put(name, file.bytes);
        return req.fileUrl(name);
    }
}
