/*
 * Holds the text, current position, font resource and settings shared by glyph conversions;
 * subclasses supply getGlyphs.
 */
package com.obrodex.tuzhuanzhuan;

import com.itextpdf.io.font.otf.Glyph;

import java.util.List;

public abstract class GlyphIterator {

    public final Settings2 config;
    public String text;
    public int index;
    public final ResourceDictionary font;

    public GlyphIterator(String textToConvert, ResourceDictionary font, Settings2 noBreakAction) {
        this.text = textToConvert;
        this.index = 0;
        this.font = font;
        this.config = noBreakAction;
    }

    /**
     * A null text counts as already at the end.
     */
    public boolean isAtEnd() {
        return text == null || index >= text.length();
    }

    public abstract List<Glyph> getGlyphs();
}
