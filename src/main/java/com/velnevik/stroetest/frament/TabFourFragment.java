/*
 * Shows a fixed list of six order rows whose taps open order or translation screens. onCreateView
 * binds the views, sets up the adapter with its click handlers and then fills the list;
 * onDestroyView unbinds the views again. The list lives in a field, so it outlasts the view and is
 * shown again when the view is made again.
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
import com.velnevik.stroetest.ui.TranslateActivity;

import java.util.ArrayList;
import java.util.List;

public class TabFourFragment extends Fragment {

    @BindView(R.id.recfourView)
    RecyclerView mRecyclerView;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    int mPosition;
    private LinearAdapter linearAdapter;
    private List<String> mdata = new ArrayList<>();

    private List<String> imageUrl = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab_four, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();
        initData();
        return view;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter receives the same list that initData fills afterwards.
        linearAdapter = new LinearAdapter(R.layout.item_layout_tab3, mdata);
        linearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                // A whole-row tap and the btnzhuijia3 button open the same order screen with the
                // marker tabfour.
                intent.putExtra("extra_data", "tabfour");
                startActivity(intent);
            }
        });
        linearAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the two listed buttons react; clicks from any other child view fall to
                // default and do nothing.
                switch (view.getId()) {

                    case R.id.btnselect3:
                        Intent translateIntent = new Intent(getActivity(), TranslateActivity.class);
                        startActivity(translateIntent);

                        break;
                    case R.id.btnzhuijia3:
                        Intent orderIntent = new Intent(getActivity(), OrderActivity.class);
                        orderIntent.putExtra("extra_data", "tabfour");
                        startActivity(orderIntent);
                        break;
                    default:
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(linearAdapter);
    }

    private void initData() {
        // The rows are made once; a view made again shows the same list.
        if (mdata.isEmpty()) {
            for (int i = 0; i < 6; i++) {
                // i * 2 is 0 only when i is 0, so the first row gets the first label and the other
                // five rows get the second.
                if (i * 2 == 0) {
                    mdata.add("已取消");
                } else {
                    mdata.add("退款中");
                }
            }
        }
        // Runs after initView, which must come first because it creates linearAdapter.
        linearAdapter.setNewData(mdata);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecyclerView; a second unbind on the same binder would throw.
        unbinder.unbind();
    }
}
