/*
 * Wraps a list of ClassListBean pairs, each an int id and a value string. A missing list is null,
 * and a missing id reads as 0.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class Recomm {

    private List<ClassListBean> class_list;

    public List<ClassListBean> getClass_list() {
        return class_list;
    }

    public static class ClassListBean {

        private int id;
        private String value;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
