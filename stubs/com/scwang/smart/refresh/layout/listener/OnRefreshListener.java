// Stand-in for io.github.scwang90:refresh-layout-kernel (OnRefreshListener).
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Called when the layout starts refreshing. */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
