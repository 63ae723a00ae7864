/*
 * Drives the shopping flow under Robolectric against a local ShopServer: the cart tab on the home
 * screen, quantity changes, deletion, checkout into the confirmation screen, the address and
 * voucher pickers, order submission with each payment choice, the order-placed and completion
 * pages, and the cashier. Each test first sets server state through the API helpers, where setCart
 * empties and refills a member's cart. It then clicks views and waits for the UI. Finally it
 * checks both what is shown and the server's member records: cart lines, orders, pay type and
 * state. Payment answers come from PayTask, whose static answerPaidForTests flag a test may set
 * and the After method resets.
 */
package com.velnevik.stroetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.velnevik.stroetest.bean.OrderListDataBean;
import com.velnevik.stroetest.frament.shoppingutil.RoundCornerDialog;
import com.velnevik.stroetest.ui.AddressActivity;
import com.velnevik.stroetest.ui.ConfirmOrderActivity;
import com.velnevik.stroetest.ui.HomePageActivity;
import com.velnevik.stroetest.ui.MyOrderActivity;
import com.velnevik.stroetest.ui.OrderActivity;
import com.velnevik.stroetest.ui.OrderCompleteActivity;
import com.velnevik.stroetest.ui.OrderFulfillmentActivity;
import com.velnevik.stroetest.ui.PayActivity;
import com.velnevik.stroetest.ui.VouchersActivity;
import com.velnevik.stroetest.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.Shop;
import shopserver.ShopServer;

/** Issue 5: cart, quantity, delete, checkout, address and voucher, submit and pay, cashier. */
public class CartTest extends ShopTestBase {
    /**
     * A second seeded member, used where the seed member's cart or addresses would get in the way.
     * Its token has the seed-token plus phone form, and loginAs pairs it with member id 2.
     */
    private static final String OTHER_PHONE = "13900139001";
    private static final String OTHER_TOKEN = "seed-token-13900139001";

    /**
     * Runs after every test so that a test which makes PayTask answer paid does not carry that
     * answer into the next one; the flag is static and outlives each activity.
     */
    @After
    public void billingAnswersUnpaid() {
        PayTask.answerPaidForTests = false;
    }

    // ---- jobs ----

    @Test
    public void cartTabListsLinesByStoreAndReloadsOnAddCartSuccess() {
        loginSeedMember();
        // Two lines from two stores: the list groups each line under its store, so both store
        // titles and both goods names must be shown.
        setCart(ShopServer.SEED_TOKEN, 502, 1, 901, 2);
        View cart = openCart();
        List<String> shown = texts(cart);
        assertTrue(shown.toString(), shown.contains("潮流服饰专营店"));
        assertTrue(shown.contains("纯棉T恤"));
        assertTrue(shown.contains("鲜味食品馆"));
        assertTrue(shown.contains("坚果礼盒"));

        // The item is added behind the app's back through the API. Only the posted addCartSuccess
        // event makes the cart tab reload, which is why the wait comes after the post.
        api("membercart/cart_add", ShopServer.SEED_TOKEN, "{\"goods_id\":\"201\",\"quantity\":\"1\"}");
        EventBus.getDefault().post("addCartSuccess");
        waitFor(() -> texts(cart).contains("智能手环"));
        assertTrue(texts(cart).contains("优品数码旗舰店"));
    }

