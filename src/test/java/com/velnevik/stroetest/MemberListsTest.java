/*
 * Checks the seed member's favourites, footprint and feedback screens, plus screens that no other
 * screen starts, against the server's record for the seed phone. The favourites and footprint
 * tests change data through the UI: they collect a goods item, or long-press a row and confirm the
 * dialog. They then wait until both the server record and the list agree. The feedback tests fill
 * the form, answer the picture picker with a file from the cache directory, and read the stored
 * feedback back.
 */
package com.velnevik.stroetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnevik.stroetest.ui.BindingActivity;
import com.velnevik.stroetest.ui.CommodityStopActivity;
import com.velnevik.stroetest.ui.CustomerActivity;
import com.velnevik.stroetest.ui.DetailActivity;
import com.velnevik.stroetest.ui.EvaluationActivity;
import com.velnevik.stroetest.ui.FeedbackActivity;
import com.velnevik.stroetest.ui.FootprintActivity;
import com.velnevik.stroetest.ui.GameWebViewActivity;
import com.velnevik.stroetest.ui.OrderDetailsActivity;
import com.velnevik.stroetest.ui.PlatformServiceAgreementActivity;
import com.velnevik.stroetest.ui.SystemActivity;
import com.velnevik.stroetest.ui.WholeShopActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.Shop;
import shopserver.ShopServer;

/** Issue 9: favourites, footprint, feedback and the screens nothing opens. */
public class MemberListsTest extends ShopTestBase {

    /**
     * Key for every lookup of the logged-in member's record on the server.
     */
    private static final String PHONE = ShopServer.SEED_PHONE;

    @Test
    public void favouritesListTheCollectedGoodsAndRemoveThemToEmpty() {
        loginSeedMember();
        DetailActivity detail = start(DetailActivity.class,
                new Intent(app(), DetailActivity.class).putExtra("extra", "2"));
        // Waits until the goods title has loaded, so the collect tap acts on a fully shown goods
        // page.
        waitFor(() -> ((TextView) detail.findViewById(R.id.nanzhuang)).getText().length() > 0);
        detail.findViewById(R.id.tv_add_collect).performClick();
        waitFor(() -> server.member(PHONE).favourites.contains(2));
        // Read after collecting, so the count includes any seed favourites plus goods 2.
        int count = server.member(PHONE).favourites.size();

        CommodityStopActivity favourites = start(CommodityStopActivity.class);
        RecyclerView list = favourites.findViewById(R.id.rv_goods_store);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // The goods just collected (goods 2, 智能手环) must head the list.
        assertEquals("智能手环", texts(item(list, 0)).get(0));
        ((SmartRefreshLayout) favourites.findViewById(R.id.refresh_Layout)).autoLoadMore();
        idle();
        assertEquals(count, list.getAdapter().getItemCount());

        item(list, 0).performClick();
        Intent opened = nextStarted();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("extra"));

