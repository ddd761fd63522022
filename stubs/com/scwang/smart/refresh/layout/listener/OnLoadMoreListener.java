// Stand-in for io.github.scwang90:refresh-layout-kernel (OnLoadMoreListener).
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Called when the layout starts loading more. */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
