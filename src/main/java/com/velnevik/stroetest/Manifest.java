/*
 * Holds two custom permission names, each formed from the app package plus a permission suffix.
 */
package com.velnevik.stroetest;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.velnevik.stroetest.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE = "com.velnevik.stroetest.permission.JPUSH_MESSAGE";
  }
}
