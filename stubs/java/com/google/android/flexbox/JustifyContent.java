// Stand-in for flexbox (com.google.android.flexbox): the main-axis alignment of items in a line, as the app sets it.
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
}
