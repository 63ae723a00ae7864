/*
 * Tests the order screens end to end: the my-orders tabs and their cancel, pay, confirm-receipt
 * and delete actions, plus order detail, logistics, reviews and refunds. Each test checks what the
 * screens show and how the seed member's orders on the server change. Most tests open
 * MyOrderActivity, show a tab, take an order's row and its labelled action button, confirm the
 * dialog and wait for the list to change. orderIntent captures the intent an order row sends, so
 * detail screens start with the data the list really passes. order and refund read the server's
 * records to verify the outcome.
 */
package com.velnevik.stroetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnevik.stroetest.adapter.TabFragmentAdapter;
import com.velnevik.stroetest.bean.OrderListDataBean.OrderGroupListBean.OrderListBean;
import com.velnevik.stroetest.ui.ConfirmOrderActivity;
import com.velnevik.stroetest.ui.DetailActivity;
import com.velnevik.stroetest.ui.DetailsActivity;
import com.velnevik.stroetest.ui.EvaluateActivity;
import com.velnevik.stroetest.ui.HomePageActivity;
import com.velnevik.stroetest.ui.MyOrderActivity;
import com.velnevik.stroetest.ui.MyRefundActivity;
import com.velnevik.stroetest.ui.OrderActivity;
import com.velnevik.stroetest.ui.PublicationActivity;
import com.velnevik.stroetest.ui.RefundActivity;
import com.velnevik.stroetest.ui.TranslateActivity;
import com.velnevik.stroetest.ui.jpush.ChatActivity1;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import shopserver.Shop;
import shopserver.ShopServer;

/** Issue 7: my orders, order actions, order detail, logistics, reviews and refunds. */
public class OrderTest extends ShopTestBase {

    /** The jobs change orders: every test starts from the seed data. */
    @Before
    public void freshShop() throws Exception {
        // The shared server is stopped and replaced before each test. The new one listens on port
        // 0, meaning any free port, so its base URL can differ. pointAppAtServer must therefore
        // run after start, and the login that follows goes to the new server.
        server.stop();
        server = ShopServer.start(0);
        pointAppAtServer();
        loginSeedMember();
    }

    /**
     * Five tabs: all, then one per order state. The seed gives 7 orders in total and exactly one
     * per state tab.
     */
    @Test
    public void myOrdersListEachStateAndARowOpensTheOrder() {
        MyOrderActivity screen = fromMineTab(R.id.tv_mine_order, MyOrderActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("待评价", tabs.getTabAt(4).getText().toString());

        RecyclerView all = tab(screen, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 7);
        assertEquals(Arrays.asList("潮流服饰专营店", "待付款", "纯棉T恤"), texts(orderRow(all, 0)).subList(0, 3));
        assertEquals(Arrays.asList("优品数码旗舰店", "待发货", "智能手环"), texts(orderRow(all, 1)).subList(0, 3));

        // Index 0 is unused because the loop starts at tab 1. tags[i] is the extra_data the row's
        // intent must carry for tab i.
        String[] states = {null, "待付款", "待发货", "待收货", "待评价"};
        String[] tags = {null, "tabtwo", "tabthree", "tabfour", "pinjia"};
        for (int i = 1; i < 5; i++) {
            RecyclerView list = tab(screen, i);
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            assertEquals(states[i], texts(orderRow(list, 0)).get(1));
            orderRow(list, 0).performClick();
            Intent detail = nextStarted();
            assertEquals(OrderActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(tags[i], detail.getStringExtra("extra_data"));
            // The seed's order i is the one in the state of tab i.
            assertEquals(i, ((OrderListBean) detail.getSerializableExtra("goodsBean")).getOrder_id());
        }
        // Order 3 holds two of goods 1101 at ￥45.00 each.
        assertTrue(texts(orderRow(tab(screen, 3), 0)).contains("共计2件商品  合计:￥90.00"));
    }

    /**
     * Places 4 more orders through the checkout API, giving 11 orders (7 seed + 4). The first page
     * shows 10, and load more adds the 11th.
     */
    @Test
    public void myOrdersLoadMoreAppendsTheNextPageAndAReturnReloadsThePageOnce() {
        for (int i = 0; i < 4; i++) {
            api("Memberbuy/buy_step2", ShopServer.SEED_TOKEN,
                    "{\"cart_id\":\"501|1\",\"ifcart\":\"0\",\"address_id\":\"1\",\"pay_type\":\"alipay_app\"}");
        }
        // Uses a controller rather than start so the test can drive pause and resume itself.
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class).setup();
        RecyclerView list = tab(screen.get(), 0);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // A resume must reload just the first page, so the list drops back to 10 instead of
        // growing or keeping 11.
        screen.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() != 11);
        assertEquals(10, list.getAdapter().getItemCount());
        // Tears the activity down explicitly, since this test built it itself.
        screen.pause().stop().destroy();
    }

