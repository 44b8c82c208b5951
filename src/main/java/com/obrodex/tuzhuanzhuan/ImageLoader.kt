package com.obrodex.tuzhuanzhuan

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a picture (a path, Uri, bitmap or resource) into an image view with Glide, showing placeholder until it is there. */
object ImageLoader {
    /** callers reach the loader as ImageLoader.instance too */
    @JvmStatic
    val instance: ImageLoader get() = this

    @JvmStatic
    fun load(imageView: ImageView, source: Any?, placeholder: Int) {
        Glide.with(imageView).load(source).placeholder(placeholder).error(placeholder).into(imageView)
    }
}
