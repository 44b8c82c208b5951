/*
 * Hooks into ARouter's interceptor chain at priority 1 without changing any postcard.
 */
package com.obrodex.tuzhuanzhuan.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

/** The app's route interceptor (ARouter$$Interceptors$$app): lets every navigation through. */
@Interceptor(priority = 1)
class RouterInterceptor : IInterceptor {
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // ARouter proceeds only after onContinue or onInterrupt is called, so this call is
        // required.
        callback.onContinue(postcard)
    }

    override fun init(context: Context) {}
}
