package com.obrodex.tuzhuanzhuan

import android.webkit.WebChromeClient

/** The plain chrome client of the preview web pages. */
class DefaultWebChromeClient : WebChromeClient()
