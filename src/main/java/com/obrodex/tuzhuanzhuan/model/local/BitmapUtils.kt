/*
 * Image helpers for a scan-and-crop flow. They load bitmaps from files, base64 strings or a view,
 * rotate them, find and clamp four crop corners, crop, filter and downscale. They also compose one
 * or two images onto a white page with an optional tiled text watermark, and save the results.
 * Most functions are suspend functions that run their work inside FragmentUtils.withIoContext.
 * Corners from getCropPoints come in top-left, top-right, bottom-right, bottom-left order, the
 * shape cropBitmap passes to SmartCropper.crop. saveA4Bitmap uses createFitMatrix and writes the
 * saved file paths back into the RCA4Image it is given.
 */
package com.obrodex.tuzhuanzhuan.model.local

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.text.TextUtils
import android.util.Base64
import android.view.View
import com.bumptech.glide.Glide
import com.obrodex.tuzhuanzhuan.FragmentUtils
import com.obrodex.tuzhuanzhuan.appContext
import com.obrodex.tuzhuanzhuan.DimenUtils
import com.obrodex.tuzhuanzhuan.model.bean.RCA4Image
import com.obrodex.tuzhuanzhuan.model.bean.RCFilter
import com.obrodex.tuzhuanzhuan.ui.view.SmartCropImageView
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import me.pqpo.smartcropperlib.SmartCropper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.math.abs

object BitmapUtils {
    /**
     * When autoScale is set, the image is scaled to fit inside the target box and then centred.
     * The side with the tighter ratio sets the scale. Example: a 2000x1000 bitmap into 720x720 has
     * ratio 2 > 1, so the scale is 0.36, giving 720x360 moved down by 180. Without autoScale the
     * scale stays 1 and only centring happens, so a bitmap larger than the box gets negative
     * offsets.
     */
    fun createFitMatrix(bitmap: Bitmap, dst_width: Int, dst_height: Int, autoScale: Boolean): Matrix {
        val matrix = Matrix()
        // 获取图片的宽高信息
        val w = bitmap.width
        val h = bitmap.height
        var scale = 1.0f
        // 按比例缩放到目标尺寸之内
        if (autoScale) {
            scale = if ((w.toFloat() / h > dst_width.toFloat() / dst_height)) {
                dst_width * 1.0f / w
            } else {
                dst_height * 1.0f / h
            }
        }
        val sw = w * scale
        val sh = h * scale
        matrix.postScale(scale, scale)
        matrix.postTranslate((dst_width - sw) / 2, (dst_height - sh) / 2) // 保持图片居中
        return matrix
    }

    /**
     * A degree of 0 returns the same instance, not a copy. Any other value builds a new filtered
     * bitmap, whose width and height swap for 90 or 270.
     */
    suspend fun rotateBitmap(bitmap: Bitmap, degree: Int): Bitmap {
        return if (degree == 0) {
            bitmap
        } else {
            FragmentUtils.withIoContext {
                val m = Matrix()
                m.postRotate(degree.toFloat())      //旋转
                // result: 原始图片按照旋转矩阵进行旋转后得到的新图片
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
            }
        }
    }

