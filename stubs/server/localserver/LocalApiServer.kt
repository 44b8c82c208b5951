package localserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.random.Random

/**
 * The local API server (stand-in for the app's servers, which cannot be had): one JDK HttpServer on a free
 * loopback port. Point the app at it with the system property `api.host` (ApiHost), which start() sets.
 * Endpoints, each answering what the app's beans parse, computed from the request:
 * - GET  api/v4/getutctime                      the server clock in seconds
 * - GET  android_cloud_json/{bundle}/cloud_control.json  the cloud-control document held for the app
 * - GET  wap_pay/ab_test/?deviceid&productid&version     the device's A/B group, a stable split of its id
 * - POST api/v4/getpackageprice (packageid)      the price of a VIP package from the price table
 * - POST api/v4/checktoken (account, usertoken)  whether the account holds a token
 * - POST api/v4/safsmsverify (account)           sends a login code to a phone number: a new 4-digit code is held
 *   for the number (no SMS service here: `smsCodes` holds what was sent); a number that is no phone gets 28004
 * - POST api/v4/safloginquick (account, smscode) logs the phone in with the code it was sent (once): its account,
 *   made on first login, with a new token; a wrong code gets 28003
 * - POST api/v4/virtualactregister (andriodid)    the device's guest account (account type 2), made on first call
 * - POST api/v4/memprofile (account, usertoken)  the account, when the token is its current one; else 10060
 * - POST api/v4/membasicinfo (JSON usertoken)    the basic information of the token's account; else 10060
 * - POST api/v4/payorderparm (packageid)         the pay pack of a package from the price table
 * - POST api/v4/payapporder (JSON orderpackinfo, paymethod, account)  an order for a known account and pay pack:
 *   its number and what the pay SDKs are handed (the order is never paid here: no billing service)
 * - POST api/v4/quickocr (image bytes, langtype)  the picture's text as Debian's tesseract (tesseract-ocr,
 *   tesseract-ocr-chi-sim) reads it: CHN_ENG in simplified Chinese and English, other languages in English;
 *   bytes that are no picture get code 20011
 * - POST api/v4/quickfanyi (JSON fanyicon, fanyifrom, fanyito)  a stand-in translation (no translation engine
 *   here): the text marked with the target language, "[en] 你好"; empty text gets code 20001
 * - POST api/v4/getalitoken                       a token for the speech service, valid for an hour
 * - POST api/v4/quicktts (JSON text, speed)       stand-in speech (no voice engine here): 16-bit stereo 8 kHz PCM,
 *   a tone whose length follows the text (0.15 s a character at speed 5, faster as speed grows)
 * - the paths of AccountPages (WeChat sign-in and pay state, the profile editor, the help pages)
 * - POST api/v4/sub/upload/image/recognition (picture bytes, scene)  a stand-in recognition (ImageRecognition)
 * - the conversion tasks (api/v4/uploadpar, uploadfile, taskstate, taskdown, taskaddpar): ConversionTasks
 * - api/v4/quicktextrepair, and quickocr's Word/Excel file (isoutfile 4/6: its downurl): OcrResultEndpoints
 * - the translation module's text-to-PDF service (api/v4/ocrtofile, ocrtofile/{name}): TextToPdf
 * - the image services (counting models, picture processing, ID photo, card fields, watermark removal): ImageServices
 * Signed requests whose `timestamp` header is more than 5 minutes off the server clock get code 11108 (time
 * out of step), as the app's BaseRepository expects. No signature is checked.
 */
