/*
 * Maps a brand response with three parts, filled by Gson from the JSON field names. brand_c holds
 * brand lists grouped by key, brand_class holds one brand_class string per key, and brand_r is a
 * flat list of brands. Only the keys "0" and "832" are modeled, through @SerializedName on the two
 * nested holders; Gson skips any other key in the JSON. The three per-brand classes _$0Bean,
 * _$832Bean and BrandRBean have the same twelve fields but are separate types, so each list yields
 * its own class.
 */
package com.velnevik.stroetest.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandBean {

    /**
     * Null when the JSON has no brand_c object.
     */
    private BrandCBean brand_c;
    /**
     * Null when the JSON has no brand_class object.
     */
    private BrandClassBean brand_class;
    /**
     * Null if the key is missing; empty if the JSON array is empty.
     */
    private List<BrandRBean> brand_r;

    public BrandCBean getBrand_c() {
        return brand_c;
    }

    public void setBrand_c(BrandCBean brand_c) {
        this.brand_c = brand_c;
    }

    public BrandClassBean getBrand_class() {
        return brand_class;
    }

    public void setBrand_class(BrandClassBean brand_class) {
        this.brand_class = brand_class;
    }

    /**
     * Returns the list the bean holds, not a copy, so edits by callers change this bean.
     */
    public List<BrandRBean> getBrand_r() {
        return brand_r;
    }

    public void setBrand_r(List<BrandRBean> brand_r) {
        this.brand_r = brand_r;
    }

    public static class BrandCBean {
        /**
         * An object like {"0":[...],"832":[...]} fills both lists. Without this annotation Gson
         * would look for a key named category0.
         */
        @SerializedName("0")
        private List<_$0Bean> category0;
        @SerializedName("832")
        private List<_$832Bean> category832;


        /**
         * The accessors keep the _$832 form while the field is category832. Gson reads fields
         * directly, so these method names play no part in parsing.
         */
        public List<_$832Bean> get_$832() {
            return category832;
        }

        public void set_$832(List<_$832Bean> category832) {
            this.category832 = category832;
        }

        public List<_$0Bean> get_$0() {
            return category0;
        }

        public void set_$0(List<_$0Bean> category0) {
            this.category0 = category0;
        }

        /**
         * Element type of the "832" list. None of its fields has an annotation, so each is matched
         * to the JSON by its Java name.
         */
        public static class _$832Bean {

            /**
             * A JSON number or a numeric string such as "12" fills an int. A missing key or JSON
             * null leaves 0, and a non-numeric string makes parsing fail.
             */
            private int brand_id;
            private int store_id;
            private int gc_id;
            private String brand_name;
            private String brand_initial;
            /**
             * A per-brand string; it is separate from the top-level brand_class object of the same
             * name.
             */
            private String brand_class;
            private String brand_pic;
            /**
             * brand_sort and the ints after it default to 0 when absent from the JSON.
             */
            private int brand_sort;
            private int brand_recommend;
            private int brand_popular;
            private int brand_apply;
            private int brand_showtype;


            public int getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public int getGc_id() {
                return gc_id;
            }

            public void setGc_id(int gc_id) {
                this.gc_id = gc_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public String getBrand_initial() {
                return brand_initial;
            }

            public void setBrand_initial(String brand_initial) {
                this.brand_initial = brand_initial;
            }

            public String getBrand_class() {
                return brand_class;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public String getBrand_pic() {
                return brand_pic;
            }

            public void setBrand_pic(String brand_pic) {
                this.brand_pic = brand_pic;
            }

            public int getBrand_sort() {
                return brand_sort;
            }

            public void setBrand_sort(int brand_sort) {
                this.brand_sort = brand_sort;
            }

            public int getBrand_recommend() {
                return brand_recommend;
            }

            public void setBrand_recommend(int brand_recommend) {
                this.brand_recommend = brand_recommend;
            }

            public int getBrand_popular() {
                return brand_popular;
            }

            public void setBrand_popular(int brand_popular) {
                this.brand_popular = brand_popular;
            }

            public int getBrand_apply() {
                return brand_apply;
            }

            public void setBrand_apply(int brand_apply) {
                this.brand_apply = brand_apply;
            }

            public int getBrand_showtype() {
                return brand_showtype;
            }

            public void setBrand_showtype(int brand_showtype) {
                this.brand_showtype = brand_showtype;
            }
        }

        /**
         * Element type of the "0" list. It has the same fields as _$832Bean but is a distinct
         * class, so the two are not interchangeable.
         */
        public static class _$0Bean {

            private int brand_id;
            private int store_id;
            private int gc_id;
            private String brand_name;
            private String brand_initial;
            private String brand_class;
            private String brand_pic;
            private int brand_sort;
            private int brand_recommend;
            private int brand_popular;
            private int brand_apply;
            private int brand_showtype;

            public int getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public int getGc_id() {
                return gc_id;
            }

            public void setGc_id(int gc_id) {
                this.gc_id = gc_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public String getBrand_initial() {
                return brand_initial;
            }

            public void setBrand_initial(String brand_initial) {
                this.brand_initial = brand_initial;
            }

            public String getBrand_class() {
                return brand_class;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public String getBrand_pic() {
                return brand_pic;
            }

            public void setBrand_pic(String brand_pic) {
                this.brand_pic = brand_pic;
            }

            public int getBrand_sort() {
                return brand_sort;
            }

            public void setBrand_sort(int brand_sort) {
                this.brand_sort = brand_sort;
            }

            public int getBrand_recommend() {
                return brand_recommend;
            }

            public void setBrand_recommend(int brand_recommend) {
                this.brand_recommend = brand_recommend;
            }

            public int getBrand_popular() {
                return brand_popular;
            }

            public void setBrand_popular(int brand_popular) {
                this.brand_popular = brand_popular;
            }

            public int getBrand_apply() {
                return brand_apply;
            }

            public void setBrand_apply(int brand_apply) {
                this.brand_apply = brand_apply;
            }

            public int getBrand_showtype() {
                return brand_showtype;
            }

            public void setBrand_showtype(int brand_showtype) {
                this.brand_showtype = brand_showtype;
            }
        }
    }

    /**
     * Each key here maps to a single object, not a list. A JSON array under "832" or "0" at this
     * level makes Gson fail.
     */
    public static class BrandClassBean {

        /**
         * Matching is by key, so the order of keys in the JSON does not matter.
         */
        @SerializedName("832")
        private _$832BeanX category832;
        @SerializedName("0")
        private _$0BeanX category0;

        /**
         * Returns null when the JSON has no "832" key under brand_class.
         */
        public _$832BeanX get_$832() {
            return category832;
        }

        public void set_$832(_$832BeanX category832) {
            this.category832 = category832;
        }

        public _$0BeanX get_$0() {
            return category0;
        }

        public void set_$0(_$0BeanX category0) {
            this.category0 = category0;
        }

        /**
         * Holds only the brand_class string found under key "832".
         */
        public static class _$832BeanX {

            private String brand_class;

            public String getBrand_class() {
                return brand_class;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }
        }

        /**
         * Holds only the brand_class string found under key "0".
         */
        public static class _$0BeanX {

            private String brand_class;

            public String getBrand_class() {
                return brand_class;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }
        }
    }

    /**
     * Element type of the brand_r list. It has the same twelve fields as the brand_c element
     * classes, matched by their Java names.
     */
    public static class BrandRBean {

        private int brand_id;
        private int store_id;
        private int gc_id;
        private String brand_name;
        private String brand_initial;
        private String brand_class;
        private String brand_pic;
        private int brand_sort;
        private int brand_recommend;
        private int brand_popular;
        private int brand_apply;
        private int brand_showtype;

        public int getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getGc_id() {
            return gc_id;
        }

        public void setGc_id(int gc_id) {
            this.gc_id = gc_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_initial() {
            return brand_initial;
        }

        public void setBrand_initial(String brand_initial) {
            this.brand_initial = brand_initial;
        }

        public String getBrand_class() {
            return brand_class;
        }

        public void setBrand_class(String brand_class) {
            this.brand_class = brand_class;
        }

        public String getBrand_pic() {
            return brand_pic;
        }

        public void setBrand_pic(String brand_pic) {
            this.brand_pic = brand_pic;
        }

        public int getBrand_sort() {
            return brand_sort;
        }

        public void setBrand_sort(int brand_sort) {
            this.brand_sort = brand_sort;
        }

        public int getBrand_recommend() {
            return brand_recommend;
        }

        public void setBrand_recommend(int brand_recommend) {
            this.brand_recommend = brand_recommend;
        }

        public int getBrand_popular() {
            return brand_popular;
        }

        public void setBrand_popular(int brand_popular) {
            this.brand_popular = brand_popular;
        }

        public int getBrand_apply() {
            return brand_apply;
        }

        public void setBrand_apply(int brand_apply) {
            this.brand_apply = brand_apply;
        }

        public int getBrand_showtype() {
            return brand_showtype;
        }

        public void setBrand_showtype(int brand_showtype) {
            this.brand_showtype = brand_showtype;
        }
    }
}
