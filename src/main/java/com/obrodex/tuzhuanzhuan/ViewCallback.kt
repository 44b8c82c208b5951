/*
 * Lists view callbacks for dialogs, loading, refreshing, errors, hiding, finishing and sharing.
 */
package com.obrodex.tuzhuanzhuan

interface ViewCallback {
    fun showPreLanguageDialog()
    fun onHide()
    fun onLoad()
    fun onRefresh()
    fun showPostLanguageDialog()
    fun onFinish()
    fun onError()
    fun shareResult()
}
