/*
 * Wraps a PdfDocument so layout elements can be placed on it, and acts as an integer-keyed
 * property store whose defaults supply a font, margins and shared resources. addArtifact builds a
 * positioned wrapper with the "Artifact" role around some content and passes it to addElement.
 * addElement links the element's node into the structure tree when the document is tagged, creates
 * the CanvasPainter on first use, and draws the node. The structure tree root and the painter are
 * created lazily and shared by later calls. close finishes pending writer work, draws the current
 * canvas node, releases nodes, flushes the page, clears the structure-tree maps and keys, then
 * closes the PdfDocument.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.kernel.PdfException;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.tagutils.DefaultAccessibilityProperties;
import com.itextpdf.layout.property.HorizontalAlignment;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.VerticalAlignment;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PdfDocumentWriter extends AbstractKeyValueStore implements Closeable {
    public PdfFont font;
    public ResourceDictionary resourceDictionary;
    public PdfCanvasWriter writer;
    public GraphicsStateHolder graphicsStateHolder;
    public StructTreeRoot structTreeRoot;
    public boolean tagged = true;
    public List<LayoutElement> elements = new ArrayList<>();
    public PdfDocument pdfDocument;

    public PdfDocumentWriter(PdfDocument pdfDocument) {
        PageSize pageSize = pdfDocument.defaultPageSize;
        this.pdfDocument = pdfDocument;
        pdfDocument.defaultPageSize = pageSize;
        this.tagged = true;
    }

    /**
     * Creates the root once and caches it. When the document is not tagged it returns null without
     * caching, so the check runs again on every call.
     */
    public final StructTreeRoot getStructTreeRoot() {
        if (structTreeRoot == null) {
            if (!pdfDocument.isTagged()) return null;
            StructTreeRoot root = new StructTreeRoot(pdfDocument, tagged);
            structTreeRoot = root;
            return root;
        }
        return structTreeRoot;
    }

    /**
     * Places content at a fixed point on the last existing page inside a 5000pt-wide box. The
     * unshifted x and y are stored under keys 58 and 59, and the shifted ones under keys 34 and
     * 14.
     */
    public PdfCanvasStateManager addArtifact(ArtifactContent content, float x, float y, TextAlignment align) {
        int pageNumber = pdfDocument.getNumberOfPages();
        final VerticalAlignment verticalAlignment = VerticalAlignment.BOTTOM;

        TaggedElementBuilder layoutElement = new TaggedElementBuilder();
        layoutElement.put(70,align);
        layoutElement.put(75,verticalAlignment);
        layoutElement.put(58,x);
        layoutElement.put(59,y);

        // The box is 5000pt wide, so shift it to keep the requested point aligned
        if (align == TextAlignment.CENTER) {
            // For example, CENTER at x = 100 gives a left edge of -2400, so the box's middle lands
            // on 100.
            x -= 2500;
            content.put(28,HorizontalAlignment.CENTER);
        } else if (align == TextAlignment.RIGHT) {
            // For RIGHT at x = 100 the left edge becomes -4900 and the right edge lands on 100;
            // any other alignment keeps x as the left edge.
            x -= 5000;
            content.put(28,HorizontalAlignment.RIGHT);
        }
        // getNumberOfPages is 0 before any page exists, so the artifact then targets page 1.
        if (pageNumber == 0) pageNumber = 1;
        LengthValue value = LengthValue.points(5000);
        layoutElement.put(52, 4);
        layoutElement.put(34,x);
        layoutElement.put(14,y);
        layoutElement.put(77,value);
        layoutElement.put(51,pageNumber);
        layoutElement.put(85, LengthValue.points(5000));

        // A border style is added only when the content has none, so one already set under key 33
        // is kept.
        if (content.get(33) == null) {
            content.put(33,new BorderStyle(2,1.0f));
        }
        // Zeroing keys 43 to 46 overrides the 36f that getDefault returns for them when they are
        // unset.
        content.put(46, LengthValue.points(0));
        content.put(45, LengthValue.points(0));
        content.put(43, LengthValue.points(0));
        content.put(44, LengthValue.points(0));

        layoutElement.children.add(content);
        ((DefaultAccessibilityProperties) layoutElement.getAccessibilityProperties()).role = "Artifact";

        return addElement(layoutElement);
    }

    /**
     * Rejects work once the document is closed. The element is appended to elements, its node is
     * tied into the structure tree when a root exists, and the node is drawn by the shared writer.
     * When the tagged flag is set, the entry appended here is removed again after drawing.
     */
    public PdfDocumentWriter addElement(PdfElementTask element) {
        if (pdfDocument.closed) {
            throw new PdfException("Document was closed. It is impossible to execute action.");
        }
        elements.add(element);
        ViewNode c = element.getNode();
        StructTreeRoot root = getStructTreeRoot();
        if (root != null) {
            TagPointer pointer = pdfDocument.getTagStructureContext().续();
            List<ViewNode> children = Collections.singletonList(c);

            PdfDictionary pdfDictionary = pointer.getCurrentElement().getPdfObject();
            // Reuses the node cached for the current tag's dictionary, or creates one from the
            // tag's role the first time, so repeated adds under the same tag share one node.
            StructElementNode ppoint = root.elementMap.get(pdfDictionary);
            if (ppoint == null) {
                ppoint = new StructElementNode(pointer.getCurrentElement().getRole().getValue());
                root.elementMap.put(pdfDictionary,ppoint);
            }
            root.tagTreeBuilder.tagTree.addTag(pointer, StructTreeRoot.toKid(ppoint,true));
            root.attachElement(ppoint,children,-1);
        }
        // The painter is built on the first add and reused afterwards; it takes the same tagged
        // flag as this writer.
        if (writer == null) {
            writer = new CanvasPainter(this,tagged);
        }
        writer.drawNode(c);
        if (tagged) {
            elements.remove(elements.size() - 1);
        }
        // Callback elements are bound to this writer and invoked only after their node has been
        // drawn.
        if (element instanceof ElementWithCallback) {
            ElementWithCallback callback = (ElementWithCallback) element;
            callback.bind(this);
            callback.invoke();
        }
        return this;
    }

    @Override
    public void close() {
        if (writer != null) {
            // When key 89 holds TRUE, each pending element gets a fresh ClearanceInfo before it is
            // finished.
            boolean flag = Boolean.TRUE.equals(writer.getFlag(89));
            // Repeats until finishElement has emptied the pending list.
            while (!writer.pending.isEmpty()) {
                if (flag) writer.clearance = new ClearanceInfo(writer, null);
                writer.finishElement(null);
            }
            PdfCanvasStateManager canvasState = writer.current;
            if (canvasState != null) {
                // Key 81 is set to FALSE, and writer.current is cleared before the node is drawn,
                // so drawNode runs with no current node.
                canvasState.put(81, Boolean.FALSE);
                ViewNode canvasState2 = writer.current;
                writer.current = null;
                writer.drawNode(canvasState2);
            }
            // Unless retainNodes is set, every root and detached node is released and both lists
            // are emptied before the page is flushed.
            if (!writer.retainNodes) {
                for (ViewNode view: writer.roots) {
                    writer.releaseNode(view);
                }
                for (ViewNode view: writer.detached) {
                    writer.releaseNode(view);
                }
                writer.roots.clear();
                writer.detached.clear();
            }
            writer.flushPage();
            StructTreeRoot root = (StructTreeRoot) writer.get(108);

            if (root != null) {
                for (StructElementNode structElementNode : root.elementMap.values()) {
                    root.unlinkElement(structElementNode);
                    root.removeKey(root.resolveKey((PdfNodeKey) structElementNode.get(109)));
                }
                root.elementMap.clear();
                root.clearCache();
                // Keys and values of keyMap go into one set, so an object that appears on both
                // sides is unregistered only once.
                HashSet<Object> hashSet = new HashSet<>();
                for (Map.Entry entry : root.keyMap.entrySet()) {
                    hashSet.add(entry.getKey());
                    hashSet.add(entry.getValue());
                }
                Iterator<Object> it = hashSet.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    root.unregisterKey((PdfNodeKey)it.next(), false);
                }
            }
        }
        // Reached even when no element was ever added and no writer exists.
        pdfDocument.close();
    }

    @Override
    public boolean has(int i) {
        return values.containsKey(i);
    }

    @Override
    public boolean containsKey(int i) {
        return values.containsKey(i);
    }

    @Override
    public void remove(int i) {
        // The key is boxed explicitly so the map removes it by key.
        values.remove(Integer.valueOf(i));
    }

    @Override
    public void put(int i,Object value) {
        values.put(i,value);
    }

    @Override
    public Object get(int i) {
        return values.get(i);
    }

    @Override
    public Object getValue2(int i) {
        return values.get(i);
    }

    /**
     * Font, resource dictionary and graphics state holder are created on first request and cached,
     * so later calls return the same instance. An IOException from font loading is rethrown as a
     * RuntimeException.
     */
    @Override
    public Object getDefault(int i) {
        try {
            switch (i) {
                case 43:
                case 44:
                case 45:
                case 46:
                    // All four keys share this 36f default.
                    return 36f;
                case 20:
                    if (font == null) {
                        font = PdfFontLoader.createFont(FontProgramLoader.create("Helvetica",true),"",false);
                    }
                    return font;
                case 24:
                    return LengthValue.points(12f);
                case 91:
                    if (resourceDictionary == null) {
                        resourceDictionary = new ResourceDictionary();
                        return resourceDictionary;
                    }
                    return resourceDictionary;
                case 108:
                    return getStructTreeRoot();
                case 61:
                    return 0.75f;
                case 62:
                    if (graphicsStateHolder == null) {
                        graphicsStateHolder = new DefaultGraphicsStateHolder();
                        return graphicsStateHolder;
                    }
                    return graphicsStateHolder;
                case 71:
                    return Integer.valueOf(0);
                case 72:
                    return Float.valueOf(0f);
                default:
                    return null;
            }
        }catch (IOException e) {
            throw new RuntimeException(e.toString(), e);
        }
    }
}
