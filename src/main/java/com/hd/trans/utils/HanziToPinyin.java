package com.hd.trans.utils;

import android.icu.text.Transliterator;

/** Spells Chinese characters in pinyin (ICU's Han-Latin), so names sort by their sound among Latin ones. */
public class HanziToPinyin {
    private static Transliterator transliterator;

    public static synchronized String getPinyinName(String name) {
        if (name == null) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(name);
    }
}
