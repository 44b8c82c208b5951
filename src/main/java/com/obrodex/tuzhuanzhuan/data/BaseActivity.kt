package com.obrodex.tuzhuanzhuan.data

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the image-edit activities: onCreate hands over to initView, which sets the content view itself. */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
    }
}
