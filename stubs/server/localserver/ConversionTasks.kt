package localserver

import com.google.gson.Gson
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioSystem
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.poi.ss.usermodel.DataFormatter
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xslf.usermodel.XSLFTextShape
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.usermodel.Document
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFTable

/**
 * The conversion service's task protocol in the local server (the real service can't be had). A task is made,
 * its file sent in chunks, its state polled, and its result fetched by address:
 * - POST api/v4/uploadpar (signed JSON: tasktype, filename, outputfileextension, fileopenpwd[], filecount,
 *   fileversion, parainfo, fanyi_from/fanyi_to ...)  -> {code 10000, tasktag, tasktoken, timestamp}
 * - POST api/v4/uploadfile?tasktag&timestamp&tasktoken&chunk&chunks&fileindex  (one octet-stream chunk a call);
 *   a task or token it doesn't know gets 10061. The last chunk of the last file starts the conversion.
 * - POST api/v4/taskstate (tasktag, ifshowtxt)  20000 while the file is coming or converting, 10000 when done
 *   (txtcontent: the result's text when ifshowtxt is 1), else the failure: 200122 wrong or missing open password,
 *   20012 a file the converter can't read
 * - POST api/v4/taskdown (tasktag)  -> {downurl}: GET taskfile/{tasktag}.{ext} serves the result
 * - POST api/v4/taskaddpar (JSON tasktype "urlmerge", fileinfo [{fileurl}])  a task joining earlier Word results
 *   (in their order) into one document -> {tasktag}, then polled and fetched as above
 * Task types, done with Apache PDFBox and Apache POI: "ocr" (a PDF's text, or a picture's text as tesseract reads
 * it, to docx / xlsx / txt), "pdf2excel", "pdf2ppt", "pdf2txt", "pdf2html" (a zip of an html page and the pages'
 * pictures), "word2pdf" / "excel2pdf" / "ppt2pdf" (the document's text and table rows on A4 pages), "img2jpg" /
 * "hdim" / "heic2jpg" (what javax.imageio reads, as JPEG; another format fails with 20012).
 * Stand-ins (no engine here): "fanyi" writes the document back in the asked format with each line marked with
 * the target language, as api/v4/quickfanyi does; "voice2text" reads the sound (WAV/AIFF/AU as javax.sound reads
 * it; another format fails) and writes one line a stretch of sound: "（zh语音 1.5 秒）".
 */
class ConversionTasks(private val base: () -> String, private val recognise: (BufferedImage, String) -> String) {
    private class Task(val par: Map<String, Any?>, val token: String) {
        /** file index -> chunk index -> bytes; the chunk count per file */
        val chunks = TreeMap<Int, TreeMap<Int, ByteArray>>()
        val counts = HashMap<Int, Int>()
        @Volatile var result: CompletableFuture<Result>? = null
    }

    private class Result(val bytes: ByteArray = ByteArray(0), val ext: String = "", val text: String = "", val code: Int = 10000, val message: String = "ok")

    private class Failure(val code: Int, message: String) : Exception(message)

    private val gson = Gson()
    private val tasks = ConcurrentHashMap<String, Task>()
    private var count = 0

    fun serves(path: String) = path in listOf("api/v4/uploadpar", "api/v4/taskaddpar", "api/v4/uploadfile", "api/v4/taskstate", "api/v4/taskdown") ||
        path.startsWith("taskfile/")

