/*
 * Static helpers that fit floating elements beside a list of rectangles taken by floats, in iText
 * geometry where y is a rectangle's bottom and getTop is y plus height. getRectsCrossing picks the
 * floats spanning a given height and findNeighbors splits them into a left and right neighbor;
 * placeFloat, placeFloatRect and getClearanceHeight use that pair to narrow an area or measure how
 * far it must drop. Numbered StyledElement properties are read and set, key 99 holding the float
 * value and key 100 the clear value. The float list is mutable state passed in by callers:
 * prepareFloatState adds to it and removeLowerRects removes from it.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.minmaxwidth.MinMaxWidth;
import com.itextpdf.layout.property.ClearPropertyValue;
import com.itextpdf.layout.property.FloatPropertyValue;
import com.itextpdf.layout.property.OverflowPropertyValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FloatLayoutUtil {
    /**
     * For a node that does not float, drops every float rectangle whose bottom edge is at or above
     * the bottom of the node's layout area; a floating node leaves the list unchanged.
     */
    public static void removeLowerRects(List<Rectangle> list, ViewNode ViewNode) {
        if (!isFloatApplicable(ViewNode, (FloatPropertyValue) ((StyledElement) ViewNode).getProperty(99))) {
            Rectangle rectangle = ((StyledElement) ViewNode).layoutState.rectangle;
            // Walks from the end so removing an element does not shift the indices still to be
            // visited.
            for (int size = list.size() - 1; size >= 0; size--) {
                if (((Rectangle) list.get(size)).y >= rectangle.y) {
                    list.remove(size);
                }
            }
        }
    }

    /**
     * Keeps each rectangle spanning the horizontal line at height f, with a 1.0E-4 tolerance: a
     * rectangle from y 100 to 150 is kept for f 120 and f 150 but not for f 100, so a float whose
     * bottom is exactly at f does not count.
     */
    public static List<Rectangle> getRectsCrossing(List<Rectangle> list, float f) {
        List<Rectangle> arrayList = new ArrayList();
        for (Rectangle rectangle : list) {
            float f2 = rectangle.y;
            if (f2 + 1.0E-4f < f && rectangle.getTop() + 1.0E-4f >= f) {
                arrayList.add(rectangle);
            }
        }
        return arrayList;
    }

    /**
     * Narrows rectangle to where a float of the given width fits: it looks for the free span
     * between the floats crossing a line and, while the span is too narrow, drops the line to the
     * bottom of a blocking float and tries again. Once floats exist the height is cut to end at
     * the chosen line; a right float takes the rightmost width of the span, a left float keeps the
     * whole span.
     */
    public static void placeFloat(List<Rectangle> list, Rectangle rectangle, float width, boolean isLeft) {
        // With no floats the area keeps its height; only a right float is moved to the right edge
        // with exactly the requested width.
        if (list.isEmpty()) {
            if (!isLeft) {
                rectangle.x = rectangle.getRight() - width;
                rectangle.width = width;
            }
            return;
        }
        float top;
        if (((Rectangle) ConcatUtils.getFromEnd(list, 1)).getTop() < rectangle.getTop()) {
            top = ((Rectangle) ConcatUtils.getFromEnd(list, 1)).getTop();
        } else {
            top = rectangle.getTop();
        }
        Rectangle[] neighbors = null;
        float right = 0.0f;
        float left = 0.0f;
        // Move down past blocking floats until the free span is wide enough
        while (true) {
            // neighbors is null only on the first pass, before any span has been measured.
            if (neighbors != null) {
                float available = right - left;
                // Example: an area from x 0 to 500 with a left float ending at 200 gives the span
                // 200 to 500; a width of 250 fits, while 350 does not and the loop moves down.
                if (!(available < width)) {
                    rectangle.x = left;
                    rectangle.width = available;
                    if (!isLeft) {
                        rectangle.x = rectangle.getRight() - width;
                        rectangle.width = width;
                    }
                    return;
                }
            }
            // The line drops to the bottom of the neighbor on the float's own side, falling back
            // to the other one; findNeighbors returns at least one non-null entry for a non-empty
            // list, and a float whose bottom equals the new line no longer crosses it, so the next
            // pass looks past it.
            if (neighbors != null) {
                if (isLeft) {
                    top = (neighbors[0] != null ? neighbors[0] : neighbors[1]).y;
                } else {
                    top = (neighbors[1] != null ? neighbors[1] : neighbors[0]).y;
                }
            }
            rectangle.height = top - rectangle.y;
            List<Rectangle> crossing = getRectsCrossing(list, top);
            // Nothing crosses the line, so the whole width below it is free.
            if (crossing.isEmpty()) {
                if (!isLeft) {
                    rectangle.x = rectangle.getRight() - width;
                    rectangle.width = width;
                }
                return;
            }
            neighbors = findNeighbors(rectangle, crossing);
            left = neighbors[0] != null ? neighbors[0].getRight() : rectangle.x;
            right = neighbors[1] != null ? neighbors[1].x : rectangle.getRight();
        }
    }

    /**
     * Splits floats into a left and right neighbor: a running edge starts at the leftmost x among
     * the area and the floats, each float covering that edge becomes the left neighbor and moves
     * the edge to its right side, and any other float becomes the right neighbor, the last one
     * visited winning. The result depends on list order; e.g. floats 0-100 and 400-500 with the
     * area at x 0 give left 0-100 and right 400-500.
     */
    public static Rectangle[] findNeighbors(Rectangle rectangle, List<Rectangle> list) {
        float f = rectangle.x;
        for (Rectangle rectangle2 : list) {
            float f2 = rectangle2.x;
            if (f2 < f) {
                f = f2;
            }
        }
        Rectangle rectangle3 = null;
        Rectangle rectangle4 = null;
        for (Rectangle rectangle5 : list) {
            if (f >= rectangle5.x && f < rectangle5.getRight()) {
                f = rectangle5.getRight();
                rectangle4 = rectangle5;
            } else {
                rectangle3 = rectangle5;
            }
        }
        return new Rectangle[]{rectangle4, rectangle3};
    }

    /**
     * Works out the float's width, places it with placeFloat and returns a width for its content.
     * Given f, the placed width is f plus StyledElement.getContentWidth of the node, capped at the
     * area width only when overflow clips, and f is returned. Otherwise the max width from
     * getMinMaxWidth is capped at the area width, but a wider min width wins when overflow does
     * not clip; e.g. max 300, min 120, additional 20 and area 250 place 250.0001 and return
     * 230.0001.
     */
    public static Float computeFloatWidth(StyledElement ViewNode, Rectangle rectangle, Float f, List<Rectangle> list, FloatPropertyValue floatPropertyValue, OverflowPropertyValue overflowPropertyValue) {
        float max_width = 0.0f;
        Float hegiht;
        ViewNode.setProperty(28, null);
        boolean isClipping = StyledElement.isClipping(overflowPropertyValue);
        if (f != null) {
            max_width = f.floatValue() + StyledElement.getContentWidth(ViewNode);
            if (isClipping && max_width > rectangle.width) {
                max_width = rectangle.width;
            }
            hegiht = f;
        } else {
            MinMaxWidth minMaxWidthFloatVersion = getMinMaxWidth(ViewNode, floatPropertyValue);
            max_width = minMaxWidthFloatVersion.getMaxWidth();
            if (max_width > rectangle.width) {
                max_width = rectangle.width;
            }
            if (!isClipping && minMaxWidthFloatVersion.getMinWidth() > rectangle.width) {
                max_width = minMaxWidthFloatVersion.getMinWidth();
            }
            Float valueOf = Float.valueOf((max_width - minMaxWidthFloatVersion.getAdditionalWidth()) + 1.0E-4f);
            max_width += 1.0E-4f;
            hegiht = valueOf;
        }
        placeFloat(list, rectangle, max_width, FloatPropertyValue.LEFT.equals(floatPropertyValue));
        return hegiht;
    }

    /**
     * A border missing at index 1 or 3 leaves key 12 or 11 untouched rather than clearing it.
     */
    public static void applyBorders(ViewNode ViewNode) {
        StyledElement StyledElement = (StyledElement) ViewNode;
        StyledElement.setProperty(6, null);
        StyledElement.setProperty(90, null);
        StyledElement.setProperty(106, null);
        // Borders are read after 6, 90 and 106 are cleared but before 13 and 10, so the widths
        // copied below reflect that intermediate state.
        Border[] borders = StyledElement.getBorders(StyledElement);
        StyledElement.setProperty(13, null);
        StyledElement.setProperty(10, null);
        if (borders[1] != null) {
            StyledElement.setProperty(12, new BorderValue(BorderStyle2.SOLID, borders[1].width, 0.0f));
        }
        if (borders[3] != null) {
            StyledElement.setProperty(11, new BorderValue(BorderStyle2.SOLID, borders[3].width, 0.0f));
        }
        StyledElement.setProperty(46, LengthValue.points(0.0f));
        StyledElement.setProperty(43, LengthValue.points(0.0f));
        StyledElement.setProperty(50, LengthValue.points(0.0f));
        StyledElement.setProperty(47, LengthValue.points(0.0f));
    }

    /**
     * Measures the element as if it did not float by setting the float property to NONE around
     * computeMinMaxWidth. Afterwards the property is set to f, not to its earlier value, so
     * callers must pass the element's current float value; an element that had no float property
     * has it removed again.
     */
    public static MinMaxWidth getMinMaxWidth(StyledElement ViewNode, FloatPropertyValue f) {
        boolean hasProperty = ViewNode.hasProperty(99);
        ViewNode.setProperty(99, FloatPropertyValue.NONE);
        MinMaxWidth computeMinMaxWidth = ViewNode.computeMinMaxWidth();
        if (hasProperty) {
            ViewNode.setProperty(99, f);
        } else {
            ViewNode.removeProperty(99);
        }
        return computeMinMaxWidth;
    }

    /**
     * A floating node's own area is added to the float list and the node gets a clone with zero
     * height at the top of rectangle. A non-floating node gets its own state back, or, when f is
     * positive and z is false, a clone whose height grows by f, e.g. 600 plus 20 gives 620.
     */
    public static LayoutState prepareFloatState(ViewNode ViewNode, List<Rectangle> list, Rectangle rectangle, float f, boolean z) {
        LayoutState layoutState = ((StyledElement) ViewNode).layoutState;
        if (!isFloatApplicable(ViewNode, (FloatPropertyValue) ((StyledElement) ViewNode).getProperty(99))) {
            if (f <= 0.0f || z) {
                return layoutState;
            }
            LayoutState clone = layoutState.clone();
            clone.rectangle.height += f;
            return clone;
        } else {
            LayoutState clone2 = layoutState.clone();
            // A zero-width area takes up no room, so it is not recorded as a float.
            if (layoutState.rectangle.width > 0.0f) {
                list.add(layoutState.rectangle);
            }
            clone2.rectangle.y = rectangle.getTop();
            clone2.rectangle.height = 0.0f;
            return clone2;
        }
    }

    /**
     * Grows the node's area to the bounding rectangle of itself and every listed float not in set;
     * e.g. an area 300 wide from x 0 and a float reaching x 400 give an area reaching 400.
     */
    public static void expandToCommon(List<Rectangle> list, ViewNode ViewNode, Set<Rectangle> set) {
        Rectangle rectangle = ((StyledElement) ViewNode).layoutState.rectangle;
        for (Rectangle rectangle2 : list) {
            if (!set.contains(rectangle2)) {
                rectangle = Rectangle.getCommonRectangle(rectangle, rectangle2);
            }
        }
        ((StyledElement) ViewNode).layoutState.rectangle = rectangle;
    }

    /**
     * Narrows rectangle to the free span between floats crossing its top, with no clearance to
     * apply.
     */
    public static void placeSimpleFloat(List<Rectangle> list, Rectangle rectangle) {
        placeFloatRect(list, rectangle, null, 0.0f, null);
    }

    public static boolean isFloating(ViewNode ViewNode) {
        return isFloatApplicable(ViewNode, (FloatPropertyValue) ViewNode.getProperty(99));
    }

    /**
     * Returns how far the area's top must drop for the node's clear value to clear neighboring
     * floats, using neighbors on the same starting line placeFloat uses. LEFT takes the lowest
     * bottom of floats starting at or left of the left neighbor, RIGHT of floats ending at or
     * right of the right neighbor, BOTH the lower of the two; e.g. area top 700 and lowest bottom
     * 550 give 150.0001. With no clear value or no floats it returns 0.
     */
    public static float getClearanceHeight(ViewNode ViewNode, List<Rectangle> list, Rectangle rectangle) {
        ClearPropertyValue clearPropertyValue = (ClearPropertyValue) ((StyledElement) ViewNode).getProperty(100);
        if (clearPropertyValue != null && !list.isEmpty()) {
            float top;
            Rectangle[] findNeighbors = findNeighbors(rectangle, getRectsCrossing(list, ((Rectangle) ConcatUtils.getFromEnd(list, 1)).getTop() < rectangle.getTop() ? ((Rectangle) ConcatUtils.getFromEnd(list, 1)).getTop() : rectangle.getTop()));
            boolean equals = clearPropertyValue.equals(ClearPropertyValue.BOTH);
            // NONE takes neither branch, so top stays Float.MAX_VALUE and 0 is returned.
            if (!(clearPropertyValue.equals(ClearPropertyValue.LEFT) || equals) || findNeighbors[0] == null) {
                top = Float.MAX_VALUE;
            } else {
                top = Float.MAX_VALUE;
                for (Rectangle rectangle2 : list) {
                    if (rectangle2.y < top && rectangle2.x <= findNeighbors[0].x) {
                        top = rectangle2.y;
                    }
                }
            }
            if ((clearPropertyValue.equals(ClearPropertyValue.RIGHT) || equals) && findNeighbors[1] != null) {
                for (Rectangle rectangle3 : list) {
                    if (rectangle3.y < top && rectangle3.getRight() >= findNeighbors[1].getRight()) {
                        top = rectangle3.y;
                    }
                }
            }
            if (top < Float.MAX_VALUE) {
                return (rectangle.getTop() - top) + 1.0E-4f;
            }
        }
        return 0.0f;
    }

    /**
     * Narrows rectangle to the free span between floats crossing its top lowered by clearance,
     * then applies the clearance; f is not read and clearance is returned unchanged. With no left
     * neighbor the span starts at Float.MIN_VALUE, the smallest positive float, and with no right
     * neighbor it ends at Float.MAX_VALUE, before both are clamped to the area.
     */
    public static float placeFloatRect(List<Rectangle> list, Rectangle rectangle, Float f, float clearance, ClearanceInfo clearanceInfo) {
        float right = Float.MAX_VALUE;
        List<Rectangle> crossing = getRectsCrossing(list, rectangle.getTop() - clearance);
        if (crossing.isEmpty()) {
            applyClearance(rectangle, clearanceInfo, clearance, false);
            return clearance;
        }
        Rectangle[] neighbors = findNeighbors(rectangle, crossing);
        float left;
        if (neighbors[0] != null) {
            left = neighbors[0].getRight();
        } else {
            left = Float.MIN_VALUE;
        }
        if (neighbors[1] != null) {
            right = neighbors[1].x;
        }
        // A span that is inverted or lies wholly outside the area collapses to zero width at the
        // area's left edge; otherwise it is clipped to the area, e.g. area 0-500 with a left float
        // ending at 200 gives x 200 and width 300 below.
        if (!(left > right) && !(left > rectangle.getRight()) && !(right < rectangle.x)) {
            if (right > rectangle.getRight()) {
                right = rectangle.getRight();
            }
            if (left < rectangle.x) {
                left = rectangle.x;
            }
        } else {
            left = rectangle.x;
            right = left;
        }
        float available = right - left;
        if (rectangle.width > available) {
            rectangle.x = left;
            rectangle.width = available;
        }
        applyClearance(rectangle, clearanceInfo, clearance, false);
        return clearance;
    }

    /**
     * True when a node in list floats on a side the clear value clears; BOTH gives true for any
     * non-empty list, null or NONE gives false. For LEFT or RIGHT each node's float property is
     * compared with equals, so every node reached must have one.
     */
    public static boolean hasClearedFloat(List<ViewNode> list, ClearPropertyValue clearPropertyValue) {
        if (clearPropertyValue == null || clearPropertyValue.equals(ClearPropertyValue.NONE)) {
            return false;
        }
        for (ViewNode ViewNode : list) {
            FloatPropertyValue floatPropertyValue = (FloatPropertyValue) ViewNode.getProperty(99);
            if (clearPropertyValue.equals(ClearPropertyValue.BOTH) || ((floatPropertyValue.equals(FloatPropertyValue.LEFT) && clearPropertyValue.equals(ClearPropertyValue.LEFT)) || (floatPropertyValue.equals(FloatPropertyValue.RIGHT) && clearPropertyValue.equals(ClearPropertyValue.RIGHT)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * False when property 52 equals 3 or the float value is null or NONE, true otherwise; ^ true
     * negates the NONE test.
     */
    public static boolean isFloatApplicable(ViewNode ViewNode, FloatPropertyValue f) {
        Integer num = (Integer) ViewNode.getProperty(52);
        return (num != null && num.intValue() == 3) ? false : f == null ? false : f.equals(FloatPropertyValue.NONE) ^ true;
    }

    /**
     * Applies a positive clearance either by shortening rectangle, when there is no clearanceInfo
     * or z is set, e.g. height 800 with clearance 150 becomes 650, or by marking the info's
     * element as cleared and joining the clearance into its collapse-before margin. Zero or
     * negative clearance changes nothing.
     */
    public static void applyClearance(Rectangle rectangle, ClearanceInfo clearanceInfo, float f, boolean z) {
        if (f <= 0.0f) {
            return;
        }
        if (clearanceInfo == null || z) {
            rectangle.height -= f;
            return;
        }
        clearanceInfo.element.setClearanceApplied(true);
        clearanceInfo.element.getCollapseBefore().joinMargin(f);
    }
}
