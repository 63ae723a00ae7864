/*
 * Holds an address-list reply: a list of addresses, each with an id, recipient name, phone, area,
 * street detail and a default marker. Only getters exist, and as with BaseEntry, the field names
 * double as the reply's JSON keys, so renaming a field breaks its mapping.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class AddressListDataBean {

    private List<AddressListBean> address_list;

    public List<AddressListBean> getAddress_list() {
        return address_list;
    }

    /**
     * One saved address.
     */
    public static class AddressListBean {

        /**
         * The id is an int, while every other field here is a string.
         */
        private int address_id;
        private String address_realname;
        private String address_mob_phone;
        private String area_info;
        private String address_detail;
        /**
         * "1" for the default address.
         */
        private String address_is_default;

        public int getAddress_id() {
            return address_id;
        }

        public String getAddress_realname() {
            return address_realname;
        }

        public String getAddress_mob_phone() {
            return address_mob_phone;
        }

        public String getArea_info() {
            return area_info;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public String getAddress_is_default() {
            return address_is_default;
        }
    }
}
