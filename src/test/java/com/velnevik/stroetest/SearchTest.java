/*
 * Exercises keyword search, its stored history, the results and brand-goods grids, and the brand
 * hall against the test server under Robolectric. Searches go through searchFor, and each launches
 * the results screen with the keyword as the keyWord extra. History survives into new
 * SearchActivity instances, newest first, and a repeated keyword moves to the front instead of
 * being stored twice. Sorting is chosen in a popup through sortBy, and names reads grid order from
 * the adapter's data rather than from bound views.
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
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnevik.stroetest.bean.SearchDataBeanOne;
import com.velnevik.stroetest.bean.SearchResultBean;
import com.velnevik.stroetest.ui.AllMerchandiseActivity;
import com.velnevik.stroetest.ui.DetailActivity;
import com.velnevik.stroetest.ui.HomePageActivity;
import com.velnevik.stroetest.ui.OverseasActivity;
import com.velnevik.stroetest.ui.SearchActivity;
import com.velnevik.stroetest.ui.SearchShopActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 4's jobs: search and its history, search results, the brand hall and all goods of a brand. */
public class SearchTest extends ShopTestBase {

    /**
     * The history block stays hidden until a keyword is stored. After two searches, a new search
     * screen lists them newest first, and tapping the older one launches results for that keyword
     * again.
     */
    @Test
    public void searchingOpensResultsAndKeepsTheKeywordInTheHistory() {
        Activity search = start(SearchActivity.class);
        assertFalse(search.findViewById(R.id.ll_history).isShown());
        searchFor(search, "耳机");
        Intent results = nextStarted();
        assertEquals(SearchShopActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("耳机", results.getStringExtra("keyWord"));
        searchFor(search, "键盘");
        // The second search's launch is read and dropped, so the next intent read is the one from
        // the history tap.
        nextStarted();

        Activity again = start(SearchActivity.class);
        RecyclerView history = again.findViewById(R.id.rv_history_search);
        waitFor(() -> history.findViewHolderForAdapterPosition(1) != null);
        assertTrue(again.findViewById(R.id.ll_history).isShown());
        assertEquals(Arrays.asList("键盘", "耳机"), texts(history));
        history.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent chip = nextStarted();
        assertEquals(SearchShopActivity.class.getName(), chip.getComponent().getClassName());
        assertEquals("耳机", chip.getStringExtra("keyWord"));
    }

    /**
     * Searching 耳机, 键盘 and 耳机 again leaves two entries with 耳机 first, because the repeat moves to
     * the front instead of adding a duplicate.
     */
    @Test
    public void searchingAStoredKeywordAgainMovesItToTheFront() {
        Activity search = start(SearchActivity.class);
        searchFor(search, "耳机");
        searchFor(search, "键盘");
        searchFor(search, "耳机");
        RecyclerView history = start(SearchActivity.class).findViewById(R.id.rv_history_search);
        waitFor(() -> history.findViewHolderForAdapterPosition(1) != null);
        assertEquals(Arrays.asList("耳机", "键盘"), texts(history));
    }

    /**
     * With history 大米, 键盘, 耳机, a long press on position 1 removes 键盘 and launches nothing. The bin
     * asks to confirm: cancel keeps both remaining entries, and confirm empties the list both here
     * and in a new screen.
     */
    @Test
    public void longPressDeletesOneKeywordAndTheBinClearsAllAfterConfirming() {
        Activity search = start(SearchActivity.class);
        searchFor(search, "耳机");
        searchFor(search, "键盘");
        searchFor(search, "大米");
        RecyclerView history = search.findViewById(R.id.rv_history_search);
        waitFor(() -> history.findViewHolderForAdapterPosition(2) != null);
        // Each of the three searches launched results. Those intents are read off so the
        // long-press check sees only what the long press started.
        for (int i = 0; i < 3; i++) {
            nextStarted();
        }
        longPress(history.findViewHolderForAdapterPosition(1).itemView);
        assertNull("a long press opens nothing", nextStarted());
        waitFor(() -> texts(history).equals(Arrays.asList("大米", "耳机")));

        search.findViewById(R.id.iv_delete_all_history).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("确定删除全部历史记录", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.tv_logout_cancel).performClick();
        assertEquals(Arrays.asList("大米", "耳机"), texts(history));

        search.findViewById(R.id.iv_delete_all_history).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_confirm).performClick();
        assertFalse(history.isShown());
        Activity again = start(SearchActivity.class);
        assertFalse(again.findViewById(R.id.rv_history_search).isShown());
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rv_history_search)).getAdapter().getItemCount());
    }

    /**
     * A keyword of spaces only counts as empty. It gives a toast, opens no results screen and adds
     * nothing to the history.
     */
    @Test
    public void anEmptyKeywordIsRefused() {
        Activity search = start(SearchActivity.class);
        searchFor(search, "   ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(search.findViewById(R.id.ll_history).isShown());
    }

    /**
     * For 数码 the grid has two columns and six goods, and radioButton2 reorders them. A pull up
     * past the end adds a seventh item, and a pull down at the top reloads six items in the sorted
     * order. The first item then opens detail with extra "16".
     */
    @Test
    public void resultsListTheGoodsSortPageRefreshAndOpenDetail() {
        Activity results = start(SearchShopActivity.class,
                new Intent(app(), SearchShopActivity.class).putExtra("keyWord", "数码"));
        RecyclerView grid = results.findViewById(R.id.sechview);
        assertEquals("数码", ((EditText) results.findViewById(R.id.edittext)).getText().toString());
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        waitFor(() -> grid.getAdapter().getItemCount() == 6 && texts(grid).contains("无线蓝牙耳机"));
        assertEquals("无线蓝牙耳机", names(grid).get(0));

        results.findViewById(R.id.tv_rank).performClick();
        sortBy(R.id.radioButton2);
        waitFor(() -> names(grid).get(0).equals("USB-C 数据线"));
        assertEquals(Arrays.asList("USB-C 数据线", "平板支架", "充电宝 20000mAh", "智能手环", "无线蓝牙耳机", "蓝牙音箱"),
                names(grid));

        // Scrolling far past the end leaves the grid at its bottom, so the upward drag of the
        // refresh layout loads more instead of refreshing.
        grid.scrollBy(0, 100000);
        drag(results.findViewById(R.id.refresh_Layout), -300);
        waitFor(() -> grid.getAdapter().getItemCount() == 7);
        assertEquals("机械键盘", names(grid).get(6));

        grid.scrollToPosition(0);
        // The downward drag is made only after the grid can no longer scroll up, so the test waits
        // for that first.
        waitFor(() -> !grid.canScrollVertically(-1));
        drag(results.findViewById(R.id.refresh_Layout), 300);
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        assertEquals("USB-C 数据线", names(grid).get(0));

        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("16", detail.getStringExtra("extra"));
    }

    @Test
    public void resultsToggleToTheMatchingStoresAndBack() {
        Activity results = start(SearchShopActivity.class,
                new Intent(app(), SearchShopActivity.class).putExtra("keyWord", "牛"));
        RecyclerView grid = results.findViewById(R.id.sechview);
        RecyclerView stores = results.findViewById(R.id.rv_store);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // A home page opened over the results posts its ad list to every List subscriber.
        ViewPager ads = HomeTest.slides(start(HomePageActivity.class), R.id.bag_banner);
        waitFor(() -> ads.getAdapter() != null && ads.getAdapter().getCount() == 3);
        TextView toggle = results.findViewById(R.id.tv_change);
        toggle.performClick();
        assertEquals("商品", toggle.getText().toString());
        waitFor(() -> stores.isShown() && stores.findViewHolderForAdapterPosition(1) != null);
        assertFalse(grid.isShown());
        // Each store row yields three texts, in the order name, points, price, so two stores give
        // six entries.
        assertEquals(Arrays.asList("潮流服饰专营店", "积分：12", "￥139.00", "鲜味食品馆", "积分：4", "￥45.00"), texts(stores));
        toggle.performClick();
        assertEquals("店铺", toggle.getText().toString());
        assertTrue(grid.isShown());
        assertFalse(stores.isShown());
    }

    /**
     * A keyword matching nothing shows the empty image and hides the refresh layout together with
     * its grid.
     */
    @Test
    public void resultsForAKeywordNothingMatchesShowTheEmptyImage() {
        Activity results = start(SearchShopActivity.class,
                new Intent(app(), SearchShopActivity.class).putExtra("keyWord", "飞机"));
        View empty = results.findViewById(R.id.iv_empty);
        waitFor(empty::isShown);
        assertFalse(results.findViewById(R.id.refresh_Layout).isShown());
    }

    /**
     * Both brand lists hold three brands. A tap in either opens all goods of that brand and passes
     * the brand's name as goodsName.
     */
    @Test
    public void brandHallListsTheBrandsAndABrandOpensItsGoods() {
        Activity hall = start(OverseasActivity.class);
        RecyclerView recommend = hall.findViewById(R.id.rv_data);
        RecyclerView popular = hall.findViewById(R.id.rv_popular);
        waitFor(() -> recommend.getAdapter().getItemCount() == 3 && popular.getAdapter().getItemCount() == 3
                && popular.findViewHolderForAdapterPosition(1) != null);
        recommend.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent brand = nextStarted();
        assertEquals(AllMerchandiseActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("星辰", brand.getStringExtra("goodsName"));
        popular.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("田园", nextStarted().getStringExtra("goodsName"));
    }

    /**
     * The flow matches the search results, except that the title comes from goodsName and
     * radioButton1 gives a different order. After scrolling back, the second row opens detail with
     * extra "3". Toggling then lists the one matching store.
     */
    @Test
    public void allGoodsListSortPageOpenDetailAndToggleToStores() {
        Activity all = start(AllMerchandiseActivity.class,
                new Intent(app(), AllMerchandiseActivity.class).putExtra("goodsName", "数码"));
        assertEquals("数码", ((TextView) all.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = all.findViewById(R.id.rv_brand);
        waitFor(() -> grid.getAdapter().getItemCount() == 6 && texts(grid).contains("无线蓝牙耳机"));

        all.findViewById(R.id.tv_rank).performClick();
        sortBy(R.id.radioButton1);
        waitFor(() -> names(grid).get(0).equals("USB-C 数据线"));
        assertEquals(Arrays.asList("USB-C 数据线", "充电宝 20000mAh", "平板支架", "无线蓝牙耳机", "智能手环", "蓝牙音箱"),
                names(grid));

        grid.scrollBy(0, 100000);
        drag(all.findViewById(R.id.refresh_Layout), -300);
        waitFor(() -> grid.getAdapter().getItemCount() == 7);
        assertEquals("机械键盘", names(grid).get(6));

        grid.scrollToPosition(0);
        waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("extra"));

        all.findViewById(R.id.tv_change).performClick();
        RecyclerView stores = all.findViewById(R.id.rv_store);
        waitFor(() -> stores.isShown() && stores.findViewHolderForAdapterPosition(0) != null);
        assertEquals(Arrays.asList("优品数码旗舰店", "积分：2", "￥29.00"), texts(stores));
    }

    /** Types the keyword into the search box and taps "搜索". */
    private static void searchFor(Activity search, String keyword) {
        ((EditText) search.findViewById(R.id.edittext)).setText(keyword);
        // Tapping the search icon submits the search, so the text has to be set before the click.
        search.findViewById(R.id.imageview).performClick();
    }

    /** Picks a sort key in the sort popup that is showing. */
    private static void sortBy(int radioButton) {
        // The latest popup window is taken to be the sort popup opened by the preceding tv_rank
        // click, and it must be showing for the pick to count.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(radioButton).performClick();
    }

    /** The goods names of a results grid, in the adapter's order. */
    private static List<String> names(RecyclerView grid) {
        // Items are one of two bean types depending on the screen, and both provide getGoods_name.
        // Any other item type falls into the second cast and throws ClassCastException.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            out.add(item instanceof SearchDataBeanOne.GoodsStroeListBean
                    ? ((SearchDataBeanOne.GoodsStroeListBean) item).getGoods_name()
                    : ((SearchResultBean.GoodsStroeListBean) item).getGoods_name());
        }
        return out;
    }
}
