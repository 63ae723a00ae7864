/*
 * Builds the order list screen: five TabOrderFragment pages in a ViewPager, with the TabLayout
 * taking its tabs and titles from the pager's adapter.
 */
package com.velnevik.stroetest.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.adapter.TabFragmentAdapter;
import com.velnevik.stroetest.frament.TabOrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My orders: one TabOrderFragment per order state (0 all, 10 unpaid, 20 unshipped, 30 shipped,
 * 40 to review).
 */
public class MyOrderActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        List<Fragment> fragments = new ArrayList<>();
        // Fragments are made in this order and titles are matched to them by index. A state added
        // here needs its title at the same place in the list below.
        for (int state : new int[]{0, 10, 20, 30, 40}) {
            fragments.add(TabOrderFragment.newInstance(state));
        }
        List<String> titles = Arrays.asList("全部", "待付款", "待发货", "待收货", "待评价");
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // Tabs are built from the adapter, so selecting a tab moves the pager and swiping moves
        // the tab.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void fanhui(View view) {
        finish();
    }
}
