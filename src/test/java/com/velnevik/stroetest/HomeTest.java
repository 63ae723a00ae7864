/*
 * Drives the home page and its mine tab with Robolectric against the shop server, checking what
 * each part shows and which activity each tap starts. Each test starts an activity, taps a view,
 * then either reads the intent the tap sent with nextStarted or uses waitFor until the server's
 * answers reach the views. The helpers reach into the home sub-tab fragments, the carousel widgets
 * and the server's lock. Holding that lock delays the server's replies, so a test can act before
 * the data arrives.
 */
package com.velnevik.stroetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnevik.stroetest.ui.ActiveActivity;
import com.velnevik.stroetest.ui.CodeScanActivity;
import com.velnevik.stroetest.ui.CommodityStopActivity;
import com.velnevik.stroetest.ui.DetailActivity;
import com.velnevik.stroetest.ui.FeedbackActivity;
import com.velnevik.stroetest.ui.FootprintActivity;
import com.velnevik.stroetest.ui.GameActivity;
import com.velnevik.stroetest.ui.HomePageActivity;
import com.velnevik.stroetest.ui.LoginActivity;
import com.velnevik.stroetest.ui.MainActivity;
import com.velnevik.stroetest.ui.MyOrderActivity;
import com.velnevik.stroetest.ui.MyRefundActivity;
import com.velnevik.stroetest.ui.OverseasActivity;
import com.velnevik.stroetest.ui.ParadiseActivity;
import com.velnevik.stroetest.ui.SearchActivity;
import com.velnevik.stroetest.ui.SetUpActivity;
import com.velnevik.stroetest.ui.SigninActivity;
import com.velnevik.stroetest.ui.WebViewActivity;
import com.velnevik.stroetest.ui.jpush.ContactActivity;
import com.velnevik.stroetest.ui.jpush.MessageActivity;

import org.junit.Test;

import java.lang.reflect.Field;

import shopserver.ShopServer;

/** Issue 2's jobs: the app starts to its home tab, and the home tab and the mine tab do their jobs. */
public class HomeTest extends ShopTestBase {

    /**
     * MainActivity must launch HomePageActivity by itself. The intent it sent is passed into
     * start, so the home page runs as it was actually launched. The flash-sale strip and the first
     * sub-tab list must then fill with goods from the server.
     */
    @Test
    public void startOpensHomeWithTheServersGoods() {
        start(MainActivity.class);
        Intent home = nextStarted();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        Activity page = start(HomePageActivity.class, home);
        RecyclerView strip = page.findViewById(R.id.rv_goods_style);
        waitFor(() -> texts(strip).contains("无线蓝牙耳机"));
        RecyclerView tab = tabList(page, 0);
        waitFor(() -> texts(tab).contains("机械键盘"));
        assertTrue(texts(page.findViewById(R.id.rg_tabs)).contains("首页"));
    }

    /**
     * Logs in first because the first slide's link carries the member id: it must end in
     * member_id=1, the seed member's id. The top carousel must hold 3 slides and the centre one 2
     * before anything is tapped.
     */
    @Test
    public void bothCarouselsShowTheAdsAndTheFirstOpensItsPage() {
        loginSeedMember();
        Activity page = start(HomePageActivity.class);
        ViewPager top = slides(page, R.id.bag_banner);
        ViewPager center = slides(page, R.id.bag_banner1);
        waitFor(() -> top.getAdapter() != null && top.getAdapter().getCount() == 3
                && center.getAdapter() != null && center.getAdapter().getCount() == 2);
        // Child 0 of the pager is the first slide only once the adapter has created its pages,
        // which the wait above ensures.
        top.getChildAt(0).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/ad1.html?member_id=1", web.getStringExtra("url"));
        assertEquals("banner", web.getStringExtra("type"));
    }

