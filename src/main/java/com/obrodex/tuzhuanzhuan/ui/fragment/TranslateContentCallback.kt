/*
 * Callback that writes a received translation string into the given fragment's translation text
 * view.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.TranslationResultBinding

class TranslateContentCallback(private val fragment: RCTranslationResultFragment) : (String) -> Unit{
    override fun invoke(translation: String) {
        (fragment.binding as TranslationResultBinding).tvTranslation.text = translation
    }
}
