/*
 * Integer codes naming text, voice, simultaneous and nation translation actions, plus DEFAULT and
 * ALL, and an array listing the action codes. ClickCode has source retention, so it does not
 * remain in compiled classes.
 */
package com.hd.trans.limit4Use;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LimitConstants {
    /**
     * DEFAULT and ALL are not part of clickCode.
     */
    public static final int DEFAULT = 0;
    public static final int ALL = -1;
    /**
     * The action codes run from 1017 to 1039 with no constant for 1024, and they are not declared
     * in numeric order.
     */
    public static final int TEXT_COPY = 1020;
    public static final int TEXT_SHARE_WORD = 1021;
    public static final int TEXT_SHARE_TXT = 1022;
    public static final int TEXT_SHARE_PDF = 1023;
    public static final int TEXT_TRANSLATE = 1025;
    public static final int TEXT_HISTORY = 1026;
    public static final int VOICE_SHARE_WORD = 1017;
    public static final int VOICE_SHARE_TXT = 1018;
    public static final int VOICE_SHARE_PDF = 1019;
    public static final int VOICE_EDIT_TRANSLATED = 1028;
    public static final int VOICE_COPY_TRANSLATED = 1029;
    public static final int VOICE_SHARE_TRANSLATED = 1030;
    public static final int VOICE_DELETE_TRANSLATED = 1031;
    public static final int VOICE_EDIT_TRANSLATED_CONFRIM = 1032;
    public static final int SIMUL_TRANSLATE = 1033;
    public static final int SIMUL_COPY_TRANSLATED = 1034;
    public static final int SIMUL_COPY_ORIGINAL = 1035;
    public static final int SIMUL_ROTATE_TRANSLATED = 1036;
    public static final int VOICE_TRANSLATE = 1027;
    public static final int TEXT_NATION_TRANSLATE = 1037;
    public static final int TEXT_NATION_HISTORY = 1038;
    public static final int TEXT_NATION_COPY = 1039;

    /**
     * The array holds all 22 action codes, grouped by feature rather than sorted by value.
     */
    public static int[] clickCode = new int[]{
            TEXT_COPY,
            TEXT_TRANSLATE,
            TEXT_HISTORY,
            TEXT_SHARE_WORD,
            TEXT_SHARE_TXT,
            TEXT_SHARE_PDF,
            VOICE_TRANSLATE,
            VOICE_SHARE_WORD,
            VOICE_SHARE_TXT,
            VOICE_SHARE_PDF,
            VOICE_EDIT_TRANSLATED,
            VOICE_COPY_TRANSLATED,
            VOICE_SHARE_TRANSLATED,
            VOICE_DELETE_TRANSLATED,
            VOICE_EDIT_TRANSLATED_CONFRIM,
            SIMUL_TRANSLATE,
            SIMUL_COPY_TRANSLATED,
            SIMUL_COPY_ORIGINAL,
            SIMUL_ROTATE_TRANSLATED,
            TEXT_NATION_TRANSLATE,
            TEXT_NATION_HISTORY,
            TEXT_NATION_COPY,
    };

    @Retention(RetentionPolicy.SOURCE)
    public @interface ClickCode {
    }

    /**
     * Returns the array itself, so a change made through it by one caller is seen by every other
     * reader.
     */
    public static int[] getClickCode() {
        return clickCode;
    }
}
