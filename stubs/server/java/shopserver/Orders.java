// Stand-in for the shop server: cart, checkout, payment, orders, logistics, reviews and refunds.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.ok;

final class Orders {

    private static final BigDecimal FREIGHT = new BigDecimal("10.00");
    private static final BigDecimal POINT_VALUE = new BigDecimal("0.1");

    private Orders() {
    }

    /** A goods line being bought: from a cart line (line != null) or bought directly. */
    private static final class Item {
        Shop.Goods goods;
        Shop.Sku sku;
        int num;
        Shop.CartLine line;
    }

    static void register(ShopServer s) {
        Shop shop = s.shop;

        // ---- cart ----

        s.route("Membercart/cart_list", r -> {
            Shop.Member m = r.member();
            Map<Integer, List<Object>> byStore = new LinkedHashMap<>();
            for (int i = m.cart.size() - 1; i >= 0; i--) {
                Shop.CartLine line = m.cart.get(i);
                Shop.Goods g = shop.goodsOfSku(line.goodsId);
                Shop.Sku sku = shop.sku(line.goodsId);
                if (!byStore.containsKey(g.storeId)) {
                    byStore.put(g.storeId, new ArrayList<>());
                }
                byStore.get(g.storeId).add(obj("cart_id", line.cartId, "goods_id", sku.goodsId, "goods_commonid", g.commonid,
                        "goods_name", g.name, "goods_image", s.img(Catalog.image(g, 1)), "goods_price", sku.price,
                        "goods_num", line.quantity, "goods_spec", Catalog.specText(sku), "goods_storage", sku.storage,
                        "store_id", g.storeId, "select", false));
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> e : byStore.entrySet()) {
                Shop.Store st = shop.store(e.getKey());
                out.add(obj("store_id", st.id, "store_name", st.name, "store_logo", s.img(st.logo),
                        "select_shop", false, "goods", e.getValue()));
            }
            return obj("cart_list", out);
        });

        s.route("membercart/cart_add", r -> {
            Shop.Member m = r.member();
            Shop.Sku sku = shop.sku(r.num("goods_id"));
            if (sku == null) {
                throw new ShopServer.Fail("商品不存在");
            }
            int quantity = r.num("quantity", 1);
            if (quantity < 1) {
                throw new ShopServer.Fail("购买数量不正确");
            }
            Shop.CartLine line = null;
            for (Shop.CartLine l : m.cart) {
                if (l.goodsId == sku.goodsId) {
                    line = l;
                }
            }
            int total = quantity + (line == null ? 0 : line.quantity);
            if (total > sku.storage) {
                throw new ShopServer.Fail("库存不足");
            }
            if (line == null) {
                line = new Shop.CartLine();
                line.cartId = ++shop.nextId;
                line.goodsId = sku.goodsId;
                m.cart.add(line);
            }
            line.quantity = total;
            return ok("加入购物车成功", null);
        });

        s.route("membercart/cart_edit_quantity", r -> {
            Shop.Member m = r.member();
            Shop.CartLine line = cartLine(m, r.num("cart_id"));
            int quantity = r.num("quantity");
            if (quantity < 1) {
                throw new ShopServer.Fail("数量不能少于1件");
            }
            if (quantity > shop.sku(line.goodsId).storage) {
                throw new ShopServer.Fail("库存不足");
            }
            line.quantity = quantity;
            return ok("修改成功", null);
        });

        s.route("Membercart/cart_del", r -> {
            Shop.Member m = r.member();
            String ids = r.text("cart_id");
            if (ids.isEmpty()) {
                throw new ShopServer.Fail("请选择要删除的商品");
            }
            for (String id : ids.split(",")) {
                m.cart.remove(cartLine(m, number(id.trim())));
            }
            return ok("删除成功", null);
        });

        // ---- checkout and payment ----

        s.route("memberbuy/cart_C", r -> {
            Shop.Member m = r.member();
            List<Item> items = items(shop, m, r.text("cart_id"), r.text("ifcart"));
            Map<Integer, List<Object>> byStore = new LinkedHashMap<>();
            for (Item it : items) {
                Shop.Store st = shop.store(it.goods.storeId);
                if (!byStore.containsKey(st.id)) {
                    byStore.put(st.id, new ArrayList<>());
                }
                byStore.get(st.id).add(obj("cart_id", it.line == null ? 0 : it.line.cartId, "goods_id", it.sku.goodsId,
                        "goods_commonid", it.goods.commonid, "goods_name", it.goods.name, "goods_price", it.sku.price,
                        "goods_num", it.num, "goods_spec", Catalog.specText(it.sku), "store_name", st.name,
                        "goods_image", s.img(Catalog.image(it.goods, 1))));
            }
            List<Object> stores = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> e : byStore.entrySet()) {
                Shop.Store st = shop.store(e.getKey());
                stores.add(obj("store_info", obj("store_id", st.id, "store_name", st.name, "store_logo", s.img(st.logo)),
                        "goods_list", e.getValue()));
            }
            BigDecimal money = total(items);
            return obj("points", String.valueOf(usablePoints(m, money)), "money", Shop.money(money),
                    "cart_list", stores, "address", Account.address(Shop.defaultAddress(m)));
        });