class LocalApiServer(
    /** The cloud-control document: channels and versions it applies to, free uses, open, its version. */
    var cloudControl: Map<String, Any> = mapOf(
        "channels" to listOf("null", "default"), "versions" to listOf("1.6.8.0"),
        "free_times" to 3, "is_open" to true, "cloud_version" to 1
    )
) {
    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** id -> title, price, original price, price a month (the app's package table). */
    private val prices = mapOf(
        806 to listOf("终身使用", 198f, 298f, 0.01f),
        832 to listOf("买1年送1年", 99f, 149f, 4.13f),
        833 to listOf("购买1个月", 59f, 79f, 59f)
    )

    /** account name -> the account's fields (RCUser): phone accounts and device guest accounts */
    internal val users = HashMap<String, MutableMap<String, Any>>()
    /** phone number -> the login code last sent to it */
    val smsCodes: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    internal var orders = 0
    private val conversions = ConversionTasks({ url }) { picture, langs -> recognise(picture, langs) }
    private val textToPdf = TextToPdf { url }

    init {
        server.createContext("/") { handle(it) }
    }

    fun start(): LocalApiServer {
        server.start()
        System.setProperty("api.host", url)
        return this
    }

    fun stop() {
        System.clearProperty("api.host")
        server.stop(0)
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        val body = ex.requestBody.readBytes()
        val binary = ex.requestHeaders.getFirst("Content-Type").orEmpty().let { it.startsWith("application/octet-stream") || it.startsWith("multipart/") }
        val json = ex.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/json")
        val params = parse(ex.requestURI.rawQuery) + when {
            binary -> emptyMap()
            json -> gson.fromJson(body.toString(Charsets.UTF_8), Map::class.java).orEmpty()
                .entries.associate { (k, v) -> "$k" to (if (v is Double && v % 1 == 0.0) "${v.toLong()}" else "$v") }
            else -> parse(body.toString(Charsets.UTF_8))
        }
        val now = System.currentTimeMillis() / 1000
        val stamp = ex.requestHeaders.getFirst("timestamp")?.toLongOrNull()
        val answer: Any? = when {
            path == "api/v4/getutctime" -> ok("utctime" to now)
            path.startsWith("android_cloud_json/") && path.endsWith("/cloud_control.json") -> cloudControl
            path == "wap_pay/ab_test/" ->
                mapOf("test_type" to if ((params["deviceid"] ?: "").hashCode() % 2 == 0) "A" else "B")
            stamp != null && Math.abs(stamp - now) > 300 -> mapOf("code" to 11108, "message" to "timestamp out of step")
            path == "api/v4/getpackageprice" -> prices[params["packageid"]?.toIntOrNull()]?.let { (title, price, orig, month) ->
                ok("package" to mapOf(
                    "packagetitle" to title, "price" to price, "priceoriginal" to orig, "monthspend" to month,
                    "pricedes" to "$month/月", "priceoriginaldesc" to "$orig", "discountdesc" to "", "paypack" to "pkg-${params["packageid"]}"
                ))
            } ?: mapOf("code" to 11001, "message" to "no such package")
            path == "api/v4/checktoken" ->
                if (params["account"].isNullOrEmpty() || params["usertoken"].isNullOrEmpty()) mapOf("code" to 11002, "message" to "not signed in")
                else ok()
            path == "api/v4/safsmsverify" -> params["account"].orEmpty().let { phone ->
                if (!Regex("1[3-9]\\d{9}").matches(phone)) mapOf("code" to 28004, "message" to "手机号格式错误")
                else ok().also { smsCodes[phone] = "%04d".format(Random.nextInt(10000)) }
            }
            path == "api/v4/safloginquick" -> params["account"].orEmpty().let { phone ->
                if (smsCodes[phone] == null || smsCodes[phone] != params["smscode"]) mapOf("code" to 28003, "message" to "验证码错误")
                else {
                    smsCodes.remove(phone)
                    val user = users.getOrPut(phone) { account(phone, "1", phone.take(3) + "****" + phone.takeLast(4)) }
                    user["usertoken"] = "token-$phone-${Random.nextLong(1L shl 40)}"
                    ok("userinfo" to user)
                }
            }
            path == "api/v4/virtualactregister" ->
                ok("userinfo" to users.getOrPut("guest-${params["andriodid"]}") { account("guest-${params["andriodid"]}", "2", "") })
            path == "api/v4/memprofile" -> users[params["account"]]?.takeIf { it["usertoken"] == params["usertoken"] }
                ?.let { ok("userinfo" to it + ("nowtime" to now)) } ?: mapOf("code" to 10060, "message" to "登录已失效")
            path == "api/v4/membasicinfo" -> if (users.values.any { it["usertoken"] == params["usertoken"] }) ok("basicinfo" to (users.values.first { it["usertoken"] == params["usertoken"] }["basicinfo"] ?: mapOf<String, Any>()))
                else mapOf("code" to 10060, "message" to "登录已失效")
            path == "api/v4/payorderparm" -> params["packageid"]?.toIntOrNull()?.takeIf { it in prices }
                ?.let { ok("paypack" to "pkg-$it") } ?: mapOf("code" to 11001, "message" to "no such package")
            path == "api/v4/payapporder" ->
                if (params["account"] !in users || params["orderpackinfo"]?.removePrefix("pkg-")?.toIntOrNull() !in prices)
                    mapOf("code" to 11003, "message" to "no such account or package")
                else "order-${++orders}".let { no ->
                    ok("orderno" to no, "paygateway" to "orderno=$no&paymethod=${params["paymethod"]}&paypack=${params["orderpackinfo"]}",
                        "payappurl" to mapOf("appid" to "local", "partnerid" to "local", "prepayid" to no, "noncestr" to "$now",
                            "timestamp" to "$now", "package" to "Sign=WXPay", "sign" to ""))
                }
            ImageServices.serves(path, params, ex) -> ImageServices.answer(this, path, params, body, ex)
            path == "api/v4/quickocr" -> javax.imageio.ImageIO.read(ByteArrayInputStream(body))?.let {
                val lang = params["langtype"] ?: ex.requestHeaders.getFirst("langtype")
                val text = recognise(it, if (lang == "CHN_ENG") "chi_sim+eng" else "eng")
                ok("tasktag" to "ocr-${body.contentHashCode()}", "txtcontent" to text, "smartText" to text) +
                    OcrResultEndpoints.document(params["isoutfile"] ?: ex.requestHeaders.getFirst("isoutfile"), text, url)
            } ?: mapOf("code" to 20011, "message" to "not a picture")
            path == "api/v4/quickfanyi" -> params["fanyicon"].orEmpty().let { text ->
                if (text.isBlank()) mapOf("code" to 20001, "message" to "nothing to translate")
                else ok("txtcontent" to "[${params["fanyito"]}] $text", "tasktag" to "fanyi-${text.hashCode()}")
            }
            path == "api/v4/getalitoken" ->
                ok("tasktoken" to "token-${params["deviceid"].hashCode()}-$now", "timestamp" to now + 3600, "uploadtime" to now)
            path == "api/v4/quicktts" -> tone(params["text"].orEmpty().length, params["speed"]?.toIntOrNull() ?: 5)
            path in AccountPages.paths -> AccountPages.answer(this, path, params, ex.requestMethod == "POST", body)
            path == "api/v4/sub/upload/image/recognition" -> ImageRecognition.answer(params, body)
            conversions.serves(path) -> conversions.answer(path, params, body)
            textToPdf.serves(path) -> textToPdf.answer(path, params)
            else -> OcrResultEndpoints.answer(path, body)
        }
        val bytes = when (answer) {
            null -> "{}".toByteArray()
            is ByteArray -> answer
            is String -> answer.toByteArray()
            else -> gson.toJson(answer).toByteArray()
        }
        ex.responseHeaders.add("Content-Type", if (answer is ByteArray) "application/octet-stream" else if (answer is String) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** the text tesseract reads in the picture, in the given tesseract languages; a white margin is laid around the
     *  picture first, as tesseract finds no text in a line cropped to its edges */
    internal fun recognise(picture: java.awt.image.BufferedImage, langs: String): String {
        val page = java.awt.image.BufferedImage(picture.width + 40, picture.height + 40, java.awt.image.BufferedImage.TYPE_INT_RGB)
        page.createGraphics().apply { color = java.awt.Color.WHITE; fillRect(0, 0, page.width, page.height); drawImage(picture, 20, 20, null); dispose() }
        val file = File.createTempFile("quickocr", ".png").also { javax.imageio.ImageIO.write(page, "png", it) }
        val run = ProcessBuilder("tesseract", file.path, "stdout", "-l", langs, "-c", "preserve_interword_spaces=1")
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .apply { environment()["OMP_THREAD_LIMIT"] = "1" } // its OpenMP threads crawl on a busy machine (0.2 s -> 25 s)
            .start()
        return run.inputStream.bufferedReader().readText().trim().also { run.waitFor(); file.delete() }
    }

    /** 16-bit little-endian stereo PCM at 8 kHz: a 440 Hz tone, 0.15 s a character at speed 5. */
    private fun tone(chars: Int, speed: Int): ByteArray {
        val frames = (8000 * 0.15 * chars * 5 / speed.coerceIn(1, 15)).toInt()
        val pcm = java.nio.ByteBuffer.allocate(frames * 4).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until frames) {
            val sample = (Math.sin(2 * Math.PI * 440 * i / 8000) * 8000).toInt().toShort()
            pcm.putShort(sample).putShort(sample)
        }
        return pcm.array()
    }

    internal fun account(name: String, type: String, nickname: String): MutableMap<String, Any> = mutableMapOf(
        "username" to name, "uid" to "${users.size + 1}", "accounttype" to type, "nickname" to nickname,
        "bindmobile" to if (type == "1") name else "", "usertoken" to "token-$name", "vip" to listOf<Any>()
    )

    private fun ok(vararg fields: Pair<String, Any>) = mapOf("code" to 10000, "message" to "ok") + fields

    private fun parse(text: String?): Map<String, String> = text.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
}
