// Stand-in for flexbox (com.google.android.flexbox): the whether items wrap onto new lines, as the app sets it.
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