        s.route("Memberbuy/buy_step2", r -> {
            Shop.Member m = r.member();
            List<Item> items = items(shop, m, r.text("cart_id"), r.text("ifcart"));
            Shop.Address address = null;
            for (Shop.Address a : m.addresses) {
                if (String.valueOf(a.id).equals(r.text("address_id"))) {
                    address = a;
                }
            }
            if (address == null) {
                throw new ShopServer.Fail("请选择收货地址");
            }
            int points = "1".equals(r.text("use_points")) ? usablePoints(m, total(items)) : 0;
            String paySn = String.format("90%08d", ++shop.nextId);
            Map<Integer, Shop.Order> byStore = new LinkedHashMap<>();
            for (Item it : items) {
                Shop.Order o = byStore.get(it.goods.storeId);
                if (o == null) {
                    o = new Shop.Order();
                    o.id = ++shop.nextId;
                    o.sn = String.format("80%08d", o.id);
                    o.paySn = paySn;
                    o.storeId = it.goods.storeId;
                    o.state = 10;
                    o.addTime = Shop.now();
                    o.payType = r.text("pay_type");
                    o.message = r.text("pay_message");
                    o.receiverName = address.name;
                    o.receiverPhone = address.phone;
                    o.receiverArea = address.area;
                    o.receiverAddress = address.detail;
                    byStore.put(o.storeId, o);
                }
                Shop.OrderGoods og = new Shop.OrderGoods();
                og.goodsId = it.sku.goodsId;
                og.num = it.num;
                og.price = it.sku.price;
                o.goods.add(og);
                if (it.line != null) {
                    m.cart.remove(it.line);
                }
            }
            boolean first = true;
            for (Shop.Order o : byStore.values()) {
                BigDecimal sum = BigDecimal.ZERO;
                for (Shop.OrderGoods og : o.goods) {
                    sum = sum.add(new BigDecimal(og.price).multiply(new BigDecimal(og.num)));
                }
                o.goodsAmount = Shop.money(sum);
                // One freight and the points discount per checkout, both on its first order.
                o.shippingFee = Shop.money(first ? FREIGHT : BigDecimal.ZERO);
                o.pointsUsed = first ? points : 0;
                o.orderAmount = Shop.money(sum.add(new BigDecimal(o.shippingFee))
                        .subtract(POINT_VALUE.multiply(new BigDecimal(o.pointsUsed))));
                first = false;
                m.orders.add(o);
            }
            if (points > 0) {
                shop.addPoints(m, -points, "下单抵扣");
            }
            return ok("下单成功", obj("pay_sn", paySn));
        });

