package com.obrodex.tuzhuanzhuan

import android.util.Log
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Watches the album save of the result screen: keeps its subscription in disposables[0] and drops it at the end. */
class ImageSaveObserver(private val disposables: Array<Disposable?>) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
        disposables[0] = d
    }

    override fun onNext(t: Any) {
        Log.d("ImageSaveObserver", "saved to the album: $t")
    }

    override fun onError(e: Throwable) {
        Log.e("ImageSaveObserver", "album save failed", e)
        disposables[0]?.dispose()
    }

    override fun onComplete() {
        disposables[0]?.dispose()
    }
}
