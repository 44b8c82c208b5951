/*
 * Supplies Android-specific behaviour to Platform. Cleartext permission comes from
 * NetworkSecurityPolicy, and certificate chain cleaning prefers a cleaner backed by
 * X509TrustManagerExtensions. TLS extension setup and protocol lookup go to the first socket
 * adapter that matches the socket. The adapter list is built once in init, in priority order, and
 * keeps only adapters whose isSupported() returns true.
 */
package com.obrodex.tuzhuanzhuan

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

class AndroidPlatform : Platform() {
    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted2(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance()
            .isCleartextTrafficPermitted(hostname)

    override fun buildTrustRootIndex(trustManager: X509TrustManager): CertificateChainCleaner {
        // If wrapping the trust manager throws IllegalArgumentException, extensions stays null and
        // the base Platform cleaner is returned instead.
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        val chainCleaner = if (extensions != null) {
            AndroidCertificateChainCleaner(trustManager, extensions)
        } else null
        return chainCleaner ?: super.buildTrustRootIndex(trustManager)
    }

    private val socketAdapters: List<SocketAdapter>

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // The list order decides which adapter wins, because find returns the first match; if none
        // matches, no TLS extensions are configured.
        socketAdapters.find { it.matchesSocket(sslSocket) }?.configureTlsExtensions(sslSocket,
            hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Returns null when no adapter matches the socket.
        return socketAdapters.find { it.matchesSocket(sslSocket) }
            ?.getSelectedProtocol(sslSocket)
    }

    init {
        // Android10SocketAdapter only on the Dalvik VM at API 29 and above
        socketAdapters = listOfNotNull(
            if ("Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= Build
                    .VERSION_CODES.Q
            ) {
                Android10SocketAdapter()
            } else null,
            DeferredSocketAdapter(
                SocketAdapterFactories.android
            ),
            DeferredSocketAdapter(
                ProviderFactories.android
            ),
            DeferredSocketAdapter(
                ThirdFactories.android
            )
        )
            .filter { it.isSupported() }
    }

    companion object {
        /**
         * True only when both isAndroid() holds and the API level is 29 (Q) or higher.
         */
        val SUPPORTED = isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