        s.route("memberbuy/pay", r -> {
            Shop.Member m = r.member();
            List<Shop.Order> group = group(m, r.text("pay_sn"));
            for (Shop.Order o : group) {
                if (o.state != 10) {
                    throw new ShopServer.Fail("该订单无需支付");
                }
            }
            int couponId = r.num("yhj_id", 0);
            if (couponId != 0) {
                Shop.Coupon coupon = null;
                for (Shop.Coupon c : m.coupons) {
                    if (c.id == couponId && !c.used) {
                        coupon = c;
                    }
                }
                if (coupon == null) {
                    throw new ShopServer.Fail("优惠券不可用");
                }
                coupon.used = true;
                Shop.Order o = group.get(0);
                o.orderAmount = Shop.money(new BigDecimal(o.orderAmount).subtract(new BigDecimal(coupon.price)).max(BigDecimal.ZERO));
            }
            String payType = r.text("pay_type");
            String amount = Shop.money(amount(group));
            for (Shop.Order o : group) {
                o.payType = payType;
            }
            if ("alipay_app".equals(payType)) {
                // Unlike a real Alipay app-pay order string, this one carries no sign, sign_type,
                // timestamp, version or biz_content. The trade number and total go in as plain
                // top-level parameters, so the Alipay SDK would not accept it; only the order's
                // pay_sn and the group's amount vary between calls.
                return ok("获取支付参数成功", obj("content", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                        + "&out_trade_no=" + group.get(0).paySn + "&total_amount=" + amount + "&subject=order"));
            }
            if ("wxpay_app".equals(payType)) {
                // Unlike WeChat Pay, which signs these parameters with the merchant key (MD5 or
                // HMAC-SHA256), this sign is the upper-case hex of Java's String.hashCode of
                // pay_sn followed by the amount, so a WeChat SDK would fail to verify it. The
                // prepay_id is made locally from pay_sn rather than issued by WeChat, and the
                // nonce is drawn from Math.random.
                return ok("获取支付参数成功", obj("appid", "wx0000000000000000", "mch_id", "1900000109",
                        "nonce_str", Long.toHexString(Double.doubleToLongBits(Math.random())),
                        "prepay_id", "wx" + group.get(0).paySn, "result_code", "SUCCESS", "return_code", "SUCCESS",
                        "return_msg", "OK", "sign", Integer.toHexString((group.get(0).paySn + amount).hashCode()).toUpperCase(),
                        "trade_type", "APP", "timestamp", String.valueOf(Shop.now())));
            }
            throw new ShopServer.Fail("不支持的支付方式");
        });

        s.route("memberorder/order_info", r -> {
            Shop.Member m = r.member();
            String key = r.text("order_id");
            List<Shop.Order> group = new ArrayList<>();
            for (Shop.Order o : m.orders) {
                if (!o.deleted && (o.paySn.equals(key) || String.valueOf(o.id).equals(key))) {
                    group.add(o);
                }
            }
            if (group.isEmpty()) {
                throw new ShopServer.Fail("订单不存在");
            }
            int points = 0;
            List<Object> list = new ArrayList<>();
            for (Shop.Order o : group) {
                points += awardPoints(shop, o);
                list.add(order(s, o));
            }
            return obj("amount", Shop.money(amount(group)), "points", points, "hasmore", false,
                    "order_group_list", listOf(obj("pay_sn", group.get(0).paySn, "order_list", list)));
        });

        // ---- orders ----

        s.route("Memberorder/order_list", r -> {
            Shop.Member m = r.member();
            String state = r.text("state_type");
            List<Shop.Order> list = new ArrayList<>();
            for (int i = m.orders.size() - 1; i >= 0; i--) {
                Shop.Order o = m.orders.get(i);
                boolean match = "state_new".equals(state) ? o.state == 10
                        : "state_pay".equals(state) ? o.state == 20
                        : "state_send".equals(state) ? o.state == 30
                        : "state_noeval".equals(state) ? o.state == 40 && o.evaluation == 0
                        : true;
                if (match && !o.deleted) {
                    list.add(o);
                }
            }
            list.sort((a, b) -> Long.compare(b.addTime, a.addTime));
            int page = r.num("page", 1);
            int size = r.num("per_page", 10);
            List<Object> groups = new ArrayList<>();
            for (Shop.Order o : Catalog.slice(list, page, size)) {
                groups.add(obj("pay_sn", o.paySn, "order_list", listOf(order(s, o))));
            }
            return obj("order_group_list", groups, "hasmore", Catalog.more(list, page, size));
        });

        s.route("Memberorder/order_cancel", r -> {
            Shop.Member m = r.member();
            Shop.Order o = order(m, r);
            if (o.state != 10) {
                throw new ShopServer.Fail("只能取消未付款的订单");
            }
            o.state = 0;
            if (o.pointsUsed > 0) {
                shop.addPoints(m, o.pointsUsed, "取消订单退还");
            }
            return ok("订单已取消", null);
        });

