package com.hd.trans.widgets.filter;

/** Tells whether a text holds an emoji (a pictograph or symbol code point, a variation selector or a joiner). */
public class EmojiFilter {
    public static boolean containsEmoji(String text) {
        return text.codePoints().anyMatch(c -> (c >= 0x1F000 && c <= 0x1FAFF) || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0xFE00 && c <= 0xFE0F) || c == 0x200D);
    }
}
