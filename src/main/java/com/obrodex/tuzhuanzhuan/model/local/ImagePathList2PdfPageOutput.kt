/*
 * Supplies PDF pages to PdfiumWraper, one per image path, with pageIndex as the shared cursor:
 * outputContine reports whether images remain, and each output call renders the current image and
 * then advances the cursor. A page's size comes from the config's size and direction. The image is
 * scaled so its longest side is at most 2000 px and centred on a white canvas with the page's
 * aspect ratio. Signature bitmaps and a tiled, rotated text watermark are drawn over it, and the
 * result is added as a full-page JPEG at the configured quality, with an optional ad image in a
 * corner. Every page also adds its JPEG sizes at qualities 100, 80 and 50 to
 * pdfConfig.compressSize.
 */
package com.obrodex.tuzhuanzhuan.model.local

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.text.TextUtils
import com.solnero.pdfkits.pdfiumwraper.PageOperation
import com.solnero.pdfkits.pdfiumwraper.PdfiumDocument
import com.solnero.pdfkits.pdfiumwraper.PdfiumPagesOutputCallback
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.DimenUtils
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfDirection
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfSize
import java.io.ByteArrayOutputStream
import kotlin.math.tan

class ImagePathList2PdfPageOutput(private val imageList: List<String>, private val resultBeanList: List<RCOcrResultBean>?, private val pdfConfig: RCPdfConfig) : PdfiumPagesOutputCallback{

    /**
     * Index of the next image to render. It is advanced only at the end of an output call that
     * completes, so an error leaves it on the failing image.
     */
    private var pageIndex = 0

    override fun outputStart(document: PdfiumDocument): Boolean {
        return false
    }

    override fun outputEnd(): Boolean {
        return false
    }

    override fun outputContine(): Boolean {
        return pageIndex < imageList.size
    }

