/*
 * Stores app-wide settings in a multi-process MMKV instance used through the SharedPreferences
 * interface, and tracks free-use counters for each RCOcrType under keys built from the enum name.
 */
package com.obrodex.tuzhuanzhuan.global

import android.content.SharedPreferences
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.tencent.mmkv.MMKV

/**
 * 本地配置内容
 */
object Config {

    /** the key of a routed screen's first argument */
    const val PARAM_ONE = "paramOne"

    /**
     * Created lazily on first access; multi-process mode lets separate processes of the app share
     * this store.
     */
    val prefs: SharedPreferences by lazy { MMKV.mmkvWithID("SharedPreferences_Migrated_MMKV", MMKV.MULTI_PROCESS_MODE) }

    // 云控开启且仍有免费次数时可免费使用
    fun isFreeAvailable(ocRCOcrType: RCOcrType): Boolean {
        // Both the cloud flag and a positive counter are needed; absent keys default to false and
        // 0, so a fresh store gives false.
        return prefs.getBoolean("is_cloud_control_open", false)
                && prefs.getInt("${ocRCOcrType.name}_free_times", 0) > 0
    }

    // 减1
    fun decrementFreeTimes(ocRCOcrType: RCOcrType) {
        val isOpen = prefs.getBoolean("is_cloud_control_open", false)
        val key = "${ocRCOcrType.name}_free_times"
        val times = prefs.getInt(key, 0)
        // Decrementing only above zero keeps the counter from going negative.
        if (isOpen && times > 0) {
            prefs.edit().putInt(key, times - 1)
        }
    }

    // mode 为 1 时查使用额度，为 0 时查分享额度
    fun hasFreeTimes(ocRCOcrType: RCOcrType, mode: Int): Boolean {
        val useTimes = prefs.getInt("${ocRCOcrType.name}_free_times_use", 0)
        val shareTimes = prefs.getInt("${ocRCOcrType.name}_free_times_share", 0)
        return (mode == 1 && useTimes > 0) || (mode == 0 && shareTimes > 0)
    }

    fun consumeFreeTimes(ocRCOcrType: RCOcrType, mode: Int) {
        val useTimesKey = "${ocRCOcrType.name}_free_times_use"
        val shareTimesKey = "${ocRCOcrType.name}_free_times_share"
        val useTimes = prefs.getInt(useTimesKey, 0)
        val shareTimes = prefs.getInt(shareTimesKey, 0)
        // Any mode other than 1 falls to the share counter here, while hasFreeTimes checks the
        // share counter only for mode 0.
        if (mode == 1) {
            if (useTimes > 0) {
                prefs.edit().putInt(useTimesKey, useTimes - 1)
            }
        } else if (shareTimes > 0) {
            prefs.edit().putInt(shareTimesKey, shareTimes - 1)
        }
    }
}
