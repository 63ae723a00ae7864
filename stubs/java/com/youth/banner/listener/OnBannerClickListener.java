// Stand-in for youth Banner 1.4 (com.youth.banner): the older click listener, whose position
// counts slides from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
