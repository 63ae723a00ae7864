/*
 * Shows six order rows: a row tap or a button opens an order, translation or publication screen,
 * and the delete button removes a row. The row list is a field built once in initData, so it
 * survives when the view is made again. initView must run first, because initData hands the list
 * to the adapter that initView creates. A page counter is reset to 1 during setup and goes up by
 * one on each loadMoreData call.
 */
package com.velnevik.stroetest.frament;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.adapter.LinearAdapter;
import com.velnevik.stroetest.ui.OrderActivity;
import com.velnevik.stroetest.ui.PublicationActivity;
import com.velnevik.stroetest.ui.TranslateActivity;

import java.util.ArrayList;
import java.util.List;

public class TabOneFragment extends Fragment {

    @BindView(R.id.recView)
    RecyclerView mRecyclerView;
    private LinearAdapter linearAdapter;
    private List<String> mdata=new ArrayList<>();
    private List<String> imageUrl=new ArrayList<>();
    Unbinder unbinder;
    int mPosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_tab_one, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();

        return view;

    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

            linearAdapter = new LinearAdapter(R.layout.item_layout_tab, mdata);
            linearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), OrderActivity.class);
                    // A row tap opens the order screen with the marker tabone.
                    intent.putExtra("extra_data", "tabone");
                    startActivity(intent);
                }

            });

        linearAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each button id leads to its own action; a click from any other child view does
                // nothing.
                switch (view.getId()){
                    case R.id.btndelet:
                        // Removes the row at the tapped position from mdata, the list given to the
                        // adapter, then redraws every row. A later view does not rebuild removed
                        // rows, unless all six are gone and mdata is empty again.
                        mdata.remove(position);
                        linearAdapter.notifyDataSetChanged();
                        break;
                    case R.id.btnselect:
                        Intent intent=new Intent(getActivity(),TranslateActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.btnzhuijia:
                        Intent publicationIntent=new Intent(getActivity(),PublicationActivity.class);
                        startActivity(publicationIntent);
                        break;
                    default:
                        break;
                }
                    }
                });

        mRecyclerView.setAdapter(linearAdapter);
        }
        private void initData(){
            // The rows are made once; a view made again shows the same list.
            if (mdata.isEmpty()) {
                for (int i = 0; i < 6; i++) {
                    // i * 2 is 0 only for i = 0, so row 0 gets the first label and rows 1 to 5 get
                    // the second.
                    if (i * 2 == 0) {
                        mdata.add("已取消");
                    }else {
                        mdata.add("退款中");
                    }
                }
            }
            linearAdapter.setNewData(mdata);
            // Resets the page counter after the local rows have been set.
            requestData();
    }
    /**
     * Starts at 1 and goes back to 1 in requestData; loadMoreData adds one, for example from 1 to
     * 2.
     */
    private int page=1;
        private void requestData(){
                page=1;
            }
           private void loadMoreData(){
            page++;
     }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases mRecyclerView; the same binder must not be unbound twice.
        unbinder.unbind();
    }
}
