/*
 * Adds nothing to RecordViewModel; it only passes the repository to its constructor.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel

class TicketViewModel(localRepository: RecordRepository) :
    RecordViewModel(localRepository)
