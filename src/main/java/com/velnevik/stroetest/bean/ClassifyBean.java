/*
 * Holds two strings with plain accessors and no logic; the second field's name already begins with
 * get, so its getter is getGetClassifyNameChild.
 */
package com.velnevik.stroetest.bean;

public class ClassifyBean {

    private String classifyName;
    private String getClassifyNameChild;

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getGetClassifyNameChild() {
        return getClassifyNameChild;
    }

    public void setGetClassifyNameChild(String getClassifyNameChild) {
        this.getClassifyNameChild = getClassifyNameChild;
    }
}
