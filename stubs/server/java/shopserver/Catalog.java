// Stand-in for the shop server: the catalogue routes (home ads, rush lists, categories, goods
// detail and specs, store page, search, brands, comments, recommendations).
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopserver.ShopServer.obj;

final class Catalog {

    static final int PAGE = 6;

    private Catalog() {
    }

    static void register(ShopServer s) {
        Shop shop = s.shop;

        s.route("Index/getIndexAdList_C", r -> obj("banners", ads(s, shop.banners), "floor_ads", ads(s, shop.floorAds)));

        s.route("Goods/Rush", r -> {
            int rushId = r.num("rush_id");
            List<Shop.Goods> list = new ArrayList<>();
            for (Shop.Goods g : shop.goods) {
                if (g.rush.contains(rushId)) {
                    list.add(g);
                }
            }
            if (list.isEmpty()) {
                throw new ShopServer.Fail("活动不存在");
            }
            if (!r.has("page")) {
                // The games' call: every goods of the rush as IntegralBean.
                List<Object> out = new ArrayList<>();
                for (Shop.Goods g : list) {
                    out.add(obj("pgoods_id", g.skus.get(0).goodsId, "pgoods_commonid", g.commonid, "pgoods_name", g.name,
                            "pgoods_advword", g.advword, "pgoods_price", g.price(), "pgoods_image", s.img(image(g, 1)),
                            "pgoods_points", String.valueOf(g.points)));
                }
                return out;
            }
            int page = r.num("page", 1);
            if (rushId == 4) {
                // The flash-sale strip: an array, with bare image names (the app prefixes them).
                List<Object> out = new ArrayList<>();
                for (Shop.Goods g : slice(list, page)) {
                    Map<String, Object> card = card(s, g);
                    card.put("goods_image", image(g, 1));
                    out.add(card);
                }
                return out;
            }
            return obj("goods_list", cards(s, slice(list, page)), "hasmore", more(list, page));
        });

        s.route("Goodsclass/index", r -> {
            List<Object> out = new ArrayList<>();
            for (Shop.Category c : shop.categories) {
                out.add(obj("id", c.id, "value", c.name));
            }
            return obj("class_list", out);
        });

        s.route("goods/Classgoods", r -> {
            int classId = r.num("classgoods_id");
            int page = r.num("page", 1);
            List<Shop.Goods> list = new ArrayList<>();
            for (Shop.Goods g : shop.goods) {
                if (g.classId == classId) {
                    list.add(g);
                }
            }
            return obj("goods_list", cards(s, slice(list, page)), "hasmore", more(list, page));
        });

        s.route("Goods/goods_detail", r -> {
            Shop.Goods g = goods(shop, r.num("goods_id"));
            Shop.Member m = shop.byToken(r.token);
            Shop.Store store = shop.store(g.storeId);
            Map<String, Object> firstComment = obj();
            if (!g.comments.isEmpty()) {
                Shop.Comment c = newestFirst(g.comments).get(0);
                Shop.Member by = shop.byId(c.memberId);
                firstComment = obj("member_avatar", s.img(by.avatar), "geval_frommembername", by.nickname, "geval_content", c.content);
            }
            List<Object> commend = new ArrayList<>();
            for (Shop.Goods o : shop.goods) {
                if (o.classId == g.classId && o.commonid != g.commonid && commend.size() < 4) {
                    commend.add(obj("goods_commonid", String.valueOf(o.commonid), "goods_name", o.name,
                            "goods_price", o.price(), "goods_image_url", s.img(image(o, 1))));
                }
            }
            List<Object> body = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                body.add(obj("type", "image", "value", s.img("g" + g.commonid + "_d" + i + ".png")));
            }
            return obj(
                    "is_favorate", m != null && m.favourites.contains(g.commonid) ? "success" : "fail",
                    "geval_images", firstComment,
                    "goods_image", s.img(image(g, 1)) + "," + s.img(image(g, 2)) + "," + s.img(image(g, 3)),
                    "goods_info", obj("goods_id", g.skus.get(0).goodsId, "goods_commonid", g.commonid, "goods_name", g.name,
                            "goods_advword", g.advword, "goods_price", g.price(), "goods_marketprice", g.marketprice,
                            "points", g.points, "goods_salenum", g.salenum, "goods_storage", g.storage()),
                    "store_info", storeInfo(s, store),
                    "im_account", store.imAccount,
                    "goods_commend_list", commend,
                    "mb_body", body,
                    "goods_hair_info", obj("content", "快递：10.00", "if_store_cn", g.storage() > 0 ? "有货" : "无货",
                            "area_name", store.area));
        });

