/*
 * Shows a ListView of ten fixed sample rows through ShopAdapter. When the user starts dragging the
 * list, it asks the shared SwipeLayoutManager to close its current layout.
 */
package com.velnevik.stroetest.frament;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.adapter.ShopAdapter;
import com.velnevik.stroetest.util.SwipeLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends Fragment {

    private ListView mListView;
    private List<String> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        mListView = view.findViewById(R.id.listviews);
        initListView();
        return view;
    }

    private void initListView() {
        // The rows are fixed labels built in place, "条目 0" to "条目 9"; no data is loaded.
        list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("条目 " + i);
        }

        mListView.setAdapter(new ShopAdapter(getContext(), list));

        // 添加监听，滚动 ListView 时关闭正在显示的侧滑菜单项
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Only a finger-driven drag triggers the close; a fling continuing on its own or
                // the list coming to rest does not.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    SwipeLayoutManager.getInstance().closeCurrentLayout();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

}
