package com.obrodex.tuzhuanzhuan

/** What the conversion result page's buttons do (its layout's viewModel variable). */
interface ResultActionListener {
    fun editName()
    fun openResultDetail()
    fun goHome()
    fun close()
    fun shareFile()
    fun saveToAlbum()
}
