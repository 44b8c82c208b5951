/*
 * A PDF preview view model that adds nothing to PDFViewModel and only passes both repositories to
 * it.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.ui.viewmodel.PDFViewModel

class PDFPreviewViewModel(
    mLocalRepository: RecordRepository,
    mOcrRepository: OcrService,
) : PDFViewModel(mLocalRepository, mOcrRepository)
