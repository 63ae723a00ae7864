/*
 * Declares the contract between a goods-detail screen and its presenter. The presenter side lists
 * the requests it can make: cart, favourite, browse history, spec lookup, store info and search.
 * The View side lists the setters that take goods, review, spec and store data. Every presenter
 * method returns void, so results reach the screen only through these View setters. BaseView is
 * parameterised with DetailContract.presenter, which ties an implementing view to this presenter
 * type.
 */
package com.velnevik.stroetest.module;

import com.velnevik.stroetest.bean.AttributeSpecBean;
import com.velnevik.stroetest.bean.GoodsDetail;
import com.velnevik.stroetest.bean.StoreInfoDataBean;
import com.wuxiaolong.stroetest.base.BasePresenter;
import com.wuxiaolong.stroetest.base.BaseView;

import java.util.List;

public interface DetailContract {

    interface View extends BaseView<DetailContract.presenter> {


        //        商品详情
        void setContentlist(int goodsId, String goodsName, String goodsAdvword, Float goodsPrice, Float goodsMarketPrice, int goodsCommonId, int points, boolean isCollect, int goodsSalenum, String storeId, String imAccount);


        //        推荐商品
        void setContentdelie(List<GoodsDetail.Goodscommend> goodsbean);


        void setmbbody(List<GoodsDetail.Mbbody> mbbody);

        //    商品规格全部信息
        void setDetailAttribteSpac(AttributeSpecBean detailAttribteSpac);

        void setContenteras(String goodsImage);


        //   商家信息
        void setStoreInfo(GoodsDetail.Storeinfo storeinfo);


        //    商品评价图片
        void setDetail(GoodsDetail.GevalImagesBean detailList);

        //        商品评价统计
        void setaddreat(String content, String ifStoreCn, String areaName);


        void setContentbaio(String storeLogo, String storeName);


        //        店铺信息
        void setStoreInfoData(StoreInfoDataBean storeInfo);


    }


    interface presenter extends BasePresenter {
        //        加入购物车
        void addCart(String goodsId, String quantity);

        //        收藏商品
        void addCollect(int goods_id);

        /**
         * Takes the goods id as an int, like addCollect, while addCart and addbrowse take their
         * ids as String.
         */
        void goodelie(int goods_id);

        //添加历史记录
        void addbrowse(String gid, String sid);

        //        获取商品规格
        void detailPecification(String goodsDetailsId);

        /**
         * storeId is an int here, but the View receives the store id as a String in
         * setContentlist, so it must be parsed before it is passed back.
         */
        void getStoreInfo(int storeId, int type);

        void getSearchResult(int gc_id, String keyword);
    }
}