    /**
     * The eight shortcuts pair by index with screens and pages. A non-null screen means the tap
     * must start that activity. A null one means the page stays put and the category pager must
     * move to pages[i]: shortcut 3 goes to page 3, shortcuts 1 and 7 to page 0.
     */
    @Test
    public void eachShortcutOpensItsScreenOrItsCategoryPage() {
        Activity page = start(HomePageActivity.class);
        RecyclerView shortcuts = page.findViewById(R.id.rv_classify);
        ViewPager categories = page.findViewById(R.id.tab_viewpager);
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 4);
        Class<?>[] screens = {OverseasActivity.class, null, ActiveActivity.class, null, GameActivity.class,
                ParadiseActivity.class, SigninActivity.class, null};
        int[] pages = {0, 0, 0, 3, 0, 0, 0, 0};
        for (int i = 0; i < screens.length; i++) {
            // Clicking the home button first brings the shortcut list back into view before every
            // tap. Waiting for the holder at position 7 makes sure all eight shortcuts are laid
            // out before one is tapped.
            page.findViewById(R.id.rb_home).performClick();
            waitFor(() -> shortcuts.isShown() && shortcuts.findViewHolderForAdapterPosition(7) != null);
            shortcuts.findViewHolderForAdapterPosition(i).itemView.performClick();
            if (screens[i] != null) {
                assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
            } else {
                assertTrue(categories.isShown());
                assertEquals("shortcut " + i, pages[i], categories.getCurrentItem());
            }
        }
        // Each loop pass takes at most one started intent. Nothing left over therefore proves that
        // the three category shortcuts started no activity.
        assertEquals(null, nextStarted());
    }

    /**
     * Taps category shortcut 3 before any categories exist. Once the four categories arrive, both
     * the pager and the tab strip must still settle on index 3, labelled 家居.
     */
    @Test
    public void aShortcutTappedBeforeTheCategoriesArriveStillLandsOnItsPage() throws Exception {
        Activity page;
        // Start and tap happen while the lock is held, so no server reply can reach the page in
        // between.
        synchronized (serverLock()) {
            page = start(HomePageActivity.class);
            RecyclerView shortcuts = page.findViewById(R.id.rv_classify);
            shortcuts.findViewHolderForAdapterPosition(3).itemView.performClick();
        }
        ViewPager categories = page.findViewById(R.id.tab_viewpager);
        TabLayout tabs = page.findViewById(R.id.tablayout);
        waitFor(() -> categories.getAdapter() != null && tabs.getTabCount() == 4);
        assertEquals(3, categories.getCurrentItem());
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals("家居", tabs.getTabAt(3).getText().toString());
    }

    /**
     * The strip must hold exactly 5 goods, including the named ones and a price, but not 智能手环. The
     * item at position 1 must open DetailActivity with the goods common id "3" as its extra.
     */
    @Test
    public void flashSaleStripShowsRush4AndOpensTheGoods() {
        Activity page = start(HomePageActivity.class);
        RecyclerView strip = page.findViewById(R.id.rv_goods_style);
        waitFor(() -> strip.getAdapter().getItemCount() > 0 && strip.findViewHolderForAdapterPosition(0) != null);
        assertEquals(5, strip.getAdapter().getItemCount());
        assertTrue(texts(strip).containsAll(java.util.Arrays.asList("无线蓝牙耳机", "￥199.00", "充电宝 20000mAh")));
        assertFalse(texts(strip).contains("智能手环"));
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("extra"));
    }

    @Test
    public void subTabsShowTheirRushGoodsRefreshLoadMoreAndOpenDetail() {
        Activity page = start(HomePageActivity.class);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // A goods item only the rush id of each tab (6, 1, 5, 2) holds on its first page.
        String[] only = {"牛仔裤", "绿茶 250g", "蓝牙音箱", "卫衣"};
        // Goes from the last tab down to tab 0 so that every fragment is shown and loads its list,
        // and tab 0 is left selected for the refresh checks. Each entry of only proves that its
        // tab asked for its own rush id.
        for (int i = 3; i >= 0; i--) {
            tabs.getTabAt(i).select();
            RecyclerView list = tabList(page, i);
            String name = only[i];
            waitFor(() -> list.isShown() && texts(list).contains(name));
        }
        RecyclerView first = tabList(page, 0);
        // Tab 0's first page holds 6 goods. 手工牛肉干 appears only on the next page.
        assertEquals(6, first.getAdapter().getItemCount());
        assertFalse(texts(first).contains("手工牛肉干"));

        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_Layout);
        View scroll = refresh.getChildAt(0);
        // The content is scrolled to the bottom so the upward drag triggers load more, which
        // appends 3 goods (6 → 9). Scrolling back to the top lets the downward drag refresh, which
        // must drop the appended page and return to 6.
        scroll.scrollTo(0, 100000);
        drag(refresh, -300);
        waitFor(() -> texts(first).contains("手工牛肉干"));
        assertEquals(9, first.getAdapter().getItemCount());

        scroll.scrollTo(0, 0);
        drag(refresh, 300);
        waitFor(() -> first.getAdapter().getItemCount() == 6);
        waitFor(() -> !texts(first).contains("手工牛肉干"));

        // After the refresh, position 0 of tab 0 must open DetailActivity with extra "1".
        first.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("extra"));
    }

    @Test
    public void searchBarMessageAndScanIconsOpenTheirScreens() {
        Activity page = start(HomePageActivity.class);
        page.findViewById(R.id.tv_search_bar).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        page.findViewById(R.id.iv_message).performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        page.findViewById(R.id.iv_scan).performClick();
        assertEquals(CodeScanActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * The mine panel stays hidden until its radio button is clicked. entries and screens pair by
     * index, and each entry's tap must start the activity at the same index.
     */
    @Test
    public void mineTabEntriesOpenTheirScreens() {
        Activity page = start(HomePageActivity.class);
        View mine = page.findViewById(R.id.ll_mine);
        assertFalse(mine.isShown());
        page.findViewById(R.id.rb_mine).performClick();
        assertTrue(mine.isShown());
        int[] entries = {R.id.tv_mine_login, R.id.tv_mine_order, R.id.tv_mine_refund, R.id.tv_mine_setup,
                R.id.tv_mine_collect, R.id.tv_mine_footprint, R.id.tv_mine_feedback, R.id.tv_mine_contact};
        Class<?>[] screens = {LoginActivity.class, MyOrderActivity.class, MyRefundActivity.class, SetUpActivity.class,
                CommodityStopActivity.class, FootprintActivity.class, FeedbackActivity.class, ContactActivity.class};
        for (int i = 0; i < entries.length; i++) {
            page.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    /** The goods list of the home sub-tab at the index. */
    private static RecyclerView tabList(Activity page, int index) {
        // Works only for a tab whose fragment has created its view, because getView returns null
        // before that and the lookup would then throw.
        ViewPager pager = page.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recycler);
    }

    /** The pager of slides inside a carousel. */
    static ViewPager slides(Activity page, int bannerId) {
        // Searches only the banner's direct children and returns the first ViewPager among them. A
        // banner without one fails the test with "no slides".
        ViewGroup banner = page.findViewById(bannerId);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        throw new AssertionError("no slides");
    }

    /** The lock the shop stand-in answers every call under: holding it holds back its answers. */
    private static Object serverLock() throws Exception {
        // Reads the private field shop of the running server by reflection. The object it holds is
        // what the caller synchronises on.
        Field shop = ShopServer.class.getDeclaredField("shop");
        shop.setAccessible(true);
        return shop.get(server);
    }
}
