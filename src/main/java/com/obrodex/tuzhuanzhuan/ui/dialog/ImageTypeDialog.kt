/*
 * Lets the user pick an image format name from a wheel. initView builds an upper-cased list of
 * format names, removes excludedType if one is given, and preselects currentType. Confirm passes
 * the wheel's selected item to block only when the position has moved, and both buttons close the
 * dialog.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import com.obrodex.tuzhuanzhuan.AnimatedBindingFragment
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.DialogImageTypeBinding
import com.obrodex.tuzhuanzhuan.R

class ImageTypeDialog(
    private val currentType: String,
    private val excludedType: String?,
    private val block: (String) -> Unit
) : AnimatedBindingFragment<DialogImageTypeBinding>(R.layout.dialog_image_type) {

    /**
     * Starting wheel position, set in initView and compared against the wheel's position on
     * confirm.
     */
    private var selectedIndex = 0

    override fun initView() {
        val db = dataBinding
        val defaultTypes = arrayOf(
            "jpg", "jpeg", "png", "bmp", "tif", "aai", "apng", "art", "avif", "avs", "bpg", "bmp", "bmp2",
            "bmp3", "brf", "cin", "cip", "cmyk", "cmyka", "dcx", "dds", "dib", "dpx", "epdf", "epi", "eps", "eps2",
            "eps3", "epsf", "epsi", "ept", "exr", "farbfeld", "fax", "fits", "fl32", "flif", "fpx", "gif", "gray",
            "graya", "hdr", "heic", "heif", "hrz", "html", "info", "isobrl", "isobrl6", "jbig", "jng", "jp2", "jpt",
            "j2c", "j2k", "jpeg", "jxr", "json", "jxl", "kernel", "miff", "mono", "mng", "m2v", "mpeg", "mpc",
            "mpr", "msl", "mtv", "mvg", "otb", "p7", "palm", "pam", "clipboard", "pbm", "pcd", "pcds", "pcl", "pcx",
            "pdb", "pfm", "pgm", "phm", "picon", "pict", "png", "png8", "png00", "png24", "png32", "png48", "png64",
            "pnm", "pocketmod", "ppm", "ps", "ps2", "ps3", "psb", "psd", "ptif", "rgb", "rgba", "rgf", "sgi",
            "shtml", "sparse-color", "sun", "svg", "tga", "tiff", "txt", "ubrl", "ubrl6", "uil", "uyvy", "vicar",
            "viff", "wdp", "webp", "x", "xbm", "xpm", "xwd", "yaml", "ycbcr", "ycbcra", "yuv"
        )
        // Everything is upper-cased, and so are the lookups below, so a caller passing "png" or
        // "PNG" matches the same entry.
        val imageTypes = defaultTypes.map { it.uppercase() }.toMutableList()

        if (excludedType != null) {
            imageTypes.remove(excludedType.uppercase())
        }

        // indexOf returns the first matching position. A type not in the list, such as "xyz",
        // gives -1 and falls back to 0, the first entry, JPG.
        selectedIndex = imageTypes.indexOf(currentType.uppercase())
        if (selectedIndex == -1) selectedIndex = 0

        db.wheel.setData(imageTypes)
        db.wheel.setSelectedItemPosition(selectedIndex)

        AppUtils.setOnClickAction(db.tvCancel) { close() }
        // If currentType was missing and the user confirms without moving off the first entry, the
        // positions are equal and block is not called.
        AppUtils.setOnClickAction(db.tvConfirm) {
            val selectedPos = db.wheel.selectedItemPosition
            // Only report a selection that differs from the initial one
            if (selectedPos != selectedIndex) {
                block(db.wheel.selectedItemData)
            }
            close()
        }
    }
}
