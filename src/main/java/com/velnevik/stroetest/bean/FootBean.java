/*
 * Models a paged list in two levels. FootBean holds groups and a hasmore flag, each
 * GoodsbrowseListBean pairs a date string with its goods, and each ListBean is one goods entry.
 * Readers call getGoodsbrowse_list, then getList on each group.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class FootBean {

    /**
     * Null rather than empty when the key is absent, so callers that iterate it need a null check.
     */
    private List<GoodsbrowseListBean> goodsbrowse_list;
    /**
     * Primitive boolean, so a reply without this key reads as false.
     */
    private boolean hasmore;

    public List<GoodsbrowseListBean> getGoodsbrowse_list() {
        return goodsbrowse_list;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public static class GoodsbrowseListBean {

        private String date;
        private List<ListBean> list;

        public String getDate() {
            return date;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int goods_id;
            private int goods_commonid;
            private String goods_name;
            private String goods_advword;
            /**
             * The market price is kept as text exactly as received, and no numeric form is
             * offered.
             */
            private String goods_marketprice;
            private int points;
            private String goods_image;

            public int getGoods_id() {
                return goods_id;
            }

            public int getGoods_commonid() {
                return goods_commonid;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_advword() {
                return goods_advword;
            }

            public String getGoods_marketprice() {
                return goods_marketprice;
            }

            public int getPoints() {
                return points;
            }

            public String getGoods_image() {
                return goods_image;
            }
        }
    }
}
