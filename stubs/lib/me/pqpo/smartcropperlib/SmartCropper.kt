// Stand-in for SmartCropper (me.pqpo.smartcropperlib, JitPack only; its engine is OpenCV in Android .so
// files). Called members only, as plain pixel work: scan finds a document that stands out from the
// background around the picture's edge; crop cuts a quadrilateral out into an upright rectangle.
package me.pqpo.smartcropperlib

import android.graphics.Bitmap
import android.graphics.Point
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max

object SmartCropper {

    /**
     * Corners of the document in [bitmap], in the order top-left, top-right, bottom-right, bottom-left.
     * The background colour is the mean of the outermost pixels; a pixel belongs to the document when its
     * brightness differs from it by more than 40. With no such pixel the whole picture is returned.
     */
    @JvmStatic
    fun scan(bitmap: Bitmap, @Suppress("UNUSED_PARAMETER") hint: Any?): Array<Point> {
        val w = bitmap.width
        val h = bitmap.height
        val px = IntArray(w * h)
        bitmap.getPixels(px, 0, w, 0, 0, w, h)
        fun lum(c: Int) = (((c shr 16) and 0xFF) * 299 + ((c shr 8) and 0xFF) * 587 + (c and 0xFF) * 114) / 1000
        var sum = 0L
        var n = 0
        for (x in 0 until w) { sum += lum(px[x]) + lum(px[(h - 1) * w + x]); n += 2 }
        for (y in 0 until h) { sum += lum(px[y * w]) + lum(px[y * w + w - 1]); n += 2 }
        val background = sum / n
        // Extremes of x + y and x - y over the document pixels give its four corners.
        var tl: Point? = null; var tr: Point? = null; var br: Point? = null; var bl: Point? = null
        for (y in 0 until h) for (x in 0 until w) {
            if (abs(lum(px[y * w + x]) - background) <= 40) continue
            if (tl == null || x + y < tl.x + tl.y) tl = Point(x, y)
            if (br == null || x + y > br.x + br.y) br = Point(x, y)
            if (tr == null || x - y > tr.x - tr.y) tr = Point(x, y)
            if (bl == null || y - x > bl.y - bl.x) bl = Point(x, y)
        }
        if (tl == null) return arrayOf(Point(0, 0), Point(w, 0), Point(w, h), Point(0, h))
        return arrayOf(tl, tr!!, br!!, bl!!)
    }

    /**
     * Cuts the quadrilateral [points] (top-left, top-right, bottom-right, bottom-left) out of [bitmap] into
     * an upright picture as wide as its longer horizontal edge and as high as its longer vertical edge;
     * each output pixel is read from the point that the same fractions give between the four corners.
     */
    @JvmStatic
    fun crop(bitmap: Bitmap, points: Array<Point>): Bitmap {
        require(points.size == 4) { "four points expected" }
        val (tl, tr, br, bl) = points
        fun len(a: Point, b: Point) = hypot((a.x - b.x).toDouble(), (a.y - b.y).toDouble())
        val outW = max(len(tl, tr), len(bl, br)).toInt().coerceAtLeast(1)
        val outH = max(len(tl, bl), len(tr, br)).toInt().coerceAtLeast(1)
        val w = bitmap.width
        val h = bitmap.height
        val src = IntArray(w * h)
        bitmap.getPixels(src, 0, w, 0, 0, w, h)
        val out = IntArray(outW * outH)
        for (y in 0 until outH) {
            val v = (y + 0.5) / outH
            for (x in 0 until outW) {
                val u = (x + 0.5) / outW
                val sx = (1 - v) * ((1 - u) * tl.x + u * tr.x) + v * ((1 - u) * bl.x + u * br.x)
                val sy = (1 - v) * ((1 - u) * tl.y + u * tr.y) + v * ((1 - u) * bl.y + u * br.y)
                out[y * outW + x] = src[sy.toInt().coerceIn(0, h - 1) * w + sx.toInt().coerceIn(0, w - 1)]
            }
        }
        return Bitmap.createBitmap(out, outW, outH, Bitmap.Config.ARGB_8888)
    }
}
