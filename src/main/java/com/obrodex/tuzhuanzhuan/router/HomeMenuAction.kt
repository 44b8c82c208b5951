/*
 * Turns a tap on a home menu entry into an action: usually navigation, a file picker with a
 * follow-up action, or an event. invoke first chooses between two dispatch tables. When the entry
 * has no ocrType, it goes by the menu id. Otherwise it goes by the ocrType. Most branches build a
 * Router path with one extra. Picker branches hand RouterUtils an action object bound to the same
 * activity, which receives the chosen files. The QR code branch first checks VIP status, free
 * quota and the camera permission. toFunctionBlock exposes the class as a plain () -> Unit for use
 * as a click handler.
 */
package com.obrodex.tuzhuanzhuan.router

import com.obrodex.tuzhuanzhuan.R
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.hd.trans.ui.activity.SimulHomeActivity
import com.hd.trans.ui.activity.VoiceHomeActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.PermissionDialog
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.HomeMenu
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.listener.TranslateLimitListener
import com.obrodex.tuzhuanzhuan.utils.PermissionHelperShowPermissionDescriptionDialog

/**
 * Holds only the menu and the activity. Nothing runs at construction, and each invoke reads
 * homeMenu again, so the same instance can be run repeatedly.
 */
class HomeMenuAction(private val homeMenu: HomeMenu, private val activity: AppCompatActivity) :
    () -> Unit {
    override fun invoke() {
        // ocrType takes precedence: the menu id is consulted only when ocrType is null, so an
        // entry with both set always takes the ocrType branch.
        if (homeMenu.ocrType == null) {
            // This when has no else, so an id not listed here makes the tap do nothing.
            when (homeMenu.id) {
                R.id.menu_common_id_photo -> {
                    // The four /app/idPhotoSpecs branches differ only in paramOne: 0 here, 1 for
                    // passport/visa, 2 for exam and 3 for other ID photos.
                    Router.build("/app/idPhotoSpecs").withInt("paramOne", 0).navigation(activity)
                }
                R.id.menu_import_image_ocr -> {
                    // 30 is passed positionally, and the ExportImageForScanAction for this
                    // activity is passed as func.
                    RouterUtils.selectPhotoWithPermission(
                        activity,
                        30,
                        func = ExportImageForScanAction(activity)
                    )
                }
                // These ten tool ids share one route and send the whole HomeMenu as a parcelable.
                // The target therefore tells them apart from that object, not from a separate key.
                R.id.toolsCompress, R.id.toolsTrans, R.id.toolsCount, R.id.toolsAudio,
                R.id.toolsWorldFile, R.id.toolsScan, R.id.toolsRecommendApp, R.id.toolsOcr, R.id.toolsFixImage, R.id.toolsHeadshot -> {
                    Router.build("/app/kitOrRecommendApp")
                        .withParcelable("homeMenu", homeMenu)
                        .navigation(activity)
                }
                R.id.menu_more_tools -> {
                    // Does not navigate: it posts RCEvent.Home2Tools on the "KEY_TO_TOOLS"
                    // channel, and the tab switch is left to whatever observes that key.
                    LiveEventBus.get<Any>("KEY_TO_TOOLS").post(RCEvent.Home2Tools)
                }
                R.id.menu_heic_convert -> {
                    // The HEIC, JPEG and PNG pickers each start from a fresh empty list, paired
                    // with the converter for that format.
                    RouterUtils.selectHeicPhotos(activity, arrayListOf(), HeicConvertAction(activity))
                }
                R.id.menu_jpg_to_png -> {
                    RouterUtils.selectJpegPhotos(activity, arrayListOf(), JpgToPngAction(activity))
                }
                R.id.menu_png_to_jpg -> {
                    RouterUtils.selectPngPhotos(activity, arrayListOf(), PngToJpgAction(activity))
                }
                R.id.menu_raw_convert -> {
                    RouterUtils.selectRawFilesWithTrack(activity, func = RawConvertAction(activity))
                }
                // These three ids share MultiImageConvertAction, and homeMenu is passed so the callback knows
                // which entry started it.
                R.id.menu_resize_images, R.id.xc_image2Word, R.id.image2word -> {
                    RouterUtils.selectPhotoList(activity, exportCallback = MultiImageConvertAction(activity, homeMenu))
                }
                R.id.mb_crop, R.id.menu_compress_image -> {
                    // mode = 1 is shared by crop, compress and both watermark entries, unlike the
                    // multi-image branch above, which uses the default. SingleImageConvertAction
                    // also gets homeMenu, so it can tell crop from compress.
                    RouterUtils.selectPhotoList(activity, mode = 1, exportCallback = SingleImageConvertAction(activity, homeMenu))
                }
                R.id.menu_add_watermark -> {
                    RouterUtils.selectPhotoList(activity, mode = 1, exportCallback = AddWatermarkAction(activity))
                }
                R.id.menu_remove_watermark -> {
                    RouterUtils.selectPhotoList(activity, mode = 1, exportCallback = RemoveWatermarkAction(activity))
                }
                R.id.menu_passport_visa_photo -> {
                    Router.build("/app/idPhotoSpecs").withInt("paramOne", 1).navigation(activity)
                }
                R.id.menu_exam_photo -> {
                    Router.build("/app/idPhotoSpecs").withInt("paramOne", 2).navigation(activity)
                }
                R.id.menu_other_id_photo -> {
                    Router.build("/app/idPhotoSpecs").withInt("paramOne", 3).navigation(activity)
                }
                R.id.menu_cet_photo -> {
                    // These four sizes have no ocrType, so they reach the OCR flow through their
                    // id, each with its own RCOcrType and true.
                    RouterUtils.openOcrWithoutTrack(activity, RCOcrType.IdPhotoCET, true)
                }
                R.id.menu_two_inch_photo -> {
                    RouterUtils.openOcrWithoutTrack(activity, RCOcrType.IdPhotoTwoInch, true)
                }
                R.id.menu_one_inch_photo -> {
                    RouterUtils.openOcrWithoutTrack(activity, RCOcrType.IdPhotoOneInch, true)
                }
                R.id.menu_resume_photo -> {
                    RouterUtils.openOcrWithoutTrack(activity, RCOcrType.IdPhotoResume, true)
                }
                R.id.menu_text_translate -> {
                    Router.build("/app/textTranslate").navigation(activity)
                }
                R.id.menu_any_size_id_photo -> {
                    Router.build("/app/setIdPhotoSpec").navigation(activity)
                }
                R.id.menu_more_tools_2, R.id.menu_pdf_tools_2, R.id.menu_recognition_tools, R.id.menu_scan_tools -> {
                    // Gives R.id.menu_pdf_tools_2→2, R.id.menu_recognition_tools→0 and R.id.menu_scan_tools→1, while R.id.menu_more_tools_2 falls to
                    // else and sends -1.
                    val title = when (homeMenu.id) {
                        R.id.menu_pdf_tools_2 -> 2
                        R.id.menu_recognition_tools -> 0
                        R.id.menu_scan_tools -> 1
                        else -> -1
                    }
                    // All four ids share this route and differ only in the title int.
                    Router.build("/app/homeToolsFragmentMore")
                        .withInt("title", title)
                        .navigation(activity)
                }
            }
        } else {
            // The branches below use homeMenu.ocrType!!, which relies on the null check above.
            when (homeMenu.ocrType) {
                RCOcrType.SimultaneousInterpretation -> {
                    // Both interpretation screens get TranslateLimitListener.instance as it
                    // is read at tap time.
                    SimulHomeActivity.open(
                        activity,
                        TranslateLimitListener.instance
                    )
                }
                RCOcrType.VoiceTranslate -> {
                    VoiceHomeActivity.open(
                        activity,
                        TranslateLimitListener.instance
                    )
                }
                RCOcrType.PdfMerge -> {
                    Router.build("/app/mergePdf").navigation(activity)
                }
                RCOcrType.PdfDecryption, RCOcrType.PdfSplit, RCOcrType.PdfExtractImage, RCOcrType.PdfWatermark, RCOcrType.PdfSign,
                RCOcrType.PdfCompress, RCOcrType.PdfEncrypt, RCOcrType.PdfDirection, RCOcrType.PdfSize,
                RCOcrType.Pdf2Word, RCOcrType.Pdf2Excel, RCOcrType.Pdf2PPT, RCOcrType.Pdf2Image, RCOcrType.Pdf2Txt, RCOcrType.Pdf2Html, RCOcrType.Word2Pdf, RCOcrType.Ppt2Pdf, RCOcrType.Excel2Pdf -> {
                    // Every PDF and Office conversion type listed shares one scan-file entry
                    // point; the type itself selects the conversion.
                    RouterUtils.openScanFile(activity,homeMenu.ocrType!!)
                }
                RCOcrType.DocumentsTranslate, RCOcrType.ImportAudio2Text, RCOcrType.VideoVoice2Text, RCOcrType.ImportAudio2Translate, RCOcrType.VideoVoiceTranslate -> {
                    // Document, imported audio and video-voice types share one upload screen, with
                    // the type sent as a Serializable under paramTwo.
                    Router.build("/app/uploadDoc2Translate").withSerializable("paramTwo", homeMenu.ocrType!!).navigation(
                        activity
                    )
                }
                RCOcrType.ConstructionSiteCommonCount -> {
                    // The three counting types map to paramOne 0, 1 and 2 on the same route.
                    Router.build("/app/imageCountModels").withInt("paramOne", 0).navigation(activity)
                }
                RCOcrType.CommonLifeCount -> {
                    Router.build("/app/imageCountModels").withInt("paramOne", 1).navigation(activity)
                }
                RCOcrType.GeneralStatistics -> {
                    Router.build("/app/imageCountModels").withInt("paramOne", 2).navigation(activity)
                }
                RCOcrType.CreateQRCode -> {
                    Router.build("/app/createQRCode").navigation(activity)
                }
                RCOcrType.QRCodeRecognize->{
                    // Non-VIP users without a free quota are sent to the cashier page first
                    if (!AppPreferences.userInfo.isVip() && !Config.isFreeAvailable(homeMenu.ocrType!!)) {
                        // StringConstants is shared static state read elsewhere. first is set to
                        // this type's title and second is cleared, while third is left as it was
                        // and sent with the tracking call.
                        StringConstants.first = AppUtils.getOcrTypeTitle(homeMenu.ocrType!!)
                        StringConstants.second = ""
                        if (!TextUtils.isEmpty(StringConstants.first)) {
                            SensorsHelper.instance.trackCashier("页面收银台", StringConstants.first, StringConstants.third)
                        }
                        Router.build("/app/vip").navigation(activity)
                    } else {
                        // Scan directly when the camera permission is already granted, otherwise ask for it
                        val permissions = arrayOf("android.permission.CAMERA")
                        // all() requires every permission in the array; with a single entry, this
                        // is one camera check.
                        val granted = permissions.all {
                            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
                        }
                        if (granted) {
                            ScanQRCodeAction.invoke()
                        } else {
                            // The scan is not started here. ScanQRCodeAction is given to the
                            // description-dialog helper instead, together with the same permission
                            // array.
                            PermissionDialog(
                                activity,
                                permissions,
                                false,
                                PermissionHelperShowPermissionDescriptionDialog(activity, ScanQRCodeAction, permissions, null),
                                null
                            ).show()
                        }
                    }
                }
                RCOcrType.PaintBlackAndWhitePhoto,RCOcrType.PhotoZoomPro,RCOcrType.FuzzyFaceRepair,RCOcrType.OldPhotoRepair->{
                    // The four photo-repair types share one processing home, with the type sent
                    // under paramOne.
                    Router.build("/app/pictureProcessingHome").withSerializable("paramOne", homeMenu.ocrType!!).navigation(activity)
                }
                else -> {
                    // Any ocrType not matched above, including types added later, falls back to
                    // the OCR flow through openOcrWithPermission.
                    RouterUtils.openOcrWithPermission(activity, homeMenu.ocrType!!)
                }
            }
        }
    }

}

/** the action a tap on this home menu entry runs */
fun HomeMenu.toFunctionBlock(activity: AppCompatActivity): () -> Unit = HomeMenuAction(this, activity)
