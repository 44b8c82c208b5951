/*
 * Renderer subclass of BlockRendererBase that adds a public list of child nodes and a completion
 * flag; each constructor only calls a base class constructor, passing on the index and layout
 * state.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.List;

public class BlockRenderer extends BlockRendererBase {
    public List<ViewNode> children;
    public boolean complete;

    public BlockRenderer(int i, LayoutState layoutState, ViewNode viewNode, ViewNode viewNode2) {
        super(i, layoutState, null, null);
    }

    public BlockRenderer(int i, LayoutState layoutState, ViewNode viewNode, ViewNode viewNode2, ViewNode viewNode3) {
        super(i, layoutState, viewNode, viewNode2, viewNode3);
    }
}
