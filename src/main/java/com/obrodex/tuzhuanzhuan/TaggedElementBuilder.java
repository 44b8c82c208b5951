/*
 * Element builder whose accessibility properties default to the "Div" role and whose view nodes
 * are TaggedViewNode instances.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.kernel.pdf.tagutils.AccessibilityProperties;
import com.itextpdf.kernel.pdf.tagutils.DefaultAccessibilityProperties;

public class TaggedElementBuilder extends ElementBuilder<TaggedElementBuilder> {
    public DefaultAccessibilityProperties properties;

    @Override
    public AccessibilityProperties getAccessibilityProperties() {
        // Created on first call and reused afterwards, so changes made through the returned object
        // persist across calls.
        if (properties == null) {
            properties = new DefaultAccessibilityProperties("Div");
        }
        return properties;
    }

    @Override
    public ViewNode createViewNode() {
        return new TaggedViewNode(this);
    }

}
