/*
 * Spaces and draws grid dividers for a RecyclerView backed by BaseListAdapter. getItemOffsets
 * reserves room for each cell: the side offsets come from GridSpanHelper, and a bottom gap of
 * dividerSize is added only when includeEdge is set and the item is not in the last row.
 * onDrawOver then paints, for each visible item, a horizontal bar under it and a vertical bar on
 * its right, except in the last column. Both bars are clipped to the parent's vertical padding.
 * Adapter positions are shifted by headerCount before every check.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    public int dividerSize;
    public int dividerColor;
    public Paint paint;
    public BaseListAdapter adapter;
    public final GridSpanHelper spanHelper;
    public boolean includeEdge;
    public int topLimit;
    public int bottomLimit;

    public GridDividerItemDecoration(BaseListAdapter adapter, int dividerSize) {
        // This default of 1 is overwritten three lines later by the argument.
        this.dividerSize = 1;
        this.dividerColor = Color.parseColor("#dddddd");
        this.adapter = adapter;
        this.dividerSize = dividerSize;
        // GridSpanHelper gets the divider size and a space of 0. The three-argument constructor
        // passes dividerSpace instead.
        this.spanHelper = new GridSpanHelper(dividerSize, 0);
        this.paint = new Paint();
        this.paint.setColor(this.dividerColor);
    }

    public GridDividerItemDecoration(BaseListAdapter adapter, int dividerSize, int dividerSpace) {
        this.dividerSize = 1;
        this.dividerColor = Color.parseColor("#dddddd");
        this.adapter = adapter;
        this.dividerSize = dividerSize;
        this.spanHelper = new GridSpanHelper(dividerSize, dividerSpace);
        this.paint = new Paint();
        this.paint.setColor(this.dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: with headerCount 1, the child at adapter position 4 is item 3.
        int position = parent.getChildAdapterPosition(view) - this.adapter.headerCount;
        if (this.isValidPosition(position)) {
            // Index 0 of the result is used as the left offset and index 1 as the right offset.
            int[] gridOffset = this.spanHelper.getOffsets(position, this.adapter.getSpanCount());
            outRect.set(gridOffset[0], 0, gridOffset[1], this.includeEdge && this.isNotLastRow(position) ? this.dividerSize : 0);
            this.applyExtraOffsets(outRect, position);
        } else {
            outRect.set(0, 0, 0, 0);
        }

    }

    /**
     * Empty hook called after the offsets are set, so a subclass can adjust rect for a given item
     * position.
     */
    public void applyExtraOffsets(Rect rect, int position) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (this.dividerSize != 0) {
            // Kept in fields so that every bar drawn in this pass is clipped to the area inside
            // the vertical padding.
            this.topLimit = parent.getPaddingTop();
            this.bottomLimit = parent.getHeight() - parent.getPaddingBottom();
            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child) - this.adapter.headerCount;
                if (this.isValidPosition(position)) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    this.adapter.getSpanCount();
                    this.adapter.getItemCount();

                    int dividerLeft = child.getLeft();
                    int dividerRight = child.getRight();
                    // The horizontal bar starts just below the child's bottom margin and is
                    // dividerSize tall. For example, bottom 300, margin 4 and size 2 give y 304 to
                    // 306.
                    int dividerTop = child.getBottom() + params.bottomMargin;
                    int dividerBottom = dividerTop + this.dividerSize;
                    int top;
                    if (dividerTop < this.topLimit) {
                        top = this.topLimit;
                    } else {
                        top = dividerTop;
                    }

                    if (dividerBottom > this.bottomLimit) {
                        dividerBottom = this.bottomLimit;
                    }

                    // Drawn only when clipping leaves a non-empty band. With includeEdge on, the
                    // last row gets no bar, which matches its zero bottom offset from
                    // getItemOffsets.
                    if (top < dividerBottom && (!this.includeEdge || this.isNotLastRow(position))) {
                        c.drawRect(dividerLeft, top, dividerRight, dividerBottom, this.paint);
                    }

                    // The vertical divider ends at the horizontal one, except in the last row
                    top = child.getTop();
                    // Outside the last row, dividerBottom still holds the horizontal bar's clipped
                    // bottom, so the vertical bar reaches down across that gap.
                    if (!this.isNotLastRow(position)) {
                        dividerBottom = child.getBottom();
                    }

                    if (top < this.topLimit) {
                        top = this.topLimit;
                    }

                    if (dividerBottom > this.bottomLimit) {
                        dividerBottom = this.bottomLimit;
                    }

                    if (top < dividerBottom) {
                        // Setting dividerLeft to -1 turns the test below into position % spanCount
                        // != spanCount - 1, so the last column gets no right bar. With spanCount
                        // 3, items 2, 5 and 8 are skipped, and a single-column grid draws none.
                        dividerLeft = -1;
                        boolean drawRight = this.spanHelper.spanCount > 1;
                        if (drawRight && position % this.spanHelper.spanCount != this.spanHelper.spanCount + dividerLeft) {
                            c.drawRect(dividerRight, top, dividerRight + this.dividerSize, dividerBottom, this.paint);
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns false for an empty adapter, for a null item, or for a position outside 0 to
     * itemCount - 1.
     */
    public boolean isValidPosition(int position) {
        if (this.adapter.getItemCount() == 0) {
            return false;
        } else if (this.adapter.getItem(position) == null) {
            return false;
        } else {
            return position < 0 ? false : position < this.adapter.getItemCount();
        }
    }

    public boolean isNotLastRow(int position) {
        int spanCount = this.adapter.getSpanCount();
        if (spanCount == 1) {
            // In a single column, only the final item is in the last row.
            return position < this.adapter.getItemCount() - 1;
        } else {
            // Positions from itemCount - 1 - lastRowItemCount onward form the last row. With 8
            // items and spanCount 3, (8 - 1) % 3 = 1, so positions 6 and 7 are last. With 9 items,
            // (9 - 1) % 3 = 2, so positions 6 to 8 are last.
            int lastRowItemCount = (this.adapter.getItemCount() - 1) % spanCount;
            return position < this.adapter.getItemCount() - 1 - lastRowItemCount;
        }
    }
}