    /**
     * 获取裁剪点的信息
     */
    suspend fun getCropPoints(bitmap: Bitmap, isCropAll: Boolean = false, pointFs: List<PointF> = ArrayList(), fix: Boolean = false): Array<Point> {
        // All three branches give corners in the order top-left, top-right, bottom-right,
        // bottom-left. Full-image corners use width and height themselves, not width-1 and
        // height-1.
        return FragmentUtils.withIoContext {
            var points = ArrayList<Point>()
            val w = bitmap.width
            val h = bitmap.height
            if (isCropAll) {
                points = arrayOf(Point(0, 0), Point(bitmap.width, 0), Point(bitmap.width, bitmap.height), Point(0, bitmap.height)).toMutableList() as ArrayList<Point>
            } else {
                // Given points are fractions of the bitmap size. On an 800x600 bitmap, (0.5, 0.25)
                // becomes (400, 150). Any list whose size is not exactly 4 falls through to
                // automatic detection.
                if (pointFs.isNotEmpty() && pointFs.size == 4) {
                    for (i in 0 until pointFs.size) {
                        val point = Point()
                        point.x = (pointFs[i].x * w).toInt()
                        point.y = (pointFs[i].y * h).toInt()
                        points.add(point)
                    }
                } else {
                    // The detected corners are compared one by one with the full-frame corners. If
                    // all match, detection found nothing useful, so a frame inset by 10 px on
                    // every side is used instead.
                    points = SmartCropper.scan(bitmap, null).toMutableList() as ArrayList<Point>
                    val osize = arrayOf(Point(0, 0), Point(bitmap.width, 0), Point(bitmap.width, bitmap.height), Point(0, bitmap.height))
                    // 检测结果与整张图片一致时，改用向内缩进的裁剪点
                    var same = true
                    points.forEachIndexed { index, point -> same = same && point == osize[index] }
                    if (same) {
                        points = arrayOf(Point(10, 10), Point(w - 10, 10), Point(w - 10, h - 10), Point(10, h - 10)).toMutableList() as ArrayList<Point>
                    }
                }
            }
            // Adjacent corners closer than defaultPaddingPx along an edge are pushed apart to
            // exactly that distance. Which corner moves depends on which half of the bitmap it
            // sits in. Example: on an 800 px wide bitmap, tl.x=500 and tr.x=520 puts tl in the
            // right half, so tl.x becomes tr.x minus the padding. The Point objects in the list
            // are changed in place.
            if (fix) {
                val wH = bitmap.width / 2
                val hH = bitmap.height / 2
                val tl = points[0]
                val tr = points[1]
                val br = points[2]
                val bl = points[3]
                //处理左边
                if (abs(tl.x - tr.x) < SmartCropImageView.defaultPaddingPx) {
                    if (tl.x > wH) {
                        tl.x = tr.x - SmartCropImageView.defaultPaddingPx
                    } else {
                        tr.x = tl.x + SmartCropImageView.defaultPaddingPx
                    }
                }
                if (abs(tl.y - bl.y) < SmartCropImageView.defaultPaddingPx) {
                    if (tl.y > hH) {
                        tl.y = bl.y - SmartCropImageView.defaultPaddingPx
                    } else {
                        bl.y = tl.y + SmartCropImageView.defaultPaddingPx
                    }
                }
                //处理右边
                if (abs(tr.y - br.y) < SmartCropImageView.defaultPaddingPx) {
                    if (tr.y > hH) {
                        tr.y = br.y - SmartCropImageView.defaultPaddingPx
                    } else {
                        br.y = tr.y + SmartCropImageView.defaultPaddingPx
                    }
                }
                if (abs(br.x - bl.x) < SmartCropImageView.defaultPaddingPx) {
                    if (br.x > wH) {
                        bl.x = br.x - SmartCropImageView.defaultPaddingPx
                    } else {
                        br.x = bl.x + SmartCropImageView.defaultPaddingPx
                    }
                }
            }
            // Clamping runs after the fix step because that step can push a corner past an edge.
            // It keeps every corner within 0..width and 0..height. The array shares its Point
            // objects with the list.
            val ps = points.toTypedArray()
            for (point in ps) {
                if (point.x < 0) {
                    point.x = 0
                }
                if (point.x > bitmap.width) {
                    point.x = bitmap.width
                }
                if (point.y < 0) {
                    point.y = 0
                }
                if (point.y > bitmap.height) {
                    point.y = bitmap.height
                }
            }
            ps
        }
    }

    /**
     * If SmartCropper throws, the whole uncropped image comes back as a mutable ARGB_8888 copy, so
     * callers always get a bitmap.
     */
    suspend fun cropBitmap(bitmap: Bitmap, points: Array<Point>): Bitmap {
        return FragmentUtils.withIoContext {
            try {
                SmartCropper.crop(bitmap, points)
            } catch (e: Exception) {
                bitmap.copy(Bitmap.Config.ARGB_8888, true)
            }

        }
    }

