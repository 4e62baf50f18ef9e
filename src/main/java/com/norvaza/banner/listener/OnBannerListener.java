package com.norvaza.banner.listener;

/**
 * Called with the position of the banner image that was clicked.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
