/*
 * Password callback that asks the fragment to open the captured file's path with the entered
 * password.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.FileGroupFragment
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader

class FileGroupPwdCallback(
    private val fragment: FileGroupFragment,
    private val image: LocalFileLoader.FileInfo
) : (String) -> Unit {
    override fun invoke(pwd: String) {
        fragment.openFile(image.path, pwd)
    }
}
