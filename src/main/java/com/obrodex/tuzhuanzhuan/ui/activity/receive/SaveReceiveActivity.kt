/*
 * Stores the imported path in GlobalHolder with an empty second field, starts SplashActivity, and
 * then finishes itself.
 */
package com.obrodex.tuzhuanzhuan.ui.activity.receive

import android.content.Intent
import com.obrodex.tuzhuanzhuan.GlobalHolder
import com.obrodex.tuzhuanzhuan.SavedFileInfo
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity

class SaveReceiveActivity : BaseReceiveActivity() {
    override fun onPathReady(path: String) {
        GlobalHolder.instance = SavedFileInfo(path, "")
        startActivity(Intent(this@SaveReceiveActivity, SplashActivity::class.java))
        finish()

    }

}
