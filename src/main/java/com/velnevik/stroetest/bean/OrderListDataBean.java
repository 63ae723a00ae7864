/*
 * Models an order list reply in four levels: groups hold orders, and each order holds its goods
 * lines, an ExtendOrderCommonBean and an ExtendStoreBean. Every type from OrderListBean down
 * implements Serializable, so one order can be written out whole along with everything it holds.
 * OrderListDataBean and OrderGroupListBean do not implement it and cannot be written this way.
 * Money amounts are Strings and times are longs, with no conversion done here.
 */
package com.velnevik.stroetest.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListDataBean {

    private List<OrderGroupListBean> order_group_list;
    /**
     * Primitive boolean, so it is false whenever the key is missing.
     */
    private boolean hasmore;
    /**
     * amount and points are sent by order_info only.
     */
    private String amount;
    /**
     * This is an int, so it reads as 0 both when order_info sends zero and when other replies
     * leave the key out.
     */
    private int points;

    public List<OrderGroupListBean> getOrder_group_list() {
        return order_group_list;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public String getAmount() {
        return amount;
    }

    public int getPoints() {
        return points;
    }

    /**
     * A group has no fields beyond order_list and is not Serializable, so only its OrderListBean
     * members can be serialized on their own.
     */
    public static class OrderGroupListBean {

        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        /**
         * Travels as a Serializable extra, with everything it holds.
         */
        public static class OrderListBean implements Serializable {

            /**
             * No serialVersionUID is declared, so Java derives one from the class shape. Adding,
             * removing or retyping a field changes that value, and bytes written under the old
             * shape then fail to read back with InvalidClassException.
             */
            private int order_id;
            private String order_sn;
            private String pay_sn;
            private String store_name;
            /**
             * order_state is an int and state_desc is a separate String, and nothing here keeps
             * the two consistent.
             */
            private int order_state;
            private String state_desc;
            /**
             * Times are long, so values past the int range fit. Their unit is whatever the server
             * sends, and no conversion happens here.
             */
            private long add_time;
            private long payment_time;
            /**
             * All three amounts are Strings, so arithmetic on them needs parsing first, for
             * example new BigDecimal("12.50") for exact cents.
             */
            private String goods_amount;
            private String shipping_fee;
            private String order_amount;
            /**
             * The field is declared as List, which is not itself Serializable. Writing the order
             * works only when the runtime list object is Serializable, as ArrayList is.
             */
            private List<ExtendOrderGoodsBean> extend_order_goods;
            private ExtendOrderCommonBean extend_order_common;
            private ExtendStoreBean extend_store;

            public int getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getPay_sn() {
                return pay_sn;
            }

            public String getStore_name() {
                return store_name;
            }

            public int getOrder_state() {
                return order_state;
            }

            public String getState_desc() {
                return state_desc;
            }

            public long getAdd_time() {
                return add_time;
            }

            public long getPayment_time() {
                return payment_time;
            }

            public String getGoods_amount() {
                return goods_amount;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public List<ExtendOrderGoodsBean> getExtend_order_goods() {
                return extend_order_goods;
            }

            public ExtendOrderCommonBean getExtend_order_common() {
                return extend_order_common;
            }

            public ExtendStoreBean getExtend_store() {
                return extend_store;
            }

            public static class ExtendOrderGoodsBean implements Serializable {

                private int order_id;
                private int goods_id;
                /**
                 * A String: it is put as the "extra" that the detail screen reads with getStringExtra.
                 */
                private String goods_commonid;
                private String goods_name;
                private String goods_price;
                /**
                 * The count is an int and reads as 0 when absent.
                 */
                private int goods_num;
                private String goods_type;
                private String goods_image;
                /**
                 * goods_image and goods_image_url are kept as two separate strings, with nothing
                 * linking them.
                 */
                private String goods_image_url;

                public int getOrder_id() {
                    return order_id;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_commonid() {
                    return goods_commonid;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                public String getGoods_type() {
                    return goods_type;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public String getGoods_image_url() {
                    return goods_image_url;
                }
            }

            public static class ExtendOrderCommonBean implements Serializable {

                private String reciver_name;
                /**
                 * ReciverInfoBean is Serializable as well. Any new field type added in this tree
                 * must also implement Serializable, or writing a non-null value throws
                 * NotSerializableException.
                 */
                private ReciverInfoBean reciver_info;

                public String getReciver_name() {
                    return reciver_name;
                }

                public ReciverInfoBean getReciver_info() {
                    return reciver_info;
                }

                public static class ReciverInfoBean implements Serializable {

                    private String phone;
                    private String area;
                    private String address;

                    public String getPhone() {
                        return phone;
                    }

                    public String getArea() {
                        return area;
                    }

                    public String getAddress() {
                        return address;
                    }
                }
            }

            public static class ExtendStoreBean implements Serializable {

                private String im_account;
                private String store_phone;

                public String getIm_account() {
                    return im_account;
                }

                public String getStore_phone() {
                    return store_phone;
                }
            }
        }
    }
}
