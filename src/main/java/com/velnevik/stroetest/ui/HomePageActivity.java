/*
 * Runs the main screen: three fragments share one container and a RadioGroup picks which one is
 * shown, while the fourth tab shows a panel of entries instead of a fragment. Every tab change
 * goes through the radio check, whether it comes from a tap, from a fragment's button through
 * showTab or from an "openCartFragment" bus message. That makes the checked-change listener the
 * one place that switches views. At start, a stored token leads to a chat login and starts the
 * chat service. The activity stays registered on the default EventBus from onCreate until
 * onDestroy.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.frament.RecommendFragment;
import com.velnevik.stroetest.frament.ShoppingCartFragment;
import com.velnevik.stroetest.frament.ShoppingFragment;
import com.velnevik.stroetest.service.ChatService;
import com.velnevik.stroetest.ui.jpush.ContactActivity;
import com.velnevik.stroetest.util.SharedPreferencesUtil;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the tabs: home, categories, cart and mine. Mine is a list of entries that open the
 * member's screens.
 */
public class HomePageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The order matches the fragments array by index; index 3 has no fragment.
     */
    private static final int[] TABS = {R.id.rb_home, R.id.rb_classify, R.id.rb_cart, R.id.rb_mine};
    private RadioGroup rgTabs;
    private View llMine;
    private Fragment[] fragments;
    /**
     * Kept so showTab can turn the categories tab to a page.
     */
    private RecommendFragment recommendFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        EventBus.getDefault().register(this);
        rgTabs = findViewById(R.id.rg_tabs);
        llMine = findViewById(R.id.ll_mine);
        ShoppingFragment shoppingFragment = new ShoppingFragment();
        recommendFragment = new RecommendFragment();
        ShoppingCartFragment cartFragment = new ShoppingCartFragment();
        fragments = new Fragment[]{shoppingFragment, recommendFragment, cartFragment};
        // Both fragments switch tabs through showTab, so the radio button moves together with the
        // shown view.
        shoppingFragment.setOnButtonClick((v, tab, page) -> showTab(tab, page));
        cartFragment.setOnButtonClick((v, tab, page) -> showTab(tab, page));
        // All three are added once and then only shown or hidden, so each keeps its state across
        // tab changes. commitNow makes them exist before the listener first runs.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, shoppingFragment)
                .add(R.id.fl_content, recommendFragment)
                .add(R.id.fl_content, cartFragment)
                .hide(recommendFragment).hide(cartFragment)
                .commitNow();
        // Maps the checked id to its index in TABS; an id not in TABS changes nothing.
        rgTabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == checkedId) {
                    select(i);
                }
            }
        });
        int[] entries = {R.id.tv_mine_login, R.id.tv_mine_order, R.id.tv_mine_refund, R.id.tv_mine_setup,
                R.id.tv_mine_collect, R.id.tv_mine_footprint, R.id.tv_mine_feedback, R.id.tv_mine_contact};
        // Each entry opens its screen through onClick.
        for (int id : entries) {
            findViewById(id).setOnClickListener(this);
        }
        // Both a new login and a start with a stored one pass here: the member joins the chat under
        // the mobile (the shop gives no chat password, so the mobile is that too).
        String mobile = SharedPreferencesUtil.getData(this, "mobile", "");
        // A non-empty stored token is the test for a logged-in member. Without it, no chat login
        // happens and the service is not started.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getData(this, "token", ""))) {
            JMessageClient.login(mobile, mobile, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    Log.e("JMessage", "login " + mobile + ": " + responseMessage);
                }
            });
            startService(new Intent(this, ChatService.class));
        }
    }

    /** Switches to the tab at index; the categories tab (1) also turns to the given page. */
    private void showTab(int index, int page) {
        // Checking the button fires the listener, which does the switch; the page is set
        // afterwards.
        rgTabs.check(TABS[index]);
        if (index == 1) {
            recommendFragment.currentItemPage(page);
        }
    }

    private void select(int index) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Shows the fragment at index and hides the rest. For index 3 no fragment matches, since
        // there are only three, so all are hidden and only the mine panel shows.
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNow();
        llMine.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String data) {
        // Any other string on the bus is ignored.
        if ("openCartFragment".equals(data)) {
            rgTabs.check(R.id.rb_cart);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mine_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.tv_mine_order:
                startActivity(new Intent(this, MyOrderActivity.class));
                break;
            case R.id.tv_mine_refund:
                startActivity(new Intent(this, MyRefundActivity.class));
                break;
            case R.id.tv_mine_setup:
                startActivity(new Intent(this, SetUpActivity.class));
                break;
            case R.id.tv_mine_collect:
                startActivity(new Intent(this, CommodityStopActivity.class));
                break;
            case R.id.tv_mine_footprint:
                startActivity(new Intent(this, FootprintActivity.class));
                break;
            case R.id.tv_mine_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.tv_mine_contact:
                startActivity(new Intent(this, ContactActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
