/*
 * Describes a product's specification choices. class_list names each attribute along with its
 * possible values. Each entry of goods_sku_list pairs one combination of values, spec, with a
 * value object holding that variant's goods id, name, image, spec, price and stock.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class AttributeSpecBean {

    private List<ClassListBean> class_list;
    private List<GoodsSkuListBean> goods_sku_list;

    public List<ClassListBean> getClass_list() {
        return class_list;
    }

    public List<GoodsSkuListBean> getGoods_sku_list() {
        return goods_sku_list;
    }

    /**
     * One attribute with its choices, for example name "color" with values ["red", "blue"].
     */
    public static class ClassListBean {

        private String name;
        private List<String> value;

        public String getName() {
            return name;
        }

        public List<String> getValue() {
            return value;
        }
    }

    public static class GoodsSkuListBean {

        /**
         * The chosen values that identify this SKU.
         */
        private List<String> spec;
        /**
         * An object here, while ClassListBean's value is a list of strings.
         */
        private ValueBean value;

        public List<String> getSpec() {
            return spec;
        }

        public ValueBean getValue() {
            return value;
        }

        public static class ValueBean {

            private int goods_id;
            private String goods_name;
            private String goods_image;
            private List<String> goods_spec;
            /**
             * The price is a string here, as in the other goods beans.
             */
            private String goods_price;
            /**
             * The stock count of this one variant.
             */
            private int goods_storage;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public List<String> getGoods_spec() {
                return goods_spec;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getGoods_storage() {
                return goods_storage;
            }
        }
    }
}
