/*
 * Serves as a base for RecyclerView item decorations, holding paints, scratch rectangles, a
 * spacing value and a divider drawer, and working out where an item sits in linear, grid or
 * staggered layouts. The edge tests read orientation, span count and span index from the layout
 * manager and the item's layout params. isAtStartEdge and isAtEndEdge test for the first and last
 * row; isFirstInLine and isLastInLine test for the first and last column. resolveGravity and
 * resolveGravityAlt fold those tests into a Gravity. getViewBounds, expandByMargins and
 * offsetByTranslation, called in that order, build a child's drawn box.
 */
package com.calmevel.zubajie.utils.decoration;

import recycler.decoration.DividerDrawer;
import recycler.decoration.DecorationConfig;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 分割线顶层封装类
 */
public abstract class AbsItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Stored as a DividerDrawer but returned by getGroupProvider as a DecorationConfig; it is null
     * until setGroupProvider is called.
     */
    public DividerDrawer groupProvider;
    public Rect tempRect = new Rect();
    public Rect spareRect = new Rect();
    public Paint dividerPaint = new Paint();
    public Paint borderPaint = new Paint();

    public int spacing;
    public int insetSize;

    public AbsItemDecoration() {
        this(0, 0);
    }

    /**
     * The first argument becomes spacing and the second, named color, is stored in insetSize; the
     * no-argument constructor leaves both at 0.
     */
    public AbsItemDecoration(int size, int color) {
        spacing = size;
        insetSize = color;
        dividerPaint.setAntiAlias(true);
        borderPaint.setAntiAlias(true);
    }

    public DecorationConfig getGroupProvider() {
        if (groupProvider != null)
            return groupProvider;
        return null;
    }

    public void setGroupProvider(DividerDrawer groupProvider) {
        this.groupProvider = groupProvider;
    }

    public int getOrientation(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so the grid test must stay ahead of the
        // linear one or grids would be read as plain lists; the same ordering matters in the
        // helpers below.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) layoutManager;
            return sglm.getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) layoutManager;
            return glm.getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            return llm.getOrientation();
        }
        // Any other layout manager is treated as vertical.
        return RecyclerView.VERTICAL;
    }

    public int getSpanCount2(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) layoutManager;
            return sglm.getSpanCount();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) layoutManager;
            return glm.getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            // A plain list counts as one span, and an unknown manager gives 0.
            return 1;
        }
        return 0;
    }

    public int getSpanIndex2(RecyclerView.ViewHolder viewHolder) {
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams sllp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            return sllp.getSpanIndex();
        } else if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams gllp = (GridLayoutManager.LayoutParams) layoutParams;
            return gllp.getSpanIndex();
        } else if (layoutParams instanceof RecyclerView.LayoutParams) {
            // Linear layout params, like any other params, give span index 0.
            return 0;
        }
        return 0;
    }

    /**
     * 是否单个
     */
    public boolean isSingleItem(RecyclerView.LayoutManager layoutManager) {
        // Counts adapter items through the layout manager, not the visible children.
        return layoutManager.getItemCount() == 1;
    }

    public boolean isMultiLine(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // True when all items fit in one row: a vertical grid with no more items than spans, a
            // horizontal grid with one span, or a horizontal list. Example: a vertical grid of 4
            // spans with 3 items gives true.
            return isVertical(layoutManager) ? layoutManager.getItemCount() <= getSpanCount2(layoutManager) : getSpanCount2(layoutManager) == 1;
        } else if (layoutManager instanceof GridLayoutManager) {
            return isVertical(layoutManager) ? layoutManager.getItemCount() <= getSpanCount2(layoutManager) : getSpanCount2(layoutManager) == 1;
        } else if (layoutManager instanceof LinearLayoutManager) {
            return !isVertical(layoutManager);
        }
        return false;
    }

    public boolean isOnlyLine(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Mirror of isMultiLine: true when all items fit in one column, which covers a
            // vertical grid with one span, a horizontal grid with no more items than spans, or a
            // vertical list.
            return isVertical(layoutManager) ? getSpanCount2(layoutManager) == 1 : layoutManager.getItemCount() <= getSpanCount2(layoutManager);
        } else if (layoutManager instanceof GridLayoutManager) {
            return isVertical(layoutManager) ? getSpanCount2(layoutManager) == 1 : layoutManager.getItemCount() <= getSpanCount2(layoutManager);
        } else if (layoutManager instanceof LinearLayoutManager) {
            return isVertical(layoutManager);
        }
        return false;
    }

    public boolean isVertical(RecyclerView.LayoutManager layoutManager) {
        return getOrientation(layoutManager) == RecyclerView.VERTICAL;
    }

    public boolean isAtStartEdge(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (isVertical(layoutManager)) {
                // In a vertical grid the first spanCount positions form the first row; with 3
                // spans that is positions 0 to 2.
                return adapterPosition < getSpanCount2(layoutManager);
            } else {
                // Horizontally, span index 0 is the first row; the cast assumes the item's params
                // come from this manager.
                return ((StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams()).getSpanIndex() < 1;
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            if (isVertical(layoutManager)) {
                return adapterPosition < getSpanCount2(layoutManager);
            } else {
                return ((GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams()).getSpanIndex() < 1;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (isVertical(layoutManager)) {
                return adapterPosition < 1;
            } else {
                // A horizontal list is a single row, so every item touches both its first and last
                // row.
                return true;
            }
        }
        return false;
    }


    public boolean isAtEndEdge(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (isVertical(layoutManager)) {
                int spanCount = getSpanCount2(layoutManager);
                // Example: 3 spans and 7 items put the last row at (7 - 1) / 3 = 2; position 6
                // gives 6 / 3 = 2 and is on it, while position 5 gives 1 and is not.
                return adapterPosition / spanCount == (layoutManager.getItemCount() - 1) / spanCount;
            } else {
                return ((StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams()).getSpanIndex() + 1 >= getSpanCount2(layoutManager);
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            if (isVertical(layoutManager)) {
                int spanCount = getSpanCount2(layoutManager);
                return adapterPosition / spanCount == (layoutManager.getItemCount() - 1) / spanCount;
            } else {
                return ((GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams()).getSpanIndex() + 1 >= getSpanCount2(layoutManager);
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (isVertical(layoutManager)) {
                return adapterPosition + 1 >= layoutManager.getItemCount();
            } else {
                return true;
            }
        }
        return false;
    }

    public boolean isFirstInLine(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (isVertical(layoutManager)) {
                // In vertical layouts the first column is span index 0; horizontally, the first
                // spanCount positions fill the first column.
                return ((StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams()).getSpanIndex() < 1;
            } else {
                return adapterPosition < getSpanCount2(layoutManager);
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            if (isVertical(layoutManager)) {
                return ((GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams()).getSpanIndex() < 1;
            } else {
                return adapterPosition < getSpanCount2(layoutManager);
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (isVertical(layoutManager)) {
                // A vertical list is one column, so every item is both first and last in its line.
                return true;
            } else {
                return adapterPosition < 1;
            }
        }
        return false;
    }

    public boolean isLastInLine(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (isVertical(layoutManager)) {
                return ((StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams()).getSpanIndex() + 1 >= getSpanCount2(layoutManager);
            } else {
                int spanCount = getSpanCount2(layoutManager);
                // Horizontal grids fill columns of spanCount items, so the last column is found by
                // the same integer division as the last row in isAtEndEdge.
                return adapterPosition / spanCount == (layoutManager.getItemCount() - 1) / spanCount;
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            if (isVertical(layoutManager)) {
                return ((GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams()).getSpanIndex() + 1 >= getSpanCount2(layoutManager);
            } else {
                int spanCount = getSpanCount2(layoutManager);
                return adapterPosition / spanCount == (layoutManager.getItemCount() - 1) / spanCount;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (isVertical(layoutManager)) {
                return true;
            } else {
                return adapterPosition + 1 >= layoutManager.getItemCount();
            }
        }
        return false;
    }

    public Gravity resolveGravity(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // Order settles ties: a lone item is Single, and an item on both edges is End. Example: a
        // vertical grid of 4 spans with 3 items puts every item on both edges, so all get End, and
        // a horizontal list gives End for every item.
        if (isSingleItem(layoutManager))
            return Gravity.Single;
        if (isAtEndEdge(parent, layoutManager, viewHolder, adapterPosition))
            return Gravity.End;
        if (isAtStartEdge(parent, layoutManager, viewHolder, adapterPosition))
            return Gravity.Start;
        return  Gravity.Center;
    }

    public Gravity resolveGravityAlt(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // Same tie order as resolveGravity but with the column tests, so a horizontal list of 3
        // items gives Start, Center, End.
        if (isSingleItem(layoutManager))
            return Gravity.Single;
        if (isLastInLine(parent, layoutManager, viewHolder, adapterPosition))
            return Gravity.End;
        if (isFirstInLine(parent, layoutManager, viewHolder, adapterPosition))
            return Gravity.Start;
        return  Gravity.Center;
    }
    public void getViewBounds(View view, Rect outRect) {
        // Gives the raw layout position in the parent, before margins and translation are applied.
        outRect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    public void expandByMargins(View view, Rect outRect) {
        // The cast requires a RecyclerView child; the box grows outward by each margin, so call
        // this after getViewBounds.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        outRect.set(outRect.left - lp.leftMargin, outRect.top - lp.topMargin, outRect.right + lp.rightMargin, outRect.bottom + lp.bottomMargin);
    }

    public void offsetByTranslation(View view, Rect outRect) {
        // Translations are rounded to whole pixels and added to both sides, so the box shifts with
        // an animating item without changing size.
        outRect.set(outRect.left + Math.round(view.getTranslationX()), outRect.top + Math.round(view.getTranslationY()), outRect.right + Math.round(view.getTranslationX()), outRect.bottom + Math.round(view.getTranslationY()));
    }
}
