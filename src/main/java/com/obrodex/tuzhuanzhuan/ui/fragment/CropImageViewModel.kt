/*
 * Declares a BaseViewModel subclass that only holds a replaceable RecordRepository.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.RecordRepository

class CropImageViewModel(
   var mLocalRepository: RecordRepository) : BaseViewModel()
