/*
 * Declares the HTTP endpoints a Retrofit client calls for a shopping app. They cover banners and
 * articles, goods and search, the cart, addresses, orders and payment, favorites and browse
 * history, refunds, sign-in and points, friends, comments, and WeChat OAuth. Retrofit turns each
 * method into a request: annotated paths resolve against the client's base URL, while absolute
 * URLs replace it. Many methods send the caller's X-DS-KEY header, and most responses are parsed
 * into BaseEntry wrappers. An Observable sends nothing until it is subscribed, and a Call sends
 * nothing until it is executed or enqueued.
 */
package com.velnevik.stroetest.network;

import com.velnevik.stroetest.base.BaseEntry;
import com.velnevik.stroetest.bean.AddFriendListBean;
import com.velnevik.stroetest.bean.AddressListDataBean;
import com.velnevik.stroetest.bean.AttributeSpecBean;
import com.velnevik.stroetest.bean.Banner;
import com.velnevik.stroetest.bean.Banneres;
import com.velnevik.stroetest.bean.BrandDataBean;
import com.velnevik.stroetest.bean.CartCBean;
import com.velnevik.stroetest.bean.CartDataBean;
import com.velnevik.stroetest.bean.CartListDataBean;
import com.velnevik.stroetest.bean.ClassifyDataBean;
import com.velnevik.stroetest.bean.CollectListBean;
import com.velnevik.stroetest.bean.ComitOrderBean;
import com.velnevik.stroetest.bean.CommentListBean;
import com.velnevik.stroetest.bean.DefaultAddressBean;
import com.velnevik.stroetest.bean.FavoriteBean;
import com.velnevik.stroetest.bean.FootBean;
import com.velnevik.stroetest.bean.GameBean;
import com.velnevik.stroetest.bean.GoodsDetail;
import com.velnevik.stroetest.bean.HeaderBean;
import com.velnevik.stroetest.bean.HomeDataBean;
import com.velnevik.stroetest.bean.Integral;
import com.velnevik.stroetest.bean.IntegralBean;
import com.velnevik.stroetest.bean.Login;
import com.velnevik.stroetest.bean.LoginBean;
import com.velnevik.stroetest.bean.MemberInfomation;
import com.velnevik.stroetest.bean.OrderListDataBean;
import com.velnevik.stroetest.bean.PayResultBean;
import com.velnevik.stroetest.bean.PointsDataBean;
import com.velnevik.stroetest.bean.Recomm;
import com.velnevik.stroetest.bean.RefundListDataBean;
import com.velnevik.stroetest.bean.RunBean;
import com.velnevik.stroetest.bean.SearchDataBeanOne;
import com.velnevik.stroetest.bean.SearchResultBean;
import com.velnevik.stroetest.bean.SearchStoreDataBean;
import com.velnevik.stroetest.bean.SiginBean;
import com.velnevik.stroetest.bean.SignListBean;
import com.velnevik.stroetest.bean.StoreInfoDataBean;
import com.velnevik.stroetest.bean.TranslateBean;
import com.velnevik.stroetest.bean.TravelRunBean;
import com.velnevik.stroetest.bean.UpLoadHeadBean;
import com.velnevik.stroetest.bean.UpLoadImgBean;
import com.velnevik.stroetest.bean.VouchersBean;
import com.velnevik.stroetest.bean.WeiChatBean;
import com.velnevik.stroetest.bean.WeiXinBean;
import com.velnevik.stroetest.bean.WeiXinDataInfo;
import com.velnevik.stroetest.bean.ZiXunAll;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AllApi {

    /**
     * 首页广告
     *
     * @return
     */
    @GET("mobile/listSlides.do")
    Observable<BaseEntry<List<Banner>>> getBanner();

    /**
     * 资讯
     * @return
     */
    @GET("mobile/listArticles.do")
    Observable<BaseEntry<List<ZiXunAll>>> getZixunData();

    /**
     * Because this path is a full URL, Retrofit ignores the base URL for this call. The whole
     * response is parsed directly into GameBean, with no BaseEntry wrapper. That means any status
     * fields the server adds must live on GameBean itself.
     */
    @GET("https://game.example/index.php?m=login&a=play")
    Observable<GameBean> getGame(@Header("X-DS-KEY") String dskey);

    /**
     * This method returns the raw OkHttp ResponseBody, so no converter runs and the subscriber
     * gets the bytes exactly as sent. The body holds an open connection resource, so it must be
     * read and then closed. If it is not closed, OkHttp cannot reuse the connection.
     */
    @GET("getVerityCode.do")
    Observable<ResponseBody> getVerityCode();

    /**
     * 首页商品
     * @return
     */
    @POST("goods/Classgoods")
    Observable<BaseEntry<ClassifyDataBean>> goodsert(@Body Map<String, Integer> map);

    /**
     * 首页商品分类
     * @return
     */
    @GET("Goodsclass/index")
    Observable<BaseEntry<Recomm>> getgfenlei();
    /**
     * 首页广告(C)
     * @return
     */
    @GET("Index/getIndexAdList_C")
    Observable<BaseEntry<Banneres>> getguanggao();
    /**
     * 商品详情
     * @return
     */
    @POST("Goods/goods_detail")
    Observable<BaseEntry<GoodsDetail>> goodelie(@Header("X-DS-KEY")String key, @Body Map<String,Integer> integerMap);
    /**
     * 积分兑换
     * @return
     */
    @POST("Goods/Rush")
    Observable<BaseEntry<List<Integral>>> integral(@Body Map<String,Integer> integerMap,@Header("X-DS-KEY") String dskey);
/*
* 积分兑换
* */
    @POST("Goods/Rush")
    Observable<BaseEntry<HomeDataBean>> integral1(@Body Map<String,Integer> integerMap,@Header("X-DS-KEY") String dskey);

    /**
     * 积分兑换（不带 key）
     */
    @POST("Goods/Rush")
    Observable<BaseEntry<List<IntegralBean>>> integralGame(@Body Map<String, Integer> integerMap);

    /**
     * 用户登录
     *
     * @param map
     * @return
     */
    @POST("Login/index")
    Observable<BaseEntry<Login>> userLogin(@Body Map<String, String> map);

    /**
     * 获取搜索s历史记录的关键字
     * store_id,goods_name,mb_id
     * @param map
     * @return
     */
    @POST("goods/Search")
    Observable<BaseEntry<SearchResultBean>> getSearchResult(@Body Map<String,String> map);
    /**
     * 获取所有搜索的关键字
     * store_id,goods_name,mb_id
     * @param map
     * @return
     */
    @POST("goods/Search")
    Observable<BaseEntry<SearchDataBeanOne>> getSearchResult1(@Body Map<String,String> map);

    /**
     * 加入购物车(C)
     * @return
     */
    @POST("membercart/cart_add")
    Observable<BaseEntry> cartAdd(@Body Map<String, String> map,@Header("X-DS-KEY") String dskey);

    /**
     * 获取购物车列表数据
     *
     * @param xdskey
     * @return
     */
    @POST("Membercart/cart_list")
    Observable<CartListDataBean> getCartList(@Header("X-DS-KEY") String xdskey);

    /**
     * This method posts to the same cart_list endpoint as getCartList with no body, only the
     * header. Unlike getCartList, it parses the reply as a BaseEntry holding a CartDataBean. If
     * the server's response shape changes, only the method whose type matches the new JSON will
     * still deserialize correctly.
     */
    @POST("Membercart/cart_list")
    Observable<BaseEntry<CartDataBean>> getCartList1(@Header("X-DS-KEY") String xdskey);

    /**
     * 批量删除购物车
     *
     * @param map
     * @param xdskey
     * @return
     */
    @POST("Membercart/cart_del")
    Observable<BaseEntry> deleteCart(@Body Map<String, String> map, @Header("X-DS-KEY") String xdskey);

    /**
     * 添加地址(C)
     *
     * @param addmap
     * @return
     */
    @POST("memberaddress/address_add_C")
    Observable<BaseEntry> addAddress(@Body Map<String, String> addmap, @Header("X-DS-KEY") String xdskey);

    /**
     * (C端)  购物车结算页(直接购买或加入购物车后点击立即购买)
     * cart_id,address_id,buyer_im
     *
     * @param map
     * @param xdskey
     * @return
     */
    @POST("memberbuy/cart_C")
    Observable<BaseEntry<CartCBean>> liJIGoMai(@Body Map<String, String> map, @Header("X-DS-KEY") String xdskey);

    /**
     * 修改地址
     *
     * @param editmap
     * @return
     */
    @POST("memberaddress/address_update_C")
    Observable<BaseEntry> updateAddress(@Body Map<String, String> editmap, @Header("X-DS-KEY") String xdskey);

    /**
     * 删除地址
     *
     * @param deletemap
     * @param xdskey
     * @return
     */
    @POST("memberaddress/address_del_C")
    Observable<BaseEntry> deleteAddress(@Body Map<String, String> deletemap, @Header("X-DS-KEY") String xdskey);

    /**
     * 设置默认地址
     *
     * @param map
     * @param xdskey
     * @return
     */
    @POST("Memberaddress/address_default_C")
    Observable<BaseEntry> setDefultAddress(@Body Map<String, String> map, @Header("X-DS-KEY") String xdskey);

    /**
     * 获取默认地址
     *
     * @param xdskey
     * @return
     */
    @POST("Memberaddress/address_default")
    Observable<BaseEntry<DefaultAddressBean>> getDefaultAddress(@Header("X-DS-KEY") String xdskey);

    /**
     * 编辑购物车数量(C)
     * @param map
     * @param xdskey
     * @return
     */
    @POST("membercart/cart_edit_quantity")
    Observable<BaseEntry> editorCartNum(@Body Map<String,String> map,@Header("X-DS-KEY")String xdskey);
    /**
     * 提交订单
     *
     * @param vpMap  可用代金券ID[]
     *               pwd 支付密码
     *               rpt[ ]店铺代金券记录(格式是：x连接的代金券记录id及店铺id)
     * @param xdskey
     * @return
     */
    @POST("Memberbuy/buy_step2")
    Observable<BaseEntry<ComitOrderBean>> comitOrder(@Body Map<String, String> vpMap, @Header("X-DS-KEY") String xdskey);

    /**
     * 支付接口
     * pay_sn 支付单号
     * password支付密码
     *
     * @param payResult
     * @param xdskey
     * @return
     */
    @POST("memberbuy/pay")
    Observable<BaseEntry<PayResultBean>> payFor(@Body Map<String, String> payResult, @Header("X-DS-KEY") String xdskey);

    /**
     * 添加收藏
     * fav_id，type
     *
     * @param map
     * @param xdskey
     * @return
     */
    @POST("memberfavorites/favorites_add")
    Observable<BaseEntry> addCollect(@Body Map<String, Integer> map, @Header("X-DS-KEY") String xdskey);

    /**
     * 获取支付结果简单数据
     * order_id:
     *
     * @param payResultDetails
     * @param xdskey
     * @return
     */
    @POST("memberorder/order_info")
    Observable<BaseEntry<OrderListDataBean>> payResult(@Body Map<String, String> payResultDetails, @Header("X-DS-KEY") String xdskey);

    /**
     * 获取地址列表
     *
     * @param xdskey
     * @return
     */
    @POST("memberaddress/address_list")
    Observable<BaseEntry<AddressListDataBean>> getAddressList(@Header("X-DS-KEY") String xdskey);

    /**
     * 删除足迹
     * browse_id
     *
     * @param map
     * @param xdskey
     * @return
     */
    @POST("Membergoodsbrowse/browse_del")
    Observable<BaseEntry> deleteBrowse(@Body Map<String, String> map, @Header("X-DS-KEY") String xdskey);

    /**
     * 获取商品属性
     * gid:
     *
     * @param classifyDetail
     * @param xdskey
     * @return
     */
    @POST("goods/GoodsSpecifications")
    Observable<BaseEntry<AttributeSpecBean>> detailPecification(@Body Map<String, String> classifyDetail, @Header("X-DS-KEY") String xdskey);

    /**
     * 获取品牌列表数据
     * page
     *
     * @return
     */
    @POST("brand/get_list_C")
    Observable<BaseEntry<BrandDataBean>> getBrand(@Body Map<String, String> brandMap, @Header("X-DS-KEY") String xdskey);

    /**
     * 获取收藏列表
     *
     * @param page
     * @param xdskey
     * @return
     */
    @POST("memberfavorites/favorites_list")
    Observable<BaseEntry<CollectListBean>> getCollectList(@Body Map<String, Integer> page, @Header("X-DS-KEY") String xdskey);

    /**
     * 获取收藏商品列表 (C)
     *
     * @param integerMap
     * @param xdskey
     * @return
     */
    @POST("Goods/getGoodsbrowseList")
    Observable<BaseEntry<List<FavoriteBean>>> getGoodsFavorite(@Body Map<String, Integer> integerMap, @Header("X-DS-KEY") String xdskey);

    /**
     * 取消收藏(C)
     *
     * @param map
     * @param xdskey
     * @return
     */
    @POST("memberfavorites/favorites_del")
    Observable<BaseEntry> deleteFav(@Body Map<String, String> map, @Header("X-DS-KEY") String xdskey);

    /**
     * 添加足迹
     *
     * @param goodsDetailMap 商品ID
     * @param xdskey
     * @return
     */
    @POST("goods/addbrowse")
    Observable<BaseEntry> addbrowse(@Body Map<String, String> goodsDetailMap, @Header("X-DS-KEY") String xdskey);

    /**
     * 获取足迹列表数据
     *
     * @param pageMap
     * @param xdskey
     * @return
     */
    @POST("membergoodsbrowse/browse_list_C")
    Observable<BaseEntry<FootBean>> getBrowseList(@Body Map<String, Integer> pageMap, @Header("X-DS-KEY") String xdskey);
    /**
     * 获取商品列表(发现)
     *
     * @param searchMap
     * @return
     */
    @POST("goods/Search")
    Observable<BaseEntry<List<SearchStoreDataBean>>> getSearchStoreResult(@Body Map<String, String> searchMap);

    /**
     * 获取店铺详情
     * store_id
     *
     * @param storeIdMap
     * @return
     */
    @POST("goods/Store_C")
    Observable<BaseEntry<StoreInfoDataBean>> getStoreInfo(@Body Map<String, Integer> storeIdMap, @Header("X-DS-KEY") String xdskey);


    /**
     * 获取订单列表数据
     * 	type (state_new、state_pay、state_send、state_noeval、state_finish)
     */
    @POST("Memberorder/order_list")
    Observable<BaseEntry<OrderListDataBean>> getOrderList(@Body Map<String, String> map, @Header("X-DS-KEY") String xdskey);

    /**
     * 取消订单
     */
    @POST("Memberorder/order_cancel")
    Observable<BaseEntry> cancelOrder(@Body Map<String, String> map, @Header("X-DS-KEY") String xdskey);

    /**
     * 删除订单
     */
    @POST("Memberorder/order_delete")
    Observable<BaseEntry> deleteOrder(@Body Map<String, String> map, @Header("X-DS-KEY") String xdskey);

    /**
     * 物流翻译
     */
    @GET("express")
    Observable<BaseEntry<TranslateBean>> translate(@Query("ordersn") String ordersn, @Header("X-DS-KEY") String xdskey);

    /**
     * 获取所有退款退货列表详情
     * /需要传值（{/type ：(state_new/seller_state-1/待处理、state_new/查看审核/state_confirm、state_new/查看退回/shippingmsg、state_new/还需要发货/前往退货、state_new/确认收货/state_confirm、state_new/卖家处理中、state_new/买家收货)}）
     */
    @POST("memberrefund/get_refund_list")
    Observable<BaseEntry<RefundListDataBean>> getRefundList(@Body Map<String, Integer> integerMap, @Header("X-DS-KEY") String xdskey);
    /**
     * 修改购买是上传截图
     */
    @Multipart
    @POST("memberrefund/upload_pic")
    Observable<BaseEntry<UpLoadImgBean>> refundUpLoad1(@Part List<MultipartBody.Part> parts, @Header("X-DS-KEY") String xdskey);
    /**
     * 修改购买是上传截图
     */
    @Multipart
    @POST("memberrefund/upload_pic")
    Call<UpLoadImgBean> refundUpLoad(@Part List<MultipartBody.Part> parts,@Header("X-DS-KEY") String xdskey);
    /**
     * 修改信息
     */
    @POST("memberrefund/refund_all_post")
    Observable<BaseEntry> refunfInfo(@Body Map<String, String> map, @Header("X-DS-KEY") String xdskey);
    /**
     * 确认收货
     */
    @POST("memberorder/order_receive")
    Observable<BaseEntry> orderReceive(@Body Map<String, String> map, @Header("X-DS-KEY") String xdskey);
    /**
     * 环信
     * map中有一个类型是所以单独拼接了一个参数
     */
    @GET("easeclient/index")
    Observable<BaseEntry> huanxin(@Query("username[]") String[] usernames, @Query("friends[]") String[] friends, @Query("type") String type, @Header("X-DS-KEY") String xdskey);
    /**
     * 上传头像
     *
     * @param parts
     * @param xdskey
     * @return
     */
    @Multipart
    @POST("Member/edit_memberavatar")
    Observable<BaseEntry> updateHeader(@Part List<MultipartBody.Part> parts, @Header("X-DS-KEY") String xdskey);

    /**
     * 上传头像
     *
     * @param xdskey
     * @return
     */
    @Multipart
    @POST("Member/edit_memberavatar")
    Call<UpLoadHeadBean> uploadMemberIcon(@Part List<MultipartBody.Part> parts, @Header("X-DS-KEY") String xdskey);
    /**
     * 个人信息
     */
    @POST("Member/information")
    Observable<BaseEntry<MemberInfomation>> membInfo(@Header("X-DS-KEY") String key);
    /**
     * 微信登录
     */
    @POST("Login/weChatLogin")
    Observable<BaseEntry<WeiChatBean>> weChatLogin(@Body Map<String,String>map);
    /**
     * 添加好友
     * @return
     */
    @POST("Friendmessage")
    Observable<BaseEntry> addFriend(@Body Map<String,String>map,@Header("X-DS-KEY") String key);
    /**
     * 好友申请列表
     * @return
     */
    @POST("Friendmessage/frinendagree")
    Observable<BaseEntry<List<AddFriendListBean>>> addFriendList(@Body Map<String, String> map, @Header("X-DS-KEY") String key);
    /**
     * 同意或拒绝加好友
     * @return
     */
    @POST("Friendmessage/tyfriend")
    Observable<BaseEntry> aggree(@Body Map<String,String>map,@Header("X-DS-KEY") String key);
    /**
     * 签到
     *
     * @param integerMap
     * @return
     */
    @POST("Memberpoints/signin_add")
    Observable<BaseEntry<SiginBean>> addSign(@Body Map<String, String> integerMap, @Header("X-DS-KEY") String key);

    /**
     * 新签到
     *
     * @return
     */
    @POST("memberpoints/addsign")
    Observable<BaseEntry<SiginBean>> addNewSign(@Header("X-DS-KEY") String key);


    /**
     * 签到记录
     *
     * @return
     */
    @POST("memberpoints/signlist")
    Observable<BaseEntry<List<SignListBean>>> getSignList(@Header("X-DS-KEY") String key);

    /**
     * 代金券列表
     *
     * @return
     */
    @POST("Coupon")
    Observable<BaseEntry<List<VouchersBean>>> getCoupon(@Header("X-DS-KEY") String key);

    /**
     * 发送短信
     *
     * @param sms
     * @return
     */
    @POST("Sms")
    Observable<BaseEntry> cartsms(@Body Map<String, String> sms);

    /**
     * 绑定手机号
     *
     * @param sms
     * @return
     */
    @POST("Sms/bindPhone")
    Observable<BaseEntry<LoginBean>> bindPhone(@Body Map<String, String> sms);

    /**
     * 登录
     *
     * @param sms
     * @return
     */
    @POST("sms/receive")
    Observable<BaseEntry<LoginBean>> userLogin1(@Body Map<String, String> sms);

    /**
     * 我的积分
     *
     * @return
     */
    @POST("Member/Pointslog")
    Observable<BaseEntry<PointsDataBean>> getJifen(@Header("X-DS-KEY") String key);

    /**
     * 兑换积分
     *
     * @return
     */
    @POST("Member/Run_C")
    Observable<BaseEntry<RunBean>> exchangePoint(@Body Map<String, Integer> ponit, @Header("X-DS-KEY") String key);

    /**
     * 基础修改信息
     *
     * @return
     */
    @POST("Member/edit_information_C")
    Observable<BaseEntry> saveMembInfo(@Body Map<String, String> map,@Header("X-DS-KEY") String key);
    /**
     * 游学提交跑分
     *
     * @return
     */
    @POST("member/RunRanking")
    Observable<BaseEntry<TravelRunBean>> upLoadRunk(@Body Map<String, String> map, @Header("X-DS-KEY") String key);

    /**
     * 第二种方法上传图片
     * @param parts
     * @param xdskey
     * @return
     */
    @Multipart
    @POST("Member/edit_memberavatar")
    Observable<BaseEntry<String>> updateHeader1(@Part List<MultipartBody.Part> parts, @Header("X-DS-KEY") String xdskey);
    /**
     * 第二种方法上传图片
     * @param parts
     * @param xdskey
     * @return
     */
    @Multipart
    @POST("Member/edit_memberavatar")
    Observable<ResponseBody> upLoadImageCC(@QueryMap Map<String, String> map,@Part MultipartBody.Part parts, @Header("X-DS-KEY") String xdskey);
    /**
     * 评论商品列表
     * @param commentMap
     * @param dSKey
     * @return
     */
    @POST("Memberevaluate/Comment_goods_list")
    Observable<BaseEntry<CommentListBean>> commentList(@Body Map<String,String> commentMap, @Header("X-DS-KEY") String dSKey);
    /**
     * 提交评论
     * @param commentMap
     * @param dSKey
     * @return
     */
    @POST("Memberevaluate/save")
    Observable<BaseEntry> commentContent(@Body Map<String,String> commentMap, @Header("X-DS-KEY") String dSKey);
    /**
     * 上传评论时候的图片
     *
     * @return
     */
    @POST("Memberevaluate/upload_pic_save")
    @Multipart
    Observable<BaseEntry> commentMemberUpload(@Part List<MultipartBody.Part> parts, @Header("X-DS-KEY") String dSKey);



    /**
     * 上传评论时候的图片
     *
     * @return
     */
    @POST("Memberevaluate/upload_pic")
    @Multipart
    Observable<BaseEntry> commentFeedbackUpLoad(@Part List<MultipartBody.Part> parts, @Header("X-DS-KEY") String dSKey);

    /**
     * 提交反馈评论
     *
     * @param map
     * @param dSKey
     * @return
     */
    @POST("Memberevaluate/feedback_add")
    Observable<BaseEntry> commentFeedbackContent(@Body Map<String, String> map, @Header("X-DS-KEY") String dSKey);



    /**
     *
     * @param headPortrait  头像
     * @param xdskey        key
     * @return
     */
    @Multipart
    @POST("Member/edit_memberavatar")
    Call<HeaderBean> uploadMemberIconNewcc(@Part List<MultipartBody.Part> headPortrait, @Header("X-DS-KEY") String xdskey);
    /**
     * 登录授权
     * @return
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WeiXinBean> wxLogin(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * 刷新授权码
     * @param body
     * @return
     */
    @POST("https://api.weixin.qq.com/sns/oauth2/refresh_token")
    Call<ResponseBody> wxRefresh(@Body Map<String,String>body);

    /**
     * 获取微信用户信息
     * @param access_token
     * @param openid
     * @return
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WeiXinDataInfo> getWXInfo(@Query("access_token")String access_token,@Query("openid")String openid);
}
