/*
 * Builds the refund list screen: three TabRefundFragment pages in a ViewPager, with the tabs taken
 * from the pager's adapter.
 */
package com.velnevik.stroetest.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.adapter.TabFragmentAdapter;
import com.velnevik.stroetest.frament.TabRefundFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My refunds: one TabRefundFragment per refund state (1 pending review, 2 in progress, 3 refunded).
 */
public class MyRefundActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refund);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        List<Fragment> fragments = new ArrayList<>();
        // The title list below pairs with these states by position, so both must change together.
        for (int state : new int[]{1, 2, 3}) {
            fragments.add(TabRefundFragment.newInstance(state));
        }
        List<String> titles = Arrays.asList("待审核", "处理中", "退款成功");
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // The tab row is filled from the adapter's titles and stays in step with the pager in both
        // directions.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Closes the screen; nothing is saved.
     */
    public void fanhui(View view) {
        finish();
    }
}
