/*
 * Binds one OCR record into a list row: it picks a thumbnail, fills in the child count, time, name
 * and type, and adapts the row controls to the holder's handlerType. The thumbnail comes from a
 * fixed bundled image for some type ordinals, from the record's cover for the rest, and from the
 * default image when neither applies. handlerType is fixed per holder, so the manager mode shows a
 * selection checkbox read from mCheckList, while the show-like modes expose a menu whose click is
 * handled by FileVhClick with the item and its position.
 */
package com.obrodex.tuzhuanzhuan

import android.text.TextUtils
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.ui.vm.HandlerType
import com.obrodex.tuzhuanzhuan.ui.vm.FileVhClick

/**
 * mCheckList is only read here, through contains, so a row shows as checked when an equal bean is
 * in the list.
 */
class OcrRecordViewHolder(
    parent: ViewGroup,
    listener: OcrRecordListener?,
    val handlerType: HandlerType,
    val mCheckList: ArrayList<RCOcrRecordBean>,
) : BaseDbViewHolder<RCOcrRecordBean, ItemOcrRecordBinding>(R.layout.item_ocr_record, parent) {

    /**
     * Starts as the listener passed in; being a var, it can be reassigned after construction.
     */
    var callback: OcrRecordListener? = listener

    override fun onBind(item: RCOcrRecordBean, position: Int, adapterPosition: Int) {
        // Fixed icons for some record types, keyed by the RCOcrType ordinal
        when (item.ocrType.ordinal) {
            // These eight ordinals always get a bundled image, even when the record has a cover;
            // for example, ordinal 25 with a cover still shows the fixed image.
            12 -> {
                // Each load shows the default image as a placeholder until the target image is
                // ready.
                Glide.with(binding.ivImage).load(R.mipmap.image_offline_residence_booklet).placeholder(R.mipmap.image_file_default).into(binding.ivImage)
            }

            13 -> {
                Glide.with(binding.ivImage).load(R.mipmap.image_offline_train_ticket).placeholder(R.mipmap.image_file_default).into(binding.ivImage)
            }
            14 -> {
                Glide.with(binding.ivImage).load(R.mipmap.image_offline_file_translate).placeholder(R.mipmap.image_file_default).into(binding.ivImage)
            }
            24 -> {
                Glide.with(binding.ivImage).load(R.mipmap.image_offline_taxi_invoice).placeholder(R.mipmap.image_file_default).into(binding.ivImage)
            }
            25 -> {
                Glide.with(binding.ivImage).load(R.mipmap.image_offline_identityc_card).placeholder(R.mipmap.image_file_default).into(binding.ivImage)
            }
            35 -> {
                Glide.with(binding.ivImage).load(R.mipmap.image_offline_condemn).placeholder(R.mipmap.image_file_default).into(binding.ivImage)
            }
            36 -> {
                Glide.with(binding.ivImage).load(R.mipmap.image_offline_bankcard).placeholder(R.mipmap.image_file_default).into(binding.ivImage)
            }
            38 -> {
                Glide.with(binding.ivImage).load(R.mipmap.image_offline_driver_license).placeholder(R.mipmap.image_file_default).into(binding.ivImage)
            }
            else -> {
                // A null or empty cover both count as missing; then four more ordinals get bundled
                // images and the rest get the default. Ordinal 26 with a non-empty cover shows the
                // cover instead.
                if (TextUtils.isEmpty(item.cover)) {
                    when (item.ocrType.ordinal) {
                        23 -> {
                            Glide.with(binding.ivImage).load(R.mipmap.image_offline_korea_arrival_card).placeholder(R.mipmap.image_file_default).into(binding.ivImage)
                        }
                        26 -> {
                            Glide.with(binding.ivImage).load(R.mipmap.image_offline_vin_code).placeholder(R.mipmap.image_file_default).into(binding.ivImage)
                        }
                        27 -> {
                            Glide.with(binding.ivImage).load(R.mipmap.image_offline_travel_card).placeholder(R.mipmap.image_file_default).into(binding.ivImage)
                        }
                        28 -> {
                            Glide.with(binding.ivImage).load(R.mipmap.image_offline_driving_license).placeholder(R.mipmap.image_file_default).into(binding.ivImage)
                        }
                        else -> {
                            // Any other type without a cover gets the default image as both image
                            // and placeholder.
                            Glide.with(binding.ivImage).load(R.mipmap.image_file_default).placeholder(R.mipmap.image_file_default).into(binding.ivImage)
                        }
                    }
                } else {
                    // A non-empty cover string is handed to Glide as it is, and Glide decides how
                    // to load it.
                    Glide.with(binding.ivImage).load(item.cover).placeholder(R.mipmap.image_file_default).into(binding.ivImage)
                }
            }
        }
        // Conversion, translation, audio and video types count their children as files; all other
        // types count them as pictures. For example, childSize 3 with Pdf2Word gives 3个文件, and
        // with a type not listed here it gives 3张图.
        if (item.ocrType == RCOcrType.Pdf2PPT
            || item.ocrType == RCOcrType.Pdf2Word
            || item.ocrType == RCOcrType.Pdf2Excel
            || item.ocrType == RCOcrType.Pdf2Txt
            || item.ocrType == RCOcrType.Pdf2Html
            || item.ocrType == RCOcrType.Word2Pdf
            || item.ocrType == RCOcrType.Ppt2Pdf
            || item.ocrType == RCOcrType.Excel2Pdf
            || item.ocrType == RCOcrType.DocumentsTranslate
            || item.ocrType == RCOcrType.ImportAudio2Text
            || item.ocrType == RCOcrType.VideoVoice2Text
            || item.ocrType == RCOcrType.ImportAudio2Translate
            || item.ocrType == RCOcrType.VideoVoiceTranslate
            || item.ocrType == RCOcrType.PdfMerge
            || item.ocrType == RCOcrType.PdfSplit
            || item.ocrType == RCOcrType.PdfDecryption
            || item.ocrType == RCOcrType.VoiceTranslate
            || item.ocrType == RCOcrType.SimultaneousInterpretation
        ) {
            binding.tvCount.text = "${item.childSize}个文件"
        } else {
            binding.tvCount.text = "${item.childSize}张图"
        }
        // createTime is passed unchanged to LocalHelper for display formatting.
        binding.tvTime.text = LocalHelper.formatDateTime(item.createTime)
        binding.tvName.text = item.recordName
        // Menu and checkbox are exclusive: MANAGER shows only the checkbox, and every other mode
        // shows only the menu.
        binding.btnMenu.setVisibleOrGone(handlerType != HandlerType.MANAGER)
        binding.btnCheck.setVisibleOrGone(handlerType == HandlerType.MANAGER)
        // Only SHOW, NONE and NULL attach a menu click action; COPY and the other non-manager
        // modes show the menu without setting one here.
        if (handlerType == HandlerType.SHOW || handlerType == HandlerType.NONE || handlerType == HandlerType.NULL) {
            binding.btnMenu.setClickAction(
                FileVhClick(
                    this,
                    item,
                    position
                )
            )
        }
        if (handlerType == HandlerType.MANAGER) {
            // Selection is recomputed on every bind, so a reused row reflects the current list and
            // not its previous record.
            binding.btnCheck.isSelected = mCheckList.contains(item)
        }
        // COPY dims the row and disables the action. MANAGER and any other type leave viewAlpha
        // and btnAction as they were.
        when (handlerType) {
            // Every branch writes tvType the same way; the modes differ only in viewAlpha
            // visibility and btnAction's enabled state.
            HandlerType.SHOW -> {
                binding.viewAlpha.setVisibleOrGone(false)
                binding.btnAction.isEnabled = true
                binding.tvType.text = item.ocrType.des
            }

            HandlerType.NONE -> {
                binding.viewAlpha.setVisibleOrGone(false)
                binding.btnAction.isEnabled = true
                binding.tvType.text = item.ocrType.des
            }

            HandlerType.NULL -> {
                binding.viewAlpha.setVisibleOrGone(false)
                binding.btnAction.isEnabled = true
                binding.tvType.text = item.ocrType.des
            }

            HandlerType.COPY -> {
                binding.viewAlpha.setVisibleOrGone(true)
                binding.btnAction.isEnabled = false
                binding.tvType.text = item.ocrType.des
            }

            HandlerType.MANAGER -> {
                binding.tvType.text = item.ocrType.des
            }

            else -> {
                binding.tvType.text = item.ocrType.des
            }
        }
    }
}
