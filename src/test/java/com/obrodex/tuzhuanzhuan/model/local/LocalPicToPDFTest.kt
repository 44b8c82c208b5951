/*
 * Writes solid-colour PNGs, runs LocalPicToPDF.createPdf on them and reads the PDF back with
 * PDFBox to check page sizes, images per page and the watermark's red pixels. It also crops a
 * drawn scan through BitmapUtils.getCropPoints and cropBitmap. pages hands each page's image list
 * and media-box size to a block and closes the document after it; reddish counts strongly red
 * pixels in one image.
 */
package com.obrodex.tuzhuanzhuan.model.local

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.obrodex.tuzhuanzhuan.model.bean.RCMask
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfDirection
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfSize
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocalPicToPDFTest {
    /**
     * PNG is lossless, so the colour reads back exactly.
     */
    private fun picture(w: Int, h: Int, color: Int): String {
        val file = File.createTempFile("pic", ".png")
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /**
     * Casts every XObject on a page to an image, so a non-image XObject would throw; sizes are in
     * PDF points.
     */
    private fun pages(path: String, block: (List<List<PDImageXObject>>, List<Pair<Float, Float>>) -> Unit) =
        PDDocument.load(File(path)).use { doc ->
            val images = doc.pages.map { page ->
                page.resources.xObjectNames.map { page.resources.getXObject(it) as PDImageXObject }
            }
            block(images, doc.pages.map { it.mediaBox.width to it.mediaBox.height })
        }

    /**
     * Counts pixels with red over 180 and green and blue under 100: pure red counts, white does
     * not.
     */
    private fun reddish(image: PDImageXObject): Int {
        val img = image.image
        var n = 0
        for (y in 0 until img.height) for (x in 0 until img.width) {
            val c = img.getRGB(x, y)
            if ((c shr 16 and 0xFF) > 180 && (c shr 8 and 0xFF) < 100 && (c and 0xFF) < 100) n++
        }
        return n
    }

    @Test
    fun imagesBecomeOnePageEachAtTheAskedSize() = runBlocking {
        val results = listOf(RCOcrResultBean(originalFile = picture(300, 400, Color.BLUE)),
            RCOcrResultBean(originalFile = picture(400, 300, Color.GREEN)), RCOcrResultBean(originalFile = picture(50, 50, Color.GRAY)))
        val a5 = RCPdfConfig(size = RCPdfSize.A5, direction = RCPdfDirection.Vertical, haveAdMask = false)
        pages(LocalPicToPDF.createPdf(results, a5, "three")) { images, sizes ->
            assertEquals(List(3) { 420f to 595f }, sizes)
            assertEquals(List(3) { 1 }, images.map { it.size })
        }
        // landscape swaps the sheet's sides; the page count is read back the same way
        val landscape = RCPdfConfig(size = RCPdfSize.A4, direction = RCPdfDirection.Horizontal, haveAdMask = false)
        val path = LocalPicToPDF.createPdf(results.take(2), landscape, "two")
        // A4 is 595×842 points; horizontal swaps the sides to 842×595.
        pages(path) { _, sizes -> assertEquals(List(2) { 842f to 595f }, sizes) }
        assertEquals(2, LocalPicToPDF.countPages(path, null))
    }

    @Test
    fun watermarkTextAndAdMarkLandOnEveryPage() = runBlocking {
        val results = List(2) { RCOcrResultBean(originalFile = picture(400, 560, Color.WHITE)) }
        val plain = RCPdfConfig(size = RCPdfSize.A4, direction = RCPdfDirection.Vertical, haveAdMask = false)
        // Without the mask no page has a red pixel.
        pages(LocalPicToPDF.createPdf(results, plain, "plain")) { images, _ ->
            assertEquals(listOf(0, 0), images.map { reddish(it[0]) })
        }

        LocalPicToPDF.addWatermark()
        val marked = RCPdfConfig(size = RCPdfSize.A4, direction = RCPdfDirection.Vertical, haveAdMask = true,
            mask = RCMask(text = "COPY", alpha = 1f, textSize = 24f, textColor = Color.RED))
        pages(LocalPicToPDF.createPdf(results, marked, "marked")) { images, _ ->
            images.forEach { page ->
                assertEquals(2, page.size)
                // The widest of the two images must hold more than 500 red pixels, from the red
                // COPY text.
                assertTrue(reddish(page.maxBy { it.width }) > 500)
            }
        }
    }

    @Test
    fun cropOfAScannedDocumentReturnsTheQuadrilateralsContent() = runBlocking {
        // a white sheet, slightly turned, on a dark desk, with a red block printed in its middle
        val scan = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scan)
        canvas.drawColor(Color.rgb(40, 40, 40))
        val sheet = Path().apply { moveTo(80f, 40f); lineTo(330f, 60f); lineTo(320f, 260f); lineTo(70f, 240f); close() }
        canvas.drawPath(sheet, Paint().apply { color = Color.WHITE })
        canvas.drawRect(170f, 130f, 230f, 170f, Paint().apply { color = Color.RED })

        // The corners must come back within 3 px of the drawn ones, in drawing order.
        val corners = BitmapUtils.getCropPoints(scan)
        val expected = listOf(80 to 40, 330 to 60, 320 to 260, 70 to 240)
        corners.zip(expected).forEach { (p, e) ->
            assertTrue("$p near $e", Math.abs(p.x - e.first) <= 3 && Math.abs(p.y - e.second) <= 3)
        }
        val cropped = BitmapUtils.cropBitmap(scan, corners)
        // The top edge is about 250.8 px long, √(250² + 20²), and the left edge about 200.2, √(10²
        // + 200²), hence the ranges.
        assertTrue(cropped.width in 245..255 && cropped.height in 195..205)
        // nothing of the desk is left at the edges; the red block sits in the middle
        for ((x, y) in listOf(3 to 3, cropped.width - 4 to 3, 3 to cropped.height - 4, cropped.width - 4 to cropped.height - 4)) {
            assertEquals(Color.WHITE, cropped.getPixel(x, y))
        }
        // The sheet's corners average to (200, 150), the red block's centre, so the crop's middle
        // is red.
        assertEquals(Color.RED, cropped.getPixel(cropped.width / 2, cropped.height / 2))
    }
}
