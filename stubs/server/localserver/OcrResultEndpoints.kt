package localserver

import com.google.gson.Gson
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * The local server's endpoints of the OCR result page and of Word/Excel OCR (stand-ins for the app's servers):
 * - POST api/v4/quicktextrepair (JSON textlist)  a plain stand-in text correction (no correction engine here),
 *   computed from each text: a word written twice in a row is reported as `redund` and a punctuation mark written
 *   twice as `punc`, each as [offset, found, suggested, kind]; `itemtext` is the text with them mended
 * - quickocr's `isoutfile` 4 (docx) or 6 (xls): [document] builds the file from the text tesseract read with
 *   Apache POI (Word: a paragraph a line; Excel: a row a line, cells split on runs of spaces) and answers its
 *   `downurl`, which GET ocrfiles/{name} serves
 */
object OcrResultEndpoints {
    private val files = ConcurrentHashMap<String, ByteArray>()

    fun answer(path: String, body: ByteArray): Any? = when {
        path == "api/v4/quicktextrepair" -> {
            val texts = (Gson().fromJson(body.toString(Charsets.UTF_8), Map::class.java)["textlist"] as? List<*>).orEmpty()
            mapOf("code" to 10000, "message" to "ok", "textlist" to texts.mapIndexed { i, t -> repair(i, "$t") })
        }
        path.startsWith("ocrfiles/") -> files[path.removePrefix("ocrfiles/")]
        else -> null
    }

    /** the downurl field of a quickocr answer whose isoutfile asks for a document, else none */
    fun document(isoutfile: String?, text: String, base: String): Map<String, Any> {
        val out = ByteArrayOutputStream()
        val name = when (isoutfile) {
            "4" -> XWPFDocument().use { doc ->
                text.lines().forEach { doc.createParagraph().createRun().setText(it) }
                doc.write(out); "ocr-${text.hashCode()}.docx"
            }
            "6" -> HSSFWorkbook().use { book ->
                val sheet = book.createSheet()
                text.lines().filter { it.isNotBlank() }.forEachIndexed { r, line ->
                    val row = sheet.createRow(r)
                    line.trim().split(Regex("\\s{2,}|\\t|\\|")).filter { it.isNotBlank() }
                        .forEachIndexed { c, cell -> row.createCell(c).setCellValue(cell.trim()) }
                }
                book.write(out); "ocr-${text.hashCode()}.xls"
            }
            else -> return emptyMap()
        }
        files[name] = out.toByteArray()
        return mapOf("downurl" to "$base/ocrfiles/$name")
    }

    private fun repair(id: Int, text: String): Map<String, Any> {
        val kinds = linkedMapOf(
            "redund" to Regex("\\b(\\w+)(\\s+)\\1\\b"),
            "punc" to Regex("([,.!?;:，。！？；：、])\\1+")
        )
        val found = kinds.mapValues { (kind, regex) ->
            regex.findAll(text).map { m -> listOf(m.range.first, m.value, m.groupValues[1], kind) }.toList()
        }
        var mended = text
        found.values.flatten().sortedByDescending { it[0] as Int }.forEach {
            val at = it[0] as Int
            mended = mended.replaceRange(at, at + (it[1] as String).length, it[2] as String)
        }
        return mapOf("itemid" to id, "itemtext" to mended, "debuglist" to found)
    }
}
