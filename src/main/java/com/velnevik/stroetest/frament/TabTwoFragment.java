/*
 * Shows a list of six status strings built in code, with no data from elsewhere. onCreateView
 * binds the views and keeps the Unbinder, initView sets up a vertical list and its click handlers
 * around the shared mdata list, and initData fills mdata and gives it to the adapter.
 * onDestroyView then releases the bindings. Tapping a row opens OrderActivity with extra_data set
 * to tabtwo. btnzhuijia2 opens ConfirmOrderActivity with no extras, and btnselect2 shows a toast
 * and opens OrderActivity with extra_data set to quxiao.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.adapter.LinearAdapter;
import com.velnevik.stroetest.ui.ConfirmOrderActivity;
import com.velnevik.stroetest.ui.OrderActivity;

import java.util.ArrayList;
import java.util.List;

public class TabTwoFragment extends Fragment{
  int mPosition;
  Unbinder unbinder;
  @BindView(R.id.twoView)
  RecyclerView mRecyclerView;
  private LinearAdapter linearAdapter;
  /**
   * The adapter is handed this same list. As a fragment field it outlives the view, so it is
   * filled only once across view rebuilds.
   */
  private List<String> mdata = new ArrayList<>();
  private List<String> imageUrl = new ArrayList<>();

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view=inflater.inflate(R.layout.fragment_tab_two,container,false);
    // The Unbinder is kept so that onDestroyView can clear the bound view field.
    unbinder = ButterKnife.bind(this, view);
    initView();
    initData();
    return view;
  }

  private void initView() {

    LinearLayoutManager linearLayoutManager =new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

    mRecyclerView.setLayoutManager(linearLayoutManager);

    // The adapter gets mdata while it may still be empty; initData fills it afterwards.
    linearAdapter=new LinearAdapter(R.layout.item_layout_tab1,mdata);
    linearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra("extra_data", "tabtwo");
        startActivity(intent);
      }
    });
    linearAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.btnzhuijia2:
            Intent confirmOrderIntent = new Intent(getActivity(), ConfirmOrderActivity.class);
            startActivity(confirmOrderIntent);
            break;
          case R.id.btnselect2:
            Toast.makeText(getContext(),"点击2",Toast.LENGTH_SHORT).show();
            // The toast is shown first and the activity then starts; both happen on the same tap.
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            intent.putExtra("extra_data", "quxiao");
            startActivity(intent);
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

        if (i * 2 == 0) {
          mdata.add("已取消");
        } else {
          mdata.add("退款中");
        }
      }
    }

    // Hands the adapter the filled list, whether it was just built or kept from an earlier view.
    linearAdapter.setNewData(mdata);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after super; mRecyclerView is null from here on until onCreateView binds a new view.
    unbinder.unbind();
  }


}
