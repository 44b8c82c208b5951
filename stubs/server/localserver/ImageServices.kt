package localserver

import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO

/**
 * The local server's image services (the app's image-model servers cannot be had, so each answer here is a
 * plain stand-in computed from the picture sent, no model runs):
 * - GET  api/v4/imagecount/models              the counting models (ModelManager.ModelBean's fields), from
 *   `imagecount-models.json` beside this file
 * - GET  api/v4/imagecount/model/{name}.ptl    a listed model's file: a plain placeholder (no real model can be had;
 *   the PyTorch stand-in counts dark blobs itself); an unlisted name gets 404
 * Picture processing (the picture as bytes, image_name in the query; no image model here, plain image operations):
 * - POST api/v4/sub/upload/image/photo-colour-repair/async  old photo repair: a task (`task_id`) whose result is the
 *   picture with a 3x3 median (denoise) and its levels stretched to the full range (contrast)
 * - POST api/v4/sub/upload/image/photo-color    colourise: `image` (base64 PNG), the grey levels tinted warm
 * - POST api/v4/sub/upload/image/photo-clear    face sharpen: `image` (base64 PNG), a 3x3 sharpen kernel applied
 * - POST api/v4/sub/chunk-upload/ae-image (multipart filemd5, chunkcount, chunkindex, chunkext, file)  the chunks of
 *   a picture; once all are in: `done` 1 and the `url` of the joined file
 * - POST api/v4/sub/ae-task/super-resolution (scale, image_url)  enlarge: a task whose result is the uploaded
 *   picture scaled `scale` times (bicubic)
 * - POST api/v4/sub/ae-task/result (task_id)    100602 while the task runs, then `video_url`, the result's address;
 *   an unknown task gets 20012
 * - GET  api/v4/sub/ae-task/file/{name}         an uploaded picture or a task's result
 * - POST api/v4/quickocr with a card's ocrtype (jpg2idcardfront/back, jpg2bankcard, jpg2businesslicence,
 *   jpg2passport, jpg2drivinglicense, jpg2vehiclelicense)  the card's fields: the lines tesseract reads that hold a
 *   colon, as "key:value" lines joined by "\r\n" (no card model here; other ocrtypes stay with LocalApiServer)
 * - POST api/v4/sub/upload/image/remove-watermark (multipart file; x, y, width, height of the marked area, if any)
 *   remove watermark: `done` 1 and the `url` of a copy with the marked area filled from its surroundings, or, with no
 *   area, smoothed by a 5x5 box blur (no inpainting model here)
 * ID photo:
 * - POST api/v4/idphoto/photo-uniform-specs (tab)   the specs of the tab (all without one), from `idphoto-specs.json`
 *   beside this file: spec, tab, name, dpi, width/height in px and mm, tips, colours
 * - POST api/v4/idphoto/quick-photo/upload (multipart photo_spec, photo_image) and .../custom-photo/upload
 *   (photo_width, photo_height, photo_image)  the photo: `photo_image` (its address), `source_id`, `photo_spec`, `photo_size`; the picture
 *   cut to the spec's size with its plain background (the colour at its edges, reached from them) made transparent,
 *   as the app paints each background colour under it (no segmentation model here)
 * - GET  api/v4/idphoto/file/{name}             a made photo
 * Bytes that are no picture get code 20011.
 */
object ImageServices {
    private val models: List<Map<String, Any>> by lazy {
        @Suppress("UNCHECKED_CAST")
        com.google.gson.Gson().fromJson(data("imagecount-models.json"), List::class.java) as List<Map<String, Any>>
    }

    /** task id -> its result's file name, once done */
    private val tasks = java.util.concurrent.ConcurrentHashMap<String, String>()
    /** file name -> bytes: uploaded pictures and task results */
    private val files = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    /** file md5 -> its chunks received */
    private val chunks = java.util.concurrent.ConcurrentHashMap<String, java.util.TreeMap<Int, ByteArray>>()

    @Suppress("UNCHECKED_CAST")
    private val specs: List<Map<String, Any>> by lazy {
        com.google.gson.Gson().fromJson(data("idphoto-specs.json"), List::class.java) as List<Map<String, Any>>
    }

    private val cards = setOf("jpg2idcardfront", "jpg2idcardback", "jpg2bankcard", "jpg2businesslicence", "jpg2passport",
        "jpg2drivinglicense", "jpg2vehiclelicense")

