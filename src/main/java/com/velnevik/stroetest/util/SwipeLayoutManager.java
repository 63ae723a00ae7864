package com.velnevik.stroetest.util;

/**
 * Keeps track of the list row whose swipe menu is open, so scrolling can close it.
 */
public class SwipeLayoutManager {
    private static final SwipeLayoutManager INSTANCE = new SwipeLayoutManager();

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return INSTANCE;
    }

    /**
     * The rows of MyAdapter and ShopAdapter are plain text rows that never swipe open, so there is
     * no open row to close.
     */
    public void closeCurrentLayout() {
    }
}
