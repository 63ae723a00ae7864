/*
 * Declares one View and presenter pair covering login, cart, favourites, addresses, orders,
 * refunds, points, search, feedback and profile requests. Every presenter method returns void, so
 * outcomes reach the UI only through View setters, which take a bean, a list, a bitmap or plain
 * values. BaseView is parameterised with MainContract.presenter, which binds an implementing view
 * to this presenter type. Several members differ only by a suffix or by argument count, so call
 * sites must pick the exact name and arity.
 */
package com.velnevik.stroetest.module;

import android.graphics.Bitmap;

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
import com.wuxiaolong.stroetest.base.BasePresenter;
import com.wuxiaolong.stroetest.base.BaseView;

import java.util.List;

public interface MainContract {

    interface View extends BaseView<MainContract.presenter> {


        /**
         * Overloaded by setContents(int, String); Java picks by argument count, so a single-string
         * call lands here and a type-plus-message call lands on the other.
         */
        void setContents(String msg);

//        获取类目
        void setClassifyData(ClassifyDataBean data);


//        二维码图片
        void setCode(Bitmap bitmap);

        /**
         * Its name differs from setContents by one letter and it takes only an int, so an int-only
         * call resolves here rather than to either setContents overload.
         */
        void setContent(int type);


        /**
         * Receives Integral items, while setContentIntegralBeanData receives IntegralBean items;
         * the two list types are not interchangeable.
         */
        void setContentData(List<Integral> list);


        /**
         * The id comes first as an int and the status last as an int. The four values between them
         * are all String, so their order is checked only by position.
         */
        void setContenter(int id, String title, String content,String des,String bz,int status);


        void setContents(int type, String message);


        void setContentIntegralBeanData(List<IntegralBean> integralBeanList);


        void setContentBanner(String url);




        //        购物车列表
        void setCartList(CartListDataBean cartList);
        //        购物车编辑数量
        void setCartCData(CartCBean cartC);

//        收藏列表
        void setCollectData(List<CollectListBean.FavoritesListBean> list);

        void setRecomm(Recomm recomm);


        //         我的 足迹
        void setFootData(FootBean footBean);


//        地址列表
        void setAddressData(List<AddressListDataBean.AddressListBean> list);
//        获取默认地址
        void setDefaultAddress(DefaultAddressBean defaultAddresse);

//      退货
        void setRefundInfo(RefundListDataBean refundListBean);
//订单列表
        void setOrderInfo(OrderListDataBean data);

//        主页数据
        void setContentHomeData(HomeDataBean data);

    }


    interface presenter extends BasePresenter {
        //        获取微信信息
        void getWXInfo(String access_token, String openid);

//        微信登陆
        void wxLogin(String openid, String nickName, String unionid);
        /**
         * Overloads wxLogin by count: three String arguments resolve to the openid form and four
         * to this one. A four-value call that drops an argument still compiles against the other
         * overload.
         */
        void wxLogin(String appid, String secret, String js_code,String grant_type);

        //        用户登陆
        void userLogin(String phone, String verityCode, String cType);

        //        修改头像
        void updateHeader(String mavatar);

        //        购物车
        void getCartList();

        /**
         * Both are String, so swapping cartId and ifcart still compiles.
         */
        void getCartCData(String cartId,String ifcart);

        //        购物车 编辑数量
        void editorCartNum(String cartId, int quantity);

        //        删除购物车商品
        void deleteCart(String cartId);

        void getListDatas();

        void getListSign();

        //        获取会员信息
        void memberInfo();

//        保存会员信息

        void saveMemberInfo(String member_id,String nickName,String name,String brith,String sex,String styleSign);

        /**
         * All five values are String, so a misordered call still compiles.
         */
        void refundInf(String order_id, String buyer_message, String refund_pic, String refund_type, String buyer_explain);

        /**
         * Takes the order id as an int, whereas refundInf and deleteOrder take it as a String, so
         * a caller holding a String id must convert it first.
         */
        void refundAll(int order_id);

        void deleteBrower(String id);

        void getBrowseList(int page);

//        删除收藏品
        void deleteFav(String id);
//      加入收藏品
        void goodsFavorite(int member_id);

        void addSign(String money);
//        获取收藏集合
        void getCollectList(int page);

        void addFriendList(String mobile);
        void addFriend(String aggree_member_id,String status);

//     地址 新增
        void addAddress( String member_id,String address_realname,String address_mob_phone ,String area_info ,String address_detail,String address_is_default);

//        获取地址
        void getAddressList();

//    设置默认地址
        void setDefultAddress(String objectId);
//        多地址  删除
        void deleteAddress( String objectId);
//        地址修改
        void updateAddress(String address_id, String member_id, String address_realname, String address_mob_phone, String area_info, String address_detail, String address_is_default);
//        默认地址
        void defaultAddress();

//        订单列表
        void getOrderList(String stateType, int page, int count);

//        删除订单
        void deleteOrder(String order_id);
//        获取对赢的商品评价和晒图
        void commentList(String goods_id, int page);
//    提交评价
        void commentContent(String order_id, String geval_content);

//    上传评价图片
        void commentMemberUpload(List<String> paths);

        /**
         * getSearchResult1 has an identical parameter list, and Java forbids two methods with one
         * name and the same parameters. The two are therefore separate names, not overloads.
         */
        void getSearchResult(int id, String keyword, String priceOrSaleNum, int page);

//        游戏积分
        void getintegral(int rushId, int page);

//            游戏积分
        void getintegralGame(int rushId);

        void getSearchResult1(int id, String keyword, String priceOrSaleNum, int page);
//    上传退款图片
        void refundUpdLoad(List<String> paths);

//订单收货
        void orderReceive(String orderId);


//        取消订单
        void cancelOrder(String cancelOrder);


//                游戏积分
        void getintegral1(int rushId, int page);

        void getLiveData();

        void getBannerData();


        //        第三方登陆
        void eChatLogin(String member_name, String member_nickname, String member_sex, String member_wxopenid,String member_avatar);


//        获取积分兑换列表
        void getJifen();


        //        积分兑换
        void exchangePoint(int points_id );

        /**
         * Has the same int-plus-keyword shape as the detail contract's getSearchResult, but it is
         * declared on this presenter, apart from the four-argument searches here.
         */
        void getSearchStoreResult(int id, String keyword);

//        提交支付信息
        void setPayFor(String gjId, String type, String czId);

//        购物下单
        void cumitOrder(String mjId,
                        String goodsCommonId,
                        String token,
                        String addressId,
                        String jsonStr,
                        String invoiceId);

//        获取优惠卷
        void getVouchers();

        void getBrand();

        void getLiveDatas();


//        支付结果查询
        void payResult(String orderId, String payType);

        void getsmsing(String mobile);

        void getCode();

        /**
         * All three parameters are String, so the compiler cannot tell openid, mobile and code
         * apart if they are reordered.
         */
        void bindPhone(String member_wxopenid, String member_mobile, String code);

//        提交意见反馈
        void commentFeedbackContent(String feedback, String mbfb_mobile);

//        意见反馈 上传
        void commentFeedbackUpload(List<String> paths);

//        消息翻译
        void translate(String ordersn);

        void huanxin(String mid, String mobile, String memberTruename);

        void upLoadRunk(String runRanking);

        void aggree(String phone);

        /**
         * Both parameters are int, so passing the page first and the refund state second still
         * compiles.
         */
        void getRefundList(int refund_state, int page);

        /**
         * Also takes two ints, class id then page, which the compiler cannot tell apart if they
         * are swapped.
         */
        void goodserts(int classGoodsId, int page);

        //兑换
        void game();
    }


}