    /**
     * Tab 1 holds the one unpaid order. After confirming, it leaves that tab, and a fresh screen's
     * all-tab shows the same first row as cancelled (已取消).
     */
    @Test
    public void cancelAnUnpaidOrderAfterItsDialog() {
        RecyclerView list = tab(start(MyOrderActivity.class), 1);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        button(list, R.id.btnselect, "取消订单").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定要取消这条订单吗?", ((TextView) dialog.findViewById(R.id.tv_messages)).getText().toString());
        dialog.findViewById(R.id.tv_logout_con).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

        RecyclerView all = tab(start(MyOrderActivity.class), 0);
        waitFor(() -> all.getAdapter().getItemCount() == 7);
        assertEquals("已取消", texts(orderRow(all, 0)).get(1));
    }

    /**
     * The checkout intent must rebuild the order's goods as cart id "501|1", the same form the
     * checkout API takes above, with ifcart "0" for a direct buy.
     */
    @Test
    public void payNowOpensCheckoutWithTheOrdersGoods() {
        RecyclerView list = tab(start(MyOrderActivity.class), 1);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        button(list, R.id.btnzhuijia, "立即付款").performClick();
        Intent checkout = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("501|1", checkout.getStringExtra("cartId"));
        assertEquals("0", checkout.getStringExtra("ifcart"));
    }

    /**
     * Confirming the shipped order must set its state to 40 on the server, and the review tab
     * grows from its one seed order to 2.
     */
    @Test
    public void confirmReceiptMovesAShippedOrderToReview() {
        MyOrderActivity screen = start(MyOrderActivity.class);
        RecyclerView list = tab(screen, 3);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        button(list, R.id.btnzhuijia, "确认收货").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_con).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(40, order(3).state);

