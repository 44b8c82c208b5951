// Stand-in for SmartCropper's crop view (me.pqpo.smartcropperlib.view.CropImageView; see ../SmartCropper.kt):
// an ImageView that holds the four crop points in bitmap pixels and marks them over the picture. Members the
// app's subclass calls only.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private Point[] cropPoints;
    private final Paint pointPaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pointPaint.setColor(Color.BLUE);
        pointPaint.setAntiAlias(true);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setCropPoints(Point[] cropPoints) {
        this.cropPoints = cropPoints;
        invalidate();
    }

    /** The picture inside the crop points, made upright; null without a picture. */
    public Bitmap crop() {
        if (bitmap == null) return null;
        if (cropPoints == null) setFullImgCrop();
        return me.pqpo.smartcropperlib.SmartCropper.crop(bitmap, cropPoints);
    }

    /** Crop points on the whole picture. */
    public void setFullImgCrop() {
        if (bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        setCropPoints(new Point[] {new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawCropPoint(canvas);
    }

    protected void onDrawCropPoint(Canvas canvas) {
        if (bitmap == null || cropPoints == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return;
        float sx = (float) getWidth() / bitmap.getWidth(), sy = (float) getHeight() / bitmap.getHeight();
        for (Point p : cropPoints) canvas.drawCircle(p.x * sx, p.y * sy, 12f, pointPaint);
    }
}
