/*
 * Holds two brand lists, recommend and popular. Their entries have the same two string fields, a
 * name and a picture, but are declared as separate classes.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class BrandDataBean {

    private List<RecommendBean> recommend;
    private List<PopularBean> popular;

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public List<PopularBean> getPopular() {
        return popular;
    }

    /**
     * Same shape as PopularBean, but the two types are not interchangeable, so code written for
     * one list cannot take the other.
     */
    public static class RecommendBean {

        private String brand_name;
        private String brand_pic;

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_pic() {
            return brand_pic;
        }
    }

    public static class PopularBean {

        private String brand_name;
        private String brand_pic;

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_pic() {
            return brand_pic;
        }
    }
}
