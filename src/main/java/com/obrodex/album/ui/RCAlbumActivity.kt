/*
 * Hosts one fragment chosen by an intent extra and relays picker results to it. Every
 * startActivity call becomes startActivityForResult with request code 1. A result under that code
 * has its checkList paths wrapped as MediaItems and handed to the fragment. The pick callback is
 * copied from AlbumHelper on create and written back on restart.
 */
package com.obrodex.album.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import com.obrodex.album.AlbumHelper
import com.obrodex.album.bean.MediaItem
import com.obrodex.frame.base.BetterBaseActivity
import com.obrodex.tuzhuanzhuan.AlbumSelectionListener

class RCAlbumActivity: BetterBaseActivity(){

    /**
     * Holds the fragment returned by createFragment so onActivityResult can reach it.
     */
    var fragment: Fragment? = null
    /**
     * Builds the fragment named by KEY_FRAGMENT_NAME. An empty key or a failed instantiation falls
     * back to ImageListFragment. Starting without extras throws.
     */
    override fun createFragment(): Fragment {

        val intent = intent
        val extras = intent.extras!!
        val key = extras.getString("KEY_FRAGMENT_NAME")
        var fragment: Fragment? = null
        if (TextUtils.isEmpty(key)) {
            fragment = ImageListFragment()
        } else {
            try {
                fragment = supportFragmentManager.fragmentFactory.instantiate(
                    classLoader,
                    key!!
                )
            } catch (e: Exception) {
            }
        }
        if (fragment == null) {
            fragment = ImageListFragment()
        }
        // The fragment receives every extra, not only the fragment name.
        fragment.arguments = extras
        this.fragment = fragment
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Kept locally so onRestart can write it back to AlbumHelper.onPickResult when the
        // activity returns to the foreground.
        onResultCallback = AlbumHelper.onPickResult
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("AlbumActivity", "AlbumActivity onDestroy() called")
    }
    override fun onRestart() {
        super.onRestart()
        AlbumHelper.onPickResult = onResultCallback
    }


    override fun startActivity(intent: Intent?) {
        // A null intent throws here. Both overloads use request code 1, which onActivityResult
        // checks.
        startActivityForResult(intent!!, 1)
    }


    override fun startActivity(
        intent: Intent?,
        options: Bundle?
    ) {
        startActivityForResult(intent!!, 1)
    }


    /**
     * Takes the activity and a list of strings. This class only stores it and restores it to
     * AlbumHelper.
     */
    var onResultCallback : ((Activity, ArrayList<String>) -> Unit)? = null
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val list = ArrayList<MediaItem>()
                    val element =
                        data.getStringArrayListExtra("checkList") ?: ArrayList()
                    element.forEach {
                        val mediaItem = MediaItem()
                        mediaItem.path = it
                        list.add(mediaItem)
                    }
                   fragment?.let {

                        (it as? AlbumSelectionListener)?.let {
                             // Delivered only when the fragment implements AlbumSelectionListener.
                             it.onCheckListChanged(list)
                        }
                    }
                }
            }
        }
    }

}
