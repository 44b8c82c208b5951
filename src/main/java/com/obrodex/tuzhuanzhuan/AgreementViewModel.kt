package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.global.Config

/** The privacy consent: the dialog's agree button calls onConfirm(); refusing clears the stored consent. */
interface AgreementViewModel {
    fun onConfirm()

    fun clearAgreement() {
        Config.prefs.edit().putBoolean(KEY_AGREED, false).apply()
    }

    companion object {
        const val KEY_AGREED = "privacy_agreed"

        val isAgreed: Boolean
            get() = Config.prefs.getBoolean(KEY_AGREED, false)

        fun agree() = Config.prefs.edit().putBoolean(KEY_AGREED, true).apply()
    }
}
