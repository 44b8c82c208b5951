/*
 * Builds and draws the border lines of a PDF table for the rows from startIndex to endIndex.
 * getRowBorders and getBorders produce the list of borders along one horizontal or vertical line.
 * At the outer lines they start from defaultBorders and let cell borders or stored lines replace
 * entries that are missing or have a smaller 祸. drawHorizontal and drawVertical then walk such a
 * list, join neighbouring equal borders into one segment, skip null entries, and draw each segment
 * on the PdfCanvas.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.borders.Border;

import java.util.ArrayList;
import java.util.List;

public class CellBorderRenderer extends TableBorderSet {
    /**
     * Explicit borders for the top line; getRowBorders passes them to fillBorderList together with
     * defaultBorders[0] and columnCount.
     */
    public List<Border> borders;
    public List<Border> extraBorders;

    // Returns the wider of the two borders, keeping the first one unless the second is strictly wider
    public static Border pickThicker(Border first, Border second) {
        // For 祸 values 1 and 2 the second wins, and for 2 and 2 the first is kept; either argument
        // may be null.
        if (second != null && (first == null || first.祸 < second.祸)) {
            return second;
        }
        if (first != null) {
            return first;
        }
        return null;
    }

    public static List<Border> mergeBorders(List<Border> current, List<Border> defaults) {
        // The result is only as long as the shorter list, and a null current list gives an empty
        // result. Example: current with 祸 [1, null, 3] and defaults [2, 2] gives the default at
        // both positions, because 1 < 2 and null always loses.
        int count = Math.min(current == null ? 0 : current.size(), defaults.size());
        ArrayList<Border> merged = new ArrayList<>();
        for(int i = 0; i < count; ++i) {
            merged.add(CellBorderRenderer.pickThicker(current.get(i), defaults.get(i)));
        }
        return merged;
    }

    public List<Border> getBorders(int row) {
        // Index 0 is the left edge: rowBorders.get(0) merged with a list of defaultBorders[3] of
        // the same length; index columnCount does the same with the last entry and
        // defaultBorders[1].
        if(row == 0) {
            List<Border> borders = AppUtils.fillBorderList(null, this.defaultBorders[3], rowBorders.get(0).size());
            return CellBorderRenderer.mergeBorders(rowBorders.get(0), borders);
        }
        if(row == columnCount) {
            List<Border> borders = AppUtils.fillBorderList(null, this.defaultBorders[1], rowBorders.get(0).size());
            return CellBorderRenderer.mergeBorders((List) ConcatUtils.getFromEnd(rowBorders, 1), borders);
        }
        return rowBorders.get(row);
    }

    @Override
    public TableBorderSet drawHorizontal(int row, float x, float y, PdfCanvas canvas, float[] colWidths) {
        Border.Side side = Border.Side.NONE;
        List<Border> borders = this.getRowBorders(startIndex + row);
        float xFinal = x + colWidths[0];
        // On the first and last lines the start moves left by half the 祸 of the edge vertical
        // border, so the line reaches into the corner.
        if(row == 0) {
            Border topBorder = this.getBorders(0).get(startIndex - this.baseIndex);
            if(topBorder != null) {
                x -= topBorder.祸 / 2.0F;
            }
        }
        else if(row == endIndex - startIndex + 1) {
            Border bottomBorder = this.getBorders(0).get(startIndex - this.baseIndex + (endIndex - startIndex + 1) - 1);
            if(bottomBorder != null) {
                x -= bottomBorder.祸 / 2.0F;
            }
        }
        int i;
        // Equal neighbours extend the pending segment x..xFinal instead of drawing it, and a null
        // border moves the start past its column. Example: widths [10, 20], x 0 and borders [A, A]
        // draw one segment from 0 to 30; borders [A, B] draw A from 0 to 10, then B from 10 to 30.
        for(i = 1; i < borders.size(); ++i) {
            Border leftBorder = borders.get(i - 1);
            Border nextBorder = borders.get(i);
            if(leftBorder != null) {
                if(!leftBorder.equals(nextBorder)) {
                    leftBorder.drawCellBorder(canvas, x, y, xFinal, y, side);
                    x = xFinal;
                }
            }
            else {
                x += colWidths[i - 1];
                xFinal = x;
            }
            if(nextBorder != null) {
                xFinal += colWidths[i];
            }
        }
        Border lastBorder;
        if(borders.size() > i - 1) {
            lastBorder = borders.get(i - 1);
        }
        else {
            lastBorder = null;
        }
        if(lastBorder != null) {
            // After the loop i equals the list size, so getBorders(i) is the vertical line after
            // the last column; half of its 祸 extends the end into the right corner.
            if(row == 0) {
                if(this.getBorders(i).get(startIndex - this.baseIndex + row) != null) {
                    xFinal += this.getBorders(i).get(startIndex - this.baseIndex + row).祸 / 2.0F;
                }
            }
            else if(row == endIndex - startIndex + 1 && this.getBorders(i).size() > startIndex - this.baseIndex + row - 1
                    && this.getBorders(i).get(startIndex - this.baseIndex + row - 1) != null) {
                xFinal += this.getBorders(i).get(startIndex - this.baseIndex + row - 1).祸 / 2.0F;
            }
            lastBorder.drawCellBorder(canvas, x, y, xFinal, y, side);
        }
        return this;
    }

    @Override
    public TableBorderSet drawVertical(int col, float y, float x, PdfCanvas canvas, List<Float> heights) {
        Border.Side side = Border.Side.NONE;
        List<Border> borders = this.getBorders(col);
        float yFinal = !heights.isEmpty() ? y - heights.get(0).floatValue() : y;
        int i;
        // Uses the same joining of runs as drawHorizontal, going downward, with entries offset by
        // startIndex - baseIndex.
        for(i = 1; i < heights.size(); ++i) {
            Border upperBorder = borders.get(startIndex - this.baseIndex + i - 1);
            Border lowerBorder = borders.get(startIndex - this.baseIndex + i);
            if(upperBorder != null) {
                if(!upperBorder.equals(lowerBorder)) {
                    upperBorder.drawCellBorder(canvas, x, y, x, yFinal, side);
                    y = yFinal;
                }
            }
            else {
                yFinal = y - heights.get(i - 1).floatValue();
                y = yFinal;
            }
            if(lowerBorder != null) {
                yFinal -= heights.get(i).floatValue();
            }
        }

        if(borders.size() == 0) {
            return this;
        }

        Border lastBorder = borders.get(startIndex - this.baseIndex + i - 1);
        if(lastBorder != null) {
            lastBorder.drawCellBorder(canvas, x, y, x, yFinal, side);
        }

        return this;
    }

    public CellBorderRenderer setExtraBorders(List<Border> extraBorders) {
        // A null argument gives an empty list rather than a null field.
        List<Border> newBorders = this.extraBorders = new ArrayList<>();
        if(extraBorders != null) {
            newBorders.addAll(extraBorders);
        }

        return this;
    }

    @Override
    public List<Border> getRowBorders(int index) {
        int col = 0;
        // The top line of the drawn range; when it is also baseIndex, the stored line is merged
        // with the top defaults and no cells are scanned.
        if(index == startIndex) {
            List<Border> topBorders = AppUtils.fillBorderList(this.borders, this.defaultBorders[0], columnCount);
            if(index == baseIndex) {
                return CellBorderRenderer.mergeBorders(columnBorders.get(index - baseIndex), topBorders);
            }
            if(cellGrid.size() != 0) {
                // Let the top borders of cells spanning into this row override the defaults
                columns:
                while(true) {
                    // The scan restarts at index for each column. A cell found at rowIndex counts
                    // only if its rowspan is at least rowIndex - index + 1; from index 3, a cell
                    // at row 4 needs rowspan 2 or more.
                    int rowIndex = index;
                    do {
                        if(col >= columnCount) {
                            return topBorders;
                        }
                        if(cellGrid.get(rowIndex - baseIndex)[col] != null
                                && rowIndex - index + 1 <= ((TableCell) cellGrid.get(rowIndex - baseIndex)[col].element).rowspan) {
                            StyledElement styledCell = cellGrid.get(rowIndex - baseIndex)[col];
                            // The cell's border property 13 replaces the entry when that entry is
                            // null or has a smaller 祸, across every column the cell spans
                            // (property 16). The cast requires fillBorderList to return an
                            // ArrayList.
                            Border currentBorder = AppUtils.getBorderWithFallback((TableCell) styledCell.element, 13);
                            int styledCellColSpan = styledCell.getIntProperty(16);
                            ArrayList<Border> result = (ArrayList<Border>) topBorders;
                            if(result.get(col) == null || currentBorder != null && currentBorder.祸 > result.get(col).祸) {
                                for(int j = col; j < col + styledCellColSpan; ++j) {
                                    result.set(j, currentBorder);
                                }
                            }
                            // Stepping past the span sets each column once; if rowIndex reaches
                            // cellGrid.size() with no match, the list is returned as it stands.
                            col += styledCellColSpan;
                            continue columns;
                        }
                        ++rowIndex;
                    } while(rowIndex != cellGrid.size());
                    return topBorders;
                }
            }
            return topBorders;
        }

        // The line below the range, built from extraBorders and defaultBorders[2]; if it is the
        // last stored line, that line is merged in instead.
        if(index == endIndex + 1) {
            List<Border> borders2 = AppUtils.fillBorderList(this.extraBorders, this.defaultBorders[2], columnCount);
            if(index - baseIndex == columnBorders.size() - 1) {
                return CellBorderRenderer.mergeBorders(columnBorders.get(index - baseIndex), borders2);
            }
            if(cellGrid.size() != 0) {
                int previousRow = index - 1;
                // Let the bottom borders of the cells above override the defaults
                columns:
                while(true) {
                    // Here the scan starts at the row above and uses border property 10, with no
                    // rowspan check.
                    int rowIndex = previousRow;
                    do {
                        if(col >= columnCount) {
                            return borders2;
                        }
                        if(cellGrid.get(rowIndex - baseIndex)[col] != null) {
                            StyledElement styledCell = cellGrid.get(rowIndex - baseIndex)[col];
                            Border currentBorder = AppUtils.getBorderWithFallback((TableCell) styledCell.element, 10);
                            int styledCellColSpan = styledCell.getIntProperty(16);
                            ArrayList<Border> result = (ArrayList<Border>) borders2;
                            if(result.get(col) == null || currentBorder != null && currentBorder.祸 > result.get(col).祸) {
                                for(int j = col; j < col + styledCellColSpan; ++j) {
                                    result.set(j, currentBorder);
                                }
                            }
                            col += styledCellColSpan;
                            continue columns;
                        }
                        ++rowIndex;
                    } while(rowIndex != cellGrid.size());
                    return borders2;
                }
            }
            return borders2;
        }

        return columnBorders.get(index - baseIndex);
    }
}
