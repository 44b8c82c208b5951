/*
 * Wraps a TypedArray from styled attributes together with the Context it came from. Drawables,
 * color state lists and fonts given by resource id are resolved through the app's compat loaders
 * rather than the raw array. Most getters pass straight through to the TypedArray. The drawable,
 * color-state-list and font getters first look for a non-zero resource id, and only then use the
 * context.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public class TypedArrayWrapper {
    /**
     * Scratch value created on the first getFont call and reused by later ones. Nothing
     * synchronizes it.
     */
    public TypedValue tmpValue;
    public final Context context;
    public final TypedArray typedArray;

    /**
     * Nothing in this class recycles the TypedArray, so that is left to the caller.
     */
    public static TypedArrayWrapper obtainStyled(Context context, AttributeSet attrs, int[] attrsArray, int defStyleAttr, int defStyleRes) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attrs, attrsArray, defStyleAttr, defStyleRes));
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet attrs, int[] attrsArray) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attrs, attrsArray));
    }

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public CharSequence getText(int id) {
        return this.typedArray.getText(id);
    }

    public int getInt(int id, int defaultValue) {
        return this.typedArray.getInt(id, defaultValue);
    }

    public boolean getBoolean(int id, boolean defaultValue) {
        return this.typedArray.getBoolean(id, defaultValue);
    }

    /**
     * Unlike getDrawable, this returns null when the attribute is missing or is not a resource
     * reference, with no fallback to the array. The lookup holds the cache manager's lock, so
     * concurrent calls run one at a time.
     */
    public Drawable getCachedDrawable(int id) {
        if (this.typedArray.hasValue(id)) {
            int resourceId = this.typedArray.getResourceId(id, 0);
            if (resourceId != 0) {
                ResourceCacheManager manager = ResourceCacheManager.getInstance();
                synchronized(manager) {
                    return manager.resourceManager.getDrawable(this.context, resourceId, true);
                }
            }
        }

        return null;
    }

    public int getDimensionOffset(int id, int defaultValue) {
        return this.typedArray.getDimensionPixelOffset(id, defaultValue);
    }

    /**
     * Returns null when the attribute holds no font resource or the context is restricted.
     * Otherwise FontLoader resolves the font, with the style and callback passed through.
     */
    public Typeface getFont(int id, int style, FontCallback fontCallback) {
        int resourceId = this.typedArray.getResourceId(id, 0);
        if (resourceId == 0) {
            return null;
        } else {
            if (this.tmpValue == null) {
                this.tmpValue = new TypedValue();
            }

            return this.context.isRestricted() ? null : FontLoader.loadFont(this.context, resourceId, this.tmpValue, style, fontCallback, null, true, false);
        }
    }

    public int getColor(int id, int defaultValue) {
        return this.typedArray.getColor(id, defaultValue);
    }

    public boolean hasValue(int id) {
        return this.typedArray.hasValue(id);
    }

    public int getInteger(int id, int defaultValue) {
        return this.typedArray.getInteger(id, defaultValue);
    }

    public float getDimension(int id, float defaultValue) {
        return this.typedArray.getDimension(id, defaultValue);
    }

    public int getResourceId(int id, int defaultValue) {
        return this.typedArray.getResourceId(id, defaultValue);
    }

    /**
     * A resource reference goes through ResourceCompat. A missing attribute or an inline value
     * (resource id 0) falls back to the TypedArray, which may return null.
     */
    public Drawable getDrawable(int id) {
        if (this.typedArray.hasValue(id)) {
            int resourceId = this.typedArray.getResourceId(id, 0);
            if (resourceId != 0) {
                return ResourceCompat.getDrawable(this.context, resourceId);
            }
        }

        return this.typedArray.getDrawable(id);
    }

    /**
     * Besides dimensions, this accepts match_parent and wrap_content, which come back as their
     * negative layout constants.
     */
    public int getLayoutDimension(int id, int defValue) {
        return this.typedArray.getLayoutDimension(id, defValue);
    }

    public String getString(int id) {
        return this.typedArray.getString(id);
    }

    public int getDimensionPixelSize(int id, int defValue) {
        return this.typedArray.getDimensionPixelSize(id, defValue);
    }

    /**
     * Tries the context's color state list for a resource reference. Falls back to the TypedArray
     * when there is no reference or the context returns null.
     */
    public ColorStateList getColorStateList(int id) {
        if (this.typedArray.hasValue(id)) {
            int resourceId = this.typedArray.getResourceId(id, 0);
            if (resourceId != 0) {
                ThreadLocal<TypedValue> typedValues = ResourceCompat.typedValueHolder;
                ColorStateList value = this.context.getColorStateList(resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return this.typedArray.getColorStateList(id);
    }
}
