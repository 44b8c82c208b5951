/*
 * Base activity that registers one activity-result launcher per instance and stores it in
 * resultLauncher.
 */
package com.obrodex.frame.base

import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.tuzhuanzhuan.LauncherResultCallback

open class BaseActivity : AppCompatActivity() {

    var resultLauncher =  ActivityResultLauncher()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultLauncher.let {
            Log.d("ActivityResultLauncher", "onActivityCreate() called1")
            // Registered in onCreate because AndroidX requires this before the STARTED state. The
            // launcher stays uninitialized until this runs.
            it.launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherResultCallback(resultLauncher) )
        }

    }

}
