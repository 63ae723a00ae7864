// Stand-in for flexbox (com.google.android.flexbox): the direction in which items are placed, as the app sets it.
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
