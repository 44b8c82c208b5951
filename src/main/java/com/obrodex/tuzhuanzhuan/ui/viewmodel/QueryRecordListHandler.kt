/*
 * Works as a one-argument callback that takes a loaded record list, null entries included, and
 * publishes it to the view model.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

/**
 * 查询记录列表成功回调，更新 [RecordViewModel.recordListData]。
 */
internal class QueryRecordListHandler(
    private val viewModel: RecordViewModel
) : Function1<List<RCOcrRecordBean?>, Unit> {

    override fun invoke(list: List<RCOcrRecordBean?>) {
        // Replaces the whole list on each call rather than merging with earlier results.
        viewModel.recordListData.value = list
    }
}