    fun answer(path: String, params: Map<String, String>, body: ByteArray): Any? = when (path) {
        "api/v4/uploadpar" -> newTask(gson.fromJson(body.toString(Charsets.UTF_8), Map::class.java) as Map<String, Any?>)
        "api/v4/taskaddpar" -> (gson.fromJson(body.toString(Charsets.UTF_8), Map::class.java) as Map<String, Any?>).let { par ->
            val tag = newTask(par)["tasktag"] as String
            tasks[tag]!!.result = CompletableFuture.supplyAsync { attempt { merge(par) } }
            mapOf("code" to 10000, "message" to "ok", "tasktag" to tag)
        }
        "api/v4/uploadfile" -> tasks[params["tasktag"]]?.takeIf { it.token == params["tasktoken"] }?.let { task ->
            synchronized(task) {
                val file = params["fileindex"]?.toIntOrNull() ?: 0
                task.chunks.getOrPut(file) { TreeMap() }[params["chunk"]?.toIntOrNull() ?: 0] = body
                task.counts[file] = params["chunks"]?.toIntOrNull() ?: 1
                val files = (task.par["filecount"] as? Double)?.toInt() ?: 1
                if (task.result == null && (0 until files).all { task.chunks[it]?.size == task.counts[it] }) {
                    val sent = (0 until files).map { f -> task.chunks[f]!!.values.fold(ByteArray(0)) { a, b -> a + b } }
                    task.result = CompletableFuture.supplyAsync { attempt { convert(task.par, sent) } }
                }
            }
            mapOf("code" to 10000, "message" to "ok")
        } ?: mapOf("code" to 10061, "message" to "no such task")
        "api/v4/taskstate" -> tasks[params["tasktag"]]?.let { task ->
            val done = task.result?.let { runCatching { it.get(3, TimeUnit.SECONDS) }.getOrNull() }
            when {
                done == null -> mapOf("code" to 20000, "message" to "converting")
                done.code != 10000 -> mapOf("code" to done.code, "message" to done.message)
                params["ifshowtxt"] == "1" -> mapOf("code" to 10000, "message" to "ok", "txtcontent" to done.text)
                else -> mapOf("code" to 10000, "message" to "ok")
            }
        } ?: mapOf("code" to 10061, "message" to "no such task")
        "api/v4/taskdown" -> tasks[params["tasktag"]]?.result?.takeIf { it.isDone && it.get().code == 10000 }?.let {
            mapOf("code" to 10000, "message" to "ok", "downurl" to "${base()}/taskfile/${params["tasktag"]}.${it.get().ext}")
        } ?: mapOf("code" to 20012, "message" to "转换失败")
        else -> if (!path.startsWith("taskfile/")) null
            else tasks[path.removePrefix("taskfile/").substringBeforeLast('.')]?.result?.takeIf { it.isDone }?.get()?.bytes
    }

    private fun newTask(par: Map<String, Any?>): Map<String, Any> {
        val tag = "task-${synchronized(this) { ++count }}-${System.nanoTime() % 100000}"
        tasks[tag] = Task(par, "token-$tag")
        return mapOf("code" to 10000, "message" to "ok", "tasktag" to tag, "tasktoken" to "token-$tag", "timestamp" to System.currentTimeMillis() / 1000)
    }

    private fun attempt(work: () -> Result): Result = try {
        work()
    } catch (e: Failure) {
        Result(code = e.code, message = e.message!!)
    } catch (e: InvalidPasswordException) {
        Result(code = 200122, message = "密码错误")
    } catch (e: Exception) {
        Result(code = 20012, message = "转换失败")
    }

    private fun convert(par: Map<String, Any?>, files: List<ByteArray>): Result {
        val out = (par["outputfileextension"] as? String ?: "docx").lowercase(Locale.ROOT)
        val name = (par["filename"] as? String).orEmpty().lowercase(Locale.ROOT)
        val file = files.first()
        val password = (par["fileopenpwd"] as? List<*>)?.firstOrNull()?.toString().orEmpty()
        return when (val type = par["tasktype"]) {
            "ocr", "ocrhand", "pdf2txt", "pdf2excel", "pdf2ppt", "pdf2html" -> {
                val pages = if (isPdf(file)) pdfPages(file, password)
                    else files.map { bytes -> ImageIO.read(ByteArrayInputStream(bytes))?.let { Page(recognise(it, "chi_sim+eng"), listOf(it)) } ?: throw Failure(20012, "转换失败") }
                write(pages, if (type == "pdf2html") "zip" else out)
            }
            "word2pdf", "excel2pdf", "ppt2pdf" -> write(officePages(file, name), "pdf")
            "fanyi" -> {
                val to = par["fanyi_to"]?.toString().orEmpty()
                val pages = (if (isPdf(file)) pdfPages(file, password) else officePages(file, name))
                write(pages.map { p -> Page(p.text.lines().joinToString("\n") { if (it.isBlank()) it else "[$to] $it" }) }, out)
            }
            "voice2text" -> write(listOf(Page(transcript(file, par["fanyi_from"]?.toString().orEmpty()))), out)
            "img2jpg", "hdim", "heic2jpg" -> ImageIO.read(ByteArrayInputStream(file))?.let { img ->
                val rgb = BufferedImage(img.width, img.height, BufferedImage.TYPE_INT_RGB).also { it.createGraphics().drawImage(img, 0, 0, java.awt.Color.WHITE, null) }
                Result(ByteArrayOutputStream().also { ImageIO.write(rgb, "jpg", it) }.toByteArray(), "jpg")
            } ?: throw Failure(20012, "不支持的图片格式")
            else -> throw Failure(20018, "参数错误")
        }
    }

