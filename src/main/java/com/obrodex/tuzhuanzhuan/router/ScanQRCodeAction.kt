/*
 * Opens the QR code scan route with no extras and no activity.
 */
package com.obrodex.tuzhuanzhuan.router

import com.obrodex.tuzhuanzhuan.Router

object ScanQRCodeAction : () -> Unit {

    override fun invoke() {
        Router.buildPath("/app/scanQRCode")
            .navigation()
    }
}
