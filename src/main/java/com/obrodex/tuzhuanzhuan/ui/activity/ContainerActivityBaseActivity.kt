/*
 * An empty open subclass of BetterBaseActivity, used as the scanner's Hilt base class.
 */
package com.obrodex.tuzhuanzhuan.ui.activity

import com.obrodex.frame.base.BetterBaseActivity

open class ContainerActivityBaseActivity : BetterBaseActivity() {

}
