package com.wuxiaolong.stroetest.base;

/**
 * Marker for a contract's view; P is the presenter type that serves it.
 */
public interface BaseView<P> {
}
