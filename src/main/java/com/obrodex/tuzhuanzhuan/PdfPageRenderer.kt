/*
 * Writes each image XObject in a page's resources to a PNG file in the collector's folder and adds
 * its path to the collector's page list. Other XObjects are skipped.
 */
package com.obrodex.tuzhuanzhuan

import com.itextpdf.kernel.pdf.PdfPage
import com.obrodex.tuzhuanzhuan.model.local.LocalPicToPDF
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.File
import javax.imageio.ImageIO

/** Takes the pictures placed on a PDF page out, one PNG each, into the collector's folder. */
class PdfPageRenderer(private val collector: LocalPicToPDF.PageCollector) {

    fun renderPage(page: PdfPage) {
        val resources = page.pdPage.resources ?: return
        resources.xObjectNames.forEach { name ->
            val image = resources.getXObject(name) as? PDImageXObject ?: return@forEach
            val dir = File(collector.dir).apply { mkdirs() }
            // Names follow the list size: with 3 paths already collected, the next image becomes
            // "4.png". So numbering continues across pages.
            val file = File(dir, "${collector.pages.size + 1}.png")
            ImageIO.write(image.image, "png", file)
            collector.pages.add(file.absolutePath)
        }
    }
}
