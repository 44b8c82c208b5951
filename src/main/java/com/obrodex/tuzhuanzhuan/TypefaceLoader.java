/*
 * Builds Typeface objects by writing font data to a temporary file and loading it with
 * Typeface.createFromFile, and picks the closest font in a set for a requested style. Each create
 * method gets its temp file from a helper, deletes it in a finally block, and returns null when no
 * file is available, the helper call returns false, or loading throws a RuntimeException.
 */
package com.obrodex.tuzhuanzhuan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.appcompat.app.AppCompatDelegateImpl;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceLoader {
    @SuppressLint("BanConcurrentHashMap")
    public ConcurrentHashMap<Long, FontInfo> typefaceCache = new ConcurrentHashMap<>();

    public interface FontStyleAccessor<T> {
        int getWeight(T t);

        boolean isItalic(T t);
    }

    /**
     * Style bit 1 selects bold and bit 2 italic, as in Typeface.BOLD and Typeface.ITALIC; bold
     * targets weight 700, otherwise 400. An empty array returns null.
     */
    public static <T> T selectBestFont(T[] tArr, int i, FontStyleAccessor<T> fontStyleAccessor) {
        boolean z = (i & 1) == 0;
        boolean z2 = (i & 2) != 0;
        T t = null;
        int i2 = Integer.MAX_VALUE;
        for (T t2 : tArr) {
            // Lower score is a closer match; weight distance counts double, italic mismatch adds one.
            int abs = Math.abs(fontStyleAccessor.getWeight(t2) - (z ? 400 : 700)) * 2 + (fontStyleAccessor.isItalic(t2) == z2 ? 0 : 1);
            // For style 3, a weight-600 italic font scores 100*2+0=200 and a weight-700 upright
            // font scores 0+1=1, so the upright one wins; on a tie the earlier font stays because
            // only a strictly lower score replaces it.
            if (t == null || i2 > abs) {
                t = t2;
                i2 = abs;
            }
        }
        return t;
    }

    public Typeface createFromResourcesFile(Context context, Resources resources, int i, String str, int i2) {
        File tempFile = AppCompatDelegateImpl.u751f.预(context);
        if (tempFile == null) {
            return null;
        }
        try {
            // The file is loaded only when this helper call returns true.
            if (AppCompatDelegateImpl.u751f.有(tempFile, resources, i)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            // Runs on every path, including the early null returns and caught exceptions, so the
            // temp file is never left behind by this method.
            tempFile.delete();
        }
    }

    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        File tempFile = AppCompatDelegateImpl.u751f.预(context);
        if (tempFile == null) {
            return null;
        }
        try {
            // Same flow as the resource variant, with the font data read from the input stream.
            if (AppCompatDelegateImpl.u751f.为(tempFile, inputStream)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public Typeface createFromFontInfo(Context context, FontInfo fontInfo, Resources resources, int i) {
        throw null;
    }

    public Typeface createFromFontFamilyFiles(Context context, CancellationSignal cancellationSignal, FontFileEntry[] fontFileEntryArr, int i) {
        throw null;
    }
}