        RecyclerView review = tab(start(MyOrderActivity.class), 4);
        waitFor(() -> review.getAdapter().getItemCount() == 2);
    }

    @Test
    public void deleteAFinishedOrder() {
        RecyclerView all = tab(start(MyOrderActivity.class), 0);
        waitFor(() -> all.getAdapter().getItemCount() == 7);
        // Row 6 is the last of the seven. Scrolling and then idling makes its holder exist before
        // orderRow reads it.
        all.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        View row = orderRow(all, 6);
        assertEquals("交易完成", texts(row).get(1));
        button(row, R.id.btnzhuijia, "删除订单").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_con).performClick();
        // The row must leave the list and the server must only mark order 7 deleted.
        waitFor(() -> all.getAdapter().getItemCount() == 6);
        assertTrue(order(7).deleted);
    }

    @Test
    public void orderDetailShowsTheOrderAndItsEntriesWork() {
        // orderIntent(3, 0) opens the shipped order 3 as the list would, so the detail shows real
        // list data.
        OrderActivity screen = start(OrderActivity.class, orderIntent(3, 0));
        assertEquals("待收货", text(screen, R.id.tv_order_state));
        assertEquals("8000000003", text(screen, R.id.tv_no));
        assertEquals("9000000003", text(screen, R.id.tv_jiaoyi));
        assertEquals("鲜味食品馆", text(screen, R.id.tv_store));
        Shop.Order order = order(3);
        // Goods, freight and total prices must match the server's order amounts, with ￥10.00 as
        // the freight.
        assertEquals("￥" + order.goodsAmount, text(screen, R.id.tv_total_price));
        assertEquals("￥10.00", text(screen, R.id.tv_order_price));
        assertEquals("￥" + order.orderAmount, text(screen, R.id.tv_total));
        assertTrue(text(screen, R.id.tv_name_phone).startsWith(order.receiverName + "  " + order.receiverPhone));
        assertTrue(text(screen, R.id.tv_address).endsWith(order.receiverAddress));
        assertFalse(text(screen, R.id.tv_order_time).isEmpty());
        RecyclerView goods = screen.findViewById(R.id.rv_goods);
        // Order 3 holds two goods rows. The second opens DetailActivity for goods common id "11",
        // and the first row's status button starts a refund for goods 901.
        assertEquals(2, goods.getChildCount());
        assertTrue(texts(goods.getChildAt(1)).contains("手工牛肉干"));

        goods.getChildAt(1).performClick();
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("extra"));

        // The call and chat entries use the store's phone and the seller's mobile from the order.
        screen.findViewById(R.id.tv_call).performClick();
        assertEquals(Uri.parse("tel:0571-55550003"), nextStarted().getData());
        screen.findViewById(R.id.tv_account).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity1.class.getName(), chat.getComponent().getClassName());
        assertEquals("13600136003", chat.getStringExtra("mobile"));

        goods.getChildAt(0).findViewById(R.id.btn_status).performClick();
        Intent refund = nextStarted();
        assertEquals(RefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(901, ((OrderListBean.ExtendOrderGoodsBean) refund.getSerializableExtra("OrderBean")).getGoods_id());
    }

    @Test
    public void callingAStoreWithoutAPhoneShowsAToast() {
        // Serialises the order bean to JSON, drops extend_store.store_phone and rebuilds the bean.
        // The screen then sees a store with no phone, must show a toast, and must start nothing.
        Intent intent = orderIntent(3, 0);
        Gson gson = new Gson();
        JsonObject order = gson.toJsonTree(intent.getSerializableExtra("goodsBean")).getAsJsonObject();
        order.getAsJsonObject("extend_store").remove("store_phone");
        intent.putExtra("goodsBean", gson.fromJson(order, OrderListBean.class));
        OrderActivity screen = start(OrderActivity.class, intent);
        screen.findViewById(R.id.tv_call).performClick();
        assertEquals("电话不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
    }

    /**
     * The shipped order's logistics button must pass the order number and a goods image URL. The
     * screen lists 3 traces, newest first, shows the newest in the header too, and copies the
     * waybill number to the clipboard.
     */
    @Test
    public void logisticsShowTheParcelsTracesLatestFirstAndCopyItsNumber() {
        RecyclerView list = tab(start(MyOrderActivity.class), 3);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        button(list, R.id.btnselect, "查看物流").performClick();
        Intent intent = nextStarted();
        assertEquals(TranslateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("8000000003", intent.getStringExtra("ordersn"));
        assertTrue(intent.getStringExtra("goodsImg").startsWith("http://"));

        TranslateActivity screen = start(TranslateActivity.class, intent);
        RecyclerView traces = screen.findViewById(R.id.rv_logistics);
        waitFor(() -> traces.getChildCount() == 3);
        String latest = "【深圳】快件已到达南山科技园营业点，正在派送";
        assertEquals(latest, text(screen, R.id.tv_receive_goods_address));
        assertEquals(latest, ((TextView) traces.getChildAt(0).findViewById(R.id.tvAcceptStation)).getText().toString());
        assertEquals("【杭州】商家已发货，顺丰快递已揽收",
                ((TextView) traces.getChildAt(2).findViewById(R.id.tvAcceptStation)).getText().toString());
        assertEquals("SF1000000003", text(screen, R.id.tv_no));

        screen.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1000000003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * The one order awaiting review is order 4, for goods common id 3. Submitting text plus a
     * picture must append a comment with one image to goods 3, set order 4's evaluation to 1, and
     * show the text on the goods' comment screen.
     */
    @Test
    public void aReviewWithAPictureShowsInTheGoodsComments() throws IOException {
        RecyclerView list = tab(start(MyOrderActivity.class), 4);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        button(list, R.id.btnzhuijia, "评价").performClick();
        Intent intent = nextStarted();
        assertEquals(PublicationActivity.class.getName(), intent.getComponent().getClassName());

        PublicationActivity screen = start(PublicationActivity.class, intent);
        assertEquals("充电宝 20000mAh", text(screen, R.id.tv_goods_name));
        ((EditText) screen.findViewById(R.id.et_content)).setText("充电很快，做工不错");
        pickPicture(screen);
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);

        List<Shop.Comment> comments = server.goods(3).comments;
        Shop.Comment review = comments.get(comments.size() - 1);
        assertEquals("充电很快，做工不错", review.content);
        assertEquals(1, review.images.size());
        assertEquals(1, order(4).evaluation);

        EvaluateActivity evaluate = start(EvaluateActivity.class,
                new Intent(app(), EvaluateActivity.class).putExtra("goodsCommonId", "3"));
        View page = evaluate.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("充电很快，做工不错"));
    }

    /**
     * Same submit, but orderId arrives as an int extra instead of coming from the list. The review
     * must still be stored against order 4.
     */
    @Test
    public void aReviewOpenedWithAnIntOrderIdIsStoredToo() {
        Intent intent = new Intent(app(), PublicationActivity.class).putExtra("orderId", 4)
                .putExtra("goodsName", "充电宝 20000mAh");
        PublicationActivity screen = start(PublicationActivity.class, intent);
        ((EditText) screen.findViewById(R.id.et_content)).setText("好用");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals(1, order(4).evaluation);
    }

    /**
     * Starts a refund for the first goods of order 2, the awaiting-shipment order, from its detail
     * screen. The server must record it with state 1, the reason and an uploaded picture URL. The
     * refund list's first tab must then show it as 待审核 and open its details by refund number.
     */
    @Test
    public void aRefundIsListedUnderPendingReviewAndItsDetailsOpen() throws IOException {
        OrderActivity order = start(OrderActivity.class, orderIntent(2, 0));
        RecyclerView goods = order.findViewById(R.id.rv_goods);
        goods.getChildAt(0).findViewById(R.id.btn_status).performClick();
        Intent intent = nextStarted();

        RefundActivity screen = start(RefundActivity.class, intent);
        assertEquals("智能手环", text(screen, R.id.tv_goods_name));
        ((EditText) screen.findViewById(R.id.et_reason)).setText("不想要了");
        ((EditText) screen.findViewById(R.id.et_explain)).setText("未拆封");
        pickPicture(screen);
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        Shop.Refund refund = refund(2);
        assertEquals(1, refund.state);
        assertEquals("不想要了", refund.reason);
        assertTrue(refund.pics.startsWith("http://"));

        RecyclerView list = refundTab(fromMineTab(R.id.tv_mine_refund, MyRefundActivity.class), 0);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        // Triggers load more twice and waits each time until the latest dialog is no longer
        // showing. After the first attempt the layout must stay visible and accept another load
        // more.
        layout.autoLoadMore();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertTrue(layout.autoLoadMore());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        View row = list.getChildAt(0);
        assertEquals(Arrays.asList("优品数码旗舰店", "智能手环", "待审核"), texts(row).subList(0, 3));
        row.findViewById(R.id.btnzhuijia).performClick();
        Intent details = nextStarted();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(refund.sn, details.getStringExtra("refundNo"));

        DetailsActivity detail = start(DetailsActivity.class, details);
        assertEquals("不想要了", text(detail, R.id.tv_couse));
        assertEquals(refund.sn, text(detail, R.id.tv_no));
        assertEquals("智能手环", text(detail, R.id.tv_name));
        // The refund details must match the server's refund record and the store's phone and
        // mobile.
        assertEquals("￥" + refund.amount, text(detail, R.id.tv_money));
        detail.findViewById(R.id.tv_call).performClick();
        assertEquals(Uri.parse("tel:0755-88880001"), nextStarted().getData());
        detail.findViewById(R.id.tv_connect).performClick();
        assertEquals("13600136001", nextStarted().getStringExtra("mobile"));
    }

    /**
     * Builds a refund intent from the first goods of the seventh order in the all tab, the
     * finished order. The server must refuse it with the already-refunded toast, and the screen
     * must stay open.
     */
    @Test
    public void aSecondRefundOfTheSameOrderIsRefused() {
        Intent intent = new Intent(app(), RefundActivity.class)
                .putExtra("OrderBean", ((OrderListBean) orderIntent(0, 6).getSerializableExtra("goodsBean")).getExtend_order_goods().get(0));
        RefundActivity screen = start(RefundActivity.class, intent);
        ((EditText) screen.findViewById(R.id.et_reason)).setText("再次申请");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "该订单已申请过退款".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    // ---- helpers ----

    /** The screen an entry of the home page's mine tab opens. */
    private <T extends Activity> T fromMineTab(int entry, Class<T> screen) {
        // Checks the mine radio button so the entry is on screen, then verifies which activity the
        // entry starts before launching it with that exact intent.
        HomePageActivity home = start(HomePageActivity.class);
        ((RadioButton) home.findViewById(R.id.rb_mine)).setChecked(true);
        home.findViewById(entry).performClick();
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** The order list of the pager's tab at index, shown. */
    private static RecyclerView tab(MyOrderActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Selecting the page and idling lets the fragment create its view. getView would be null
        // for a page never shown.
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TabFragmentAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recView);
    }

    private static RecyclerView refundTab(MyRefundActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        // Same as tab, but refund fragments hold their list under a different id.
        return ((TabFragmentAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recycler);
    }

    /** The store order shown at position in an order list (each group holds one). */
    private static View orderRow(RecyclerView list, int position) {
        // Each list item wraps a nested list of store orders. Only its first child is used, so
        // callers rely on one store order per item.
        RecyclerView group = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rv_order_parent);
        return group.getChildAt(0);
    }

    /** The action button of the first order in a list, checking its label. */
    private static View button(RecyclerView list, int id, String label) {
        return button(orderRow(list, 0), id, label);
    }

    private static View button(View row, int id, String label) {
        TextView button = find(row, id);
        // The button must be visible and carry the expected label, so a wrong order state fails
        // here rather than tapping the wrong action.
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(label, button.getText().toString());
        return button;
    }

    /** The view with this id in a row, outside the row's nested goods list. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, int id) {
        // Walks the row depth-first and returns the first view with the id. RecyclerView subtrees
        // are skipped, so ids inside the nested goods rows never match. If nothing matches it
        // returns null, and the caller's next use of the view throws.
        if (view.getId() == id) {
            return (T) view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The intent a tap on the order at position in the tab sends. */
    private Intent orderIntent(int tab, int position) {
        RecyclerView list = tab(start(MyOrderActivity.class), tab);
        // Waits until the list holds more than position items, then scrolls and idles so the row's
        // holder exists before the tap.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        orderRow(list, position).performClick();
        return nextStarted();
    }

    /** Picks a small picture as the system picker would answer the screen's request. */
    private static void pickPicture(Activity screen) throws IOException {
        // Taps the screen's picture button and answers its result request with a small file from
        // the cache directory, so the screen receives a file URI as its picture.
        screen.findViewById(R.id.btn_add_picture).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        File file = new File(app().getCacheDir(), "review.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static Shop.Order order(int id) {
        // Searches the seed member's orders by id. A missing id fails the test instead of
        // returning null.
        for (Shop.Order o : server.member(ShopServer.SEED_PHONE).orders) {
            if (o.id == id) {
                return o;
            }
        }
        throw new AssertionError("no order " + id);
    }

    private static Shop.Refund refund(int orderId) {
        // Returns the first refund recorded for the order. Failing when there is none keeps
        // assertions from reading a null record.
        for (Shop.Refund r : server.member(ShopServer.SEED_PHONE).refunds) {
            if (r.orderId == orderId) {
                return r;
            }
        }
        throw new AssertionError("no refund of order " + orderId);
    }
}
