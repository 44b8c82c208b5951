/*
 * Declares a tree node contract extending PdfCanvasStateManager: parent, root and child
 * navigation, adding, removing and replacing children, positioning, layout access and resolving a
 * value against a context.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.List;

public interface ViewNode extends PdfCanvasStateManager {
   ViewNode getParent();

   PdfCanvasStateManager getRootView();

   ViewNode getFirstChild();

   ResolvedValue resolve(ResolveContext context);

   boolean isExpanded();

   void addChild(NodeChild child);

   List<ViewNode> getChildren();

   void removeChild(ViewNode child);

   void setPosition(float x, float y);

   ViewNode replaceChild(ViewNode child);

   LayoutState getLayout();
}
