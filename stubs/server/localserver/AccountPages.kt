package localserver

/**
 * The local server's part for WeChat sign-in and pay callbacks, the profile editor and the hosted help pages
 * (stand-ins for the app's servers, which cannot be had). LocalApiServer.handle hands it every path it answers.
 * - POST api/v4/getappid                          the WeChat app id the app registers with
 * - POST api/v4/loginappwechat (wechatcode)       logs in the WeChat user of the code: its account (made on first
 *   login, named after the code), with a new token, as safloginquick answers; an empty code gets 28005
 * - POST api/v4/virtualactbindopenid (usertoken, openid, accounttype)  the openid's account takes the account type,
 *   with a new token; an unknown openid gets 10060
 * - POST api/v4/payorderstate (orderno, account)  the order's state: every order is unpaid (11005), no billing
 *   service here; an order the server never made gets 11003
 * - POST api/v4/memupdateinfo (account, usertoken, nickname | gender | birthday)  changes the account's profile
 *   (the profile editor's library); an empty nickname gets 28006, a wrong token 10060
 * - POST api/v4/memupdatehead?account&usertoken (picture bytes)  keeps the account's head picture: its url (GET
 *   head?account) becomes the account's head_portrait
 * - GET  feedback                                  the feedback page: a form; POST feedback keeps what it sends in
 *   `feedbacks` and answers a thank-you page
 * - GET  tools/qiyukf/ (uid, name, mobile, level)  the customer-service page, naming the user it serves
 */
object AccountPages {
    /** each feedback sent from the feedback page: its form fields */
    val feedbacks: MutableList<Map<String, String>> = java.util.concurrent.CopyOnWriteArrayList()

    val paths = setOf("api/v4/getappid", "api/v4/loginappwechat", "api/v4/virtualactbindopenid", "api/v4/payorderstate",
        "api/v4/memupdateinfo", "api/v4/memupdatehead", "head", "feedback", "tools/qiyukf/")
    /** account -> its head picture's bytes */
    private val heads = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    private fun ok(vararg fields: Pair<String, Any>) = mapOf("code" to 10000, "message" to "ok") + fields

    fun answer(server: LocalApiServer, path: String, params: Map<String, String>, post: Boolean, body: ByteArray): Any? = when (path) {
        "api/v4/getappid" -> ok("appid" to "wxlocal")
        "api/v4/loginappwechat" -> params["wechatcode"].orEmpty().let { code ->
            if (code.isEmpty()) mapOf("code" to 28005, "message" to "授权码无效")
            else server.users.getOrPut("wx_$code") { server.account("wx_$code", "1", "微信用户") }
                .also { it["usertoken"] = "token-wx_$code-${System.nanoTime()}" }.let { ok("userinfo" to it) }
        }
        "api/v4/virtualactbindopenid" -> server.users[params["openid"]]?.let {
            it["accounttype"] = params["accounttype"].orEmpty()
            it["usertoken"] = "token-${params["openid"]}-${System.nanoTime()}"
            ok("userinfo" to it)
        } ?: mapOf("code" to 10060, "message" to "登录已失效")
        "api/v4/payorderstate" -> if (params["orderno"]?.removePrefix("order-")?.toIntOrNull() in 1..server.orders)
            mapOf("code" to 11005, "message" to "订单未支付") else mapOf("code" to 11003, "message" to "no such order")
        "api/v4/memupdateinfo" -> server.users[params["account"]]?.takeIf { it["usertoken"] == params["usertoken"] }?.let { user ->
            if (params["nickname"]?.isBlank() == true) mapOf("code" to 28006, "message" to "昵称不能为空")
            else {
                params["nickname"]?.let { user["nickname"] = it }
                @Suppress("UNCHECKED_CAST")
                val basic = user.getOrPut("basicinfo") { mutableMapOf<String, Any>() } as MutableMap<String, Any>
                params["gender"]?.toIntOrNull()?.let { basic["gender"] = it }
                params["birthday"]?.let { basic["birthday"] = it }
                ok("userinfo" to user)
            }
        } ?: mapOf("code" to 10060, "message" to "登录已失效")
        "api/v4/memupdatehead" -> server.users[params["account"]]?.takeIf { it["usertoken"] == params["usertoken"] && body.isNotEmpty() }?.let {
            heads[params["account"]!!] = body
            it["head_portrait"] = "${server.url}/head?account=${java.net.URLEncoder.encode(params["account"], "UTF-8")}"
            ok("userinfo" to it)
        } ?: mapOf("code" to 10060, "message" to "登录已失效")
        "head" -> heads[params["account"]]
        "feedback" -> if (post) {
            feedbacks += params
            "<html><body><p>感谢反馈</p></body></html>"
        } else """<html><body><form method="post" action="/feedback">
            <input type="hidden" name="soft_name" value="${params["soft_name"].orEmpty()}">
            <textarea name="content"></textarea><input name="contact"><button type="submit">提交</button></form>
            <a href="javascript:android.fdUserAccountLoginOut()">退出登录</a></body></html>"""
        "tools/qiyukf/" -> "<html><body><p>在线客服</p><p>${params["name"].orEmpty()} (${params["uid"].orEmpty()})</p></body></html>"
        else -> null
    }
}
