/*
 * Robolectric tests that drive the goods screens (category tabs, goods detail, spec dialog, store
 * page and comment list) and check them against the shared test server `server`. Each test starts
 * activities with `start`, taps views with `performClick`, reads the intent of the next screen
 * with `nextStarted`, and uses `waitFor` to hold until asynchronous server answers reach the
 * views. Server state is read back through `server.member(PHONE)`. Tests that touch favourites,
 * footprints or the cart first call `loginSeedMember`. The helpers at the end open a detail screen
 * by goods id, open the spec dialog, pick spec values, count cart lines and compare
 * compound-drawable icons.
 */
package com.velnevik.stroetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnevik.stroetest.adapter.TabFragmentAdapter;
import com.velnevik.stroetest.ui.ComDetailsActivity;
import com.velnevik.stroetest.ui.ConfirmOrderActivity;
import com.velnevik.stroetest.ui.DetailActivity;
import com.velnevik.stroetest.ui.EvaluateActivity;
import com.velnevik.stroetest.ui.HomePageActivity;
import com.velnevik.stroetest.ui.jpush.ChatActivity1;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.Shop;

/** Issue 3: the categories tab, goods detail, specs and cart, favourite, store page and comments. */
public class GoodsTest extends ShopTestBase {

    /**
     * The tab count and the first page arrive asynchronously, so every check waits. The grid goes
     * from 6 items to 7 after load-more, which appends the next page, and back to 6 after refresh,
     * which replaces the list with the first page again.
     */
    @Test
    public void categoriesTabPagesEachCategoryAndOpensTheGoods() {
        HomePageActivity home = start(HomePageActivity.class);
        home.findViewById(R.id.rb_classify).performClick();
        TabLayout tabs = home.findViewById(R.id.tablayout);
        ViewPager pager = home.findViewById(R.id.tab_viewpager);
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("数码", tabs.getTabAt(0).getText().toString());
        assertEquals("家居", tabs.getTabAt(3).getText().toString());

        // The fragment's view is read directly, so `getItem(0)` must return the fragment the pager
        // has attached; a fragment that is not attached has a null view.
        Fragment first = ((TabFragmentAdapter) pager.getAdapter()).getItem(0);
        RecyclerView grid = first.getView().findViewById(R.id.recycler);
        SmartRefreshLayout refresh = first.getView().findViewById(R.id.refresh_Layout);
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        assertTrue(texts(grid).contains("无线蓝牙耳机"));
        refresh.autoLoadMore();
        waitFor(() -> grid.getAdapter().getItemCount() == 7);
        refresh.autoRefresh();
        waitFor(() -> grid.getAdapter().getItemCount() == 6);

        item(grid, 0).performClick();
        Intent opened = nextStarted();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen takes the goods id as a string extra named "extra", here "1" for the
        // first item in the grid.
        assertEquals("1", opened.getStringExtra("extra"));

        // The last tab's category has no goods on the server, so its page shows `iv_empty` instead
        // of a list.
        pager.setCurrentItem(3);
        View empty = ((TabFragmentAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.iv_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    /**
     * Shortcut 3 on the home page checks the classify radio button and moves the pager to page 3,
     * so the shortcut index and the tab index line up.
     */
    @Test
    public void homeShortcutLandsOnTheCategoryPageItNames() {
        HomePageActivity home = start(HomePageActivity.class);
        TabLayout tabs = home.findViewById(R.id.tablayout);
        waitFor(() -> tabs.getTabCount() == 4);
        RecyclerView shortcuts = home.findViewById(R.id.rv_classify);
        item(shortcuts, 3).performClick();
        assertTrue(((RadioButton) home.findViewById(R.id.rb_classify)).isChecked());
        assertEquals(3, ((ViewPager) home.findViewById(R.id.tab_viewpager)).getCurrentItem());
    }

    @Test
    public void detailShowsTheGoodsFromTheServerAndRecordsAFootprint() {
        // Logging in is needed for the server to record the footprint checked at the end.
        loginSeedMember();
        DetailActivity d = detail(1);
        TextView name = d.findViewById(R.id.nanzhuang);
        waitFor(() -> name.getText().length() > 0);
        List<String> shown = texts(d.getWindow().getDecorView());
        for (String text : new String[]{"无线蓝牙耳机", "降噪长续航", "￥199.0", "299.0", "可抵扣积分：20", "销量：320",
                "1/3", "快递：10.00", "有货", "广东 深圳", "优品数码旗舰店", "智能手环", "￥159.00"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // The newest comment is the one with the largest `time`; `get()` throws if goods 1 has no
        // comments, so the seed data must hold at least one.
        Shop.Comment newest = server.goods(1).comments.stream().max((a, b) -> Long.compare(a.time, b.time)).get();
        assertEquals(newest.content, ((TextView) d.findViewById(R.id.tv_content)).getText().toString());

        RecyclerView recommended = d.findViewById(R.id.goodsdeil);
        // A recommended item reloads the same activity in place rather than starting a new one, so
        // `name` and `qiangm` in `d` change to the new goods.
        item(recommended, 0).performClick();
        waitFor(() -> name.getText().toString().equals("智能手环"));
        assertEquals("￥159.0", ((TextView) d.findViewById(R.id.qiangm)).getText().toString());
        // The footprint of the goods just opened is the member's newest.
        waitFor(() -> server.member(PHONE).footprints.get(0).goodsId == 201);
    }

    @Test
    public void specDialogAddsThePickedSkuAndQuantityToTheCart() {
        loginSeedMember();
        // The home activity is started first so that its cart tab can be checked after the dialog
        // adds the line.
        HomePageActivity home = start(HomePageActivity.class);
        DetailActivity d = detail(5);
        waitFor(() -> ((TextView) d.findViewById(R.id.nanzhuang)).getText().length() > 0);
        Dialog dialog = openSpecs(d);
        RecyclerView groups = dialog.findViewById(R.id.rv_list);
        assertEquals("颜色", ((TextView) item(groups, 0).findViewById(R.id.tv_spec_name)).getText().toString());
        assertEquals("尺码", ((TextView) item(groups, 1).findViewById(R.id.tv_spec_name)).getText().toString());
        TextView price = dialog.findViewById(R.id.tv_shop_price);
        TextView stock = dialog.findViewById(R.id.tv_shop_stock);
        // The dialog opens on the first value of each group, with price 59.00 and stock 20.
        assertEquals("￥59.00", price.getText().toString());
        assertEquals("库存20件", stock.getText().toString());

        pickValue(groups, 0, 1); // 蓝色, keeping M
        assertEquals("￥62.00", price.getText().toString());
        assertEquals("库存10件", stock.getText().toString());
        pickValue(groups, 1, 1); // L, keeping 蓝色
        assertEquals("库存3件", stock.getText().toString());
        assertEquals("已选蓝色 L ", ((TextView) dialog.findViewById(R.id.tv_select_result)).getText().toString());

        TextView count = dialog.findViewById(R.id.tv_count);
        // Four taps on plus leave the count at 3 because the chosen SKU (blue, L) has stock 3,
        // which caps the count; one tap on minus then gives 2.
        for (int i = 0; i < 4; i++) {
            dialog.findViewById(R.id.tv_add).performClick();
        }
        assertEquals("3", count.getText().toString());
        dialog.findViewById(R.id.tv_jian).performClick();
        assertEquals("2", count.getText().toString());

        dialog.findViewById(R.id.tv_add_shop_cart).performClick();
        // Only the chosen SKU 504 gets a cart line, with quantity 2; the default SKU 501 gets
        // none, so `quantityInCart` returns 0 for it.
        waitFor(() -> quantityInCart(504) == 2);
        assertEquals(0, quantityInCart(501));
        home.findViewById(R.id.rb_cart).performClick();
        View cart = home.findViewById(R.id.elv_shopping_car);
        waitFor(() -> texts(cart).contains("￥62.00"));

        // Buying at once skips the cart. `cartId` is "sku|quantity", so "504|2" here, and `ifcart`
        // "0" marks a purchase that does not come from the cart.
        dialog.findViewById(R.id.tv_immediate_purchase).performClick();
        Intent buy = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("504|2", buy.getStringExtra("cartId"));
        assertEquals("0", buy.getStringExtra("ifcart"));
    }

    /**
     * No login is done here, so the server refuses the cart call and its message is shown as a
     * toast.
     */
    @Test
    public void addToCartWithoutLoginShowsTheServerMessage() {
        DetailActivity d = detail(2);
        waitFor(() -> ((TextView) d.findViewById(R.id.nanzhuang)).getText().length() > 0);
        Dialog dialog = openSpecs(d);
        dialog.findViewById(R.id.tv_add_shop_cart).performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opening goods 1 first leaves a second detail screen below, so the test can check that a
     * favourite change reaches every open detail screen and not just the one tapped.
     */
    @Test
    public void collectTogglesTheFavouriteOnTheServerAndTheIcon() {
        loginSeedMember();
        // Goods 1, a favourite, stays open under the screen that toggles goods 2.
        DetailActivity behind = detail(1);
        waitFor(() -> ((TextView) behind.findViewById(R.id.nanzhuang)).getText().length() > 0);
        DetailActivity d = detail(2);
        waitFor(() -> ((TextView) d.findViewById(R.id.nanzhuang)).getText().length() > 0);
        TextView collect = d.findViewById(R.id.tv_add_collect);
        collect.performClick();
        waitFor(() -> server.member(PHONE).favourites.contains(2));
        waitFor(() -> showsIcon(collect, R.mipmap.collect_true3));
        // No wait is needed here, because the lower screen's icon is expected to be updated by the
        // time the top screen's icon has changed.
        assertTrue(showsIcon(behind.findViewById(R.id.tv_add_collect), R.mipmap.collect_true3));
        collect.performClick();
        waitFor(() -> !server.member(PHONE).favourites.contains(2));
        waitFor(() -> !showsIcon(collect, R.mipmap.collect_true3));
    }

    @Test
    public void recommendedGoodsShowsItsOwnFavouriteIconAndSpecs() {
        loginSeedMember();
        DetailActivity d = detail(1);
        TextView name = d.findViewById(R.id.nanzhuang);
        waitFor(() -> name.getText().length() > 0);
        TextView collect = d.findViewById(R.id.tv_add_collect);
        // The seed member's favourites hold goods 1, not its recommended goods 2.
        assertTrue(showsIcon(collect, R.mipmap.collect_true3));
        item(d.findViewById(R.id.goodsdeil), 0).performClick();
        waitFor(() -> name.getText().toString().equals("智能手环"));
        // After switching to goods 2 the icon must go back to the not-favourite image, and the
        // spec dialog must show goods 2's price 159.00 rather than goods 1's.
        assertTrue(showsIcon(collect, R.mipmap.shou_cang));
        Dialog dialog = openSpecs(d);
        assertEquals("￥159.00", ((TextView) dialog.findViewById(R.id.tv_shop_price)).getText().toString());
    }

    @Test
    public void collectBeforeTheDetailsArriveIsIgnored() {
        loginSeedMember();
        // The server's answers reach the screen only when the test lets them in.
        TestScheduler held = new TestScheduler();
        // Every main-thread scheduler asked for while this handler is set is the `TestScheduler`,
        // so the server's answers wait on `held` and the tap lands before any details exist.
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> held);
        DetailActivity d;
        try {
            d = detail(2);
            d.findViewById(R.id.tv_add_collect).performClick();
        } finally {
            // Resetting in `finally` restores the real main-thread scheduler for later tests;
            // streams already subscribed keep `held`.
            RxAndroidPlugins.reset();
        }
        // Each poll runs the held actions, so the details arrive only inside this loop. When they
        // have, the favourites must still lack goods 2, which shows the early tap was dropped.
        waitFor(() -> {
            held.triggerActions();
            return ((TextView) d.findViewById(R.id.nanzhuang)).getText().length() > 0;
        });
        assertFalse(server.member(PHONE).favourites.contains(2));
    }

    @Test
    public void openStoreShowsTheStoreAndItsGoodsPaged() {
        DetailActivity d = detail(1);
        // `minei` is filled once the detail response has arrived, and the store button needs that
        // data before it can open the store.
        waitFor(() -> ((TextView) d.findViewById(R.id.minei)).getText().length() > 0);
        d.findViewById(R.id.tv_open_store).performClick();
        Intent intent = nextStarted();
        assertEquals(ComDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("storeId", 0));

        ComDetailsActivity store = start(ComDetailsActivity.class, intent);
        TextView storeName = store.findViewById(R.id.tv_store_name);
        RecyclerView grid = store.findViewById(R.id.recycler);
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        assertEquals("优品数码旗舰店", storeName.getText().toString());
        SmartRefreshLayout refresh = store.findViewById(R.id.refresh_Layout);
        refresh.autoLoadMore();
        waitFor(() -> grid.getAdapter().getItemCount() == 7);
        // The name is cleared so that its being set again marks the point where the answer to the
        // past-the-last-page load has been handled.
        storeName.setText("");
        refresh.autoLoadMore(); // past the last page
        waitFor(() -> storeName.getText().length() > 0);
        // Loading past the last page leaves the refresh layout visible and the grid at 7 items.
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(7, grid.getAdapter().getItemCount());

        item(grid, 0).performClick();
        Intent opened = nextStarted();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("extra"));
    }

    @Test
    public void commentEntryListsTheGoodsCommentsPaged() {
        DetailActivity d = detail(1);
        waitFor(() -> ((TextView) d.findViewById(R.id.nanzhuang)).getText().length() > 0);
        // `tv2` is the comment entry; it passes the goods id as the string extra `goodsCommonId`.
        d.findViewById(R.id.tv2).performClick();
        Intent intent = nextStarted();
        assertEquals(EvaluateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("goodsCommonId"));

        EvaluateActivity comments = start(EvaluateActivity.class, intent);
        RecyclerView list = comments.findViewById(R.id.rv_comment);
        // Comments are paged like the goods grid: 6 on the first page, and load-more appends one
        // more.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertTrue(texts(list).contains("音质很好，佩戴舒服"));
        ((SmartRefreshLayout) comments.findViewById(R.id.refresh_Layout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 7);
    }

    @Test
    public void goodsWithoutCommentsShowsTheEmptyImage() {
        // Goods 2 has no comments on the server, so the comment screen shows `iv_empty`.
        EvaluateActivity comments = start(EvaluateActivity.class,
                new Intent(app(), EvaluateActivity.class).putExtra("goodsCommonId", "2"));
        View empty = comments.findViewById(R.id.iv_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void cartIconReturnsToTheCartTabAndServiceOpensTheStoreChat() {
        HomePageActivity home = start(HomePageActivity.class);
        DetailActivity d = detail(1);
        waitFor(() -> ((TextView) d.findViewById(R.id.nanzhuang)).getText().length() > 0);
        // The service button opens `ChatActivity1` with the store's mobile number taken from the
        // detail data.
        d.findViewById(R.id.tv_open_kefu).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity1.class.getName(), chat.getComponent().getClassName());
        assertEquals("13600136001", chat.getStringExtra("mobile"));

        // The cart icon finishes the detail screen and switches the home screen below it to its
        // cart tab.
        d.findViewById(R.id.iv_shopping_cart).performClick();
        assertTrue(d.isFinishing());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_cart)).isChecked());
    }

    // ---- helpers ----

    private static final String PHONE = shopserver.ShopServer.SEED_PHONE;

    /**
     * The goods id goes into the "extra" extra as a string, which is the form the detail screen
     * reads.
     */
    private DetailActivity detail(int commonid) {
        return start(DetailActivity.class,
                new Intent(app(), DetailActivity.class).putExtra("extra", String.valueOf(commonid)));
    }

    /** Taps "add to cart" at the bottom and waits for the spec dialog to list the server's SKUs. */
    private static Dialog openSpecs(DetailActivity d) {
        d.findViewById(R.id.tv_good_detail_shop_cart).performClick();
        // `getLatestDialog` returns the most recently shown dialog, so it must be read right after
        // the click that opens the spec dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView price = dialog.findViewById(R.id.tv_shop_price);
        waitFor(() -> price.getText().length() > 0);
        return dialog;
    }

    /**
     * `group` indexes the spec rows in `rv_list`, and `value` indexes the values in that row's own
     * `rv_special` list.
     */
    private static void pickValue(RecyclerView groups, int group, int value) {
        RecyclerView values = item(groups, group).findViewById(R.id.rv_special);
        item(values, value).performClick();
    }

    /**
     * Returns the quantity of the first cart line for `goodsId`, or 0 if the seed member has no
     * such line.
     */
    private static int quantityInCart(int goodsId) {
        for (Shop.CartLine line : server.member(PHONE).cart) {
            if (line.goodsId == goodsId) {
                return line.quantity;
            }
        }
        return 0;
    }

    private static boolean showsIcon(TextView view, int mipmap) {
        // Index 1 of `getCompoundDrawables` is the top drawable. Two drawables loaded from the
        // same resource share a `ConstantState`, so comparing those tells which image is shown. A
        // view with no top drawable never matches.
        Drawable top = view.getCompoundDrawables()[1];
        return top != null && top.getConstantState() == view.getResources().getDrawable(mipmap).getConstantState();
    }
}