        s.route("memberorder/order_receive", r -> {
            Shop.Member m = r.member();
            Shop.Order o = order(m, r);
            if (o.state != 30) {
                throw new ShopServer.Fail("该订单还未发货");
            }
            o.state = 40;
            o.evaluation = 0;
            int points = awardPoints(shop, o);
            if (points > 0) {
                shop.addPoints(m, points, "购物获得");
            }
            return ok("已确认收货", null);
        });

        s.route("Memberorder/order_delete", r -> {
            Shop.Member m = r.member();
            Shop.Order o = order(m, r);
            if (o.state != 0 && o.state != 40) {
                throw new ShopServer.Fail("只能删除已完成或已取消的订单");
            }
            o.deleted = true;
            return ok("已删除订单", null);
        });

        s.route("express", r -> {
            Shop.Member m = r.member();
            String sn = r.text("ordersn");
            if (sn.isEmpty()) {
                throw new ShopServer.Fail("缺少订单号");
            }
            Shop.Order order = null;
            for (Shop.Order o : m.orders) {
                if (o.sn.equals(sn)) {
                    order = o;
                }
            }
            if (order == null) {
                throw new ShopServer.Fail("订单不存在");
            }
            if (order.parcel == null) {
                throw new ShopServer.Fail("暂无物流信息");
            }
            List<Shop.Trace> traces = new ArrayList<>(order.parcel.traces);
            traces.sort((a, b) -> Long.compare(b.time, a.time));
            List<Object> out = new ArrayList<>();
            for (Shop.Trace t : traces) {
                out.add(obj("AcceptTime", Shop.format(t.time, "yyyy-MM-dd HH:mm:ss"), "AcceptStation", t.station));
            }
            return obj("EBusinessID", "1000001", "ShipperCode", order.parcel.shipper, "LogisticCode", order.parcel.code,
                    "Success", true, "State", order.state == 40 ? "3" : "2", "Traces", out);
        });

        // ---- reviews ----

        s.route("Memberevaluate/save", r -> {
            Shop.Member m = r.member();
            Shop.Order o = order(m, r);
            if (o.state != 40 || o.evaluation != 0) {
                throw new ShopServer.Fail("该订单不能评价");
            }
            String text = r.text("geval_content");
            if (text.isEmpty()) {
                throw new ShopServer.Fail("请填写评价内容");
            }
            List<Integer> ids = new ArrayList<>();
            for (Shop.OrderGoods og : o.goods) {
                Shop.Comment c = new Shop.Comment();
                c.id = ++shop.nextId;
                c.memberId = m.id;
                c.orderId = o.id;
                c.content = text;
                c.time = Shop.now();
                c.images.addAll(m.pendingReviewImages);
                shop.goodsOfSku(og.goodsId).comments.add(c);
                ids.add(c.id);
            }
            m.openReviews = m.pendingReviewImages.isEmpty() ? ids : new ArrayList<>();
            m.pendingReviewImages.clear();
            o.evaluation = 1;
            return ok("评价成功", null);
        });

        s.route("Memberevaluate/upload_pic_save", r -> {
            Shop.Member m = r.member();
            List<ShopServer.Part> parts = r.parts("geval_image");
            if (parts.isEmpty()) {
                throw new ShopServer.Fail("请选择图片");
            }
            List<String> urls = new ArrayList<>();
            for (ShopServer.Part p : parts) {
                String name = s.save(p);
                if (m.openReviews.isEmpty()) {
                    m.pendingReviewImages.add(name);
                }
                for (int id : m.openReviews) {
                    shop.comment(id).images.add(name);
                }
                urls.add(s.img(name));
            }
            return ok("图片上传成功", urls);
        });

        // ---- refunds ----

        s.route("memberrefund/upload_pic", r -> {
            r.member();
            List<ShopServer.Part> parts = r.parts("refund_pic");
            if (parts.isEmpty()) {
                throw new ShopServer.Fail("请选择图片");
            }
            List<String> urls = new ArrayList<>();
            for (ShopServer.Part p : parts) {
                urls.add(s.img(s.save(p)));
            }
            return ok("图片上传成功", obj("file_name", String.join(",", urls)));
        });

