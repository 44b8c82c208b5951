/*
 * Supplies an OkHttp Protocol on demand to whoever holds the provider.
 */
package com.obrodex.tuzhuanzhuan

import okhttp3.Protocol

interface ProtocolProvider {
    fun getProtocol(): Protocol
}
