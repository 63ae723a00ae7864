// Stand-in for the shop server: its state for one run (catalogue, members, carts, orders, points,
// friends), seeded from seed.json beside this class. The routes change it; tests read copies of it
// through ShopServer.
package shopserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Shop {

    public static class Store {
        public int id;
        public String name, logo, phone, imAccount, area;
    }

    public static class Brand {
        public int id;
        public String name, pic;
        public boolean recommend, popular;
    }

    public static class Category {
        public int id;
        public String name;
    }

    public static class SpecGroup {
        public String name;
        public List<String> values = new ArrayList<>();
    }

    public static class Sku {
        public int goodsId;
        public List<String> spec = new ArrayList<>();
        public String price;
        public int storage;
    }

    public static class Comment {
        public int id, memberId, orderId;
        public String content;
        public long time;
        public List<String> images = new ArrayList<>();
        int daysAgo;
    }

    public static class Goods {
        public int commonid, storeId, classId, brandId, points, salenum;
        public String name, advword, marketprice;
        public List<Integer> rush = new ArrayList<>();
        public List<SpecGroup> specs = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();

        public String price() {
            return skus.get(0).price;
        }

        public int storage() {
            int n = 0;
            for (Sku s : skus) {
                n += s.storage;
            }
            return n;
        }
    }

    public static class Ad {
        public String title, image, page;
    }

    public static class Page {
        public String title, text;
    }

    public static class Address {
        public int id;
        public String name, phone, area, detail;
        public boolean isDefault;
    }

    public static class CartLine {
        public int cartId, goodsId, quantity;
    }

    public static class Footprint {
        public int goodsId;
        public long time;
        int daysAgo;
    }

    public static class PointsLog {
        public String desc;
        public int points;
        public long time;
        int daysAgo;
    }

    public static class Coupon {
        public int id;
        public String name, price, start, end;
        public boolean used;
    }

    public static class OrderGoods {
        public int goodsId, num;
        public String price;
    }

    public static class Trace {
        public String station;
        public long time;
        int hoursAgo;
    }

    public static class Parcel {
        public String shipper, code;
        public List<Trace> traces = new ArrayList<>();
    }

    /** state: 0 cancelled, 10 unpaid, 20 paid, 30 shipped, 40 received; evaluation: 0 open, 1 reviewed, 2 closed. */
    public static class Order {
        public int id, storeId, state, evaluation, pointsUsed;
        public String sn, paySn, payType, message;
        public long addTime, paymentTime;
        public boolean deleted;
        public List<OrderGoods> goods = new ArrayList<>();
        public String goodsAmount, shippingFee, orderAmount;
        public String receiverName, receiverPhone, receiverArea, receiverAddress;
        public Parcel parcel;
        int daysAgo;
    }

    /** state: 1 waiting for review, 2 in progress, 3 refunded. */
    public static class Refund {
        public int id, orderId, state;
        public String sn, reason, explain, type, pics, amount;
        public long time;
        int daysAgo;
    }

    public static class Feedback {
        public String text, mobile;
        public long time;
        public List<String> images = new ArrayList<>();
    }

    public static class FriendRequest {
        public String from, to;
        public int state;
    }

    public static class Member {
        public int id, points;
        public String mobile, token, name, nickname, truename, avatar, sex, birthday, signature, email, wxopenid;
        public List<Address> addresses = new ArrayList<>();
        public List<CartLine> cart = new ArrayList<>();
        /** goods_commonids, newest first. */
        public List<Integer> favourites = new ArrayList<>();
        public List<Footprint> footprints = new ArrayList<>();
        public List<PointsLog> pointsLog = new ArrayList<>();
        /** Sign-in dates, yyyy-MM-dd. */
        public List<String> signins = new ArrayList<>();
        /** Steps uploaded per date (yyyy-MM-dd), and the dates whose steps were exchanged. */
        public Map<String, Integer> steps = new HashMap<>();
        public List<String> runExchanged = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<Refund> refunds = new ArrayList<>();
        public List<Feedback> feedback = new ArrayList<>();
        // Pictures uploaded before the text they belong to, and the last text saved, which later
        // uploads join (the app sends text and pictures as separate calls, in either order).
        List<String> pendingReviewImages = new ArrayList<>();
        List<Integer> openReviews = new ArrayList<>();
        List<String> pendingFeedbackImages = new ArrayList<>();
        Feedback openFeedback;
        List<Integer> signedDaysAgo = new ArrayList<>();
        int stepsToday;
    }

    List<Store> stores = new ArrayList<>();
    List<Brand> brands = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Ad> banners = new ArrayList<>();
    List<Ad> floorAds = new ArrayList<>();
    Map<String, Page> pages = new LinkedHashMap<>();
    List<Member> members = new ArrayList<>();
    List<FriendRequest> friendRequests = new ArrayList<>();
    transient Map<String, String> smsCodes = new HashMap<>();
    transient int nextId = 1000;

    static Shop load() {
        try (Reader in = new InputStreamReader(Shop.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Shop shop = new Gson().fromJson(in, Shop.class);
            shop.smsCodes = new HashMap<>();
            shop.nextId = 1000;
            shop.settle();
            return shop;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the shop seed data", e);
        }
    }

    /** Turns the seed's relative times into times of this run and fills the derived order values. */
    private void settle() {
        long now = now();
        for (Goods g : goods) {
            for (Comment c : g.comments) {
                c.id = ++nextId;
                c.time = now - c.daysAgo * 86400L;
            }
        }
        for (Member m : members) {
            for (Footprint f : m.footprints) {
                f.time = now - f.daysAgo * 86400L - 60;
            }
            for (PointsLog p : m.pointsLog) {
                p.time = now - p.daysAgo * 86400L - 60;
            }
            for (int d : m.signedDaysAgo) {
                m.signins.add(date(now - d * 86400L));
            }
            if (m.stepsToday > 0) {
                m.steps.put(today(), m.stepsToday);
            }
            for (Order o : m.orders) {
                o.addTime = now - o.daysAgo * 86400L - 3600;
                o.paymentTime = o.state >= 20 ? o.addTime + 600 : 0;
                o.sn = String.format("80%08d", o.id);
                o.paySn = String.format("90%08d", o.id);
                o.payType = "alipay_app";
                o.message = "";
                BigDecimal sum = BigDecimal.ZERO;
                for (OrderGoods og : o.goods) {
                    og.price = sku(og.goodsId).price;
                    sum = sum.add(new BigDecimal(og.price).multiply(new BigDecimal(og.num)));
                }
                o.goodsAmount = money(sum);
                o.shippingFee = "10.00";
                o.orderAmount = money(sum.add(new BigDecimal(o.shippingFee)));
                Address a = defaultAddress(m);
                o.receiverName = a.name;
                o.receiverPhone = a.phone;
                o.receiverArea = a.area;
                o.receiverAddress = a.detail;
                if (o.parcel != null) {
                    for (Trace t : o.parcel.traces) {
                        t.time = now - t.hoursAgo * 3600L;
                    }
                }
            }
            for (Refund r : m.refunds) {
                r.time = now - r.daysAgo * 86400L;
                r.sn = String.format("70%08d", r.id);
                r.amount = order(m, r.orderId).orderAmount;
                r.explain = "";
                r.type = "1";
                r.pics = "";
            }
        }
    }

    // ---- look-ups ----

    Member byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Member m : members) {
            if (token.equals(m.token)) {
                return m;
            }
        }
        return null;
    }

    Member byMobile(String mobile) {
        for (Member m : members) {
            if (m.mobile.equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    Member byId(int id) {
        for (Member m : members) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    Store store(int id) {
        for (Store s : stores) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    Brand brand(int id) {
        for (Brand b : brands) {
            if (b.id == id) {
                return b;
            }
        }
        return null;
    }

    Goods goods(int commonid) {
        for (Goods g : goods) {
            if (g.commonid == commonid) {
                return g;
            }
        }
        return null;
    }

    Sku sku(int goodsId) {
        Goods g = goodsOfSku(goodsId);
        if (g == null) {
            return null;
        }
        for (Sku s : g.skus) {
            if (s.goodsId == goodsId) {
                return s;
            }
        }
        return null;
    }

    Goods goodsOfSku(int goodsId) {
        for (Goods g : goods) {
            for (Sku s : g.skus) {
                if (s.goodsId == goodsId) {
                    return g;
                }
            }
        }
        return null;
    }

    Comment comment(int id) {
        for (Goods g : goods) {
            for (Comment c : g.comments) {
                if (c.id == id) {
                    return c;
                }
            }
        }
        return null;
    }

    static Order order(Member m, int id) {
        for (Order o : m.orders) {
            if (o.id == id && !o.deleted) {
                return o;
            }
        }
        return null;
    }

    /** The address marked default, else the first one, else an empty one. */
    static Address defaultAddress(Member m) {
        for (Address a : m.addresses) {
            if (a.isDefault) {
                return a;
            }
        }
        if (!m.addresses.isEmpty()) {
            return m.addresses.get(0);
        }
        Address none = new Address();
        none.name = "";
        none.phone = "";
        none.area = "";
        none.detail = "";
        return none;
    }

    void addPoints(Member m, int points, String desc) {
        m.points += points;
        PointsLog log = new PointsLog();
        log.desc = desc;
        log.points = points;
        log.time = now();
        m.pointsLog.add(0, log);
    }

    // ---- values ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    static String today() {
        return date(now());
    }

    static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
