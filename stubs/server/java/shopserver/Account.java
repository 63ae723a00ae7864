// Stand-in for the shop server: member routes (the SMS gateway stand-in, login and phone binding,
// profile and avatar, addresses, points, sign-in, steps, vouchers, favourites, footprints,
// feedback, friend requests).
package shopserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.ok;

final class Account {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    static final int SIGN_POINTS = 10;

    private Account() {
    }

    static void register(ShopServer s) {
        Shop shop = s.shop;

        // ---- SMS and login ----

        s.route("Sms", r -> {
            String mobile = mobile(r.text("mobile"));
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            shop.smsCodes.put(mobile, code);
            // No SMS is sent here. The six-digit code is only printed to the server's standard
            // output, so a tester must read it from the console before calling sms/receive or
            // Sms/bindPhone.
            System.out.println("[SMS gateway stand-in] code for " + mobile + ": " + code);
            return ok("验证码已发送", null);
        });

        s.route("sms/receive", r -> {
            String mobile = mobile(r.text("mobile"));
            checkCode(shop, mobile, r.text("code"));
            Shop.Member m = shop.byMobile(mobile);
            if (m == null) {
                m = newMember(shop, mobile);
            }
            return ok("登录成功", login(s, m));
        });

        s.route("Sms/bindPhone", r -> {
            String mobile = mobile(r.text("member_mobile"));
            checkCode(shop, mobile, r.text("code"));
            Shop.Member m = shop.byMobile(mobile);
            if (m == null) {
                m = newMember(shop, mobile);
            }
            if (!r.text("member_wxopenid").isEmpty()) {
                m.wxopenid = r.text("member_wxopenid");
            }
            return ok("绑定成功", login(s, m));
        });

        // ---- profile ----

        s.route("Member/information", r -> {
            Shop.Member m = r.member();
            return obj("member_info", obj("member_id", m.id, "member_name", m.name, "member_nickname", m.nickname,
                    "member_truename", m.truename, "member_avatar", s.img(m.avatar), "member_sex", m.sex,
                    "member_birthday", m.birthday, "member_signature", m.signature, "member_mobile", m.mobile,
                    "member_email", m.email, "member_points", m.points));
        });

        s.route("Member/edit_information_C", r -> {
            Shop.Member m = r.member();
            if (r.has("member_nickname")) {
                if (r.text("member_nickname").isEmpty()) {
                    throw new ShopServer.Fail("昵称不能为空");
                }
                m.nickname = r.text("member_nickname");
            }
            if (r.has("member_truename")) {
                m.truename = r.text("member_truename");
            }
            if (r.has("member_birthday")) {
                m.birthday = r.text("member_birthday");
            }
            if (r.has("member_sex")) {
                m.sex = r.text("member_sex");
            }
            if (r.has("member_signature")) {
                m.signature = r.text("member_signature");
            }
            return ok("保存成功", null);
        });

        s.route("Member/edit_memberavatar", r -> {
            Shop.Member m = r.member();
            List<ShopServer.Part> parts = r.parts("memberavatar");
            if (parts.isEmpty()) {
                throw new ShopServer.Fail("请选择头像图片");
            }
            m.avatar = s.save(parts.get(0));
            return ok("头像修改成功", s.img(m.avatar));
        });

        // ---- addresses ----

        s.route("memberaddress/address_list", r -> {
            List<Object> out = new ArrayList<>();
            for (Shop.Address a : r.member().addresses) {
                out.add(address(a));
            }
            return obj("address_list", out);
        });

        s.route("memberaddress/address_add_C", r -> {
            Shop.Member m = r.member();
            Shop.Address a = new Shop.Address();
            a.id = ++shop.nextId;
            fill(r, a);
            m.addresses.add(a);
            setDefault(m, a, "1".equals(r.text("address_is_default")) || m.addresses.size() == 1);
            return ok("添加地址成功", null);
        });

        s.route("memberaddress/address_update_C", r -> {
            Shop.Member m = r.member();
            Shop.Address a = address(m, r.num("address_id"));
            fill(r, a);
            setDefault(m, a, "1".equals(r.text("address_is_default")));
            return ok("修改地址成功", null);
        });

        s.route("memberaddress/address_del_C", r -> {
            Shop.Member m = r.member();
            m.addresses.remove(address(m, r.num("address_id")));
            return ok("删除地址成功", null);
        });

        s.route("Memberaddress/address_default_C", r -> {
            Shop.Member m = r.member();
            setDefault(m, address(m, r.num("address_id")), true);
            return ok("设置默认地址成功", null);
        });

        s.route("Memberaddress/address_default", r -> {
            Shop.Member m = r.member();
            if (m.addresses.isEmpty()) {
                return ok("未设置收货地址", null);
            }
            return address(Shop.defaultAddress(m));
        });

        // ---- points, sign-in, steps, vouchers ----

        s.route("Member/Pointslog", r -> {
            Shop.Member m = r.member();
            List<Shop.PointsLog> logs = new ArrayList<>(m.pointsLog);
            logs.sort((a, b) -> Long.compare(b.time, a.time));
            List<Object> out = new ArrayList<>();
            for (Shop.PointsLog p : logs) {
                out.add(obj("pl_desc", p.desc, "pl_points", (p.points >= 0 ? "+" : "") + p.points,
                        "pl_points_value", p.points, "pl_addtime", Shop.format(p.time, "yyyy-MM-dd HH:mm")));
            }
            return obj("points", obj("member_points", m.points), "pointslog", out);
        });

        s.route("memberpoints/signlist", r -> {
            Shop.Member m = r.member();
            List<Object> out = new ArrayList<>();
            for (String day : thisWeek()) {
                if (m.signins.contains(day)) {
                    out.add(obj("week", weekday(day), "state", 1, "date", day));
                }
            }
            return out;
        });

        s.route("memberpoints/addsign", r -> {
            Shop.Member m = r.member();
            String today = Shop.today();
            if (m.signins.contains(today)) {
                throw new ShopServer.Fail("今天已经签到过了");
            }
            m.signins.add(today);
            shop.addPoints(m, SIGN_POINTS, "签到奖励");
            int series = 0;
            for (long day = Shop.now(); m.signins.contains(Shop.date(day)); day -= 86400) {
                series++;
            }
            return ok("签到成功，获得" + SIGN_POINTS + "积分", obj("member_signin_info", obj(
                    "member_points", m.points, "member_signin_time", Shop.now(),
                    "member_signin_days_cycle", series, "member_signin_days_total", m.signins.size(),
                    "member_signin_days_series", series)));
        });

        s.route("Member/Run_C", r -> {
            Shop.Member m = r.member();
            int run = r.num("run");
            if (run < 5000) {
                throw new ShopServer.Fail("步数满5000步才可兑换");
            }
            String today = Shop.today();
            if (m.runExchanged.contains(today)) {
                throw new ShopServer.Fail("每天只可兑换一次");
            }
            m.runExchanged.add(today);
            m.steps.put(today, Math.max(run, m.steps.containsKey(today) ? m.steps.get(today) : 0));
            int points = run / 500;
            shop.addPoints(m, points, "步数兑换");
            return ok("兑换成功", obj("member_points", m.points, "runpoints", points));
        });

        s.route("member/RunRanking", r -> {
            Shop.Member m = r.member();
            String today = Shop.today();
            m.steps.put(today, r.num("RunRanking", 0));
            List<Shop.Member> ranked = new ArrayList<>();
            for (Shop.Member o : shop.members) {
                if (o.steps.containsKey(today)) {
                    ranked.add(o);
                }
            }
            ranked.sort((a, b) -> b.steps.get(today) - a.steps.get(today));
            List<Object> run = new ArrayList<>();
            for (Shop.Member o : ranked) {
                run.add(obj("runmember_id", o.id, "member_nickname", o.nickname, "member_avatar", s.img(o.avatar),
                        "runRanking", o.steps.get(today), "addTime", today));
            }
            return obj("runmember_id", m.id, "member_nickname", m.nickname, "member_avatar", s.img(m.avatar),
                    "runRanking", m.steps.get(today), "runIndex", ranked.indexOf(m) + 1, "addTime", today, "run", run);
        });

        s.route("Coupon", r -> {
            Shop.Member m = r.member();
            List<Object> out = new ArrayList<>();
            for (Shop.Coupon c : m.coupons) {
                if (!c.used) {
                    out.add(obj("yhj_id", c.id, "yhj_memberid", m.id, "yhj_name", c.name, "yhj_price", c.price,
                            "yhj_starttime", c.start, "yhj_endtime", c.end));
                }
            }
            return out;
        });

        // ---- favourites and footprints ----

        s.route("memberfavorites/favorites_add", r -> {
            Shop.Member m = r.member();
            Shop.Goods g = Catalog.goods(shop, r.num("goods_id"));
            if (m.favourites.remove((Integer) g.commonid)) {
                return ok("已取消收藏", obj("is_favorate", "fail"));
            }
            m.favourites.add(0, g.commonid);
            return ok("收藏成功", obj("is_favorate", "success"));
        });

        s.route("memberfavorites/favorites_list", r -> {
            Shop.Member m = r.member();
            int page = r.num("page", 1);
            List<Object> out = new ArrayList<>();
            for (Integer id : Catalog.slice(m.favourites, page)) {
                Map<String, Object> card = Catalog.card(s, shop.goods(id));
                card.put("fav_id", id);
                out.add(card);
            }
            return obj("favorites_list", out, "hasmore", Catalog.more(m.favourites, page));
        });

        s.route("memberfavorites/favorites_del", r -> {
            Shop.Member m = r.member();
            if (!m.favourites.remove((Integer) r.num("fav_id"))) {
                throw new ShopServer.Fail("该商品不在收藏夹中");
            }
            return ok("已取消该收藏", null);
        });

        s.route("goods/addbrowse", r -> {
            Shop.Member m = r.member();
            int goodsId = r.num("gid");
            Shop.Goods g = shop.goodsOfSku(goodsId);
            if (g == null) {
                throw new ShopServer.Fail("商品不存在");
            }
            for (Iterator<Shop.Footprint> it = m.footprints.iterator(); it.hasNext(); ) {
                if (shop.goodsOfSku(it.next().goodsId) == g) {
                    it.remove();
                }
            }
            Shop.Footprint f = new Shop.Footprint();
            f.goodsId = goodsId;
            f.time = Shop.now();
            m.footprints.add(0, f);
            return ok("已记录足迹", null);
        });

        s.route("membergoodsbrowse/browse_list_C", r -> {
            Shop.Member m = r.member();
            int page = r.num("page", 1);
            List<Shop.Footprint> all = new ArrayList<>(m.footprints);
            all.sort((a, b) -> Long.compare(b.time, a.time));
            Map<String, List<Object>> days = new LinkedHashMap<>();
            for (Shop.Footprint f : Catalog.slice(all, page, 10)) {
                Shop.Goods g = shop.goodsOfSku(f.goodsId);
                Map<String, Object> card = Catalog.card(s, g);
                card.put("goods_id", f.goodsId);
                card.put("browsetime", f.time);
                String day = Shop.date(f.time);
                if (!days.containsKey(day)) {
                    days.put(day, new ArrayList<>());
                }
                days.get(day).add(card);
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : days.entrySet()) {
                out.add(obj("date", e.getKey(), "list", e.getValue()));
            }
            return obj("goodsbrowse_list", out, "hasmore", Catalog.more(all, page, 10));
        });

        s.route("Membergoodsbrowse/browse_del", r -> {
            Shop.Member m = r.member();
            int id = r.num("goods_id");
            boolean removed = false;
            for (Iterator<Shop.Footprint> it = m.footprints.iterator(); it.hasNext(); ) {
                Shop.Footprint f = it.next();
                if (f.goodsId == id || shop.goodsOfSku(f.goodsId).commonid == id) {
                    it.remove();
                    removed = true;
                }
            }
            if (!removed) {
                throw new ShopServer.Fail("足迹不存在");
            }
            return ok("删除成功", null);
        });

        // ---- feedback ----

        s.route("Memberevaluate/feedback_add", r -> {
            Shop.Member m = r.member();
            String text = r.text("feedback");
            if (text.isEmpty()) {
                throw new ShopServer.Fail("请填写反馈内容");
            }
            Shop.Feedback f = new Shop.Feedback();
            f.text = text;
            f.mobile = r.text("mbfb_mobile");
            f.time = Shop.now();
            f.images.addAll(m.pendingFeedbackImages);
            m.openFeedback = m.pendingFeedbackImages.isEmpty() ? f : null;
            m.pendingFeedbackImages.clear();
            m.feedback.add(f);
            return ok("感谢您的反馈", null);
        });

        s.route("Memberevaluate/upload_pic", r -> {
            Shop.Member m = r.member();
            List<ShopServer.Part> parts = r.parts("mbfb_image");
            if (parts.isEmpty()) {
                throw new ShopServer.Fail("请选择图片");
            }
            List<String> urls = new ArrayList<>();
            for (ShopServer.Part p : parts) {
                String name = s.save(p);
                (m.openFeedback != null ? m.openFeedback.images : m.pendingFeedbackImages).add(name);
                urls.add(s.img(name));
            }
            return ok("图片上传成功", urls);
        });

        // ---- friend requests (phones are the chat user names) ----

        s.route("Friendmessage", r -> {
            Shop.Member m = r.member();
            String to = r.text("mobile");
            if (shop.byMobile(to) == null) {
                throw new ShopServer.Fail("该用户不存在");
            }
            if (to.equals(m.mobile)) {
                throw new ShopServer.Fail("不能添加自己为好友");
            }
            for (Shop.FriendRequest f : shop.friendRequests) {
                boolean pair = f.from.equals(m.mobile) && f.to.equals(to) || f.from.equals(to) && f.to.equals(m.mobile);
                if (pair && f.state == 1) {
                    throw new ShopServer.Fail("你们已经是好友了");
                }
                if (f.from.equals(m.mobile) && f.to.equals(to)) {
                    return ok("好友请求已发送", null);
                }
            }
            Shop.FriendRequest f = new Shop.FriendRequest();
            f.from = m.mobile;
            f.to = to;
            shop.friendRequests.add(f);
            return ok("好友请求已发送", null);
        });

        s.route("Friendmessage/frinendagree", r -> {
            Shop.Member m = r.member();
            List<Object> out = new ArrayList<>();
            for (Shop.FriendRequest f : shop.friendRequests) {
                if (f.to.equals(m.mobile) && f.state == 0) {
                    Shop.Member from = shop.byMobile(f.from);
                    out.add(obj("friend_nickname", from.nickname, "friend_frommavatar", s.img(from.avatar),
                            "friend_phone", from.mobile, "friend_mobile", m.mobile, "friend_state", f.state));
                }
            }
            return out;
        });

        s.route("Friendmessage/tyfriend", r -> {
            Shop.Member m = r.member();
            String from = r.text("phone");
            for (Shop.FriendRequest f : shop.friendRequests) {
                if (f.from.equals(from) && f.to.equals(m.mobile) && f.state == 0) {
                    f.state = 1;
                    return ok("已同意好友请求", null);
                }
            }
            throw new ShopServer.Fail("没有该好友请求");
        });
    }