    /** a page of a document: its text and its pictures */
    private class Page(val text: String, val pictures: List<BufferedImage> = emptyList())

    private fun isPdf(bytes: ByteArray) = bytes.size > 4 && String(bytes, 0, 5, Charsets.ISO_8859_1) == "%PDF-"

    private fun pdfPages(bytes: ByteArray, password: String): List<Page> = PDDocument.load(bytes, password).use { doc ->
        val stripper = PDFTextStripper().apply { sortByPosition = true }
        (1..doc.numberOfPages).map { n ->
            stripper.startPage = n
            stripper.endPage = n
            val res = doc.getPage(n - 1).resources
            val pictures = res?.xObjectNames?.mapNotNull { (res.getXObject(it) as? PDImageXObject)?.image }.orEmpty()
            // a page without a text layer (a scan) is read by OCR from its picture
            val text = stripper.getText(doc).trim().ifEmpty { pictures.joinToString("\n") { recognise(it, "chi_sim+eng") } }
            Page(text, pictures)
        }
    }

    /** the text and table rows of a Word, Excel or PowerPoint file (or plain text): a page each sheet / slide */
    private fun officePages(bytes: ByteArray, name: String): List<Page> = when {
        name.endsWith(".docx") -> XWPFDocument(ByteArrayInputStream(bytes)).use { doc ->
            listOf(Page(doc.bodyElements.joinToString("\n") { e ->
                if (e is XWPFTable) e.rows.joinToString("\n") { r -> r.tableCells.joinToString("    ") { it.text } }
                else (e as? org.apache.poi.xwpf.usermodel.XWPFParagraph)?.text.orEmpty()
            }))
        }
        name.endsWith(".xlsx") || name.endsWith(".xls") -> WorkbookFactory.create(ByteArrayInputStream(bytes)).use { book ->
            val format = DataFormatter()
            book.map { sheet -> Page(sheet.joinToString("\n") { row -> row.joinToString("    ") { format.formatCellValue(it) } }) }
        }
        name.endsWith(".pptx") -> XMLSlideShow(ByteArrayInputStream(bytes)).use { show ->
            show.slides.map { slide -> Page(slide.shapes.filterIsInstance<XSLFTextShape>().joinToString("\n") { it.text }) }
        }
        name.endsWith(".txt") -> listOf(Page(bytes.toString(Charsets.UTF_8)))
        else -> throw Failure(20012, "不支持的文件格式")
    }

