// Stand-in for androidx.recyclerview:recyclerview (SimpleItemAnimator): only the members this project calls.
package androidx.recyclerview.widget;

/** Item animator that can be told not to animate item changes; the stand-in only keeps the setting. */
public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    private boolean mSupportsChangeAnimations = true;

    public boolean getSupportsChangeAnimations() {
        return mSupportsChangeAnimations;
    }

    /**
     * The flag is only stored here, whereas in the library it also decides
     * canReuseUpdatedViewHolder.
     */
    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        mSupportsChangeAnimations = supportsChangeAnimations;
    }
}
