package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public final class ResourceDrawableLoader
{
    // Cleared once the compat drawable loader turns out to be missing
    public static volatile boolean useVectorCompat = true;

    /**
     * Tries the compat loader first, then falls back to the theme-aware resource lookup.
     */
    public static Drawable loadDrawable(@NonNull Context getter, @NonNull Context caller,
                                        @DrawableRes int id, @Nullable Resources.Theme theme)
    {
        try
        {
            if (useVectorCompat)
            {
                // A non-null theme is applied by wrapping caller.
                return CompatDrawables.getDrawable(theme != null ? new ThemedContextWrapper(caller, theme) : caller, id);
            }
        } catch (NoClassDefFoundError e)
        {
            // The compat loader is unavailable; stop trying it.
            useVectorCompat = false;
        } catch (IllegalStateException e)
        {
            // Only tolerated when the resource comes from another package.
            if (getter.getPackageName().equals(caller.getPackageName()))
            {
                // Same-package failures are real errors and propagate.
                throw e;
            }
            return ContextCompat.getDrawable(caller, id);
        } catch (Resources.NotFoundException e)
        {
            // Fall back to the plain resource lookup below.
        }
        // Reached when the compat path is disabled, missing, or could not find the resource.
        if (theme == null)
        {
            theme = caller.getTheme();
        }
        return caller.getResources().getDrawable(id, theme);
    }
}