    /**
     * Relies on outputContine having returned true; otherwise imageList[pageIndex] throws an index
     * error.
     */
    override fun output(pageOperation: PageOperation): Boolean {

        var imagePath = imageList[pageIndex]
        // Signatures come from the result bean at the same index, so the lists pair by position.
        // When resultBeanList is null or shorter than imageList, the later images get no
        // signatures.
        var signs = resultBeanList?.let {
            if(it.size > pageIndex){
                it[pageIndex].signs
            }else{
                null
            }
        }

        var pdf = LocalPicToPDF
        var pdfConfig = pdfConfig

        var options = BitmapFactory.Options()
        // Decodes the full pixels rather than only the bounds; the decoded size shapes both the
        // page and the canvas.
        options.inJustDecodeBounds = false

        var bitmap = BitmapFactory.decodeFile(imagePath, options)

        var pageWidth = 0
        var pageHeight = 0

        // Auto size uses the A4 width and the image's aspect ratio, so with an A4 width of W a
        // 1000×2000 image gives a W×2W page (integer division). Horizontal swaps the configured
        // width and height, and Vertical keeps them.
        if(pdfConfig.size == RCPdfSize.Auto){
            pageWidth = RCPdfSize.A4.width
            pageHeight = pageWidth * bitmap.height / bitmap.width
        }else if(pdfConfig.direction == RCPdfDirection.Vertical){
            pageWidth = pdfConfig.size.width
            pageHeight = pdfConfig.size.height
        }else if(pdfConfig.direction == RCPdfDirection.Horizontal){
            pageWidth = pdfConfig.size.height
            pageHeight = pdfConfig.size.width
        }else if(pdfConfig.direction == RCPdfDirection.Auto){
            // For a landscape image, Auto direction keeps the configured width and inverts the
            // ratio for the height: a 600×800 size gives 600×(600·600/800) = 600×450. Square and
            // portrait images keep 600×800.
            if(bitmap.width > bitmap.height){//横版
                pageWidth = pdfConfig.size.width
                pageHeight = pdfConfig.size.width * pdfConfig.size.width / pdfConfig.size.height
            }else{
                pageWidth = pdfConfig.size.width
                pageHeight = pdfConfig.size.height
            }
        }


        pageOperation.setSize(pageWidth.toDouble(), pageHeight.toDouble())

        val jpegStream = ByteArrayOutputStream()

        //生成新的bitmap
        var maskInfo = pdfConfig.mask



        val haveAdMask = pdfConfig.haveAdMask

        val bWidth = bitmap?.width!!
        val bHeight = bitmap.height

        //分辨率比尺寸小的情况下按照1:1的比例压缩
        val scale:Float = if(bWidth > 2000 || bHeight > 2000) {
            if(bWidth > bHeight)
                2000f / bWidth.toFloat()
            else
                2000f / bHeight.toFloat()
        } else
            1f

        val lWidth = (scale * bWidth).toInt()
        val lHeight = (scale * bHeight).toInt()
        val lDensity = lWidth.toFloat() / lHeight
        val tDensity = pageWidth.toFloat() / pageHeight

        var lPageWidth = 0f
        var lPageHeight = 0f
        // Grows the canvas along one axis until it matches the page ratio, so the scaled image
        // fits without cropping. Example: image 2000×1500 (ratio 1.33) on a 600×800 page (0.75)
        // takes the first branch, giving a canvas of 2000 × 800·2000/600 ≈ 2666.7.
        if (lDensity > tDensity) {
            lPageWidth = lWidth.toFloat()
            lPageHeight = pageHeight * lPageWidth / pageWidth
        } else {
            lPageHeight = lHeight.toFloat()
            lPageWidth = pageWidth * lPageHeight / pageHeight
        }

        var pageBitmap : Bitmap? = null
        // The body runs once; the loop exists only so break can leave early. Both OutOfMemoryError
        // paths leave pageBitmap null and throw the error on, wrapped in an exception.
        do{
            val paint = Paint().apply {
                isAntiAlias = true
                isDither = true
                isFilterBitmap = true
            }

            try {
                pageBitmap = Bitmap.createBitmap(
                    lPageWidth.toInt(),
                    lPageHeight.toInt(),
                    Bitmap.Config.ARGB_8888
                )
            } catch (e: OutOfMemoryError) {
                pageBitmap = null
                throw IllegalStateException("out of memory for page ${pageIndex + 1}", e)
            }

            try {
                var canvas = Canvas(pageBitmap!!)
                var matrix = Matrix()

                // Scale comes first, so the later translation is in canvas pixels. In the
                // 2000×2666.7 example the offset is (0, 583.3), which centres the image
                // vertically.
                matrix.postScale(scale, scale)
                matrix.postTranslate(
                    ((lPageWidth - lWidth) / 2).toFloat(),
                    ((lPageHeight - lHeight) / 2).toFloat()
                )
                // The white fill covers the bands around the image that the aspect correction
                // leaves.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap, matrix, paint)


                //图像
                signs?.let {
                    // Each signature's stored 3×3 matrix places it in a frame sign.pageWidth wide.
                    // Post-scaling by lPageWidth/sign.pageWidth maps that frame onto the canvas
                    // width: for a 1000-wide frame on a 2000-wide canvas, the scale is 2. This
                    // inner scale shadows the image scale.
                    for (sign in it) {
                        val b = BitmapFactory.decodeFile(sign.path)
                        val lMatrix = Matrix()
                        sign.floatArray?.let {
                            lMatrix.setValues(it)
                        }

                        val scale = lPageWidth / sign.pageWidth
                        lMatrix.postScale(scale, scale)

                        canvas.drawBitmap(b, lMatrix, paint)
                    }
                }

                maskInfo?.let {

                    // Splits the mask into text, alpha, size and color through its component
                    // functions, in that order.
                    val (
                        text,
                        alpha,
                        size,
                        color
                    ) = it

                    val textVSpace = DimenUtils.dp2px(50f)
                    // Draws only when the text is non-empty, the size is non-zero and alpha lies
                    // in (0, 255]. The paint alpha is then 255·alpha truncated, so an alpha of 0.5
                    // gives 127.
                    val isValid = !TextUtils.isEmpty(text) && size != 0f && (alpha > 0 && alpha <= 255)
                    if(isValid){

                        // This reuses the paint that drew the image, so it must be changed only
                        // after the image and signatures are on the canvas.
                        paint.apply {
                            this.color = color
                            this.alpha = (255 * alpha).toInt()
                            this.textSize = DimenUtils.dp2px(size).toFloat()
                        }
                        // Rotates the canvas 30° counter-clockwise about its origin for the text
                        // only; restore below removes the rotation.
                        canvas.save()
                        canvas.rotate(-30f)

                        val tWidth = paint.measureText(text)

                        // tan(π/6) ≈ 0.577 matches the 30° rotation. Each row starts
                        // 2·0.577·lPageHeight to the left, about 1.15 canvas heights, and rows run
                        // from -textVSpace to lPageHeight + 2·textVSpace, about 50 dp apart.
                        val tan = tan(1 / 6f * Math.PI)
                        var row = 0
                        var startY = -textVSpace
                        while (startY <= (lPageHeight + textVSpace * 2)) {
                            // Odd rows shift right by one text width. With copies spaced two
                            // widths apart, the rows make a staggered pattern with gaps one text
                            // width long.
                            var startX = -tan * lPageHeight * 2 + ((row++ % 2) * tWidth)
                            while (startX < lPageWidth) {
                                canvas.drawText(text, startX.toFloat(), startY.toFloat(), paint)
                                startX += (tWidth * 2)
                            }
                            startY += textVSpace
                        }

                        canvas.restore()

                    }
                }

                // Leaves the loop after a single successful pass.
                break


            } catch (ex: OutOfMemoryError) {

                // On running out of memory while drawing, frees the canvas bitmap and gives up
                // drawing this page by throwing the error on, wrapped.
                if (pageBitmap != null && !pageBitmap.isRecycled) {
                    pageBitmap.recycle()
                    pageBitmap = null
                }
                throw IllegalStateException("out of memory drawing page ${pageIndex + 1}", ex)
            }
        }while (true)



        var maskStream : ByteArrayOutputStream? = null


        // The ad image is re-encoded at quality 100 whatever the compressLevel, so its byte count
        // is added to all three totals below.
        if(haveAdMask){
            val path = pdf.adMaskPath()
            var adBitmap = BitmapFactory.decodeFile(path)
            maskStream = ByteArrayOutputStream()
            adBitmap.compress(Bitmap.CompressFormat.JPEG, 100, maskStream)
        }

        // Each total adds this page's JPEG size at one quality across all pages, as reported by
        // ConcatUtils.compressBitmapSize. The caller resets them before output starts.
        val level1Size = ConcatUtils.compressBitmapSize(pageBitmap!!, Bitmap.CompressFormat.JPEG, 100, jpegStream)
        val level2Size = ConcatUtils.compressBitmapSize(pageBitmap!!, Bitmap.CompressFormat.JPEG, 80, jpegStream)
        val level3Size = ConcatUtils.compressBitmapSize(pageBitmap!!, Bitmap.CompressFormat.JPEG, 50, jpegStream)
        pdfConfig.compressSize.level1Size += level1Size
        pdfConfig.compressSize.level2Size += level2Size
        pdfConfig.compressSize.level3Size += level3Size

        if(maskStream != null){
            pdfConfig.compressSize.level1Size += maskStream.size()
            pdfConfig.compressSize.level2Size += maskStream.size()
            pdfConfig.compressSize.level3Size += maskStream.size()
        }

        // compressLevel 0 maps to quality 100, 1 to 80 and 2 to 50; any other value falls back to
        // 100.
        when(pdfConfig.compressLevel){
            0 ->{
                pageBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, jpegStream)
            }
            1 ->{
                pageBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, jpegStream)
            }
            2 ->{
                pageBitmap!!.compress(Bitmap.CompressFormat.JPEG, 50, jpegStream)
            }
            else -> {
                pageBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, jpegStream)
            }
        }

        // The canvas JPEG covers the whole page, so the canvas's extra pixels are scaled down to
        // the page size.
        pageOperation.addJpgBytes(jpegStream.toByteArray(), 0.0, 0.0, pageWidth.toDouble(), pageHeight.toDouble())

        maskStream?.let {
            // The ad image is a third of the page wide, with a height of 107/284 of that width, 15
            // units in from the right edge and at 15 on the y axis. On a 600-wide page it is
            // 200×75.4 at x = 385.
            val w = pageWidth / 3.0
            val h = w * 107.0 / 284.0
            pageOperation.addJpgBytes(it.toByteArray(), pageWidth -w - 15.0, 15.0, w, h)
        }

        pageIndex ++
        return true
    }

}
