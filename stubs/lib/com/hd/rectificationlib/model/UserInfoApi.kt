package com.hd.rectificationlib.model

/**
 * Stand-in for the account model of the maker's private library com.hd.rectificationlib (not to be had): the
 * account's name and head picture as the account server's profile answer (api/v4/memprofile) gives them.
 */
class UserInfoApi {
    var code: Int = 0
    var message: String = ""
    var userinfo: UserInfo = UserInfo()

    class UserInfo {
        var nickname: String = ""
        var head_portrait: String = ""
    }
}
