package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.net.ConnectivityManager

/** The device's network state: noNetwork while no connection is up; observe() reports it as -1 (none) or 100 (connected). */
object NetworkMonitor {

    @Suppress("DEPRECATION")
    val noNetwork: Boolean
        get() = (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.isConnected != true

    fun observe(block: (Int) -> Unit) = block(if (noNetwork) -1 else 100)
}
