/*
 * Holds one compile-time switch, DEBUG, which is set to true.
 */
package com.velnevik.stroetest.config;

/**
 * 编译配置类
 */
public class IBuildConfig {
    public static final boolean DEBUG= true;
}