    /** the pages written as a file of the given extension */
    private fun write(pages: List<Page>, ext: String): Result {
        val text = pages.joinToString("\n\n") { it.text }
        val out = ByteArrayOutputStream()
        when (ext) {
            "txt" -> out.write(text.toByteArray())
            "docx", "doc" -> XWPFDocument().use { doc ->
                pages.forEachIndexed { i, page ->
                    page.text.lines().forEach { doc.createParagraph().createRun().setText(it) }
                    page.pictures.forEach { pic ->
                        val png = ByteArrayOutputStream().also { ImageIO.write(pic, "png", it) }.toByteArray()
                        val w = minOf(pic.width, 450)
                        doc.createParagraph().createRun().addPicture(ByteArrayInputStream(png), Document.PICTURE_TYPE_PNG, "p$i.png",
                            org.apache.poi.util.Units.toEMU(w.toDouble()), org.apache.poi.util.Units.toEMU(pic.height * w / pic.width.toDouble()))
                    }
                    if (i < pages.size - 1) doc.createParagraph().isPageBreak = true
                }
                doc.write(out)
            }
            "xlsx", "xls" -> XSSFWorkbook().use { book ->
                pages.forEachIndexed { i, page ->
                    val sheet = book.createSheet("Sheet${i + 1}")
                    page.text.lines().forEachIndexed { r, line ->
                        val row = sheet.createRow(r)
                        line.trim().split(Regex("\t| {2,}")).forEachIndexed { c, cell -> row.createCell(c).setCellValue(cell) }
                    }
                }
                book.write(out)
            }
            "pptx", "ppt" -> XMLSlideShow().use { show ->
                pages.forEach { page ->
                    val slide = show.createSlide()
                    slide.createTextBox().apply { anchor = java.awt.Rectangle(40, 30, 640, 300); setText(page.text) }
                    page.pictures.take(1).forEach { pic ->
                        val png = ByteArrayOutputStream().also { ImageIO.write(pic, "png", it) }.toByteArray()
                        slide.createPicture(show.addPicture(png, org.apache.poi.sl.usermodel.PictureData.PictureType.PNG))
                            .anchor = java.awt.Rectangle(40, 340, minOf(pic.width, 640), minOf(pic.height, 180))
                    }
                }
                show.write(out)
            }
            "pdf" -> PDDocument().use { doc ->
                val font = PDType1Font.HELVETICA
                val lines = pages.flatMap { p -> listOf("\u000c") + p.text.lines().flatMap { it.chunked(90).ifEmpty { listOf("") } } }.drop(1)
                var content: PDPageContentStream? = null
                var y = 0f
                for (line in lines) {
                    if (content == null || y < 50 || line == "\u000c") {
                        content?.apply { endText(); close() }
                        val page = PDPage(PDRectangle.A4).also { doc.addPage(it) }
                        content = PDPageContentStream(doc, page).apply { beginText(); setFont(font, 11f); newLineAtOffset(50f, 790f) }
                        y = 790f
                        if (line == "\u000c") continue
                    }
                    content.showText(line.map { c -> if (runCatching { font.encode("$c") }.isSuccess) c else '?' }.joinToString(""))
                    content.newLineAtOffset(0f, -15f)
                    y -= 15
                }
                content?.apply { endText(); close() } ?: doc.addPage(PDPage(PDRectangle.A4))
                doc.save(out)
            }
            "zip", "html" -> ZipOutputStream(out).use { zip ->
                val html = StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>\n")
                pages.forEachIndexed { i, page ->
                    html.append("<div class=\"page\">\n")
                    page.text.lines().forEach { html.append("<p>").append(it.replace("&", "&amp;").replace("<", "&lt;")).append("</p>\n") }
                    page.pictures.forEachIndexed { j, pic ->
                        zip.putNextEntry(ZipEntry("page${i + 1}-$j.png")); ImageIO.write(pic, "png", zip); zip.closeEntry()
                        html.append("<img src=\"page${i + 1}-$j.png\"/>\n")
                    }
                    html.append("</div>\n")
                }
                zip.putNextEntry(ZipEntry("index.html")); zip.write(html.append("</body></html>").toString().toByteArray()); zip.closeEntry()
            }
            else -> throw Failure(20018, "参数错误")
        }
        return Result(out.toByteArray(), ext, text)
    }

    /** a task joining earlier Word results, by their addresses, into one document */
    private fun merge(par: Map<String, Any?>): Result {
        val urls = (par["fileinfo"] as? List<*>).orEmpty().map { (it as Map<*, *>)["fileurl"].toString() }
        val pages = urls.map { url ->
            val tag = url.substringAfterLast("/taskfile/").substringBeforeLast('.')
            val bytes = tasks[tag]?.result?.get()?.bytes ?: java.net.URL(url).readBytes()
            officePages(bytes, ".docx")[0]
        }
        return write(pages, "docx")
    }

    /** stand-in transcript: one line a stretch of sound (0.1 s blocks louder than the quiet level), with its length */
    private fun transcript(bytes: ByteArray, language: String): String {
        val stream = runCatching { AudioSystem.getAudioInputStream(ByteArrayInputStream(bytes)) }.getOrNull()
            ?: throw Failure(20012, "不支持的音频格式")
        val pcm = AudioSystem.getAudioInputStream(AudioFormat(stream.format.sampleRate, 16, 1, true, false), stream)
        val data = pcm.readBytes()
        val block = (stream.format.sampleRate / 10).toInt() * 2
        val lines = ArrayList<String>()
        var run = 0
        for (start in 0..data.size step block) {
            val end = minOf(start + block, data.size)
            var sum = 0L
            for (i in start until end - 1 step 2) sum += Math.abs((data[i].toInt() and 0xff) or (data[i + 1].toInt() shl 8))
            if (end - start >= 2 && sum / ((end - start) / 2) > 500) run++
            else if (run > 0) { lines += String.format(Locale.CHINA, "（%s语音 %.1f 秒）", language, run / 10f); run = 0 }
        }
        if (run > 0) lines += String.format(Locale.CHINA, "（%s语音 %.1f 秒）", language, run / 10f)
        if (lines.isEmpty()) throw Failure(20013, "识别内容为空")
        return lines.joinToString("\n")
    }
}