        s.route("goods/GoodsSpecifications", r -> {
            Shop.Goods g = goods(shop, r.num("goodsdetails_id"));
            List<Object> groups = new ArrayList<>();
            for (Shop.SpecGroup sg : g.specs) {
                groups.add(obj("name", sg.name, "value", sg.values));
            }
            List<Object> skus = new ArrayList<>();
            for (Shop.Sku sku : g.skus) {
                skus.add(obj("spec", sku.spec, "value", obj("goods_id", sku.goodsId, "goods_name", g.name,
                        "goods_image", s.img(image(g, 1)), "goods_spec", Collections.singletonList(specText(sku)),
                        "goods_price", sku.price, "goods_storage", sku.storage)));
            }
            return obj("class_list", groups, "goods_sku_list", skus);
        });

        s.route("goods/Store_C", r -> {
            Shop.Store store = shop.store(r.num("store_id"));
            if (store == null) {
                throw new ShopServer.Fail("店铺不存在");
            }
            int page = r.num("page", 1);
            List<Shop.Goods> list = new ArrayList<>();
            for (Shop.Goods g : shop.goods) {
                if (g.storeId == store.id) {
                    list.add(g);
                }
            }
            Map<String, Object> info = storeInfo(s, store);
            info.put("goods_count", list.size());
            return obj("store_info", info, "goods_list", cards(s, slice(list, page)), "hasmore", more(list, page));
        });

        s.route("goods/Search", r -> {
            String keyword = r.text("keyword").toLowerCase(Locale.ROOT);
            List<Shop.Goods> list = new ArrayList<>();
            for (Shop.Goods g : shop.goods) {
                Shop.Brand b = shop.brand(g.brandId);
                String text = (g.name + " " + g.advword + " " + (b == null ? "" : b.name) + " "
                        + shop.store(g.storeId).name).toLowerCase(Locale.ROOT);
                if (text.contains(keyword)) {
                    list.add(g);
                }
            }
            if (!r.has("page")) {
                // Stores: each store selling matching goods, with its cheapest one.
                List<Object> out = new ArrayList<>();
                for (Shop.Store st : shop.stores) {
                    Shop.Goods cheapest = null;
                    for (Shop.Goods g : list) {
                        if (g.storeId == st.id && (cheapest == null
                                || new BigDecimal(g.price()).compareTo(new BigDecimal(cheapest.price())) < 0)) {
                            cheapest = g;
                        }
                    }
                    if (cheapest != null) {
                        out.add(obj("store_id", st.id, "store_name", st.name, "store_logo", s.img(st.logo),
                                "goods_commonid", cheapest.commonid, "goods_image", s.img(st.logo),
                                "goods_price", cheapest.price(), "points", cheapest.points));
                    }
                }
                return out;
            }
            String sort = r.text("priceorsalenum");
            if ("goods_salenum".equals(sort)) {
                list.sort((a, b) -> b.salenum - a.salenum);
            } else if ("asc".equals(sort)) {
                list.sort(Comparator.comparing(g -> new BigDecimal(g.price())));
            } else if ("desc".equals(sort)) {
                list.sort((a, b) -> new BigDecimal(b.price()).compareTo(new BigDecimal(a.price())));
            }
            int page = r.num("page", 1);
            return obj("goods_stroe_list", cards(s, slice(list, page)), "hasmore", more(list, page));
        });

