package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.TranslationService
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel

class TicketViewModel(localRepository: TranslationService) :
    RecordViewModel(localRepository) {
    /**
     * Keeps its own private reference to the repository also passed to RecordViewModel.
     */
    private val localRepository: TranslationService = localRepository
}
