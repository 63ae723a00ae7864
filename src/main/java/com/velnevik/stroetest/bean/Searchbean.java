/*
 * Pairs a name with an int imageId, both set once by the constructor. There are no setters, so an
 * instance never changes after it is created.
 */
package com.velnevik.stroetest.bean;

public class Searchbean {

    private String name;
    private int imageId;

    public Searchbean(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }
}
