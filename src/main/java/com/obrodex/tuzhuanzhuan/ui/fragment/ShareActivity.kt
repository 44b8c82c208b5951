/*
 * Hosts a ShareFragment as a bottom-anchored page that closes when the user touches outside it.
 * The fragment receives the launching intent's extras as its arguments.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/app/share")
@AndroidEntryPoint
class ShareActivity: Hilt_ShareActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 触摸页面外关闭页面
        setFinishOnTouchOutside(true)
    }
    
    /**
     * Runs on every start, so bottom gravity is set again each time the page becomes visible.
     */
    override fun onStart() {
        super.onStart()
        /*
        * 设置页面显示在底部位置
        * */
        window.setGravity(Gravity.BOTTOM)
    }
    
    override fun createFragment(): Fragment {
        val intent = intent
        val bundle = intent.extras
        return ShareFragment().also { 
            // The launch extras are passed straight through, so the fragment reads the same keys
            // the route was built with; null extras leave it without arguments.
            it.arguments = bundle
        }
    }
}
