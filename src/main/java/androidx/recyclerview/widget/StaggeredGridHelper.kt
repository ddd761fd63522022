package androidx.recyclerview.widget

import android.view.View

// Lives in this package to reach the package-private RecyclerView.LayoutParams.mInsetsDirty
fun View.setInsetsDirty(mInsetsDirty: Boolean) {
    (layoutParams as? RecyclerView.LayoutParams)?.mInsetsDirty = mInsetsDirty
}
