/*
 * Models a refund list reply: a list of RefundListBean records, each with text fields and its own
 * list of GoodsListBean goods. Every field is a String, amounts and time included. None of these
 * types is Serializable, unlike OrderListBean, so Java serialization of them throws
 * NotSerializableException.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class RefundListDataBean {

    private List<RefundListBean> refund_list;

    public List<RefundListBean> getRefund_list() {
        return refund_list;
    }

    public static class RefundListBean {

        private String refund_sn;
        private String store_name;
        private String seller_state;
        /**
         * add_time is a String here, unlike the long add_time of OrderListBean, so date code
         * shared between the two must accept both forms.
         */
        private String add_time;
        /**
         * The amount is kept as text, so parse it before comparing. As strings, "10.00" sorts
         * before "9.50" because the character '1' is less than '9'.
         */
        private String refund_amount;
        private String buyer_message;
        /**
         * Contact fields sit on each refund record rather than in a nested store object, as they
         * do in OrderListBean.
         */
        private String im_account;
        private String store_phone;
        private List<GoodsListBean> goods_list;

        public String getRefund_sn() {
            return refund_sn;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getSeller_state() {
            return seller_state;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public String getBuyer_message() {
            return buyer_message;
        }

        public String getIm_account() {
            return im_account;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {

            private String goods_name;
            private String goods_advword;
            private String goods_price;
            private String goods_img_480;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_advword() {
                return goods_advword;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_img_480() {
                return goods_img_480;
            }
        }
    }
}
