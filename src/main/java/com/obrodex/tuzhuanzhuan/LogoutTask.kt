package com.obrodex.tuzhuanzhuan

import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.model.bean.RCUser
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSuggestionFragment

/** The page signed the user out: forget the stored user, tell the open pages, close this one. */
class LogoutTask(private val fragment: RCSuggestionFragment) : Runnable {
    override fun run() {
        AppPreferences.userInfo = RCUser()
        LiveEventBus.get("EVENT_LOGOUT_USER_ONE", String::class.java).post("")
        fragment.closeHost()
    }
}
