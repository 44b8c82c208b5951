/*
 * A separate RecordViewModel subtype with no added members, which RCFolderFragment obtains through
 * activityViewModels.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel

class RCFolderRecordViewModel(mLocalRepository: RecordRepository) :
    RecordViewModel(mLocalRepository)
