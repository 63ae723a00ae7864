/*
 * Holds one file_name string from a reply, or null when absent.
 */
package com.velnevik.stroetest.bean;

public class UpLoadImgBean {

    private String file_name;

    public String getFile_name() {
        return file_name;
    }
}
