/*
 * Sets up a page with one RecyclerView. onCreateView inflates the layout, lets ButterKnife fill
 * the fields, then sets a LinearLayoutManager, which is vertical by default. onDestroyView undoes
 * the binding. No adapter is supplied here.
 */
package com.velnevik.stroetest.frament;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnevik.stroetest.R;

/**
 * A page holding one vertical list, bound by MyHelpExpFragment_ViewBinding.
 */
public class MyHelpExpFragment extends Fragment {

    RecyclerView mRecyclerView;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the fragment framework attach the returned view to
        // container.
        View view = inflater.inflate(R.layout.fragment_my_help_exp, container, false);
        // mRecyclerView is assigned by this bind, so the layout manager can only be set after it.
        unbinder = ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding here leaves the fragment holding no references to the destroyed
        // view.
        unbinder.unbind();
    }
}
