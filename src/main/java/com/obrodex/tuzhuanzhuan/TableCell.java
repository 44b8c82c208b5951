package com.obrodex.tuzhuanzhuan;

import com.itextpdf.kernel.pdf.tagutils.AccessibilityProperties;
import com.itextpdf.kernel.pdf.tagutils.DefaultAccessibilityProperties;
import com.itextpdf.layout.borders.Border;

import org.slf4j.LoggerFactory;

/**
 * Table cell element with a row, column and spans. It supplies its own defaults for the border and
 * the four padding properties, creates a TD accessibility role on first use and produces
 * CellRenderer instances.
 */
public class TableCell extends ElementBase<TableCell> {

    public int row;
    public int col;
    /**
     * Both spans start at 1.
     */
    public int rowspan = Math.max(1, 1);
    public int colspan = Math.max(1, 1);

    public static final Border DEFAULT_BORDER = new BorderValue(0.5f);

    public DefaultAccessibilityProperties accessibilityProperties;

    public String toString() {
        return AppUtils.formatMessage("Cell[row={0}, col={1}, rowspan={2}, colspan={3}]", row, col, rowspan, colspan);
    }

    public AccessibilityProperties getAccessibilityProperties() {
        // Created on the first call and reused afterwards.
        if (accessibilityProperties == null)
            accessibilityProperties = new DefaultAccessibilityProperties("TD");
        return accessibilityProperties;
    }

    @Override
    public ViewNode createRendererSubTree() {
        return new CellRenderer(this);
    }

    public ViewNode getRenderer() {
        CellRenderer cellRenderer = null;
        // An existing CellRenderer is returned and the field moves to its first child. Any other
        // renderer type is logged and a new CellRenderer is built.
        if (renderer != null) {
            if (renderer instanceof CellRenderer) {
                cellRenderer = (CellRenderer) renderer;
                renderer = cellRenderer.getFirstChild();
            } else {
                LoggerFactory.getLogger(Table.class).error("Invalid renderer for Table: must be inherited from TableRenderer");
            }
        }
        if (cellRenderer == null) {
            cellRenderer = new CellRenderer(this);
        }
        return cellRenderer;
    }

    public <T1> T1 getProperty(int property) {
        switch (property) {
            // border
            case 9:
                // One shared border instance of width 0.5 is returned for every cell.
                return (T1) DEFAULT_BORDER;
            // paddings
            case 47:
            case 48:
            case 49:
            case 50:
                // Each padding property resolves to 2 points.
                return (T1) LengthValue.points(2);
            default:
                // Any other property id is resolved by ElementBase.
                return (T1) super.getProperty(property);
        }
    }
}
