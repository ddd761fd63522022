// Stand-in for com.github.bumptech.glide:glide (TransitionOptions): only the members this project calls.
package com.bumptech.glide;

/** How a loaded resource is animated into its target. */
public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> {
    private int crossFadeMillis;

    /** Cross-fade duration in milliseconds; 0 means the resource just appears. */
    public final int getCrossFadeMillis() {
        return crossFadeMillis;
    }

    protected final CHILD crossFade(int millis) {
        this.crossFadeMillis = millis;
        return self();
    }

    /** Turns any animation off. */
    public final CHILD dontTransition() {
        return crossFade(0);
    }

    @SuppressWarnings("unchecked")
    private CHILD self() {
        return (CHILD) this;
    }
}
