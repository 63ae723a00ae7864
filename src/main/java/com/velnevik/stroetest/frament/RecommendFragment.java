/*
 * Shows a tab strip over a ViewPager with one page per category entry passed to setRecomm, each
 * page a BlankFragment built from the entry's id and titled with its value. The view is inflated
 * once and reused on later onCreateView calls. Only the first pass creates the MainPresenter, asks
 * it for list data and starts the page list. Only setRecomm and setContent change the screen; the
 * other MainContract.View callbacks are empty or call only the empty initView.
 */
package com.velnevik.stroetest.frament;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.adapter.TabFragmentAdapter;
import com.velnevik.stroetest.bean.AddressListDataBean;
import com.velnevik.stroetest.bean.CartCBean;
import com.velnevik.stroetest.bean.CartListDataBean;
import com.velnevik.stroetest.bean.ClassifyDataBean;
import com.velnevik.stroetest.bean.CollectListBean;
import com.velnevik.stroetest.bean.DefaultAddressBean;
import com.velnevik.stroetest.bean.FootBean;
import com.velnevik.stroetest.bean.HomeDataBean;
import com.velnevik.stroetest.bean.Integral;
import com.velnevik.stroetest.bean.IntegralBean;
import com.velnevik.stroetest.bean.OrderListDataBean;
import com.velnevik.stroetest.bean.Recomm;
import com.velnevik.stroetest.bean.RefundListDataBean;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends Fragment implements MainContract.View{
    private int mPosition = 0;
    TabLayout tablayout;
    ViewPager tabViewpager;


    private List<Fragment> fragmentList;
    private List<String> mTabs=new ArrayList<>();
    Unbinder unbinder;
    private MainPresenter presenter;
    /**
     * Stores the index before moving the pager, so setRecomm can land on the same page once tabs
     * exist; tabViewpager must already be bound.
     */
    public void currentItemPage(int position){
        mPosition = position;
        tabViewpager.setCurrentItem(mPosition);
    }
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept view is reused rather than inflated, so the presenter, its request and the tab
        // lists are not made again. It is bound again because onDestroyView nulled both view
        // fields.
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
            // A View can have only one parent, so it leaves the old container before being
            // returned.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter=new MainPresenter(getActivity(),this);
        presenter.getListDatas();
        // Must exist before setRecomm appends pages to it.
        fragmentList = new ArrayList<>();

        return view;
    }

    @Override
    public void setRecomm(Recomm recomm) {
        if (recomm!=null)
        {
            // A null or empty category list leaves the pager without an adapter.
            if (recomm.getClass_list()!=null&& recomm.getClass_list().size()>0)
            {
                // Titles and pages are added in the same order, e.g. three entries give three
                // tabs, three BlankFragments and an offscreen limit of 3.
                for (int i=0;i<recomm.getClass_list().size();i++)
                {
                    mTabs.add(recomm.getClass_list().get(i).getValue());
                    fragmentList.add(BlankFragment.newInstance(recomm.getClass_list().get(i).getId()));
                }
                tablayout.setupWithViewPager(tabViewpager);
                // With the limit equal to the page count, no page is torn down when the user
                // swipes away from it.
                tabViewpager.setOffscreenPageLimit(recomm.getClass_list().size());
                tabViewpager.setAdapter(new TabFragmentAdapter(getFragmentManager(), fragmentList, mTabs));
                // A page asked for through currentItemPage before the tabs came is turned to now.
                tabViewpager.setCurrentItem(mPosition);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls tablayout and tabViewpager through the binding; onCreateView binds again on both
        // of its paths.
        unbinder.unbind();
    }

    private void initView(View view, int position , String id) {
    }

    @Override
    public void setContents(String menu) {

    }




    /**
     * Lets the caller change how many pages stay alive, replacing the limit that setRecomm set.
     */
    @Override
    public void setContent(int size) {
        tabViewpager.setOffscreenPageLimit(size);
    }

    @Override
    public void setContenter(int object , String new_price, String original_price, String offer_price, String coupon_price, int validate_time) {

    }


    @Override
    public void setContents(int size, String id) {
        initView(view,size,id);
    }

    @Override
    public void setContentBanner(String contentBanner) {

    }

    @Override
    public void setContentData(List<Integral> list) {

    }

    @Override
    public void setContentIntegralBeanData(List<IntegralBean> integral) {

    }

    @Override
    public void setContentHomeData(HomeDataBean homeDataBean) {

    }

    @Override
    public void setRefundInfo(RefundListDataBean refundListDataBean) {

    }

    @Override
    public void setOrderInfo(OrderListDataBean orderListDataBean) {

    }

    @Override
    public void setCollectData(List<CollectListBean.FavoritesListBean> list) {

    }

    @Override
    public void setCartCData(CartCBean cartCBean) {

    }

    @Override
    public void setFootData(FootBean footBean) {

    }

    @Override
    public void setAddressData(List<AddressListDataBean.AddressListBean> list) {

    }

    @Override
    public void setDefaultAddress(DefaultAddressBean defaultAddressBean) {

    }

    @Override
    public void setClassifyData(ClassifyDataBean classifyDataBean) {

    }

    @Override
    public void setCartList(CartListDataBean contentDatas) {

    }

    @Override
    public void setCode(Bitmap bitmap) {
        
    }
}