    // ---- helpers ----

    private static String mobile(String mobile) throws ShopServer.Fail {
        if (!mobile.matches("1\\d{10}")) {
            throw new ShopServer.Fail("请输入正确的手机号");
        }
        return mobile;
    }

    private static void checkCode(Shop shop, String mobile, String code) throws ShopServer.Fail {
        if (code.isEmpty() || !code.equals(shop.smsCodes.get(mobile))) {
            throw new ShopServer.Fail("验证码错误");
        }
    }

    private static Shop.Member newMember(Shop shop, String mobile) {
        Shop.Member m = new Shop.Member();
        m.id = ++shop.nextId;
        m.mobile = mobile;
        m.name = mobile;
        m.nickname = "用户" + mobile.substring(mobile.length() - 4);
        m.truename = "";
        m.avatar = "avatar_" + m.id + ".png";
        m.sex = "1";
        m.birthday = "";
        m.signature = "";
        m.email = "";
        m.token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        shop.members.add(m);
        return m;
    }

    private static Map<String, Object> login(ShopServer s, Shop.Member m) {
        return obj("token_info", obj("token", m.token, "info", obj("member_id", m.id, "member_name", m.name,
                "member_nickname", m.nickname, "member_avatar", s.img(m.avatar), "member_birthday", m.birthday,
                "member_email", m.email, "member_mobile", m.mobile, "member_sex", m.sex)));
    }

