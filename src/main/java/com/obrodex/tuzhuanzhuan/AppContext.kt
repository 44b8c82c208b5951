package com.obrodex.tuzhuanzhuan

import android.content.Context

/** The application context, set by App.onCreate before anything reads it. */
lateinit var context: Context

val appContext: Context
    get() = context
