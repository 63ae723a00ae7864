/*
 * Declares an empty class that has no fields or methods at all.
 */
package com.velnevik.stroetest.bean;

public class HeaderBean {
}
