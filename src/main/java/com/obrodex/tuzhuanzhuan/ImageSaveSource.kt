/*
 * Each subscription runs the whole copy again, so subscribing twice adds the picture to the album
 * twice; the observable made from it emits at most one uri string and then completes, or fails.
 */
package com.obrodex.tuzhuanzhuan

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

/**
 * Copies the saved picture at path into the shared image collection (the album) and emits the new entry's uri;
 * a failure goes to onError.
 */
class ImageSaveSource(private val path: String, private val context: Context) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        try {
            val file = File(path)
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                // The mime type follows only the extension, ignoring case: photo.PNG gives
                // image/png, while .jpg, .webp or no extension at all give image/jpeg.
                put(MediaStore.Images.Media.MIME_TYPE, if (file.extension.equals("png", true)) "image/png" else "image/jpeg")
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IllegalStateException("no album entry for $path")
            resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
            emitter.onNext(uri.toString())
            emitter.onComplete()
        } catch (e: Exception) {
            // The exception thrown above for a missing entry lands here too, so a failed insert
            // also reaches the subscriber as onError.
            emitter.onError(e)
        }
    }
}
