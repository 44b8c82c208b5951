/*
 * Holds the state for filling a path: a reusable Path, an anti-aliased black fill Paint, and an
 * optional provider that builds the path for a given width and height.
 */
package com.obrodex.tuzhuanzhuan;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.Nullable;

/**
 * {@link Renderer} rendering a path filling.
 */
public class PathDrawer implements Renderer {
    /**
     * Provides the path to fill.
     */
    public interface PathProvider {
        //path to fill
        Path buildPath(int width, int height);
        boolean isReady();
    }


    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until assigned, so callers must check it before building a path.
     */
    @Nullable public PathProvider pathProvider = null;

    public PathDrawer() {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Stroke width only matters if the style is changed away from FILL.
        paint.setStrokeWidth(1f);

    }
}
