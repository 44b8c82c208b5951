package localserver

import java.awt.Color
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO

/**
 * A plain stand-in for the image-recognition service (no recognition model can be had here), part of the local API
 * server. Endpoint:
 * - POST api/v4/sub/upload/image/recognition?scene=plant|animal|ingredient|advanced_general&baike=1 (the picture as
 *   an octet-stream body): one answer computed from the picture: `name` names its main colour and the scene's kind
 *   ("red plant"), `root` is the scene, `score` the share of the picture in that colour, `baike_info.description`
 *   says the colour, its share and the picture's size. Bytes that are no picture get an empty `data` (nothing
 *   recognised).
 */
object ImageRecognition {
    private val kinds = mapOf("plant" to "plant", "animal" to "animal", "ingredient" to "ingredient")

    /** what the service answers for the picture [body] in the scene of [params] */
    fun answer(params: Map<String, String>, body: ByteArray): Any {
        val scene = params["scene"] ?: "advanced_general"
        val picture = ImageIO.read(ByteArrayInputStream(body))
            ?: return mapOf("code" to 10000, "message" to "ok", "data" to emptyList<Any>())
        val counts = HashMap<String, Int>()
        for (y in 0 until picture.height) for (x in 0 until picture.width) {
            counts.merge(colour(picture.getRGB(x, y)), 1, Int::plus)
        }
        val (main, count) = counts.maxByOrNull { it.value }!!
        val share = count.toFloat() / (picture.width * picture.height)
        val description = "A mostly $main picture (${(share * 100).toInt()}% $main), ${picture.width} x ${picture.height} px"
        return mapOf("code" to 10000, "message" to "ok", "data" to listOf(mapOf(
            "name" to "$main ${kinds[scene] ?: "object"}", "root" to scene, "score" to share,
            "baike_info" to mapOf("baike_url" to "", "description" to description, "image_url" to "")
        )))
    }

    /** the colour word for an RGB pixel, from its hue, saturation and brightness */
    private fun colour(rgb: Int): String {
        val hsb = Color.RGBtoHSB(rgb shr 16 and 255, rgb shr 8 and 255, rgb and 255, null)
        val (h, s, b) = Triple(hsb[0] * 360, hsb[1], hsb[2])
        return when {
            b < 0.2f -> "black"
            s < 0.15f -> if (b > 0.85f) "white" else "grey"
            h < 15 || h >= 345 -> "red"
            h < 45 -> "orange"
            h < 70 -> "yellow"
            h < 165 -> "green"
            h < 200 -> "cyan"
            h < 260 -> "blue"
            h < 300 -> "purple"
            else -> "pink"
        }
    }
}
