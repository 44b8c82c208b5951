/*
 * Pairs an AndroidX result launcher with a replaceable callback. The default callback does
 * nothing.
 */
package com.obrodex.frame.base

import android.content.Intent
import androidx.activity.result.ActivityResult

class ActivityResultLauncher {
    lateinit var  launcher: androidx.activity.result.ActivityResultLauncher<Intent>
    var onResult:  ((ActivityResult) -> Unit)? = {

    }

}