    /** the paths answered here; quickocr only for a card's ocrtype (in the query or, as the app's signing moves it, a header) */
    fun serves(path: String, params: Map<String, String>, ex: HttpExchange) = path.startsWith("api/v4/imagecount/") ||
        path.startsWith("api/v4/sub/ae-task/") || path.startsWith("api/v4/sub/chunk-upload/") || path.startsWith("api/v4/idphoto/") ||
        path.startsWith("api/v4/sub/upload/image/photo-") || path == "api/v4/sub/upload/image/remove-watermark" ||
        path == "api/v4/quickocr" && (params["ocrtype"] ?: ex.requestHeaders.getFirst("ocrtype")) in cards

    /** the answer to [path], or null (404) */
    fun answer(server: LocalApiServer, path: String, params: Map<String, String>, body: ByteArray, ex: HttpExchange): Any? = when {
        path == "api/v4/quickocr" -> picture(body)?.let {
            // the card's lines as tesseract reads them, those with a colon as "key:value" ("Name: Li" -> "Name:Li")
            val fields = server.recognise(it, "chi_sim+eng").lines().map { line -> line.replace('：', ':') }.filter { ':' in it }
                .joinToString("\r\n") { line -> line.substringBefore(':').trim() + ":" + line.substringAfter(':').trim() }
            ok("tasktag" to "card-${body.contentHashCode()}", "txtcontent" to fields, "smartText" to fields)
        } ?: notPicture
        path == "api/v4/imagecount/models" -> models
        path.startsWith("api/v4/imagecount/model/") -> path.removePrefix("api/v4/imagecount/model/").removeSuffix(".ptl")
            .takeIf { name -> models.any { it["name"] == name } }?.let { "placeholder counting model $it\n".toByteArray() }
        path == "api/v4/sub/upload/image/photo-colour-repair/async" -> picture(body)?.let { ok("task_id" to task { repair(it) }) } ?: notPicture
        path == "api/v4/sub/upload/image/photo-color" -> picture(body)?.let { ok("image" to base64(tint(it))) } ?: notPicture
        path == "api/v4/sub/upload/image/photo-clear" -> picture(body)?.let { ok("image" to base64(sharpen(it))) } ?: notPicture
        path == "api/v4/sub/chunk-upload/ae-image" -> multipart(body, ex.requestHeaders.getFirst("Content-Type")).let { form ->
            val md5 = String(form["filemd5"]!!)
            val got = chunks.getOrPut(md5) { java.util.TreeMap() }.apply { put(String(form["chunkindex"]!!).toInt(), form["file"]!!) }
            if (got.size < String(form["chunkcount"]!!).toInt()) ok("done" to 0, "url" to "")
            else {
                chunks.remove(md5)
                val name = "$md5.${String(form["chunkext"]!!)}"
                files[name] = got.values.fold(ByteArray(0)) { all, part -> all + part }
                ok("done" to 1, "url" to "${base(ex)}/api/v4/sub/ae-task/file/$name")
            }
        }
        path == "api/v4/sub/ae-task/super-resolution" -> params["image_url"].orEmpty().substringAfterLast('/').let { name ->
            val scale = params["scale"]?.toIntOrNull() ?: 2
            files[name]?.let(::picture)?.let { ok("task_id" to task { enlarge(it, scale) }) } ?: notPicture
        }
        path == "api/v4/sub/ae-task/result" -> params["task_id"].orEmpty().let { id ->
            val state = mapOf("task_id" to id, "video_url" to "", "cover_url" to "")
            when (val name = tasks[id]) {
                null -> state + mapOf("code" to 20012, "message" to "no such task")
                "" -> state + mapOf("code" to 100602, "message" to "task running")
                else -> ok(*(state + ("video_url" to "${base(ex)}/api/v4/sub/ae-task/file/$name")).toList().toTypedArray())
            }
        }
        path == "api/v4/sub/upload/image/remove-watermark" -> multipart(body, ex.requestHeaders.getFirst("Content-Type")).let { form ->
            val area = listOf("x", "y", "width", "height").map { form[it]?.let(::String)?.toIntOrNull() }
            form["file"]?.let(::picture)?.let {
                val name = "unmarked-${java.util.UUID.randomUUID()}.png"
                files[name] = png(if (null in area) smooth(it) else fill(it, area[0]!!, area[1]!!, area[2]!!, area[3]!!))
                ok("done" to 1, "url" to "${base(ex)}/api/v4/sub/ae-task/file/$name")
            } ?: notPicture
        }
        path.startsWith("api/v4/sub/ae-task/file/") || path.startsWith("api/v4/idphoto/file/") -> files[path.substringAfterLast('/')]
        path == "api/v4/idphoto/photo-uniform-specs" -> ok("data" to specs.filter { params["tab"] == null || (it["tab"] as Double).toInt() == params["tab"]!!.toInt() })
        path == "api/v4/idphoto/quick-photo/upload" || path == "api/v4/idphoto/custom-photo/upload" -> multipart(body, ex.requestHeaders.getFirst("Content-Type")).let { form ->
            val spec = form["photo_spec"]?.let { code -> specs.firstOrNull { (it["spec"] as Double).toInt() == String(code).toIntOrNull() } }
            val width = form["photo_width"]?.let { String(it).toInt() } ?: (spec?.get("width") as Double?)?.toInt()
            val height = form["photo_height"]?.let { String(it).toInt() } ?: (spec?.get("height") as Double?)?.toInt()
            val person = form["photo_image"]?.let(::picture)
            if (person == null || width == null || height == null) mapOf("code" to 20018, "message" to "no picture or size")
            else {
                val name = "idphoto-${java.util.UUID.randomUUID()}.png"
                files[name] = png(cutOut(person, width, height))
                ok("source_id" to files.size, "photo_spec" to ((spec?.get("spec") as Double?)?.toInt() ?: 0),
                    "photo_image" to "${base(ex)}/api/v4/idphoto/file/$name", "photo_size" to listOf(width, height))
            }
        }
        else -> null
    }

