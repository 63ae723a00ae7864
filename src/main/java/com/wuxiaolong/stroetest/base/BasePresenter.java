package com.wuxiaolong.stroetest.base;

/**
 * Marker for a contract's presenter.
 */
public interface BasePresenter {
}