    static Map<String, Object> address(Shop.Address a) {
        return obj("address_id", a.id, "address_realname", a.name, "address_mob_phone", a.phone,
                "area_info", a.area, "address_detail", a.detail, "address_is_default", a.isDefault ? "1" : "0");
    }

    private static Shop.Address address(Shop.Member m, int id) throws ShopServer.Fail {
        for (Shop.Address a : m.addresses) {
            if (a.id == id) {
                return a;
            }
        }
        throw new ShopServer.Fail("地址不存在");
    }

    private static void fill(ShopServer.Req r, Shop.Address a) throws ShopServer.Fail {
        String name = r.text("address_realname");
        String phone = r.text("address_mob_phone");
        String area = r.text("area_info");
        String detail = r.text("address_detail");
        if (name.isEmpty() || phone.isEmpty() || area.isEmpty() || detail.isEmpty()) {
            throw new ShopServer.Fail("请填写完整的收货信息");
        }
        a.name = name;
        a.phone = phone;
        a.area = area;
        a.detail = detail;
    }

    private static void setDefault(Shop.Member m, Shop.Address a, boolean isDefault) {
        if (isDefault) {
            for (Shop.Address o : m.addresses) {
                o.isDefault = false;
            }
        }
        a.isDefault = isDefault;
    }

    /** The dates from Monday of this week to today. */
    private static List<String> thisWeek() {
        Calendar c = Calendar.getInstance();
        int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        List<String> days = new ArrayList<>();
        for (int i = back; i >= 0; i--) {
            days.add(Shop.date(Shop.now() - i * 86400L));
        }
        return days;
    }

    private static String weekday(String date) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
