/*
 * Composes a watermarked image for each path, using the same cursor protocol as the PDF page
 * output: outputContine checks pageIndex, and output renders and then advances it. The canvas
 * ratio comes from the image-view size stored in AppPreferences, converted from px to dp, or from
 * the image itself when one side matches. The scaled image is centred on white, signatures are
 * drawn over it, and a larger, sparser rotated text watermark is tiled across it. The page's JPEG
 * sizes are added to pdfConfig.compressSize. The finished bitmap is saved through
 * FileUtils.saveBitmap and its path is written into the shared result, and pageOperation is left
 * untouched.
 */
package com.obrodex.tuzhuanzhuan.model.local

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import com.solnero.pdfkits.pdfiumwraper.PageOperation
import com.solnero.pdfkits.pdfiumwraper.PdfiumDocument
import com.solnero.pdfkits.pdfiumwraper.PdfiumPagesOutputCallback
import com.obrodex.tuzhuanzhuan.appContext
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.DimenUtils
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfConfig
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref
import kotlin.math.tan

class ImagePathList2WatermarkPageOutput(private val imageList: List<String>, private val resultBeanList: List<RCOcrResultBean>?,private val result: Ref.ObjectRef<String>, private val pdfConfig: RCPdfConfig ) : PdfiumPagesOutputCallback{

