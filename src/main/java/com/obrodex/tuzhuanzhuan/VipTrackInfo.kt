package com.obrodex.tuzhuanzhuan

/**
 * Where the user came from when a VIP (cashier) page opens: the pages set it before they route there and the
 * cashier pages read it for their page-view events. The source is read under several names.
 */
object VipTrackInfo {
    var entrance: String = ""
    var subEntrance: String = ""
    var source: String = ""
    var extra: String by ::source
    var params: String by ::source
    var pageSource: String by ::source
    var position: String by ::source
    var referrer: String by ::source
    var sourcePage: String by ::source
}
