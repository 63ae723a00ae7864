/*
 * Gathers the app's server addresses as static string constants, grouped by feature: SMS and
 * login, goods, browsing history, points, orders, cart, favourites and friends, reviews, refunds,
 * member data, adverts and sign-in. Only api is built from another constant. Most others are bare
 * relative paths with no leading slash, while a few hold complete URLs. The class has no methods
 * and no state beyond these final values, so every reader sees the same strings.
 */
package com.velnevik.stroetest;

public class ApiAddress {
    /**
     * Base address ending in a slash, so appending a segment such as "api/" needs no separator.
     */
    public static final String IMGHttp = "https://shop.example/";
    public static final String api = IMGHttp + "api/";
    /**
     * Bare "Sms" segment; bindPhone below extends the same segment with "/bindPhone".
     */
    public static final String smser = "Sms";     //根据手机短信发送验证码
    public static final String bindPhone = "Sms/bindPhone";     //绑定手机短信验证码验证
    public static final String userLogin = "Login/index";         //登录接口
    /**
     * Holds the sms/receive path, not a Login path, although its name and note pair it with
     * userLogin.
     */
    public static final String userLogin1 = "sms/receive";         //登录接口
    public static final String hunxin = "easeclient/index";         //获取环信是否登录
    public static final String weChatLogin = "Login/weChatLogin";    //微信登录
    /**
     * Unlike the relative entries, this is a complete URL on its own host, with the query string
     * already in place.
     */
    public static final String game = "https://game.shop.example/index.php?m=login&a=play";//小游戏
    public static final String getBrand = "brand/get_list_C";//查询品牌
    public static final String translate = "express";        //物流查询
    public static final String getfenlei = "goods/Classgoods";        //分类展示
    public static final String getremmeng = "Goodsclass/index";        //分类
    public static final String getPecification = "goods/GoodsSpecifications";        //获取规格列表
    public static final String goodsFavorite = "Goods/getGoodsbrowseList";        //商品详情商品收藏
    public static final String getBannerList = "mobile/listSlides.do";     //获取轮播数据
    public static final String getZixunList = "mobile/listArticles.do";    //获取资讯列表
    public static final String getVerifyCode = "getVerityCode.do";         //获取验证码接口
    public static final String getdeail = "Goods/goods_detail";         //获取商品信息
    public static final String goodVerifyCode = "Goods/Rush";         //获取秒杀验证码接口
    public static final String getStoreInfo = "goods/Store_C";         //获取店铺信息
    /**
     * This entry and the two below are complete addresses on the WeChat open API host rather than
     * paths under api.
     */
    public static final String getWXInfo = "https://api.weixin.qq.com/sns/userinfo";         //获取微信信息
    public static final String wxLogin = "https://api.weixin.qq.com/sns/oauth2/access_token"; //获取openid
    public static final String wxRefresh = "https://api.weixin.qq.com/sns/oauth2/refresh_token"; //微信刷新token


    /**
     * Differs from getBrowseList0 only by the "_C" suffix; the two strings name separate server
     * paths.
     */
    public static final String getBrowseList = "membergoodsbrowse/browse_list_C";       //获取浏览记录列表

    public static final String getBrowseList0 = "membergoodsbrowse/browse_list";       //获取浏览记录列表

    public static final String getCoupon = "Coupon";       //获取优惠券

    public static final String exchangePoint = "Member/Run_C";        //积分兑换优惠券
    public static final String getJifen = "Member/Pointslog";        //查询积分
    public static final String upLoadRunk = "member/RunRanking";        //上传积分

    public static final String deleteBrowse = "Membergoodsbrowse/browse_del";   //删除浏览记录

    /**
     * Paths in this block mix capitalised and lower-case controller names, for example
     * "Memberorder/..." and "memberorder/...". As Java values these are distinct strings, so each
     * must be reused exactly as spelled.
     */
    public static final String orderStatue = "Memberorder/order_list";             //订单状态查询
    public static final String orderReceive = "memberorder/order_receive";         //确认收货
    public static final String deleteOrder = "Memberorder/order_delete";        //物理删除订单
    public static final String cancelOrder = "Memberorder/order_cancel";        //取消订单
    public static final String submitOrder = "Memberbuy/buy_step2";         //提交订单接口
    public static final String payResult = "memberorder/order_info";         //获取支付信息
    public static final String PaySn = "memberbuy/pay";         //获取paysn
//   获取商品信息
    public static final String getSearchResult = "goods/Search";         //搜索商品接口
     //   购物车信息
    public static final String cartList = "Membercart/cart_list";         //获取购物车信息列表
    public static final String cartAdd = "membercart/cart_add";         //增加购物车
    public static final String deleteCart = "Membercart/cart_del";         //删除购物车数据
    public static final String editorCartNum = "membercart/cart_edit_quantity";         //更改购物车数量
    public static final String goumai = "memberbuy/cart_C";         //从购物车结算
    //    收藏与好友
    public static final String CollectList = "memberfavorites/favorites_list";      //获取收藏列表
    public static final String addCollect = "memberfavorites/favorites_add";       //添加收藏
    public static final String deleteFav = "memberfavorites/favorites_del";   //删除用户收藏
    public static final String addFrient = "Friendmessage";   //添加好友
    public static final String addFriendList = "Friendmessage/frinendagree";   //好友列表
    public static final String addbrowse = "goods/addbrowse";   //添加浏览记录
    public static final String aggree = "Friendmessage/tyfriend";   //是否同意添加好友
    //    评论系统
    public static final String commentList = "Memberevaluate/Comment_goods_list";     //获取评价列表信息
    public static final String commentContent = "Memberevaluate/save";     //提交评价信息
    public static final String commentMemberUpLoad = "Memberevaluate/upload_pic_save";     //商品评论图片上传
    public static final String commentFeedbackUpLoad = "Memberevaluate/upload_pic";     //评价反馈图片上传
    public static final String commentFeedbackContent = "Memberevaluate/feedback_add";     //提交评价反馈
    //    退款退货
    public static final String refundList = "Memberrefund/get_refund_list";     //退款列表
    /**
     * refundInfo and refundAll differ only in the case of the first letter, so equals treats them
     * as two different strings.
     */
    public static final String refundInfo = "memberrefund/refund_all_post";     //申请退款退货
    public static final String refundAll = "Memberrefund/refund_all_post";     //申请退款退货
    public static final String refundUpLoad = "memberrefund/upload_pic";     //退款退货图片上传
    //    会员中心
    public static final String membInfo = "Member/information";
    public static final String saveMemberInfo = "Member/edit_information_C";
    public static final String updateHeader = "Member/edit_memberavatar";
    public static final String getAddressList = "memberaddress/address_list";
    public static final String addAddress = "memberaddress/address_add_C";
    public static final String updateAddress = "memberaddress/address_update_C";
    public static final String deleteAddress = "memberaddress/address_del_C";
    public static final String defaultAddress = "Memberaddress/address_default";
    public static final String setDefultAddress = "Memberaddress/address_default_C";


    /**
     * getguanggaoList1 adds the "_C" suffix to this path; both constants stay available.
     */
    public static final String getguanggaoList = "Index/getIndexAdList";   //首页广告列表
    public static final String getguanggaoList1 = "Index/getIndexAdList_C";   //首页广告列表

    /**
     * Two sign-in paths exist: Memberpoints/signin_add here and memberpoints/addsign below.
     */
    public static final String addSign = "Memberpoints/signin_add";     //签到
    public static final String addNewSign = "memberpoints/addsign";     //签到
    public static final String signList = "memberpoints/signlist";     //获取签到列表


}