    /**
     * Cursor into imageList; it is incremented only after a page's bitmap has been saved.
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
     * Callers must check outputContine first; otherwise imageList[pageIndex] throws an index
     * error.
     */
    override fun output(pageOperation: PageOperation): Boolean {

        var imagePath =imageList[pageIndex]
        // Signs are matched to the image by position; a null or shorter resultBeanList leaves the
        // later images without signs.
        var signs = resultBeanList?.let {
            if(it.size > pageIndex){
                it[pageIndex].signs
            }else{
                null
            }
        }

        var pdf = LocalPicToPDF
        var config = pdfConfig
        var options = BitmapFactory.Options()
        options.inJustDecodeBounds = false

        var bitmap = BitmapFactory.decodeFile(imagePath, options)

        Log.e("handlerPageWatermark--->原图bitmap","ImagePath:"+ imagePath)

        // These hold the decoded image size and are used only in the comparison with the converted
        // view size.
        var pageWidth = bitmap.width
        var pageHeight = bitmap.height

        Log.e("handlerPageWatermark--->原图bitmapSize","pageWidth:"+ pageWidth+",pageHeight:"+pageHeight)

        var imageViewWidth=AppPreferences.rpImageWidth
        var imageViewHeight=AppPreferences.rpImageHeight

        Log.e("handlerPageWatermark--->imageView大小","pageWidth:"+ imageViewWidth+",pageHeight:"+imageViewHeight)


        //px转dip
        var scale=appContext.resources.displayMetrics.density
        // Converts px to dp with rounding: 1080 px at density 3 gives 360.5, which truncates to
        // 360.
        var widthWatermark = (imageViewWidth / scale + 0.5f).toInt()
        var heightWatermark =(imageViewHeight / scale + 0.5f).toInt()

        Log.e("handlerPageWatermark--->imageView大小换算后的值1","pageWidth:"+ widthWatermark+",pageHeight:"+heightWatermark)

        // If either side of the image equals the converted view size, the target becomes the
        // image's own dimensions divided by 2.5: 1000×800 gives 400×320. Only the ratio of these
        // two values is used below, so the canvas then takes roughly the image's own shape with
        // little padding.
        if(pageWidth==widthWatermark || pageHeight==heightWatermark){
            widthWatermark = (pageWidth / 2.5).toInt()
            heightWatermark =(pageHeight / 2.5).toInt()
        }

        Log.e("handlerPageWatermark--->imageView大小换算后的值2","pageWidth:"+ widthWatermark+",pageHeight:"+heightWatermark)


        val jpegStream = ByteArrayOutputStream()

        //生成新的bitmap
        val maskInfo = pdfConfig.mask

        val haveAdMask = pdfConfig.haveAdMask

        val bWidth = bitmap?.width!!
        val bHeight = bitmap.height

        Log.e("handlerPageWatermark--->原图bitmapSize","bWidth:"+ bWidth+",bHeight:"+bHeight)


        //分辨率比尺寸小的情况下按照1:1的比例压缩
        val scales:Float = if(bWidth > 2000 || bHeight > 2000) {
            if(bWidth > bHeight)
                2000f / bWidth.toFloat()
            else
                2000f / bHeight.toFloat()
        } else
            1f

        Log.e("getMaskBitmapWatermark--->等比缩放", "getMaskBitmapWatermark: ${scales}")

        val lWidth = (scales * bWidth).toInt()
        val lHeight = (scales * bHeight).toInt()
        val lDensity = lWidth.toFloat() / lHeight
        val tDensity = widthWatermark.toFloat() / heightWatermark

        var lPageWidth = 0f
        var lPageHeight = 0f
        // Extends the canvas on one axis to reach the target ratio. Example: image 2000×1333
        // against a target of 360×640 (0.5625) gives a canvas of 1333·0.5625 ≈ 750 … rather, with
        // height held at 1333, the width becomes 360·1333/640 ≈ 750, but 2000 > 750, so the first
        // branch applies instead: width 2000 and height 640·2000/360 ≈ 3555.6.
        if (lDensity > tDensity) {
            lPageWidth = lWidth.toFloat()
            lPageHeight = heightWatermark * lPageWidth / widthWatermark
        } else {
            lPageHeight = lHeight.toFloat()
            lPageWidth = widthWatermark * lPageHeight / heightWatermark
        }

        Log.e("handlerPageWatermark--->以图片大比例的边作为","pageWidth:"+lPageWidth+",pageHeight:"+lPageHeight)
        Log.e("handlerPageWatermark原图bitmap--->*3","signs:"+ signs)

        var pageBitmap : Bitmap? = null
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
                val canvas = Canvas(pageBitmap!!)
                val matrix = Matrix()


                // Scaling before translating keeps the centring offset in canvas pixels.
                matrix.postScale(scales, scales)
                matrix.postTranslate(
                    ((lPageWidth - lWidth) / 2).toFloat(),
                    ((lPageHeight - lHeight) / 2).toFloat()
                )
                // The white fill covers the bands that the ratio correction leaves around the
                // image.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap, matrix, paint)

                //图像
                signs?.let {
                    for (sign in it) {

                        val b = BitmapFactory.decodeFile(sign.path)
                        val lMatrix = Matrix()

                        //规范化坐标
                        sign.floatArray?.let {
                            lMatrix.setValues(it)
                        }

                        //根据当前裁剪比例缩放
                        val scale1 = if(lPageWidth > lPageHeight) {
                            lPageWidth / sign.pageWidth
                        } else {
                            lPageHeight / sign.pageHeight
                        }

                        lMatrix.postScale(scale1, scale1)

                        canvas.drawBitmap(b, lMatrix, paint)
                    }
                }

                maskInfo?.let {
                    // Component functions unpack the mask as text, alpha, size and color, in that
                    // order.
                    val (
                        text,
                        alpha,
                        size,
                        color
                    ) = it

                    // Rows here are 100 dp apart, twice the spacing of the PDF output, so the
                    // tiling is sparser.
                    val textVSpace = DimenUtils.dp2px(100f)
                    // The text must be non-empty, the size non-zero and alpha in (0, 255]. The
                    // paint alpha becomes 255·alpha truncated, so 0.4 gives 102.
                    val isValid = !TextUtils.isEmpty(text) && size != 0f && (alpha > 0 && alpha <= 255)
                    if(isValid){



                        // The image paint is reused, so restyling it must follow the image and
                        // sign draws.
                        paint.apply {
                            this.color = color
                            this.alpha = (255 * alpha).toInt()
                            // Doubles the configured size before the dp conversion: a size of 12
                            // is drawn at dp2px(24).
                            var sizeWatermark= size * 2.0f
                            this.textSize = DimenUtils.dp2px(sizeWatermark).toFloat()
                        }

                        // The text is rotated 30° counter-clockwise about the canvas origin;
                        // restore undoes this after tiling.
                        canvas.save()
                        canvas.rotate(-30f)

                        val tWidth = paint.measureText(text)


                        val tan = tan(1 / 6f * Math.PI)
                        var row = 0
                        var startY = -textVSpace
                        while (startY <= (lPageHeight + textVSpace * 2)) {

                            // Each row starts tan(30°)·2·lPageHeight ≈ 1.15·lPageHeight left of
                            // the origin so the rotated rows reach the canvas. Odd rows shift by
                            // one text width, so the copies, spaced two widths apart, alternate
                            // between rows.
                            var startX = -tan * lPageHeight * 2 + ((row++ % 2) * tWidth)


                            while (startX < lPageWidth) {
                                canvas.drawText(text, startX.toFloat(), startY.toFloat(), paint)
                                startX +=  (tWidth * 2.0f)
                            }
                            startY += textVSpace
                        }
                        canvas.restore()
                    }


                }

                // This exits the single-pass loop once drawing has succeeded.
                break

            } catch (ex: OutOfMemoryError) {

                // When drawing fails for lack of memory, the canvas bitmap is freed before the
                // error is thrown on, wrapped.
                if (pageBitmap != null && !pageBitmap.isRecycled) {
                    pageBitmap.recycle()
                    pageBitmap = null
                }
                throw IllegalStateException("out of memory drawing page ${pageIndex + 1}", ex)
            }

        }while (true)

        if (pageBitmap != null) {
            Log.e("getMaskBitmapWatermark--->结果图bitmap大小", "bWidth:"+pageBitmap.width+",bHeight:"+pageBitmap.height)
        }

        var maskStream : ByteArrayOutputStream? = null

        // The ad image is encoded at quality 100 only to count its bytes into all three totals; it
        // is not drawn onto this page.
        if(haveAdMask){

            val path = pdf.adMaskPath()

            val adBitmap = BitmapFactory.decodeFile(path)

            maskStream = ByteArrayOutputStream()
            adBitmap.compress(Bitmap.CompressFormat.JPEG, 100, maskStream)

        }

        // Each of the three totals gets this page's JPEG size at qualities 100, 80 and 50
        // respectively, as measured by ConcatUtils.compressBitmapSize.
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

        // compressLevel 0 maps to quality 100, 1 to 80, 2 to 50, and any other value to 100.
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

        Log.e("getMaskBitmapWatermark--->结果图bitmap大小2", "bWidth:"+pageBitmap.width+",bHeight:"+pageBitmap.height)

        // Each page overwrites the shared result, so after the last page it holds that page's
        // saved path, or "" if saveBitmap returned null.
        var path2=FileUtils.saveBitmap(pageBitmap)
        result.element=path2?:""


        // The cursor moves only after the save, so the next outputContine check sees this page as
        // done.
        pageIndex ++
        return true
    }

}