    private val notPicture = mapOf("code" to 20011, "message" to "not a picture")

    private fun base(ex: HttpExchange) = "http://127.0.0.1:${ex.localAddress.port}"

    /** a task that makes its result picture on its own thread ("" while it runs) */
    private fun task(work: () -> BufferedImage): String {
        val id = "task-${java.util.UUID.randomUUID()}"
        tasks[id] = ""
        Thread { files["$id.png"] = png(work()); tasks[id] = "$id.png" }.start()
        return id
    }

    private fun png(image: BufferedImage) = java.io.ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    private fun base64(image: BufferedImage) = java.util.Base64.getEncoder().encodeToString(png(image))

    /** each pixel's channels through [f] (x, y, rgb) -> rgb */
    private fun map(src: BufferedImage, f: (Int, Int, Int) -> Int) = BufferedImage(src.width, src.height, BufferedImage.TYPE_INT_RGB).apply {
        for (y in 0 until height) for (x in 0 until width) setRGB(x, y, f(x, y, src.getRGB(x, y)) and 0xffffff)
    }
    private fun rgb(r: Int, g: Int, b: Int) = (r.coerceIn(0, 255) shl 16) or (g.coerceIn(0, 255) shl 8) or b.coerceIn(0, 255)

    /** a 3x3 median per channel, then the levels stretched to 0..255 */
    private fun repair(src: BufferedImage): BufferedImage {
        val median = map(src) { x, y, _ ->
            val around = (-1..1).flatMap { dy -> (-1..1).map { dx -> src.getRGB((x + dx).coerceIn(0, src.width - 1), (y + dy).coerceIn(0, src.height - 1)) } }
            rgb(*IntArray(3) { c -> around.map { (it shr (16 - 8 * c)) and 0xff }.sorted()[4] })
        }
        var lo = 255
        var hi = 0
        for (y in 0 until median.height) for (x in 0 until median.width) for (c in 0..2) (median.getRGB(x, y) shr (8 * c) and 0xff).let { lo = minOf(lo, it); hi = maxOf(hi, it) }
        val span = (hi - lo).coerceAtLeast(1)
        return map(median) { _, _, c -> rgb(*IntArray(3) { ((c shr (16 - 8 * it) and 0xff) - lo) * 255 / span }) }
    }

    private fun rgb(vararg c: Int) = rgb(c[0], c[1], c[2])

    /** the grey level of each pixel tinted warm: reds up, blues down */
    private fun tint(src: BufferedImage) = map(src) { _, _, c ->
        val grey = ((c shr 16 and 0xff) * 30 + (c shr 8 and 0xff) * 59 + (c and 0xff) * 11) / 100
        rgb(grey * 115 / 100 + 10, grey, grey * 80 / 100)
    }

    private fun sharpen(src: BufferedImage): BufferedImage =
        java.awt.image.ConvolveOp(java.awt.image.Kernel(3, 3, floatArrayOf(0f, -1f, 0f, -1f, 5f, -1f, 0f, -1f, 0f)), java.awt.image.ConvolveOp.EDGE_NO_OP, null)
            .filter(map(src) { _, _, c -> c }, null)