        // Removes every favourite, each time through the first row. remaining is copied because
        // the lambdas need an effectively final value. At zero the list count is not awaited; the
        // empty image is checked at the end instead.
        for (int left = count - 1; left >= 0; left--) {
            int remaining = left;
            longPress(item(list, 0));
            // A long press must open the delete dialog, not the goods.
            assertNull("a long press opens nothing", nextStarted());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_con).performClick();
            waitFor(() -> server.member(PHONE).favourites.size() == remaining);
            if (remaining > 0) {
                waitFor(() -> list.getAdapter().getItemCount() == remaining);
            }
        }
        assertFalse(server.member(PHONE).favourites.contains(2));
        View empty = favourites.findViewById(R.id.iv_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void footprintGroupsTheGoodsByDayAndDeletesOne() {
        loginSeedMember();
        // Groups the footprints by the local calendar day of their timestamp. The time is in
        // seconds, hence the ×1000 for Date. First-seen order is kept: three footprints on one day
        // and two on the next give {day1=3, day2=2}.
        Map<String, Integer> perDay = new LinkedHashMap<>();
        for (Shop.Footprint f : server.member(PHONE).footprints) {
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(f.time * 1000));
            perDay.put(day, perDay.containsKey(day) ? perDay.get(day) + 1 : 1);
        }
        FootprintActivity footprint = start(FootprintActivity.class);
        RecyclerView days = footprint.findViewById(R.id.rv_foot);
        waitFor(() -> days.getAdapter().getItemCount() == perDay.size());
        List<String> shownDays = new ArrayList<>();
        for (int i = 0; i < perDay.size(); i++) {
            shownDays.add(((TextView) item(days, i).findViewById(R.id.tv_time)).getText().toString());
            assertEquals(perDay.get(shownDays.get(i)).intValue(), goodsOfDay(days, i).getAdapter().getItemCount());
        }
        // The day headers must match those days in the same order, so the screen keeps the
        // server's order.
        assertEquals(new ArrayList<>(perDay.keySet()), shownDays);

        // The test needs footprints on at least two days.
        RecyclerView yesterday = goodsOfDay(days, 1);
        String name = ((TextView) item(yesterday, 0).findViewById(R.id.tv_goods_name)).getText().toString();
        // The count of day 0 used as an index points just past the first day's entries, at the
        // first goods of the second day, when footprints are stored grouped by day. With 3 on day
        // 0 this is footprints.get(3).
        Shop.Footprint first = server.member(PHONE).footprints.get(perDay.get(shownDays.get(0)));
        item(yesterday, 0).performClick();
        Intent opened = nextStarted();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen takes a goods common id, not a SKU id, so the footprint's goods id is
        // translated first.
        assertEquals(String.valueOf(commonidOf(first.goodsId)), opened.getStringExtra("extra"));

        longPress(item(yesterday, 0));
        assertNull("a long press opens nothing", nextStarted());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_con).performClick();
        // The server must have dropped every footprint of that goods id, and the nested list must
        // no longer show its name.
        waitFor(() -> server.member(PHONE).footprints.stream().noneMatch(f -> f.goodsId == first.goodsId));
        assertFalse(texts(yesterday).contains(name));
    }

    @Test
    public void feedbackShowsTheServiceNumberAndSendsTheFormWithAPicture() throws IOException {
        loginSeedMember();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        assertEquals("1.0", ((TextView) feedback.findViewById(R.id.tv_verson_name)).getText().toString());
        feedback.findViewById(R.id.tr_call_phone).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent must carry exactly the number the screen displays.
        assertEquals("tel:" + ((TextView) feedback.findViewById(R.id.tv_number)).getText(), dial.getDataString());

        feedback.findViewById(R.id.mine_setting).performClick();
        Intent form = nextStarted();
        assertEquals(CustomerActivity.class.getName(), form.getComponent().getClassName());
        CustomerActivity customer = start(CustomerActivity.class, form);
        ((EditText) customer.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        ((EditText) customer.findViewById(R.id.et_phone)).setText("13800138000");
        customer.findViewById(R.id.btn_add_picture).performClick();
        ShadowActivity shadow = shadowOf(customer);
        // The picture button must ask for content with a result expected.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Writes a small file into the cache directory and delivers its URI as the picker's
        // result, as if the user had chosen it.
        File picture = new File(app().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        }
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        customer.findViewById(R.id.btn_submit).performClick();
        // The form finishes once the submit has been answered, so this wait stands in for the
        // network round trip.
        waitFor(customer::isFinishing);
        // New feedback is appended, so the last entry is the one just sent.
        Shop.Feedback sent = last(server.member(PHONE).feedback);
        assertEquals("希望增加夜间模式", sent.text);
        assertEquals("13800138000", sent.mobile);
        assertEquals(1, sent.images.size());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithoutTextIsRefused() {
        loginSeedMember();
        // Taken before the tap, to prove an empty form stores nothing.
        int before = server.member(PHONE).feedback.size();
        CustomerActivity customer = start(CustomerActivity.class);
        customer.findViewById(R.id.btn_submit).performClick();
        // Runs the pending main-looper work so the refusal toast exists before it is read.
        idle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(customer.isFinishing());
        assertEquals(before, server.member(PHONE).feedback.size());
    }

    @Test
    public void screensNothingOpensShowWhatTheyHold() throws IOException {
        SystemActivity system = start(SystemActivity.class);
        WebView page = system.findViewById(R.id.webbsystem);
        assertEquals("file:///android_asset/news_three.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = app().getAssets().open("news_three.html")) {
            byte[] buf = new byte[4096];
            // Decodes only what the first read returns, up to 4096 bytes, which is enough for the
            // heading check.
            String html = new String(buf, 0, in.read(buf), StandardCharsets.UTF_8);
            assertTrue(html.contains("系统通知"));
        }

        PlatformServiceAgreementActivity agreement = start(PlatformServiceAgreementActivity.class);
        assertTrue(texts(agreement.getWindow().getDecorView()).contains("平台服务协议"));
        agreement.findViewById(R.id.iv_back).performClick();
        assertTrue(agreement.isFinishing());

        BindingActivity binding = start(BindingActivity.class);
        assertTrue(texts(binding.getWindow().getDecorView()).contains("账号绑定"));

        assertTrue(texts(start(EvaluationActivity.class).getWindow().getDecorView()).contains("评价成功"));
        assertTrue(texts(start(OrderDetailsActivity.class).getWindow().getDecorView()).contains("订单详情"));
        assertTrue(texts(start(WholeShopActivity.class).getWindow().getDecorView()).contains("全部商品"));
    }

    @Test
    public void gameWebViewLoadsTheGameTheServerNames() {
        GameWebViewActivity game = start(GameWebViewActivity.class);
        WebView web = game.findViewById(R.id.web_view);
        // The page URL comes from the server, so the test waits until something has been loaded.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(server.baseUrl() + "page/farm.html", shadowOf(web).getLastLoadedUrl());
    }

    // ---- helpers ----

    private static RecyclerView goodsOfDay(RecyclerView days, int position) {
        // Each day row nests its own list of goods.
        return item(days, position).findViewById(R.id.rv_child_foot);
    }

    /** The goods_commonid of the goods that has this SKU. */
    private static int commonidOf(int goodsId) {
        // Scans common ids upward from 1, with no upper bound, and returns the first whose SKUs
        // include goodsId.
        for (int commonid = 1; ; commonid++) {
            for (Shop.Sku sku : server.goods(commonid).skus) {
                if (sku.goodsId == goodsId) {
                    return commonid;
                }
            }
        }
    }

    private static <T> T last(List<T> list) {
        // Throws IndexOutOfBoundsException on an empty list.
        return list.get(list.size() - 1);
    }

    private static void idle() {
        // Runs everything queued on the main looper, so work posted by a click or load completes
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
