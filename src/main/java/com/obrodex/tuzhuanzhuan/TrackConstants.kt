package com.obrodex.tuzhuanzhuan

/** Analytics labels: the page, mode and source the current screen reports with its events. */
object TrackConstants {
    const val IDENTIFY_CONFIRM_PAGE_CLICK = "identify_confirm_page_click"
    const val DEFAULT = "default"
    const val FILTER = "filter"
    @JvmField var pageName = ""
    var pageSource = ""
    var currentPage = ""
    var currentMode = ""
    var captureMode = ""
    var clickEvent = "click"
    var source = ""
    var sourcePrefix = ""
    var lastEntrance = ""
    var TITLE = ""
    var SOURCE = ""
}