        s.route("memberrefund/refund_all_post", r -> {
            Shop.Member m = r.member();
            Shop.Order o = order(m, r);
            if (o.state < 20) {
                throw new ShopServer.Fail("该订单不能退款");
            }
            for (Shop.Refund f : m.refunds) {
                if (f.orderId == o.id) {
                    throw new ShopServer.Fail("该订单已申请过退款");
                }
            }
            if (r.text("buyer_message").isEmpty()) {
                throw new ShopServer.Fail("请填写退款原因");
            }
            Shop.Refund f = new Shop.Refund();
            f.id = ++shop.nextId;
            f.sn = String.format("70%08d", f.id);
            f.orderId = o.id;
            f.state = 1;
            f.reason = r.text("buyer_message");
            f.explain = r.text("buyer_explain");
            f.type = r.text("refund_type");
            f.pics = r.text("refund_pic");
            f.amount = o.orderAmount;
            f.time = Shop.now();
            m.refunds.add(f);
            return ok("退款申请已提交", null);
        });

        s.route("memberrefund/get_refund_list", r -> {
            Shop.Member m = r.member();
            int state = r.num("refund_state", 1);
            if (state != 1 && state != 2) {
                state = 3;
            }
            List<Shop.Refund> list = new ArrayList<>();
            for (int i = m.refunds.size() - 1; i >= 0; i--) {
                if (m.refunds.get(i).state == state) {
                    list.add(m.refunds.get(i));
                }
            }
            int page = r.num("page", 1);
            List<Object> out = new ArrayList<>();
            for (Shop.Refund f : Catalog.slice(list, page, 10)) {
                Shop.Order o = null;
                for (Shop.Order x : m.orders) {
                    if (x.id == f.orderId) {
                        o = x;
                    }
                }
                Shop.Store st = shop.store(o.storeId);
                List<Object> goods = new ArrayList<>();
                for (Shop.OrderGoods og : o.goods) {
                    Shop.Goods g = shop.goodsOfSku(og.goodsId);
                    goods.add(obj("goods_id", og.goodsId, "goods_name", g.name, "goods_advword", g.advword,
                            "goods_img_480", s.img(Catalog.image(g, 1)), "goods_price", og.price, "goods_num", og.num));
                }
                out.add(obj("refund_id", f.id, "refund_sn", f.sn, "order_id", o.id, "order_sn", o.sn,
                        "store_name", st.name, "refund_state", f.state,
                        "seller_state", f.state == 1 ? "待审核" : f.state == 2 ? "处理中" : "退款成功",
                        "add_time", Shop.format(f.time, "yyyy-MM-dd HH:mm"), "refund_amount", f.amount,
                        "buyer_message", f.reason, "refund_pic", f.pics, "im_account", st.imAccount,
                        "store_phone", st.phone, "goods_list", goods));
            }
            return obj("refund_list", out, "hasmore", Catalog.more(list, page, 10));
        });
    }

    // ---- helpers ----

    /** An order as the order list, order_info and OrderActivity read it. */
    private static Map<String, Object> order(ShopServer s, Shop.Order o) {
        Shop.Store st = s.shop.store(o.storeId);
        List<Object> goods = new ArrayList<>();
        for (Shop.OrderGoods og : o.goods) {
            Shop.Goods g = s.shop.goodsOfSku(og.goodsId);
            String image = s.img(Catalog.image(g, 1));
            goods.add(obj("order_id", o.id, "goods_id", og.goodsId, "goods_commonid", String.valueOf(g.commonid),
                    "goods_name", g.name, "goods_price", og.price, "goods_num", og.num,
                    "goods_spec", Catalog.specText(s.shop.sku(og.goodsId)), "goods_image", image, "goods_image_url", image,
                    "goods_type", "1"));
        }
        String desc = o.state == 0 ? "已取消" : o.state == 10 ? "待付款" : o.state == 20 ? "待发货" : o.state == 30 ? "待收货"
                : o.evaluation == 0 ? "待评价" : o.evaluation == 1 ? "已评价" : "交易完成";
        return obj("order_id", o.id, "order_sn", o.sn, "pay_sn", o.paySn, "store_id", st.id, "store_name", st.name,
                "add_time", o.addTime, "payment_time", o.paymentTime, "payment_code", o.payType,
                "order_state", o.state, "state_desc", desc, "evaluation_state", o.evaluation,
                "goods_amount", o.goodsAmount, "shipping_fee", o.shippingFee, "order_amount", o.orderAmount,
                "points", awardPoints(s.shop, o),
                "extend_order_common", obj("reciver_name", o.receiverName, "order_message", o.message,
                        "reciver_info", obj("phone", o.receiverPhone, "area", o.receiverArea, "address", o.receiverAddress)),
                "extend_store", obj("store_id", st.id, "store_name", st.name, "im_account", st.imAccount, "store_phone", st.phone),
                "extend_order_goods", goods);
    }

    private static Shop.Order order(Shop.Member m, ShopServer.Req r) throws ShopServer.Fail {
        Shop.Order o = Shop.order(m, r.num("order_id"));
        if (o == null) {
            throw new ShopServer.Fail("订单不存在");
        }
        return o;
    }

    private static List<Shop.Order> group(Shop.Member m, String paySn) throws ShopServer.Fail {
        List<Shop.Order> group = new ArrayList<>();
        for (Shop.Order o : m.orders) {
            if (!o.deleted && o.paySn.equals(paySn)) {
                group.add(o);
            }
        }
        if (group.isEmpty()) {
            throw new ShopServer.Fail("订单不存在");
        }
        return group;
    }

    private static Shop.CartLine cartLine(Shop.Member m, int cartId) throws ShopServer.Fail {
        for (Shop.CartLine l : m.cart) {
            if (l.cartId == cartId) {
                return l;
            }
        }
        throw new ShopServer.Fail("购物车中没有该商品");
    }

    /**
     * The goods of a checkout: "cart_id|qty,..." when ifcart is "1", else "goods_id|qty,..."
     * (direct buy, also when ifcart is missing).
     */
    private static List<Item> items(Shop shop, Shop.Member m, String ids, String ifcart) throws ShopServer.Fail {
        if (ids.isEmpty()) {
            throw new ShopServer.Fail("请选择要购买的商品");
        }
        List<Item> items = new ArrayList<>();
        for (String entry : ids.split(",")) {
            String[] pair = entry.trim().split("\\|");
            Item it = new Item();
            if ("1".equals(ifcart)) {
                it.line = cartLine(m, number(pair[0]));
                it.sku = shop.sku(it.line.goodsId);
                it.num = pair.length > 1 ? number(pair[1]) : it.line.quantity;
            } else {
                it.sku = shop.sku(number(pair[0]));
                if (it.sku == null) {
                    throw new ShopServer.Fail("商品不存在");
                }
                it.num = pair.length > 1 ? number(pair[1]) : 1;
            }
            it.goods = shop.goodsOfSku(it.sku.goodsId);
            if (it.num < 1) {
                throw new ShopServer.Fail("购买数量不正确");
            }
            if (it.num > it.sku.storage) {
                throw new ShopServer.Fail(it.goods.name + " 库存不足");
            }
            items.add(it);
        }
        return items;
    }

    private static int number(String s) throws ShopServer.Fail {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new ShopServer.Fail("参数不正确");
        }
    }

    private static BigDecimal total(List<Item> items) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Item it : items) {
            sum = sum.add(new BigDecimal(it.sku.price).multiply(new BigDecimal(it.num)));
        }
        return sum;
    }

    /** Points a checkout may use: one point is 0.1, at most a tenth of the goods total. */
    private static int usablePoints(Shop.Member m, BigDecimal money) {
        return Math.max(0, Math.min(m.points, money.intValue()));
    }

    private static BigDecimal amount(List<Shop.Order> group) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Shop.Order o : group) {
            sum = sum.add(new BigDecimal(o.orderAmount));
        }
        return sum;
    }

    /** The points an order earns when received: the goods' points times their numbers. */
    private static int awardPoints(Shop shop, Shop.Order o) {
        int points = 0;
        for (Shop.OrderGoods og : o.goods) {
            points += shop.goodsOfSku(og.goodsId).points * og.num;
        }
        return points;
    }

    private static List<Object> listOf(Object o) {
        List<Object> list = new ArrayList<>();
        list.add(o);
        return list;
    }
}
