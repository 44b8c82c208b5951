package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.fragment.app.Fragment

/** Base of RCTicketCropActivity: hosts the crop fragment that the subclass keeps (reused by onNewIntent). */
abstract class BaseTicketCropActivityTemplet : Hilt_RCTicketCropActivity() {

    abstract fun getTicketFragment(): Fragment

    override fun createFragment(): Fragment? = getTicketFragment()
}
