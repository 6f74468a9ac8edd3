// Stands in for the shop, order, payment, invoice and coupon endpoints of the app's API server
// (called by com.fenrirex.edu.http.HttpHome, HttpUser and HttpVodPlayer). State: seed key "shop".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShopApi {

    public static void register(ApiServer s) {
        s.route("product/category", r -> {
            JsonObject d = new JsonObject();
            for (String k : new String[]{"levels", "formats", "schools"}) d.add(k, shop().get(k));
            return ApiServer.ok(d);
        });
        s.route("product/list", ShopApi::productList);
        s.route("product/search", ShopApi::productSearch);
        s.route("product/tag", ShopApi::productTag);
        s.route("product/show", r -> {
            JsonObject p = product(r.intParam("product_id", -1));
            return p == null ? ApiServer.fail("商品不存在") : ApiServer.ok(p);
        });
        s.route("user/v2.3.1/check", r -> {
            JsonObject u = r.user();
            boolean verified = u.has("idCard") && !u.get("idCard").getAsString().trim().isEmpty();
            JsonObject d = new JsonObject();
            d.addProperty("status", verified ? 1 : 0);
            return ApiServer.ok(d);
        });
        s.route("order/build/v2.3.3", r -> {
            JsonObject o = buildOrder(r.user(), r.intParam("pid", 0), r.intParam("gid", 0));
            if (o.has("error")) return ApiServer.fail(o.get("error").getAsString());
            JsonObject d = new JsonObject();
            d.add("order_id", o.get("id"));
            d.add("name", o.get("name"));
            d.add("totalPrice", o.get("totalPrice"));
            return ApiServer.ok(d);
        });
        s.route("order/payment/v2.3.3", ShopApi::payment);
        s.route("order/method/v2.3.3", r -> method(r.user(), r.intParam("type", 0), r.intParam("pay_id", -1)));
        s.route("order/pay", ShopApi::payAtOnce);
        s.route("order/check", ShopApi::check);
        s.route("order/list", ShopApi::orderList);
        s.route("order/detail", ShopApi::orderDetail);
        s.route("order/invoice", ShopApi::invoice);
        s.route("order/agreement/v2.3.1", ShopApi::agreement);
        s.route("coupons/v2.3.1", r -> ApiServer.ok(coupons(r.user(), false)));
        s.route("coupons/available/v2.3.1", r -> ApiServer.ok(coupons(r.user(), true)));
        s.route("discount", r -> {
            r.user();
            JsonObject c = exchangeCode(r.param("code"));
            if (c == null) return ApiServer.fail("兑换码无效");
            JsonObject d = new JsonObject();
            d.add("code", c.get("code"));
            d.add("money", c.get("money"));
            return ApiServer.ok(d);
        });
    }

    static JsonObject shop() {
        return ApiServer.data().getAsJsonObject("shop");
    }

    static int uid(JsonObject u) {
        return u.get("user_id").getAsInt();
    }

    static JsonObject product(int id) {
        for (JsonElement e : shop().getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The list item form of a product (GoodsBean.DataBean). */
    static JsonObject item(JsonObject p) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "name", "cover", "price"}) d.add(k, p.get(k));
        return d;
    }

    /** level_id, format_id, school_id: 0 means any. */
    static Object productList(ApiServer.Req r) {
        int level = r.intParam("level_id", 0), format = r.intParam("format_id", 0), school = r.intParam("school_id", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : shop().getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if ((level == 0 || p.get("level_id").getAsInt() == level)
                    && (format == 0 || p.get("format_id").getAsInt() == format)
                    && (school == 0 || p.get("school_id").getAsInt() == school)) {
                out.add(item(p));
            }
        }
        return ApiServer.ok(out);
    }

    /** name: the goods whose name contains it. */
    static Object productSearch(ApiServer.Req r) {
        String key = r.param("name") == null ? "" : r.param("name").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : shop().getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!key.isEmpty() && p.get("name").getAsString().contains(key)) out.add(item(p));
        }
        return ApiServer.ok(out);
    }

    /** tag: 1 skill training, 2 management, 3 education (name = level id); name narrows to one sub-category. */
    static Object productTag(ApiServer.Req r) {
        int tag = r.intParam("tag", 0);
        String name = r.param("name");
        boolean all = name == null || name.isEmpty() || name.equals("null") || name.equals("0");
        JsonArray out = new JsonArray();
        for (JsonElement e : shop().getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("tag").getAsInt() != tag) continue;
            String sub = tag == 3 ? p.get("level_id").getAsString() : p.get("tag_name").getAsString();
            if (all || sub.equals(name)) out.add(item(p));
        }
        return ApiServer.ok(out);
    }

    static JsonObject order(JsonObject u, int id) {
        for (JsonElement e : shop().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsInt() == id && o.get("user_id").getAsInt() == uid(u)) return o;
        }
        return null;
    }

    static int nextId(String key) {
        int id = shop().get(key).getAsInt();
        shop().addProperty(key, id + 1);
        return id;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** A new unpaid order of the product and class type; the class type is required when the product has any. */
    static JsonObject buildOrder(JsonObject u, int pid, int gid) {
        JsonObject err = new JsonObject();
        JsonObject p = product(pid);
        if (p == null) {
            err.addProperty("error", "商品不存在");
            return err;
        }
        String name = p.get("name").getAsString();
        String price = p.get("price").getAsString();
        JsonArray grades = p.getAsJsonArray("grades");
        if (grades.size() > 0) {
            JsonObject g = null;
            for (JsonElement e : grades) if (e.getAsJsonObject().get("id").getAsInt() == gid) g = e.getAsJsonObject();
            if (g == null) {
                err.addProperty("error", "请选择班型");
                return err;
            }
            name = name + " " + g.get("name").getAsString();
            price = g.get("price").getAsString();
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId("next_order_id"));
        o.addProperty("user_id", uid(u));
        o.addProperty("pid", pid);
        o.addProperty("gid", gid);
        o.addProperty("name", name);
        o.addProperty("totalPrice", money(Double.parseDouble(price)));
        o.addProperty("offerPrice", money(0));
        o.addProperty("price", Double.parseDouble(price));
        o.addProperty("payTime", "");
        o.addProperty("fullPay", 0);
        o.addProperty("invoice", -1);
        o.add("payment", new JsonArray());
        shop().getAsJsonArray("orders").add(o);
        price(u, o, 0, null); // every order carries its payment; order/payment prices it again
        return o;
    }

    static JsonObject userCoupon(JsonObject u, int couponId) {
        for (JsonElement e : shop().getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsInt() == uid(u) && c.get("coupon_id").getAsInt() == couponId) return c;
        }
        return null;
    }

    static JsonObject exchangeCode(String code) {
        if (code == null) return null;
        for (JsonElement e : shop().getAsJsonArray("codes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("code").getAsString().equalsIgnoreCase(code.trim()) && !c.get("used").getAsBoolean()) return c;
        }
        return null;
    }

    /**
     * coupon_id (0 none), order_id, code ("" or "null" none), protocol (1 = agreed): prices the order and
     * keeps one pending payment for it, which order/method then pays.
     */
    static Object payment(ApiServer.Req r) {
        JsonObject u = r.user();
        JsonObject o = order(u, r.intParam("order_id", -1));
        if (o == null) return ApiServer.fail("订单不存在");
        if (o.get("fullPay").getAsInt() != 0) return ApiServer.fail("订单已支付");
        if (r.intParam("protocol", 0) != 1) return ApiServer.fail("请阅读并同意购买协议");
        return ApiServer.ok(price(u, o, r.intParam("coupon_id", 0), r.param("code")));
    }

    static JsonObject price(JsonObject u, JsonObject o, int couponId, String code) {
        double total = Double.parseDouble(o.get("totalPrice").getAsString());
        double offer = 0;
        JsonObject c = couponId == 0 ? null : userCoupon(u, couponId);
        if (c != null && c.get("status").getAsInt() == 1) offer += c.get("money").getAsDouble();
        else couponId = 0;
        JsonObject x = exchangeCode(code);
        if (x != null) offer += x.get("money").getAsDouble();
        double pay = Math.max(0, total - offer);
        JsonObject p = null;
        for (JsonElement e : o.getAsJsonArray("payment")) {
            if (!e.getAsJsonObject().get("paid").getAsBoolean()) p = e.getAsJsonObject();
        }
        if (p == null) {
            p = new JsonObject();
            int payId = nextId("next_pay_id");
            p.addProperty("pay_id", payId);
            p.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + String.format("%06d", payId));
            p.addProperty("paid", false);
            o.getAsJsonArray("payment").add(p);
        }
        p.addProperty("price", money(pay));
        p.addProperty("coupon_id", couponId);
        p.addProperty("code", x == null ? "" : x.get("code").getAsString());
        o.addProperty("offerPrice", money(Math.min(offer, total)));
        o.addProperty("price", pay);
        JsonObject d = new JsonObject();
        d.add("pay_id", p.get("pay_id"));
        d.add("orderNo", p.get("orderNo"));
        d.add("price", p.get("price"));
        d.add("totalPrice", o.get("totalPrice"));
        d.add("offerPrice", o.get("offerPrice"));
        return d;
    }

    /** The user's payment with this id and its order, or null. */
    static JsonObject[] findPayment(int uidOrZero, int payId) {
        for (JsonElement e : shop().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (uidOrZero != 0 && o.get("user_id").getAsInt() != uidOrZero) continue;
            for (JsonElement pe : o.getAsJsonArray("payment")) {
                if (pe.getAsJsonObject().get("pay_id").getAsInt() == payId) return new JsonObject[]{o, pe.getAsJsonObject()};
            }
        }
        return null;
    }

    /** type 1 Alipay order string, 2 WeChat pay parameters, 4 instalment page. */
    static Object method(JsonObject u, int type, int payId) {
        JsonObject[] op = findPayment(uid(u), payId);
        if (op == null) return ApiServer.fail("支付单不存在");
        JsonObject o = op[0], p = op[1];
        if (p.get("paid").getAsBoolean()) return ApiServer.fail("订单已支付");
        JsonObject d = new JsonObject();
        String no = p.get("orderNo").getAsString();
        switch (type) {
            case 1:
                d.add("pay_id", p.get("pay_id"));
                // The string carries only biz_content, method and charset, with no app_id,
                // timestamp, version, sign_type or sign, unlike an Alipay app-payment order
                // string, which the merchant's server signs and the Alipay SDK needs signed before
                // it opens a payment.
                d.addProperty("str", "biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\""
                        + p.get("price").getAsString() + "\",\"subject\":\"" + o.get("name").getAsString()
                        + "\"}&method=alipay.trade.app.pay&charset=utf-8");
                return ApiServer.ok(d);
            case 2:
                // Here appid and partnerid are fixed, prepayid is made from the order number and
                // sign is the hex hash code of that number. WeChat Pay instead issues prepayid
                // from its order call, and the app-side sign is a signature over these fields made
                // with the merchant's key.
                d.addProperty("appid", "wx-stand-in");
                d.addProperty("partnerid", "1000000001");
                d.addProperty("prepayid", "wx" + no);
                d.addProperty("package", "Sign=WXPay");
                d.addProperty("noncestr", Long.toHexString(ApiServer.RANDOM.nextLong()));
                d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                d.addProperty("sign", Integer.toHexString(no.hashCode()));
                return ApiServer.ok(d);
            case 4:
                d.addProperty("open_url", ApiServer.get().webUrl() + "instalment?pay_id=" + p.get("pay_id").getAsInt());
                return ApiServer.ok(d);
            default:
                return ApiServer.fail("不支持的支付方式");
        }
    }

    /** type (1 Alipay, 2 WeChat), pid, gid: builds the order and its payment at once and answers as order/method. */
    static Object payAtOnce(ApiServer.Req r) {
        JsonObject u = r.user();
        JsonObject o = buildOrder(u, r.intParam("pid", 0), r.intParam("gid", 0));
        if (o.has("error")) return ApiServer.fail(o.get("error").getAsString());
        JsonObject d = price(u, o, 0, null);
        return method(u, r.intParam("type", 0), d.get("pay_id").getAsInt());
    }

    /**
     * order_id (the pay_id of the payment): asked by the app after the payment service answered paid;
     * the payment and its order become paid, and the coupon and exchange code it used are spent.
     */
    static Object check(ApiServer.Req r) {
        JsonObject u = r.user();
        JsonObject[] op = findPayment(uid(u), r.intParam("order_id", -1));
        JsonObject d = new JsonObject();
        if (op == null) {
            d.addProperty("status", 0);
            return ApiServer.ok(d);
        }
        JsonObject o = op[0], p = op[1];
        if (!p.get("paid").getAsBoolean()) {
            p.addProperty("paid", true);
            o.addProperty("fullPay", 1);
            o.addProperty("payTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            JsonObject c = userCoupon(u, p.get("coupon_id").getAsInt());
            if (c != null) c.addProperty("status", 2);
            JsonObject x = exchangeCode(p.get("code").getAsString());
            if (x != null) x.addProperty("used", true);
        }
        d.addProperty("status", 1);
        return ApiServer.ok(d);
    }

    /** The user's orders, newest first (OrderBean.DataBean). */
    static Object orderList(ApiServer.Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        JsonArray all = shop().getAsJsonArray("orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (o.get("user_id").getAsInt() != uid(u)) continue;
            JsonObject d = new JsonObject();
            for (String k : new String[]{"id", "name", "price", "totalPrice", "offerPrice", "payTime", "fullPay"}) d.add(k, o.get(k));
            out.add(d);
        }
        return ApiServer.ok(out);
    }

    /** order_id: the order with its invoice state and payments (OrderDetailsBean). */
    static Object orderDetail(ApiServer.Req r) {
        JsonObject o = order(r.user(), r.intParam("order_id", -1));
        if (o == null) return ApiServer.fail("订单不存在");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "name", "totalPrice", "offerPrice", "fullPay", "payTime", "invoice"}) d.add(k, o.get(k));
        JsonArray pays = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("payment")) {
            JsonObject p = e.getAsJsonObject();
            if (o.get("fullPay").getAsInt() == 0 || p.get("paid").getAsBoolean()) pays.add(p);
        }
        d.add("payment", pays);
        return ApiServer.ok(d);
    }

    /**
     * order_id, nature (1 paper, 2 electronic), issueType, type, title, code, and the form's other fields:
     * a paid order without an invoice request gets one (state 0, under review). An ordinary electronic invoice
     * (type 1) needs an email; the special invoice (type 2) has no email field.
     */
    static Object invoice(ApiServer.Req r) {
        JsonObject o = order(r.user(), r.intParam("order_id", -1));
        if (o == null) return ApiServer.fail("订单不存在");
        if (o.get("fullPay").getAsInt() == 0) return ApiServer.fail("订单未支付，不能申请发票");
        if (o.get("invoice").getAsInt() != -1) return ApiServer.fail("该订单已申请过发票");
        String title = r.param("title");
        if (title == null || title.trim().isEmpty()) return ApiServer.fail("发票抬头不能为空");
        if (r.intParam("nature", 0) == 2 && r.intParam("type", 1) == 1 && (r.param("email") == null || !r.param("email").contains("@"))) {
            return ApiServer.fail("邮箱地址不正确");
        }
        JsonObject inv = new JsonObject();
        for (java.util.Map.Entry<String, String> e : r.params().entrySet()) {
            if (!e.getKey().equals("access_token") && !e.getKey().equals("user_id")) inv.addProperty(e.getKey(), e.getValue());
        }
        o.add("invoice_info", inv);
        o.addProperty("invoice", 0);
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.addProperty("msg", "申请成功");
        return body;
    }

    /** order_id, type: the purchase agreement of the order as an HTML page (loaded in a WebView with access_token). */
    static Object agreement(ApiServer.Req r) {
        int id = r.intParam("order_id", -1);
        JsonObject o = null;
        for (JsonElement e : shop().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) o = e.getAsJsonObject();
        }
        String token = r.param("access_token");
        JsonObject owner = o == null ? null : ApiServer.userById(o.get("user_id").getAsInt());
        String text = shop().get("agreement").getAsString();
        String goods = "";
        if (owner != null && token != null && owner.has("access_token") && token.equals(owner.get("access_token").getAsString())) {
            goods = "<p>订单商品：" + o.get("name").getAsString() + "，金额：¥ " + o.get("totalPrice").getAsString() + "</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>购买协议</title></head><body><h1>购买协议</h1>"
                + goods + "<p>" + text + "</p></body></html>";
    }

    /** The user's coupons (all, or only the usable ones). */
    static JsonArray coupons(JsonObject u, boolean usableOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop().getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsInt() == uid(u) && (!usableOnly || c.get("status").getAsInt() == 1)) out.add(c);
        }
        return out;
    }
}
