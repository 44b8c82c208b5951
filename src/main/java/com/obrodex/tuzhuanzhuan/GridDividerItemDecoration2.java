/*
 * RecyclerView decoration that spaces grid cells. getItemOffsets turns a child's adapter position
 * into a data index by subtracting startOffset and the adapter's header count. It asks
 * SpacingCalculator for left and right insets from that index and the adapter's span count. It
 * then adds top and bottom insets of dividerSize based on drawTop, drawBottom and whether the item
 * is in the last row. Positions outside the data range get zero offsets.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration2 extends RecyclerView.ItemDecoration {
    public int dividerColor = Color.parseColor("#dddddd");
    public int dividerSize = 1;
    public BaseListAdapter adapter;

    public boolean drawBottom = true;
    public boolean drawTop;
    public Paint dividerPaint;
    public final SpacingCalculator spacingCalculator;
    /** the adapter position where this group's rows start (groups before it in a MultiTypeAdapter) */
    public int startOffset;

    public GridDividerItemDecoration2(SimpleListAdapter adapter, int sizeInDp, int dividerColor) {
        this.adapter = adapter;
        this.dividerSize = sizeInDp;
        this.spacingCalculator = new SpacingCalculator(sizeInDp, dividerColor);
        dividerPaint = new Paint();
        dividerPaint.setColor(this.dividerColor);
    }

    public GridDividerItemDecoration2(BaseListAdapter adapter, int sizeInDp, int dividerColor) {
        this.adapter = adapter;
        this.dividerSize = sizeInDp;
        this.spacingCalculator = new SpacingCalculator(sizeInDp, dividerColor);
        dividerPaint = new Paint();
        dividerPaint.setColor(this.dividerColor);
    }


    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example: with startOffset 2 and headerCount 1, adapter position 5 becomes data index 2.
        int dataIndex = position - startOffset - adapter.headerCount;
        boolean isDataIndexBounds = adapter.getItemCount() != 0 && adapter.getItem(dataIndex) != null && dataIndex >= 0 && dataIndex < adapter.getItemCount();
        if (isDataIndexBounds) {
            // offsets[0] is used as the left inset and offsets[1] as the right inset.
            int[] offsets = spacingCalculator.calculate(dataIndex, adapter.getSpanCount());
            int left = offsets[0];
            int top = drawTop ? dividerSize : 0;
            int right = offsets[1];

            int bottom = 0;
            // With drawTop set, every cell gets a top inset and only the last row gets a bottom
            // inset, closing the grid. Otherwise drawBottom puts the inset under every row except
            // the last.
            if (drawTop) {
                bottom = isNotInLastRow(dataIndex) ? 0 : dividerSize;
            } else if (drawBottom) {
                bottom = isNotInLastRow(dataIndex) ? dividerSize : 0;
            }
            outRect.set(left, top, right, bottom);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Must equal the adapter position where this group starts, or every data index shifts and
     * spacing lands on the wrong cells.
     */
    public GridDividerItemDecoration2 setStartOffset(int offset) {
        this.startOffset = offset;
        return this;
    }

    public GridDividerItemDecoration2 setDividerColor(int color) {
        this.dividerColor = color;
        dividerPaint.setColor(dividerColor);
        return this;
    }

    /**
     * The last row begins at itemCount - 1 - remain. Example: 8 items in 3 spans gives remain = 7
     * % 3 = 1, so indexes 6 and 7 form the last row. 10 items gives remain 0, so only index 9
     * does.
     */
    public boolean isNotInLastRow(int dataIndex) {
        int spanCount = adapter.getSpanCount();
        // A single column has only the final index in its last row.
        if (spanCount == 1) {
            return dataIndex < adapter.getItemCount() - 1;
        }
        int remain = (adapter.getItemCount() - 1) % spanCount;
        return dataIndex < adapter.getItemCount() - 1 - remain;
    }
}