    @Test
    public void emptyCartShowsItsViewWhoseButtonOpensCategories() {
        // This is the other member, logged in with member id 2. setCart with no pairs only
        // deletes, which leaves an empty cart.
        loginAs(OTHER_PHONE, OTHER_TOKEN, "2");
        setCart(OTHER_TOKEN);
        HomePageActivity home = start(HomePageActivity.class);
        home.findViewById(R.id.rb_cart).performClick();
        View empty = home.findViewById(R.id.rl_no_contant);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.elv_shopping_car).getVisibility());

        // The empty view's button switches the home tabs to the classify tab rather than starting
        // a new screen.
        home.findViewById(R.id.btnshan).performClick();
        assertEquals(R.id.rb_classify, ((android.widget.RadioGroup) home.findViewById(R.id.rg_tabs)).getCheckedRadioButtonId());
    }

    @Test
    public void minusAndPlusChangeTheQuantityOnTheServerAndTheTotalFollows() {
        loginSeedMember();
        setCart(ShopServer.SEED_TOKEN, 901, 2);
        View cart = openCart();
        View line = cartLine(cart, "坚果礼盒");
        // Selecting the line puts it into the total: 2 x 88.00 = 176.00.
        line.findViewById(R.id.iv_select_goods).performClick();
        TextView total = cart.findViewById(R.id.tv_total_price);
        assertEquals("￥176.00", total.getText().toString());

        // Plus asks the server for quantity 3. The total waits on the reply and becomes 3 x 88.00
        // = 264.00, and the server's cart line then holds 3.
        cartLine(cart, "坚果礼盒").findViewById(R.id.tv_add).performClick();
        waitFor(() -> "￥264.00".equals(total.getText().toString()));
        assertEquals(3, quantity(ShopServer.SEED_PHONE, 901));
        assertEquals("3", ((TextView) cartLine(cart, "坚果礼盒").findViewById(R.id.tv_goods_num)).getText().toString());

        // Minus brings the line back to 2 and the total to 176.00. cartLine is looked up again
        // each time because the list may rebuild its row views after a reply.
        cartLine(cart, "坚果礼盒").findViewById(R.id.tv_subtract).performClick();
        waitFor(() -> "￥176.00".equals(total.getText().toString()));
        assertEquals(2, quantity(ShopServer.SEED_PHONE, 901));
        assertEquals("2", ((TextView) cartLine(cart, "坚果礼盒").findViewById(R.id.tv_goods_num)).getText().toString());
    }

    @Test
    public void plusBeyondTheStockSaysSoAndChangesNothing() {
        loginSeedMember();
        // Three of goods 504 is set up as the limit here: plus is refused with the 库存不足 toast, and
        // the server still holds 3.
        setCart(ShopServer.SEED_TOKEN, 504, 3);
        View cart = openCart();
        cartLine(cart, "纯棉T恤").findViewById(R.id.tv_add).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(3, quantity(ShopServer.SEED_PHONE, 504));
    }

    @Test
    public void deleteRemovesExactlyTheSelectedLinesAfterTheConfirmDialog() {
        loginSeedMember();
        // The list shows the newest line first: 智能手环, 纯棉T恤, 坚果礼盒.
        setCart(ShopServer.SEED_TOKEN, 901, 2, 502, 1, 201, 1);
        View cart = openCart();
        // The title bar's right button switches the cart to edit mode, where the delete button
        // shows.
        cart.findViewById(R.id.tv_titlebar_right).performClick();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.btn_delete).getVisibility());

        // With nothing selected, delete only toasts, and no RoundCornerDialog opens.
        cart.findViewById(R.id.btn_delete).performClick();
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof RoundCornerDialog);

        // Selects goods 502 and 201 and leaves 901. After the confirm tap, the server keeps only
        // the 901 line.
        cartLine(cart, "纯棉T恤").findViewById(R.id.iv_select_goods).performClick();
        cartLine(cart, "智能手环").findViewById(R.id.iv_select_goods).performClick();
        cart.findViewById(R.id.btn_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除商品吗？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> cartGoods(ShopServer.SEED_PHONE).size() == 1);
        assertEquals(901, (int) cartGoods(ShopServer.SEED_PHONE).get(0));
        assertFalse(texts(cart).contains("纯棉T恤"));
        assertTrue(texts(cart).contains("坚果礼盒"));

        // A second deletion sends only its own line: no line of the first is sent again.
        cart.findViewById(R.id.tv_titlebar_right).performClick();
        cartLine(cart, "坚果礼盒").findViewById(R.id.iv_select_goods).performClick();
        cart.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> cartGoods(ShopServer.SEED_PHONE).isEmpty());
        // With the cart empty on the server, the reload event brings up the empty view. The final
        // check asserts that the 购物车中没有该商品 toast never appeared across both deletions.
        EventBus.getDefault().post("addCartSuccess");
        waitFor(() -> cart.findViewById(R.id.rl_no_contant).getVisibility() == View.VISIBLE);
        assertFalse(ShadowToast.showedToast("购物车中没有该商品"));
    }

    @Test
    public void checkoutOpensTheConfirmationWithTheServersPreviewAndDefaultAddress() {
        loginSeedMember();
        setCart(ShopServer.SEED_TOKEN, 502, 1, 901, 2);
        View cart = openCart();
        // The checkout intent carries cart line ids, so the id of the 901 line is read from the
        // server.
        int cartId = cartId(ShopServer.SEED_PHONE, 901);
        // Select all covers both lines: 176.00 + 59.00 = 235.00. Deselecting the T-shirt line
        // leaves 176.00.
        cart.findViewById(R.id.ll_select_all).performClick();
        assertEquals("￥235.00", ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString());
        cartLine(cart, "纯棉T恤").findViewById(R.id.iv_select_goods).performClick();
        assertEquals("￥176.00", ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString());
        // Checkout passes the selected line as cartId|quantity with ifcart 1.
        cart.findViewById(R.id.btn_order).performClick();
        Intent intent = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(cartId + "|2", intent.getStringExtra("cartId"));
        assertEquals("1", intent.getStringExtra("ifcart"));

        ConfirmOrderActivity confirm = confirm(intent);
        List<String> shown = texts(confirm.findViewById(R.id.rv_goods));
        assertTrue(shown.toString(), shown.contains("鲜味食品馆"));
        assertTrue(shown.contains("坚果礼盒"));
        assertTrue(shown.contains("x2"));
        assertFalse(shown.contains("纯棉T恤"));
        assertEquals("￥176.00", text(confirm, R.id.tv_total_price));
        // tv_total_mm is the payable sum before the switch is touched: 176.00 of goods plus 10 of
        // freight = 186.0.
        assertEquals("￥186.0", text(confirm, R.id.tv_total_mm));
        assertEquals("王小明", text(confirm, R.id.tv_address_name));
        assertEquals("广东省 深圳市 南山区科技园路1号", text(confirm, R.id.tv_detail_address));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_address_default).getVisibility());

        // Unchecked, the switch takes the points off: 176 points are worth 17.6.
        confirm.findViewById(R.id.switch1).performClick();
        assertEquals("￥168.4", text(confirm, R.id.tv_total_mm));
    }

    @Test
    public void checkoutWithoutAnAddressSaysSoAndSubmitIsRefused() {
        loginAs(OTHER_PHONE, OTHER_TOKEN, "2");
        int orders = server.member(OTHER_PHONE).orders.size();
        // ifcart 0 with 901|1 shows 坚果礼盒, so here the pair names goods 901 with quantity 1, and no
        // cart line is needed.
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, new Intent(app(), ConfirmOrderActivity.class)
                .putExtra("cartId", "901|1").putExtra("ifcart", "0"));
        waitFor(() -> texts(confirm.findViewById(R.id.rv_goods)).contains("坚果礼盒")
                && text(confirm, R.id.tv_detail_address).length() > 0);
        String address = text(confirm, R.id.tv_detail_address);
        // The member has no address. Either prompt text is accepted, since the test only needs a
        // prompt where an address would be.
        assertTrue(address, address.equals("请添加地址") || address.equals("未设置收货地址，请添加地址再购买"));

        // Submit is refused with a toast, and the member's order count on the server stays the
        // same.
        confirm.findViewById(R.id.btn_comit).performClick();
        waitFor(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, server.member(OTHER_PHONE).orders.size());
    }

    @Test
    public void addressRowPicksAnAddressAndVoucherRowPicksAVoucher() {
        loginSeedMember();
        setCart(ShopServer.SEED_TOKEN, 901, 2);
        ConfirmOrderActivity confirm = confirm(checkoutIntent(901, 2));

        // The address row starts the picker with status 1. Picking a row there ends it with result
        // code 500. The result is handed back by hand through receiveResult.
        confirm.findViewById(R.id.ll_address_info).performClick();
        Intent pick = nextStarted();
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("status", 0));
        AddressActivity picker = start(AddressActivity.class, pick);
        RecyclerView addresses = picker.findViewById(R.id.rv_address);
        waitFor(() -> addresses.getAdapter().getItemCount() == 2);
        row(addresses, "上海市 浦东新区世纪大道100号").performClick();
        assertEquals(500, shadowOf(picker).getResultCode());
        shadowOf(confirm).receiveResult(pick, 500, shadowOf(picker).getResultIntent());
        assertEquals("上海市 浦东新区世纪大道100号", text(confirm, R.id.tv_detail_address));
        // The picked address is not the default, so the default tag hides.
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_address_default).getVisibility());

        confirm.findViewById(R.id.rl_vouchers).performClick();
        Intent vouchers = nextStarted();
        assertEquals(VouchersActivity.class.getName(), vouchers.getComponent().getClassName());
        VouchersActivity list = start(VouchersActivity.class, vouchers);
        RecyclerView rows = list.findViewById(R.id.rv_vouchers);
        // The list has two vouchers. Picking 新人券 returns result code 30000 and takes 5 off: 186.0
        // - 5 = 181.0.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(texts(rows).contains("满100减10"));
        row(rows, "新人券").performClick();
        assertEquals(30000, shadowOf(list).getResultCode());
        shadowOf(confirm).receiveResult(vouchers, 30000, shadowOf(list).getResultIntent());
        assertEquals("新人券", text(confirm, R.id.tv_vouchers_num));
        assertEquals("￥181.0", text(confirm, R.id.tv_total_mm));

        // 176 points take 17.6 off; the voucher's 5 stay off both ways.
        confirm.findViewById(R.id.switch1).performClick();
        assertEquals("￥163.4", text(confirm, R.id.tv_total_mm));
        confirm.findViewById(R.id.switch1).performClick();
        assertEquals("￥181.0", text(confirm, R.id.tv_total_mm));
    }

    @Test
    public void submitCreatesAnUnpaidOrderAndAlipayAnswersUnpaid() throws Exception {
        loginSeedMember();
        setCart(ShopServer.SEED_TOKEN, 502, 1, 901, 2);
        int before = server.member(ShopServer.SEED_PHONE).orders.size();
        ConfirmOrderActivity confirm = confirm(checkoutIntent(901, 2));
        // Submit places an order for the selected line only: goods 901 x 2 in state 10. The
        // T-shirt line stays in the cart.
        confirm.findViewById(R.id.btn_comit).performClick();
        waitFor(() -> server.member(ShopServer.SEED_PHONE).orders.size() == before + 1);
        Shop.Order order = lastOrder(ShopServer.SEED_PHONE);
        assertEquals(10, order.state);
        assertEquals(901, order.goods.get(0).goodsId);
        assertEquals(2, order.goods.get(0).num);
        assertEquals(1, cartGoods(ShopServer.SEED_PHONE).size());
        // The new order's pay_sn appears in the API's state_new order list.
        assertTrue(api("Memberorder/order_list", ShopServer.SEED_TOKEN, "{\"state_type\":\"state_new\"}")
                .toString().contains(order.paySn));

        // The order is placed: its page opens; Alipay then answers unpaid.
        waitFor(() -> "6001".equals(field(confirm, "resultStatus")));
        Intent placed = nextStarted();
        assertEquals(OrderFulfillmentActivity.class.getName(), placed.getComponent().getClassName());
        // Two seconds of main-looper time pass with no further screen started, and the order keeps
        // state 10 after the unpaid answer.
        idleFor(2000);
        assertNull(nextStarted());
        assertEquals(10, lastOrder(ShopServer.SEED_PHONE).state);
    }

    @Test
    public void wechatAnswersUnpaid() throws Exception {
        loginSeedMember();
        setCart(ShopServer.SEED_TOKEN, 901, 1);
        ConfirmOrderActivity confirm = confirm(checkoutIntent(901, 1));
        // Selecting cb_weixin1 makes submit ask for a WeChat prepay id. That id equals wx plus the
        // order's pay_sn, and the order's pay type is wxpay_app.
        confirm.findViewById(R.id.cb_weixin1).performClick();
        confirm.findViewById(R.id.btn_comit).performClick();
        waitFor(() -> field(confirm, "prepay_id") != null);
        Shop.Order order = lastOrder(ShopServer.SEED_PHONE);
        assertEquals("wxpay_app", order.payType);
        assertEquals("wx" + order.paySn, field(confirm, "prepay_id"));
        assertEquals(OrderFulfillmentActivity.class.getName(), nextStarted().getComponent().getClassName());
        idleFor(2000);
        assertNull(nextStarted());
        assertEquals(10, lastOrder(ShopServer.SEED_PHONE).state);
    }

    @Test
    public void aConfirmationLeftUnderTheOrderPlacedPageLeavesTheNextOrderAlone() {
        loginSeedMember();
        setCart(ShopServer.SEED_TOKEN, 502, 1, 901, 1);
        // After Alipay answers 6001, the first confirmation stays alive beneath the order-placed
        // page.
        ConfirmOrderActivity first = confirm(checkoutIntent(901, 1));
        first.findViewById(R.id.btn_comit).performClick();
        waitFor(() -> "6001".equals(field(first, "resultStatus")));
        String firstSn = lastOrder(ShopServer.SEED_PHONE).paySn;
        assertEquals(OrderFulfillmentActivity.class.getName(), nextStarted().getComponent().getClassName());

        ConfirmOrderActivity second = confirm(checkoutIntent(502, 1));
        second.findViewById(R.id.cb_weixin1).performClick();
        second.findViewById(R.id.btn_comit).performClick();
        waitFor(() -> field(second, "prepay_id") != null);
        // After the second order, the first screen's paySn still names its own order. Only the
        // second order's placed page opens, and nothing follows within two seconds.
        assertEquals(firstSn, field(first, "paySn"));
        assertEquals(OrderFulfillmentActivity.class.getName(), nextStarted().getComponent().getClassName());
        idleFor(2000);
        assertNull(nextStarted());
        assertEquals("wxpay_app", lastOrder(ShopServer.SEED_PHONE).payType);
    }

    @Test
    public void unionPayIsRefusedBeforeAnyOrder() {
        loginSeedMember();
        setCart(ShopServer.SEED_TOKEN, 901, 1);
        int before = server.member(ShopServer.SEED_PHONE).orders.size();
        ConfirmOrderActivity confirm = confirm(checkoutIntent(901, 1));
        // cb_weixin selects the option refused with 银联暂不可用. idleFor(0) runs the queued main-looper
        // tasks before the order count is compared.
        confirm.findViewById(R.id.cb_weixin).performClick();
        confirm.findViewById(R.id.btn_comit).performClick();
        assertEquals("银联暂不可用", ShadowToast.getTextOfLatestToast());
        idleFor(0);
        assertEquals(before, server.member(ShopServer.SEED_PHONE).orders.size());
    }

    @Test
    public void paidAlipayOpensTheCompletionWithTheOrdersAmountAndPoints() {
        loginSeedMember();
        setCart(ShopServer.SEED_TOKEN, 901, 1);
        // PayTask now answers paid, so the status becomes 9000. One second later the completion
        // page opens with the order's paySn, and the confirmation finishes.
        PayTask.answerPaidForTests = true;
        ConfirmOrderActivity confirm = confirm(checkoutIntent(901, 1));
        confirm.findViewById(R.id.btn_comit).performClick();
        waitFor(() -> "9000".equals(field(confirm, "resultStatus")));
        String paySn = lastOrder(ShopServer.SEED_PHONE).paySn;
        assertEquals(OrderFulfillmentActivity.class.getName(), nextStarted().getComponent().getClassName());
        idleFor(1000);
        Intent complete = nextStarted();
        assertEquals(OrderCompleteActivity.class.getName(), complete.getComponent().getClassName());
        assertEquals(paySn, complete.getStringExtra("paySn"));
        assertTrue(confirm.isFinishing());

        OrderCompleteActivity done = start(OrderCompleteActivity.class, complete);
        TextView paid = done.findViewById(R.id.tv_real_price);
        waitFor(() -> paid.getText().length() > 0);
        // 88.00 and 10.00 freight; the goods earn 8 points.
        assertEquals("实付：￥98.00", paid.getText().toString());
        assertEquals("获得8积分", text(done, R.id.tv_points));
        done.findViewById(R.id.tv_open_home).performClick();
        assertEquals(HomePageActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The order-info link passes the order as a serialized goodsBean whose pay_sn is the paid
        // order's.
        done.findViewById(R.id.tv_order_info).performClick();
        Intent order = nextStarted();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(paySn, ((OrderListDataBean.OrderGroupListBean.OrderListBean) order.getSerializableExtra("goodsBean")).getPay_sn());
    }

    @Test
    public void orderPlacedPageOpensMyOrdersAndHome() {
        loginSeedMember();
        // The order-placed page is started on its own, and its two links are found by their text.
        Activity placed = start(OrderFulfillmentActivity.class);
        withText(placed.getWindow().getDecorView(), "查看订单").performClick();
        assertEquals(MyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        withText(placed.getWindow().getDecorView(), "返回首页").performClick();
        assertEquals(HomePageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cashierShowsAmountAndCountDownAndPaysUnpaid() throws Exception {
        loginSeedMember();
        // The order is placed straight through buy_step2 with pay type wxpay_app. The cashier then
        // opens with alipay_app, and the pay-type check further down shows the cashier's own
        // request changed it.
        String paySn = api("Memberbuy/buy_step2", ShopServer.SEED_TOKEN,
                "{\"ifcart\":\"0\",\"cart_id\":\"1001|1\",\"address_id\":\"1\",\"pay_message\":\"\","
                        + "\"pay_type\":\"wxpay_app\",\"use_points\":\"0\"}")
                .getAsJsonObject("result").get("pay_sn").getAsString();
        PayActivity pay = start(PayActivity.class, new Intent(app(), PayActivity.class)
                .putExtra("paySn", paySn).putExtra("pay_type", "alipay_app").putExtra("realPrice", "79.00"));
        assertEquals("79.00", text(pay, R.id.tv_price));
        idleFor(0);
        String left = text(pay, R.id.tv_timer);
        // Either 30:00 or 29:59 is accepted. The reading one minute later follows the same branch:
        // 30:00 goes to 29:00, and 29:59 goes to 28:59.
        assertTrue(left, left.equals("剩余支付时间 30:00") || left.equals("剩余支付时间 29:59"));
        idleFor(60000);
        assertEquals(left.endsWith("30:00") ? "剩余支付时间 29:00" : "剩余支付时间 28:59", text(pay, R.id.tv_timer));
        // payInfo is the order string the cashier fetched, and it must carry out_trade_no equal to
        // the order's pay_sn.
        waitFor(() -> field(pay, "payInfo") != null);
        assertTrue(((String) field(pay, "payInfo")).contains("out_trade_no=" + paySn));
        assertEquals("alipay_app", lastOrder(ShopServer.SEED_PHONE).payType);

        pay.findViewById(R.id.tv_pay).performClick();
        // Waiting until the pay answer is queued ensures the two idle seconds cover it. Afterwards
        // no screen opens, the cashier stays, and the order keeps state 10.
        waitFor(CartTest::payAnswerScheduled);
        idleFor(2000);
        assertNull(nextStarted());
        assertFalse(pay.isFinishing());
        assertEquals(10, lastOrder(ShopServer.SEED_PHONE).state);
    }

    // ---- helpers ----

    private void loginAs(String phone, String token, String memberId) {
        // Stores the login that the app reads from shared preferences: token, phone and member id.
        // No server call is made.
        SharedPreferencesUtil.saveData(app(), "token", token);
        SharedPreferencesUtil.saveData(app(), "mobile", phone);
        SharedPreferencesUtil.saveData(app(), "memberId", memberId);
    }

    /** Opens the cart tab of the home screen and waits for its lines. */
    private View openCart() {
        // Returns the view two levels above the list, which the tests use as the cart root holding
        // the title bar, total, select-all, delete and order buttons. The wait needs both a group
        // in the adapter and a laid-out child, because groups can exist before any row is on
        // screen.
        HomePageActivity home = start(HomePageActivity.class);
        home.findViewById(R.id.rb_cart).performClick();
        ExpandableListView list = home.findViewById(R.id.elv_shopping_car);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0 && list.getChildCount() > 0);
        return (View) list.getParent().getParent();
    }

    private ConfirmOrderActivity confirm(Intent intent) {
        // Returns only once goods rows are laid out, the address text is filled and the screen's
        // addressId field is set, so a submit right after has an address to send.
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, intent);
        RecyclerView goods = confirm.findViewById(R.id.rv_goods);
        // The preview shows the address too; the default address request gives its id.
        waitFor(() -> goods.getAdapter().getItemCount() > 0 && goods.getChildCount() > 0
                && text(confirm, R.id.tv_detail_address).length() > 0 && !"".equals(field(confirm, "addressId")));
        return confirm;
    }

    /** The intent the cart's checkout gives for one selected line. */
    private Intent checkoutIntent(int goodsId, int quantity) {
        // Reads the cart line id from the server, so setCart must have added the goods first;
        // otherwise cartId throws.
        return new Intent(app(), ConfirmOrderActivity.class)
                .putExtra("cartId", cartId(ShopServer.SEED_PHONE, goodsId) + "|" + quantity).putExtra("ifcart", "1");
    }

    /** The shown row (group or child view) of the cart list that holds this text. */
    private static View cartLine(View cart, String text) {
        return row(cart.findViewById(R.id.elv_shopping_car), text);
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock by millis and runs the tasks due in that span.
        // idleFor(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The cashier handles the pay answer 2 s on; its count-down ticks only 1 s ahead. */
    private static boolean payAnswerScheduled() {
        // True only when the latest scheduled task lies more than 1000 ms past now, which a
        // one-second count-down tick never does.
        return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 1000;
    }

    /** A screen's own state that shows nowhere (what the pay step answered). */
    private static Object field(Object screen, String name) {
        try {
            // getDeclaredField looks only at the screen's own class, not its superclasses. A
            // missing field or failed access fails the test with an AssertionError.
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Shop.Order lastOrder(String phone) {
        List<Shop.Order> orders = server.member(phone).orders;
        // Takes the last element of the member's order list as the newest order. An empty list
        // throws IndexOutOfBoundsException.
        return orders.get(orders.size() - 1);
    }

    private static List<Integer> cartGoods(String phone) {
        // Returns goods ids in the server's cart order, with duplicates if two lines hold the same
        // goods.
        List<Integer> goods = new ArrayList<>();
        for (Shop.CartLine line : server.member(phone).cart) {
            goods.add(line.goodsId);
        }
        return goods;
    }

    private static int quantity(String phone, int goodsId) {
        for (Shop.CartLine line : server.member(phone).cart) {
            if (line.goodsId == goodsId) {
                return line.quantity;
            }
        }
        // 0 means the goods has no line in the cart.
        return 0;
    }

    private static int cartId(String phone, int goodsId) {
        for (Shop.CartLine line : server.member(phone).cart) {
            if (line.goodsId == goodsId) {
                return line.cartId;
            }
        }
        // Unlike quantity, a missing line fails the test rather than returning a default.
        throw new AssertionError("no cart line for " + goodsId);
    }

    /** Empties the member's cart on the server and adds the lines (goods id, quantity, ...). */
    private static void setCart(String token, int... goodsAndQuantity) {
        // Collects every line id from each store group of the cart list and deletes them in one
        // comma-joined cart_del call. The call is skipped when the cart is already empty.
        JsonArray stores = api("Membercart/cart_list", token, "{}").getAsJsonObject("result").getAsJsonArray("cart_list");
        List<String> ids = new ArrayList<>();
        for (JsonElement store : stores) {
            for (JsonElement line : store.getAsJsonObject().getAsJsonArray("goods")) {
                ids.add(line.getAsJsonObject().get("cart_id").getAsString());
            }
        }
        if (!ids.isEmpty()) {
            api("Membercart/cart_del", token, "{\"cart_id\":\"" + String.join(",", ids) + "\"}");
        }
        // Adds each goods-and-quantity pair in turn, so the last pair becomes the newest line. For
        // example, setCart(t, 502, 1, 901, 2) adds one of 502, then two of 901. An odd count
        // throws ArrayIndexOutOfBoundsException at the missing quantity.
        for (int i = 0; i < goodsAndQuantity.length; i += 2) {
            api("membercart/cart_add", token,
                    "{\"goods_id\":\"" + goodsAndQuantity[i] + "\",\"quantity\":\"" + goodsAndQuantity[i + 1] + "\"}");
        }
    }

}
