/*
 * Shows UploadDocumentFragment for the DocumentsTranslate type in ContainerActivity and checks the
 * swap control. The languages start as Chinese to English, and one tap on ivTrans exchanges the
 * source and target labels. The main looper is idled after the commit and after the click so
 * posted view updates land before the asserts.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.translate

import android.os.Looper
import androidx.core.os.bundleOf
import com.obrodex.tuzhuanzhuan.FragmentUploadDocumentBinding
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.UploadDocumentFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The document-translation upload screen, hosted by the app's ContainerActivity. */
@RunWith(RobolectricTestRunner::class)
class UploadDocumentFragmentTest {
    @Test
    fun swapTurnsSourceAndTargetLanguagesAround() {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        // The OCR type is passed as "paramTwo"; no "paramOne" is given.
        val fragment = UploadDocumentFragment().apply { arguments = bundleOf("paramTwo" to RCOcrType.DocumentsTranslate) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = fragment.binding as FragmentUploadDocumentBinding
        // The default pair before any tap.
        assertEquals("Chinese", binding.tvPreLang.text.toString())
        assertEquals("English", binding.tvPostLang.text.toString())

        binding.ivTrans.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("English", binding.tvPreLang.text.toString())
        assertEquals("Chinese", binding.tvPostLang.text.toString())
    }
}
