/*
 * Holds two lists from one reply: banners, each with an adv_code and a url, and floor_ads, which
 * carry an adv_code only.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class Banneres {

    private List<bannersBean> banners;
    private List<FloorAdsBean> floor_ads;

    public List<bannersBean> getBanners() {
        return banners;
    }

    public List<FloorAdsBean> getFloor_ads() {
        return floor_ads;
    }

    /**
     * The lowercase class name is used as is by the banners field's type.
     */
    public static class bannersBean {

        private String adv_code;
        private String url;

        public String getAdv_code() {
            return adv_code;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Has no url field, unlike bannersBean.
     */
    public static class FloorAdsBean {

        private String adv_code;

        public String getAdv_code() {
            return adv_code;
        }
    }
}