    /** a 5x5 box blur: the plain smoothing of a picture with no marked area */
    private fun smooth(src: BufferedImage): BufferedImage =
        java.awt.image.ConvolveOp(java.awt.image.Kernel(5, 5, FloatArray(25) { 1f / 25 }), java.awt.image.ConvolveOp.EDGE_NO_OP, null)
            .filter(map(src) { _, _, c -> c }, null)

    /** the marked area filled from its surroundings: each pixel the mean of the area's edge row and column outside it */
    private fun fill(src: BufferedImage, left: Int, top: Int, width: Int, height: Int) = map(src) { x, y, c ->
        if (x !in left until left + width || y !in top until top + height) c
        else {
            val around = listOf(x to top - 1, x to top + height, left - 1 to y, left + width to y)
                .filter { (ax, ay) -> ax in 0 until src.width && ay in 0 until src.height }.map { (ax, ay) -> src.getRGB(ax, ay) }
            if (around.isEmpty()) c else rgb(*IntArray(3) { ch -> around.sumOf { it shr (16 - 8 * ch) and 0xff } / around.size })
        }
    }

    private fun enlarge(src: BufferedImage, scale: Int) = BufferedImage(src.width * scale, src.height * scale, BufferedImage.TYPE_INT_RGB).apply {
        createGraphics().apply {
            setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BICUBIC)
            drawImage(src, 0, 0, width, height, null)
            dispose()
        }
    }

    /**
     * The picture cut to the photo's aspect ratio (centred), scaled to [width] x [height], and its plain background made
     * transparent: the pixels reached from the edges whose colour is near the edges' mean colour (no segmentation model).
     */
    private fun cutOut(src: BufferedImage, width: Int, height: Int): BufferedImage {
        val cropW = minOf(src.width, src.height * width / height)
        val cropH = minOf(src.height, src.width * height / width)
        val out = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        out.createGraphics().apply {
            setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR)
            drawImage(src, 0, 0, width, height, (src.width - cropW) / 2, (src.height - cropH) / 2, (src.width + cropW) / 2, (src.height + cropH) / 2, null)
            dispose()
        }
        val edge = (0 until width).flatMap { listOf(it to 0, it to height - 1) } + (0 until height).flatMap { listOf(0 to it, width - 1 to it) }
        val mean = IntArray(3) { c -> edge.sumOf { (x, y) -> out.getRGB(x, y) shr (16 - 8 * c) and 0xff } / edge.size }
        fun near(p: Int) = (0..2).sumOf { c -> Math.abs((p shr (16 - 8 * c) and 0xff) - mean[c]) } < 60
        val seen = BooleanArray(width * height)
        val stack = ArrayDeque(edge.filter { (x, y) -> near(out.getRGB(x, y)) })
        while (stack.isNotEmpty()) {
            val (x, y) = stack.removeLast()
            if (x !in 0 until width || y !in 0 until height || seen[y * width + x] || !near(out.getRGB(x, y))) continue
            seen[y * width + x] = true
            out.setRGB(x, y, 0)
            stack.addAll(listOf(x - 1 to y, x + 1 to y, x to y - 1, x to y + 1))
        }
        return out
    }

    /** the fields of a multipart/form-data body: name -> bytes */
    private fun multipart(body: ByteArray, type: String?): Map<String, ByteArray> {
        val boundary = ("--" + type.orEmpty().substringAfter("boundary=").trim('"')).toByteArray()
        val fields = HashMap<String, ByteArray>()
        var at = indexOf(body, boundary, 0)
        while (at >= 0) {
            val start = at + boundary.size + 2
            val next = indexOf(body, boundary, start)
            if (next < 0) break
            val head = indexOf(body, "\r\n\r\n".toByteArray(), start)
            val name = String(body, start, head - start).substringAfter("name=\"").substringBefore('"')
            fields[name] = body.copyOfRange(head + 4, next - 2)
            at = next
        }
        return fields
    }

    private fun indexOf(data: ByteArray, part: ByteArray, from: Int): Int =
        (from..data.size - part.size).firstOrNull { i -> part.indices.all { data[i + it] == part[it] } } ?: -1

    /** a data file of this server (beside this file; the tests run in the project's folder) */
    private fun data(name: String) = java.io.File("stubs/server/localserver", name).readText()

    private fun ok(vararg fields: Pair<String, Any>) = mapOf("code" to 10000, "message" to "ok") + fields

    private fun picture(bytes: ByteArray): BufferedImage? = runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull()
}
