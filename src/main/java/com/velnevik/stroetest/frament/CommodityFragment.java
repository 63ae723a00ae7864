/*
 * Shows a list of ten placeholder text rows through MyAdapter and closes any open swipe row when
 * the user starts scrolling. onCreateView inflates the layout, finds the ListView and then fills
 * it in initListView. The open row is tracked by the SwipeLayoutManager singleton, which this
 * fragment only asks to close.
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
import com.velnevik.stroetest.adapter.MyAdapter;
import com.velnevik.stroetest.util.SwipeLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CommodityFragment extends Fragment {
    private ListView mListView;
    private List<String> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_commodity, container, false);
        mListView = inflate.findViewById(R.id.listview);
        initListView();
        return inflate;
    }

    private void initListView() {
        list = new ArrayList<>();
        // Builds the row texts "条目 0" through "条目 9".
        for (int i=0;i<10;i++){
            list.add("条目 "+i);
        }
        mListView.setAdapter(new MyAdapter(getContext(), list));
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //滚动的时候关闭Layout
                if (scrollState==SCROLL_STATE_TOUCH_SCROLL){
                    SwipeLayoutManager.getInstance().closeCurrentLayout();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
}
