package com.obrodex.tuzhuanzhuan

/**
 * The upload screen's click handlers (fragment_upload_documents_to_translate); implementers must define all
 * five, since none has a default.
 */
interface PreviewCallbacks {
    fun onBack()
    fun upload()
    fun showPostLanguageDialog()
    fun swapLanguage()
    fun showPreLanguageDialog()
}
