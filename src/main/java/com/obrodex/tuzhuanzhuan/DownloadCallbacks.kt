package com.obrodex.tuzhuanzhuan

/** Fetches a processed picture (ImageDownloadTask) on its own thread; the callback names the screen it returns to. */
class DownloadCallbacks {
    interface Callback

    fun download(url: String, callback: Callback) = Thread(ImageDownloadTask(this, url, arrayOfNulls(1), callback)).start()
}
