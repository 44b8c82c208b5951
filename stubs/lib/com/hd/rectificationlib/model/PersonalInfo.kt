package com.hd.rectificationlib.model

/**
 * Stand-in for the personal-information model of the maker's private library com.hd.rectificationlib (not to be
 * had): the answer of api/v4/membasicinfo, with the server's code and message. Members are added as callers
 * come in.
 */
open class PersonalInfo {
    var code: Int = 0
    var message: String = ""
    var basicinfo: BasicInfo = BasicInfo()

    /** the account's basic information, kept in AppPreferences.userBasicInfo: gender (1 male, 2 female, 0 unset)
     *  and birthday (yyyy-MM-dd) */
    class BasicInfo {
        var gender: Int = 0
        var birthday: String = ""

        /** the gender as the profile shows it ("男" for 1, "女" for 2), or [default] when it is unset */
        fun getGenderString(default: String): String = when (gender) {
            1 -> "男"
            2 -> "女"
            else -> default
        }
    }
}
