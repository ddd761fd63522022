// Stand-in for io.github.youth5201314:banner (OnBannerListener).
package com.youth.banner.listener;

/** Told when a banner page is clicked. */
public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
