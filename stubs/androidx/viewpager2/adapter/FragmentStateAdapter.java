// Stand-in for androidx.viewpager2:viewpager2 (FragmentStateAdapter): only the members this project calls.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Pages are fragments: each page's fragment (from createFragment, kept per item id) is added to the
 * FragmentManager into the page container once that container is attached to the window, and
 * removed when the page is recycled. In a ViewPager2 only the current page's fragment is RESUMED;
 * the others are held at STARTED.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager mFragmentManager;
    private final FragmentActivity mActivity;
    private final Map<Long, Fragment> mFragments = new HashMap<>();
    /** Item ids that a page holder currently shows. */
    private final Map<Long, FragmentViewHolder> mBoundHolders = new HashMap<>();
    private boolean mHasStaleFragments;
    private ViewPager2 mViewPager;
    private final ViewPager2.OnPageChangeCallback mPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateMaxLifecycles();
        }
    };

    public FragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
        mFragmentManager = fragmentActivity.getSupportFragmentManager();
        mActivity = fragmentActivity;
        super.setHasStableIds(true);
        super.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mHasStaleFragments = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mHasStaleFragments = true;
            }
        });
    }

    @NonNull
    public abstract Fragment createFragment(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        throw new UnsupportedOperationException("Stable Ids are required for the adapter to function properly, and the adapter takes care of setting the flag.");
    }

    @NonNull
    @Override
    public final FragmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(@NonNull FragmentViewHolder holder, int position) {
        long itemId = holder.getItemId();
        if (holder.mBoundItemId != null && holder.mBoundItemId != itemId) {
            removeFragment(holder.mBoundItemId);
            mBoundHolders.remove(holder.mBoundItemId);
        }
        holder.mBoundItemId = itemId;
        mBoundHolders.put(itemId, holder);
        if (!mFragments.containsKey(itemId)) {
            mFragments.put(itemId, createFragment(position));
        }
        if (mHasStaleFragments) {
            mHasStaleFragments = false;
            removeStaleFragments();
        }
        placeFragment(holder);
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull FragmentViewHolder holder) {
        placeFragment(holder);
    }

    @Override
    public final void onViewRecycled(@NonNull FragmentViewHolder holder) {
        if (holder.mBoundItemId != null) {
            removeFragment(holder.mBoundItemId);
            mBoundHolders.remove(holder.mBoundItemId);
            holder.mBoundItemId = null;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        // Outside a ViewPager2 this stub just skips capping fragment lifecycles; androidx throws
        // IllegalStateException.
        if (parent instanceof ViewPager2) {
            mViewPager = (ViewPager2) parent;
            mViewPager.registerOnPageChangeCallback(mPageCallback);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (mViewPager != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageCallback);
            mViewPager = null;
        }
    }

    /** Adds the holder's fragment to its container, waiting until the container is attached. */
    private void placeFragment(FragmentViewHolder holder) {
        Long itemId = holder.mBoundItemId;
        Fragment fragment = itemId == null ? null : mFragments.get(itemId);
        // There is no check for saved FragmentManager state, so commitNow then throws; androidx
        // waits until the host starts again.
        if (fragment == null || mFragmentManager.isDestroyed()) {
            return;
        }
        FrameLayout container = holder.getContainer();
        if (!container.isAttachedToWindow()) {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (holder.mBoundItemId != null && holder.mBoundItemId.equals(itemId)) {
                        placeFragment(holder);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return;
        }
        if (fragment.isAdded()) {
            View view = fragment.getView();
            if (view != null && view.getParent() != container) {
                // The page moved to another holder: move its view along.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.removeAllViews();
                container.addView(view);
            }
            return;
        }
        if (mActivity.findViewById(container.getId()) != container) {
            // A pager outside the activity's views (in a dialog): the fragment is added without a
            // container, as androidx does, and its view put into the page.
            mFragmentManager.beginTransaction().add(fragment, "f" + itemId).commitNow();
            View view = fragment.getView();
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
            }
        } else {
            mFragmentManager.beginTransaction()
                    .add(container.getId(), fragment, "f" + itemId)
                    .commitNow();
        }
        updateMaxLifecycles();
    }

    private void removeFragment(long itemId) {
        // The fragment's state is dropped with it; androidx saves it here and restores it when the
        // item is shown again.
        Fragment fragment = mFragments.remove(itemId);
        if (fragment != null && fragment.isAdded() && !mFragmentManager.isDestroyed()) {
            mFragmentManager.beginTransaction().remove(fragment).commitNow();
        }
    }

    /** After data changes, drops fragments whose items left the adapter and that no page shows. */
    private void removeStaleFragments() {
        for (Long itemId : new ArrayList<>(mFragments.keySet())) {
            if (!containsItem(itemId) && !mBoundHolders.containsKey(itemId)) {
                removeFragment(itemId);
            }
        }
    }

    /** The current page's fragment may resume; the other added page fragments stop at STARTED. */
    private void updateMaxLifecycles() {
        if (mViewPager == null || mFragmentManager.isDestroyed() || getItemCount() == 0) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        if (current >= getItemCount()) {
            return;
        }
        long currentId = getItemId(current);
        for (Map.Entry<Long, Fragment> entry : mFragments.entrySet()) {
            Fragment fragment = entry.getValue();
            if (!fragment.isAdded()) {
                continue;
            }
            Lifecycle.State max = entry.getKey() == currentId ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED;
            mFragmentManager.beginTransaction().setMaxLifecycle(fragment, max).commitNow();
        }
    }
}
