package localserver

import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType0Font
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The translation module's text-to-file service of the local API server (stand-in for the app's server):
 * - POST api/v4/ocrtofile (JSON txtcontent, filename, filetype, width, height)  makes a PDF of the text with Apache
 *   PDFBox (pages width x height points, lines wrapped to the page; Debian's DejaVu Sans and Droid Sans Fallback) and
 *   answers where to download it (`downurl`); empty text gets code 20001
 * - GET  ocrtofile/{name}                         the PDF made
 */
class TextToPdf(private val base: () -> String) {
    private val files = ConcurrentHashMap<String, ByteArray>()
    /** Latin first (DejaVu), Chinese from the fallback font, which holds no Latin letters */
    private val fontFiles = listOf("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf", "/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf")

    fun serves(path: String) = path == "api/v4/ocrtofile" || path.startsWith("ocrtofile/")

    fun answer(path: String, params: Map<String, String>): Any? {
        if (path.startsWith("ocrtofile/")) return files[path.removePrefix("ocrtofile/")]
        val text = params["txtcontent"].orEmpty()
        if (text.isBlank()) return mapOf("code" to 20001, "message" to "nothing to convert")
        val name = "${files.size + 1}-" + params["filename"].orEmpty().replace(Regex("[^\\w.-]"), "_").ifEmpty { "text.pdf" }
        files[name] = pdf(text, params["width"]?.toFloatOrNull() ?: 390f, params["height"]?.toFloatOrNull() ?: 540f)
        return mapOf("code" to 10000, "message" to "ok", "downurl" to "${base()}/ocrtofile/$name")
    }

    /** the text on pages of the given size, 12-point lines inside 36-point margins */
    private fun pdf(text: String, width: Float, height: Float): ByteArray = PDDocument().use { doc ->
        val fonts = fontFiles.map { PDType0Font.load(doc, File(it)) }
        val fontOf = { c: Char -> fonts.firstOrNull { f -> runCatching { f.encode(c.toString()) }.isSuccess } ?: fonts[0] }
        val size = 12f
        val lines = text.split(Regex("\r?\n")).flatMap { paragraph ->
            val wrapped = ArrayList<String>()
            var line = ""
            var used = 0f
            for (c in paragraph) {
                val w = fontOf(c).getStringWidth(c.toString()) / 1000 * size
                if (line.isNotEmpty() && used + w > width - 72) { wrapped.add(line); line = ""; used = 0f }
                line += c
                used += w
            }
            wrapped + line
        }
        lines.chunked(((height - 72) / (size * 1.5f)).toInt().coerceAtLeast(1)).forEach { pageLines ->
            val page = PDPage(PDRectangle(width, height)).also { doc.addPage(it) }
            PDPageContentStream(doc, page).use { out ->
                out.beginText()
                out.setLeading(size * 1.5f)
                out.newLineAtOffset(36f, height - 36f - size)
                pageLines.forEach { line ->
                    var i = 0
                    while (i < line.length) { // runs of one font
                        val font = fontOf(line[i])
                        var j = i + 1
                        while (j < line.length && fontOf(line[j]) === font) j++
                        out.setFont(font, size)
                        out.showText(line.substring(i, j))
                        i = j
                    }
                    out.newLine()
                }
                out.endText()
            }
        }
        ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
    }
}
