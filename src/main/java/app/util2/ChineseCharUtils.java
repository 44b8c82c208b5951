package app.util2;

import java.util.ArrayList;
import java.util.List;

/** Text helpers of the module. */
public class ChineseCharUtils {

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** True for a CJK ideograph. */
    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /** Cuts text into pieces of at most max characters, in order; null for empty text. */
    public static String[] split(String text, int max) {
        if (isEmpty(text) || max <= 0) {
            return null;
        }
        List<String> pieces = new ArrayList<>();
        for (int start = 0; start < text.length(); start += max) {
            pieces.add(text.substring(start, Math.min(text.length(), start + max)));
        }
        return pieces.toArray(new String[0]);
    }
}
