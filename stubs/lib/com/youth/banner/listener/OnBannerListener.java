/* Stand-in for the Banner library (not served by the registry): told which page was tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
