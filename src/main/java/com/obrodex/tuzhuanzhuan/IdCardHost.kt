/*
 * Grid adapter for document-type tiles that binds each RCOcrType to a title, an icon and a click
 * target, while the companion functions handle navigation. The PagersTicketAdd tile shows an add
 * glyph and starts ID-card OCR through the permission-checking router. Every other type logs a
 * labelled click event and then opens the ID list for that type. Tapping the empty-state view also
 * starts ID-card OCR.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.fenvalix.adapter.BaseViewHolder
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.router.RouterUtils

class IdCardHost(val activity: AppCompatActivity) : BaseBindingAdapter<RCOcrType, ItemIdCardBinding>(R.layout.item_id_card) {
  init {
    enable()
  }

  companion object {
    /**
     * This always opens the ID-card front side, whichever tile or empty view called it.
     */
    fun openPapersIdCard(host: IdCardHost) {
      RouterUtils.openOcrWithPermission(host.activity, RCOcrType.PapersIdForeground)
    }

    fun openIdListByType(host: IdCardHost, type: RCOcrType) {
      // Both ID-card sides share one event label, and types with no label go to the else branch.
      SensorsHelper.trackClick("文档页", name = when (type) {
        RCOcrType.PapersIdBackground, RCOcrType.PapersIdForeground -> "身份证"
        RCOcrType.PagersPassport -> "护照"
        RCOcrType.PagersDriver -> "驾驶证"
        RCOcrType.PagersBusiness -> "营业执照"
        RCOcrType.PagersBankCard -> "银行卡"
        RCOcrType.PagersDriving -> "行驶证"
        else -> ""
      })
      // The type goes in as a serializable extra under the key ocrType, so the list screen can
      // read it back.
      Router.build("/app/idList").withSerializable("ocrType", type).navigation(host.activity)
    }
  }

  override fun onBind(binding: ItemIdCardBinding, data: RCOcrType, position: Int, payloadsPosition: Int) {
    binding.tvTitle.text = data.des
    if (data == RCOcrType.PagersTicketAdd) {
      binding.ivIcon.setVisibleOrGone(false)
      binding.ivAdd.setVisibleOrGone(true)
      binding.tvTitle.setTextColor(Color.parseColor("#A1A6B3"))
      // The root and the shadow views both get the same handler, so a tap on either one does the
      // same thing.
      binding.root.onSafeClick {
        openPapersIdCard(this@IdCardHost)
      }
      binding.shadow.onSafeClick { openPapersIdCard(this@IdCardHost) }
    } else {
      binding.ivIcon.setVisibleOrGone(true)
      binding.ivAdd.setVisibleOrGone(false)
      binding.ivIcon.setImageResource(data.icon)
      binding.tvTitle.setTextColor(Color.parseColor("#303741"))
      binding.root.onSafeClick {
        openIdListByType(this@IdCardHost, data)
      }
      binding.shadow.onSafeClick { openIdListByType(this@IdCardHost, data) }
    }
  }

  override fun onCreateEmptyViewHolder(parent: ViewGroup): BaseViewHolder<PlaceholderItem>? {
    return object : BaseDbViewHolder<PlaceholderItem, EmptyIdCardBinding>(R.layout.empty_id_card, parent) {
      override fun onBind(data: PlaceholderItem, position: Int, payloadsPosition: Int) {
        binding.root.onSafeClick {
          openPapersIdCard(this@IdCardHost)
        }
      }
    }
  }
}
