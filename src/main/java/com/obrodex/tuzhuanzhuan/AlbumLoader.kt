/*
 * Holds what an album load needs (context, media options and a result callback). LoadTask runs
 * queryAlbums on a background thread and hands the list to the callback on the main thread through
 * onPostExecute.
 */
package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.os.AsyncTask
import com.obrodex.album.MediaOptions
import com.obrodex.album.bean.Album

/** Loads the album's folders off the main thread and hands them to [callback]. */
class AlbumLoader {
    lateinit var context: Context
    lateinit var options: MediaOptions
    var callback: Callback? = null
    var task: LoadTask? = null

    interface Callback {
        fun onAlbumResult(albums: List<Album>?)
    }

    class LoadTask(private val query: MediaQuery, private val callback: Callback?) : AsyncTask<Void, Void, List<Album>>() {
        /**
         * A failing query becomes an empty list, so the callback gets no albums instead of an
         * error.
         */
        override fun doInBackground(vararg params: Void?): List<Album> =
            try { query.queryAlbums() } catch (e: Exception) { emptyList() }

        override fun onPostExecute(result: List<Album>) {
            // With no callback the result is dropped.
            callback?.onAlbumResult(result)
        }
    }
}
