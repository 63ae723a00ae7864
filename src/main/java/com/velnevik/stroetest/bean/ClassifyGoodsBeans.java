/*
 * Pairs a name with an int image value. Unlike the reply beans, it has setters, so code fills it
 * field by field.
 */
package com.velnevik.stroetest.bean;

public class ClassifyGoodsBeans {

    private String classifyName;
    private int classifyImg;

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public int getClassifyImg() {
        return classifyImg;
    }

    public void setClassifyImg(int classifyImg) {
        this.classifyImg = classifyImg;
    }
}
