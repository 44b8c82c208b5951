/*
 * A RecordViewModel subtype that only forwards its repository to the base class.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel

class PagesViewModel(localRepository: RecordRepository) : RecordViewModel(localRepository)
