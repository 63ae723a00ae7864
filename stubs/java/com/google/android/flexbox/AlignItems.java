// Stand-in for flexbox (com.google.android.flexbox): the cross-axis alignment of items in a line, as the app sets it.
package com.google.android.flexbox;

public interface AlignItems {
    int STRETCH = 4;
}