        s.route("brand/get_list_C", r -> {
            List<Object> recommend = new ArrayList<>();
            List<Object> popular = new ArrayList<>();
            for (Shop.Brand b : shop.brands) {
                Map<String, Object> item = obj("brand_id", b.id, "brand_name", b.name, "brand_pic", s.img(b.pic));
                if (b.recommend) {
                    recommend.add(item);
                }
                if (b.popular) {
                    popular.add(item);
                }
            }
            return obj("recommend", recommend, "popular", popular);
        });

        s.route("Memberevaluate/Comment_goods_list", r -> {
            Shop.Goods g = goods(shop, r.num("goods_commonid"));
            int page = r.num("page", 1);
            List<Shop.Comment> all = newestFirst(g.comments);
            List<Object> out = new ArrayList<>();
            for (Shop.Comment c : slice(all, page)) {
                Shop.Member by = shop.byId(c.memberId);
                List<String> images = new ArrayList<>();
                for (String name : c.images) {
                    images.add(s.img(name));
                }
                // member_avatar is a bare file name: the comment list prefixes it.
                out.add(obj("geval_id", c.id, "geval_goodsid", g.commonid, "member_avatar", by.avatar,
                        "geval_frommembername", by.nickname, "geval_addtime", Shop.format(c.time, "yyyy-MM-dd"),
                        "geval_content", c.content, "geval_image", images));
            }
            return obj("evaluategoods", out, "hasmore", more(all, page));
        });

        s.route("Goods/getGoodsbrowseList", r -> {
            // "You may also like": the best sellers.
            List<Shop.Goods> list = new ArrayList<>(shop.goods);
            list.sort((a, b) -> b.salenum - a.salenum);
            return cards(s, list.subList(0, Math.min(PAGE, list.size())));
        });
    }

    // ---- helpers shared with the other route classes ----

    static Shop.Goods goods(Shop shop, int commonid) throws ShopServer.Fail {
        Shop.Goods g = shop.goods(commonid);
        if (g == null) {
            throw new ShopServer.Fail("商品不存在");
        }
        return g;
    }

    static String image(Shop.Goods g, int i) {
        return "g" + g.commonid + "_" + i + ".png";
    }

    static String specText(Shop.Sku sku) {
        return sku.spec.isEmpty() ? "默认" : String.join(" ", sku.spec);
    }

    /** The fields every goods list of the app reads. */
    static Map<String, Object> card(ShopServer s, Shop.Goods g) {
        Shop.Store store = s.shop.store(g.storeId);
        String image = s.img(image(g, 1));
        return obj("goods_id", g.skus.get(0).goodsId, "goods_commonid", g.commonid, "goods_name", g.name,
                "goods_advword", g.advword, "goods_price", g.price(), "goods_marketprice", g.marketprice,
                "points", g.points, "goods_salenum", g.salenum, "goods_storage", g.storage(),
                "goods_image", image, "goods_image_url", image, "store_id", store.id, "store_name", store.name);
    }

    static List<Object> cards(ShopServer s, List<Shop.Goods> list) {
        List<Object> out = new ArrayList<>();
        for (Shop.Goods g : list) {
            out.add(card(s, g));
        }
        return out;
    }

    static Map<String, Object> storeInfo(ShopServer s, Shop.Store store) {
        return obj("store_id", store.id, "store_name", store.name, "store_logo", s.img(store.logo),
                "store_phone", store.phone, "im_account", store.imAccount);
    }

    static <T> List<T> slice(List<T> all, int page) {
        return slice(all, page, PAGE);
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean more(List<?> all, int page) {
        return more(all, page, PAGE);
    }

    static boolean more(List<?> all, int page, int size) {
        return all.size() > Math.max(page, 1) * size;
    }

    private static List<Shop.Comment> newestFirst(List<Shop.Comment> comments) {
        List<Shop.Comment> out = new ArrayList<>(comments);
        out.sort((a, b) -> Long.compare(b.time, a.time));
        return out;
    }

    private static List<Object> ads(ShopServer s, List<Shop.Ad> ads) {
        List<Object> out = new ArrayList<>();
        int id = 0;
        for (Shop.Ad a : ads) {
            out.add(obj("adv_id", ++id, "adv_title", a.title, "adv_code", s.img(a.image), "url", s.page(a.page)));
        }
        return out;
    }
}
