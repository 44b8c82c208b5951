package com.obrodex.frame.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base of the app's activities: shows the fragment that createFragment() gives (by default the routed fragment
 * whose path the pretreatment put in KEY_FRAGMENT_NAME, with the extras as its arguments), then runs initData().
 */
open class BetterBaseActivity : AppCompatActivity() {

    /** the hosted fragment; subclasses with a fixed screen override it */
    open val homeFragment: Fragment?
        get() = routedFragment()

    open fun createFragment(): Fragment? = homeFragment

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            createFragment()?.let {
                supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commitNow()
            }
        }
        initData()
    }

    /** The hosted fragment handles the back press first. */
    override fun onBackPressed() {
        val hosted = supportFragmentManager.findFragmentById(android.R.id.content)
        if ((hosted as? BetterBaseFragment)?.handleBackPressed() == true) return
        super.onBackPressed()
    }

    /** The result of a page opened through this activity with a request code (a route's navigation) goes to the
     *  hosted fragment, which asked for it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(android.R.id.content)?.onActivityResult(requestCode, resultCode, data)
    }

    /** Builds the fragment of the route in KEY_FRAGMENT_NAME without navigating again: the pretreatment would
     *  send a fragment route back to this container. */
    fun routedFragment(): Fragment? {
        val path = intent?.getStringExtra(KEY_FRAGMENT_NAME)
        if (TextUtils.isEmpty(path)) return null
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
        val fragment = postcard.destination.getConstructor().newInstance() as Fragment
        fragment.arguments = intent.extras
        return fragment
    }

    companion object {
        const val KEY_FRAGMENT_NAME = "KEY_FRAGMENT_NAME"
    }
}
