/*
 * Declares an interceptor that turns a chain and response into a Request or null, with a shared
 * default instance.
 */
package com.obrodex.tuzhuanzhuan

import java.io.IOException

interface Interceptor2 {

    @Throws(IOException::class)
    fun intercept(chain: Chain?, response: Response): Request?

    companion object {
        @JvmField
        val DEFAULT: Interceptor2 = DefaultInterceptor()

        init {
            SecondaryInterceptor(null, 1)
        }
    }
}
