/*
 * Mirrors the nesting data → goods → specItems and goodsSku. Nothing here sets the fields, so each
 * getter returns null until a parser fills it.
 */
package com.velnevik.stroetest.specifications;

import java.util.List;

/**
 * The fixed JSON of Data.getData(): only the spec groups and SKUs under data.goods are read.
 */
public class NewCourseDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private GoodsBean goods;

        public GoodsBean getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private List<SpecItemsBean> specItems;
            private List<GoodsSkuBean> goodsSku;

            public List<SpecItemsBean> getSpecItems() {
                return specItems;
            }

            public List<GoodsSkuBean> getGoodsSku() {
                return goodsSku;
            }

            /**
             * Has no fields, so a parsed entry keeps none of its values; the same holds for
             * GoodsSkuBean.
             */
            public static class SpecItemsBean {
            }

            public static class GoodsSkuBean {
            }
        }
    }
}