    suspend fun getBitmapFromPath(path: String): Bitmap {
        return FragmentUtils.withIoContext {
            // Only the bounds are decoded here, so no pixel memory is allocated before the target
            // size is known.
            val option = BitmapFactory.Options()
            option.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, option)
            var w = option.outWidth
            var h = option.outHeight
            val maxWidth = 720
            val maxHeight = 720
            // The shorter side is capped at 720 and the aspect ratio is kept. Example: 4000x3000
            // becomes 960x720, and 1080x1920 becomes 720x1280. Square images take the else branch.
            if (w > h) {
                if (h > maxHeight) {
                    w = maxHeight * w / h
                    h = maxHeight
                }
            } else {
                if (w > maxWidth) {
                    h = maxWidth * h / w
                    w = maxWidth
                }
            }
            // submit().get() blocks the current thread until Glide has decoded the image at the
            // requested size.
            Glide.with(appContext)
                .asBitmap()
                .load(path)
                .override(w, h)
                .submit()
                .get()
        }
    }

    /**
     * Expects a data-URI style string of the form prefix,payload and decodes the part after the
     * first comma. A string with no comma fails on base64[1] with an index error.
     */
    suspend fun getImageCodeBitmapFromString(data: String): Bitmap {
        return FragmentUtils.withIoContext {
            val base64 = data.split(",")
            val bytes = Base64.decode(base64[1], Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }

    /**
     * Unlike getImageCodeBitmapFromString, the whole string is treated as base64 with no prefix.
     */
    suspend fun getBitmapFromBase64(data: String): Bitmap {
        return FragmentUtils.withIoContext {
            val bytes = Base64.decode(data, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }

    suspend fun filterBitmap(filter: RCFilter, bitmap: Bitmap): Bitmap {
        return FragmentUtils.withIoContext {
            LocalHelper.applyFilter(filter, bitmap)
        }
    }

    /**
     * Renders the view at its current size, drawing its background first or filling with white
     * when it has none. A zero width or height makes createBitmap throw. That and any other
     * exception are caught, logged, and turned into a null result.
     */
    suspend fun getBitmapFromView(v: View): Bitmap? {
        return FragmentUtils.withIoContext {
            var bmp: Bitmap? = null
            try {
                bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888);
                val canvas = Canvas(bmp);
                v.layout(v.left, v.top, v.right, v.bottom);
                val bgDraw = v.background
                if (bgDraw != null) {
                    bgDraw.draw(canvas);
                } else {
                    canvas.drawColor(Color.WHITE);
                }
                v.draw(canvas);
            } catch (e: Exception) {
                e.printStackTrace()
                bmp = null
            }
            bmp
        }
    }

    /**
     * With inJustDecodeBounds true, only fields such as outWidth and outHeight are filled and no
     * bitmap is kept.
     */
    suspend fun getBitmapOptions(inJustDecodeBounds: Boolean, path: String): BitmapFactory.Options {
        return FragmentUtils.withIoContext {
            BitmapFactory.Options().apply {
                this.inJustDecodeBounds = inJustDecodeBounds
                BitmapFactory.decodeFile(path, this@apply)
            }
        }
    }

    /**
     * ratio is how far the larger side exceeds its limit. Below 1 the original instance is
     * returned unchanged. At exactly 1 it still goes through a re-encode.
     */
    suspend fun scaleWithMaxWidthAndHeight(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap? {
        return FragmentUtils.withIoContext {
            val w = bitmap.width
            val h = bitmap.height
            val x = w * 1.0f / maxWidth
            val y = h * 1.0f / maxHeight
            val ratio = if (x > y) x else y
            val newBitmap: Bitmap? = if (ratio < 1.0f) {
                bitmap
            } else {
                val i = (w / ratio).toInt()
                // Large reductions are split into subsampling plus density scaling. Example:
                // 4000x3000 into 1000x1000 gives ratio 4 and i=1000. baseIndex is 2, so
                // subsampling yields 2000x1500. inTargetDensity/inDensity is then 2000/4000, which
                // halves that to 1000x750. BitmapFactory rounds inSampleSize down to a power of
                // two.
                val baseIndex = if (ratio >= 4.0f) (ratio / 2).toInt() else 1
                val n = Math.log(baseIndex.toDouble()) / Math.log(2.0)
                val scaleIndex = Math.pow(2.0, n).toInt()
                val op = BitmapFactory.Options()
                op.inSampleSize = scaleIndex
                op.inScaled = true
                op.inDensity = w
                op.inTargetDensity = i * scaleIndex
                val o = ByteArrayOutputStream()
                // The bitmap is re-encoded as JPEG so BitmapFactory can apply the sampling options
                // while decoding. Alpha is lost in this round trip.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, o)
                o.flush()
                o.close()
                val inputStream = ByteArrayInputStream(o.toByteArray())
                BitmapFactory.decodeStream(inputStream, null, op)
            }
            newBitmap
        }
    }

    suspend fun saveA4Bitmap(a4Width: Int, a4Height: Int, path1: String?, path: String, width: Int, height: Int, a4Image: RCA4Image) {
        FragmentUtils.withIoContext {
            // The page is a white a4Width x a4Height bitmap. The content is first drawn on a
            // separate pBitmap and then centred on the page.
            val bg = Bitmap.createBitmap(
                    a4Width,
                    a4Height,
                    Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bg)
            canvas.drawColor(Color.WHITE)
            val paint = Paint()
            var pBitmap: Bitmap
            if (!TextUtils.isEmpty(path1)) {
                // With a second path, both images are stacked in one width-wide strip. Each is
                // fitted into its own width x height box, with a 200 px gap between the boxes.
                pBitmap = Bitmap.createBitmap(
                        width,
                        height * 2 + 200,
                        Bitmap.Config.ARGB_8888
                )
                val psCanvas = Canvas(pBitmap)
                val oBitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options())
                psCanvas.drawBitmap(oBitmap, createFitMatrix(
                        oBitmap,
                        width,
                        height,
                        true
                ), paint)
                val oBitmap1 = BitmapFactory.decodeFile(path1!!, BitmapFactory.Options())
                val matrix = createFitMatrix(
                        oBitmap1,
                        width,
                        height,
                        true
                )
                // This shift is added after the fit matrix's own centring, so the second image is
                // centred in the lower box. With height 500, that box starts at y=700.
                matrix.postTranslate(0f, height.toFloat() + 200)
                psCanvas.drawBitmap(oBitmap1, matrix, paint)
            } else {
                pBitmap = Bitmap.createBitmap(
                        width,
                        height,
                        Bitmap.Config.ARGB_8888
                )
                val psCanvas = Canvas(pBitmap)
                val oBitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options())
                val matrix = Matrix()
                val ww = oBitmap.width
                val wh = oBitmap.height
                // 按比例缩放到目标尺寸之内
                val scale =
                    if ((ww.toFloat() / wh > width.toFloat() / height)) {
                        width * 1.0f / ww
                    } else {
                        height * 1.0f / wh
                    }
                val sw = ww.toFloat() * scale
                val sh = wh.toFloat() * scale
                matrix.postScale(scale, scale)
                matrix.postTranslate((width - sw) / 2, (height - sh) / 2) // 保持图片居中
                psCanvas.drawBitmap(oBitmap, matrix, paint)
            }

            val beta = a4Width
            val alpha = a4Height

            val matrix = Matrix()
            val ww = pBitmap.width
            val wh = pBitmap.height
            val sw = ww.toFloat()
            val sh = wh.toFloat()
            // pBitmap is placed at 1:1 and only centred. If it is larger than the page, the
            // overflow is clipped evenly on both sides. Example: a 4200 px tall strip on a 3508 px
            // page starts at y=-346.
            matrix.postScale(1.0f, 1.0f)
            matrix.postTranslate((beta - sw) / 2, (alpha - sh) / 2) // 保持图片居中
            canvas.drawBitmap(pBitmap, matrix, paint)
            //删除原来所有的裁剪和蒙版的保存的图片
            FileUtils.deleteFile(a4Image.imagePath)
            FileUtils.deleteFile(a4Image.imagePathNoMask)
            a4Image.imagePath = ""
            a4Image.imagePathNoMask = ""

            //处理增加蒙版
            if (null != a4Image.mask) {
                val mask = a4Image.mask
                val rWidth = bg.width
                val rHeight = bg.height
                var r: Bitmap? = null
                try {
                    // 生成蒙版
                    val rPaint = Paint()
                    rPaint.isAntiAlias = true
                    rPaint.isDither = true
                    rPaint.isFilterBitmap = true
                    // The watermark is drawn on a copy of the page, so bg itself stays unmarked
                    // and is saved separately as the no-mask image.
                    r = Bitmap.createBitmap(rWidth, rHeight, Bitmap.Config.ARGB_8888)
                    val canvas1 = Canvas(r)
                    val dstMatrix = Matrix()
                    canvas1.drawColor(Color.WHITE)
                    canvas1.drawBitmap(bg, dstMatrix, rPaint)
                    if (mask != null) {
                        //获取蒙版的风格
                        val (maskText, totalAlpha, textSize, color, scale) = mask
                        // 蒙版文字的行距
                        val w = DimenUtils.toPx(50f) * scale
                        // 画蒙版
                        if (!TextUtils.isEmpty(maskText) && textSize != 0f && totalAlpha > 0 && totalAlpha <= 255) {
                            // totalAlpha works as a fraction of full opacity. For example, 0.3
                            // gives a paint alpha of 76.
                            rPaint.color = color
                            rPaint.alpha = (255 * totalAlpha).toInt()
                            rPaint.textSize = DimenUtils.toPx(textSize) * scale
                            // The canvas rotates -30 degrees around its top-left corner, so text
                            // runs up to the right. The loop bounds below are widened so that the
                            // rotated rows still reach the page corners.
                            val angle = -30.0f
                            canvas1.save()
                            canvas1.rotate(angle)
                            val w1 = rPaint.measureText(maskText)
                            // tan(30°)
                            val tan = Math.tan(1 / 6f * Math.PI)
                            // Rows are w apart. They start one row above the top and continue to
                            // 2w past rHeight, so rows still reach the bottom of the page after
                            // the rotation.
                            var j = -w
                            var k = 0
                            while (j <= w * 2 + rHeight) {
                                // Each row starts far left, at -tan(30°)·2·rHeight. On odd rows
                                // the first text moves right by one text width, which staggers the
                                // rows.
                                var o = -tan * rHeight * 2
                                // 奇数行错开一个文字宽度
                                var offset = k % 2 * w1
                                k++
                                while (true) {
                                    o += offset
                                    if (!(o < rWidth)) break
                                    canvas1.drawText(
                                            maskText, o.toFloat(), j, rPaint
                                    )
                                    // After the first text in a row, each step is two text widths:
                                    // one for the text and one for an equal gap. The row ends once
                                    // the x position reaches rWidth.
                                    offset = w1 * 2
                                }
                                j += w
                            }
                            canvas1.restore()
                        }
                    }
                } catch (ignored: OutOfMemoryError) {
                    // 内存不足时释放蒙版图
                    if (r != null && !r.isRecycled) {
                        // r is set to null so imagePath becomes empty and later falls back to the
                        // unmasked file. An OutOfMemoryError during createBitmap leaves r null in
                        // the same way.
                        r.recycle()
                        r = null
                    }
                }
                // 蒙版的完整路径
                a4Image.imagePath = if (null != r) FileUtils.saveBitmap(r) ?: "" else ""
                // 正常路径
            }
            // The unmasked page is always saved. If no masked file was produced, imagePath falls
            // back to this path, so both fields name the same file.
            a4Image.imagePathNoMask = FileUtils.saveBitmap(bg)?: ""
            if (TextUtils.isEmpty(a4Image.imagePath)){
                a4Image.imagePath = a4Image.imagePathNoMask
            }
        }
    }
}
