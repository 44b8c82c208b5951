package com.obrodex.tuzhuanzhuan

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a picture file into an image view (Glide), showing placeholder until it is there. */
class ImageLoader private constructor() {
    fun load(view: ImageView, path: String?, placeholder: Int) {
        Glide.with(view).load(path).placeholder(placeholder).into(view)
    }

    companion object {
        @JvmField
        val instance = ImageLoader()
    }
}
