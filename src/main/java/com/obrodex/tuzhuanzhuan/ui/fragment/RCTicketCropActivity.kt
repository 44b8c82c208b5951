/*
 * Hosts one TicketCropFragment built from the launching intent's extras. When a new intent is
 * delivered, the activity updates that same fragment's record and result list and rebuilds its
 * pager, rather than creating a new fragment.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * 描述  预览裁剪 activity
 *      由于需要进行多次裁剪 TicketCropFragment 需要复用的情况，难免会出现需要重新替换内部数据的情况
 *
 */
@Route(path = "/app/crop")
@AndroidEntryPoint
class RCTicketCropActivity : BaseTicketCropActivityTemplet() {


    /**
     * Lazy, so the fragment is created once, from the extras of the intent current on first
     * access; later intents do not replace its arguments.
     */
    private val ticketFragment: TicketCropFragment by lazy {
        val intent = intent
        TicketCropFragment().apply {
            arguments = intent.extras
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val record = intent.getParcelableExtra<RCOcrRecordBean>("record")
        // A missing list becomes empty, so dataList is never set to null.
        val resultList = intent.getParcelableArrayListExtra<RCOcrResultBean>("resultList") ?: arrayListOf<RCOcrResultBean>()
        ticketFragment.fromCamera = false
        ticketFragment.record = record
        ticketFragment.dataList = resultList
        // Runs after all fields are set, so the pager is rebuilt from the new data.
        ticketFragment.setupViewPager()
    }

    override fun getTicketFragment(): Fragment {
        return ticketFragment
    }

}
