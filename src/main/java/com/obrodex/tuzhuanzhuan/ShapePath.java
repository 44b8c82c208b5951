/*
 * Immutable description of a named shape path with an index, a fill-type value and a hidden flag.
 * createContent turns it into a ShapeContent bound to the given drawable and layer and passes
 * itself along.
 */
package com.obrodex.tuzhuanzhuan;

public class ShapePath implements PathContent {
    public final String name;
    public final int index;
    public final ShapeValue fillType;
    public final boolean hidden;

    public ShapePath(String name, int index, ShapeValue fillType, boolean hidden) {
        this.name = name;
        this.index = index;
        this.fillType = fillType;
        this.hidden = hidden;
    }

    @Override
    public String toString() {
        // Only name and index appear in the text; fillType and hidden are left out.
        StringBuilder sb = new StringBuilder();
        sb.append("ShapePath{");
        sb.append("name=");
        sb.append(this.name);
        sb.append(", index=");
        sb.append(this.index);
        sb.append('}');
        return sb.toString();
    }

    @Override public Content createContent(LottieDrawable drawable, BaseLayer layer) {
        return new ShapeContent(drawable, layer, this);
    }

}
