/*
 * Exposes a single mutable observable Boolean flag and nothing else.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TestVm : ViewModel() {
    val flagData = MutableLiveData<Boolean>()
}
