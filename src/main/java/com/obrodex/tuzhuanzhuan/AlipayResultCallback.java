/*
 * Receives a result string from the Alipay SDK callback, stores it in the shared ResultHolder,
 * then wakes one thread waiting on the shared lock object.
 */
package com.obrodex.tuzhuanzhuan;

import com.alipay.sdk.app.APayEntranceActivity;

public class AlipayResultCallback implements APayEntranceActivity.u6674 {
    public final Object lock;
    public final ResultHolder resultHolder;

    public AlipayResultCallback(ResultHolder resultHolder2, Object obj) {

        this.resultHolder = resultHolder2;
        this.lock = obj;
    }

    @Override
    public void a(String str) {
        // The result is written before notify, so the woken thread reads it from resultHolder once
        // it holds the lock again.
        this.resultHolder.result = str;
        synchronized (this.lock) {
            try {
                this.lock.notify();
            } catch (Throwable th) {
                // A failure while notifying is logged with the holder's context under the "biz"
                // and "BSAResultEx" tags and is not rethrown.
                ExceptionLogger.log(this.resultHolder.context, "biz", "BSAResultEx", th);
            }
        }
    }
}
