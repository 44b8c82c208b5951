/*
 * Function object that passes an entered password, together with the held file's path, to the
 * fragment's openPdfFile.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader

class PdfPasswordCallback(private val fragment: RCSearchPDFFragment, private val image: LocalFileLoader.FileInfo) : (String) -> Unit {

    override fun invoke(pwd: String) {
        fragment.openPdfFile(image.path, pwd)
    }
}
