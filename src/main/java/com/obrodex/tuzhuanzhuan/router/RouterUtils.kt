/*
 * Gathers the app's screen navigation and media-picking entry points in one object. Most methods
 * build a Router request for a fixed path, attach a record or options as extras, and call
 * navigation. The picking and OCR entry points do not navigate themselves: they pack their
 * arguments into callback objects and pass those to PermissionHelper. openRecordByType ties the
 * preview openers together by branching on the ordinal of the record's RCOcrType, and
 * openVipCenter and openOcrWithPermission write shared static state before they act.
 */
package com.obrodex.tuzhuanzhuan.router

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.album.MimeType
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.ListUtils
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordConstant
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper

/**
 * 自定义路由跳转类
 */
object RouterUtils {
    /**
     * 跳转到翻译结果页
     * @param path 记录 RCOcrRecordBean
     */
    fun toTranslationResult(
        context: Context,
        path: RCOcrRecordBean,
        fromOcrResult: Boolean = false,
        fromMainProcess: Boolean = false,
        idList: ArrayList<String> = arrayListOf<String>()
    ) {
        // The record and the fromOcrResult flag are attached by ConcatUtils.withLiteBean under the
        // keys passed here, while fromMainProcess and idList are set directly; idList defaults to
        // an empty list, never null.
        Router.build("/app/translationResult").apply {
            ConcatUtils.withLiteBean(path, this, "paramOne", "fromOcrResult", fromOcrResult)
            withBoolean("fromMainProcess", fromMainProcess)
                .withStringArrayList("idList", idList)
        }.navigation(context)
    }

    /**
     * Every picking variant below ends up here; it only bundles its arguments into a
     * ToSelectPhotoLambda for PermissionHelper.requestStorage, so func is never called from this
     * method itself. mimeTypes and disableMimeTypes default to null, and each wrapper in this
     * object sets at most one of them.
     */
    fun selectPhotoWithPermission(
        activity: AppCompatActivity,
        maxLimit: Int,
        checkList: ArrayList<String> = arrayListOf(),
        mediaSorting:Int = 1,
        useForScan:Boolean = false,
        mimeTypes: ArrayList<MimeType>? = null,
        disableMimeTypes: ArrayList<MimeType>? = null,
        func: (activity: Activity, selectList: ArrayList<String>) -> Unit
    ) {
        PermissionHelper.requestStorage(
            activity,
            ToSelectPhotoLambda(maxLimit,activity, checkList, mediaSorting, useForScan, mimeTypes, disableMimeTypes, func),
        )
    }

    /** picks up to maxCount images of the usual formats (JPEG, PNG, HEIC) */
    fun selectPhotoList(
        activity: AppCompatActivity,
        maxCount: Int = 9,
        mode: Int = 0,
        exportCallback: (activity: Activity, selectList: ArrayList<String>) -> Unit
    ) {
        // mode 1 picks a single image
        selectPhotoWithPermission(activity, if (mode == 1) 1 else maxCount, func = exportCallback)
    }

    /** picks one video (ToSelectVideoLambda) and hands its path on */
    fun toSelectVideo(activity: AppCompatActivity, onResult: ((result: String) -> Unit)?) {
        // Same pattern as photo picking: onResult may be null and is passed unchanged to
        // ToSelectVideoLambda.
        PermissionHelper.requestStorage(activity, ToSelectVideoLambda(activity, onResult))
    }

    /**
     * 跳转到收银台
     * @param entrance 入口
     * @param vipType 收银台类型
     */
    fun openVipCenter(context: Context, entrance: String = "", vipType: Int = 1) {
        // The entrance is stored in shared StringConstants and second is reset, so later readers
        // see this call's entrance rather than a previous one.
        StringConstants.first = entrance
        StringConstants.second = ""
        val title = "页面收银台"
        if (!TextUtils.isEmpty(StringConstants.first)) {
            // Sent only when an entrance was given; third is not assigned here, so the event
            // carries whatever an earlier caller left in it.
            SensorsHelper.instance.trackCashier(title, StringConstants.first, StringConstants.third)
        }
        // vipType picks the route: for example 3 opens /app/vipTwoYear, while 1 (the default) and
        // any value outside 2..4 fall through to /app/vip.
        Router.build(
            when (vipType) {
                2 -> "/app/vipBlueForever"
                3 -> "/app/vipTwoYear"
                4 -> "/app/vipNewUser"
                else -> "/app/vip"
            }
        ).navigation(context)
    }

    fun selectPngPhotos(
        activity: AppCompatActivity,
        checkList: ArrayList<String>,
        func: (activity: Activity, selectList: ArrayList<String>) -> Unit
    ) {
        // The PNG, JPEG and HEIC pickers differ only in the one MIME type they allow; each caps
        // the selection at 9, sets useForScan and keeps mediaSorting at its default of 1.
        selectPhotoWithPermission(
            activity,
            9,
            checkList,
            useForScan = true,
            mimeTypes = ListUtils.toArrayList(arrayOf(MimeType.PNG)),
            func = func
        )
    }

    fun selectJpegPhotos(
        activity: AppCompatActivity,
        checkList: ArrayList<String>,
        func: (activity: Activity, selectList: ArrayList<String>) -> Unit
    ) {
        selectPhotoWithPermission(
            activity,
            9,
            checkList,
            useForScan = true,
            mimeTypes = ListUtils.toArrayList(arrayOf(MimeType.JPEG)),
            func = func
        )
    }

    fun selectHeicPhotos(
        activity: AppCompatActivity,
        checkList: ArrayList<String>,
        func: (activity: Activity, selectList: ArrayList<String>) -> Unit
    ) {
        selectPhotoWithPermission(
            activity,
            9,
            checkList,
            useForScan = true,
            mimeTypes = ListUtils.toArrayList(arrayOf(MimeType.HEIC)),
            func = func
        )
    }

    fun selectRawPhotos(
        activity: AppCompatActivity,
        checkList: ArrayList<String> = arrayListOf(),
        maxLimit: Int = 9,
        func: (activity: Activity, selectList: ArrayList<String>) -> Unit
    ) {
        // The 21 raw camera formats go in as disableMimeTypes here, whereas
        // selectRawFilesWithTrack passes the same list as mimeTypes; maxLimit defaults to 9 and
        // checkList to an empty list.
        selectPhotoWithPermission(
            activity,
            maxLimit,
            checkList,
            useForScan = true,
            disableMimeTypes = ListUtils.toArrayList(
                arrayOf(
                    MimeType.ARW,
                    MimeType.RW2,
                    MimeType.CR2,
                    MimeType.CRW,
                    MimeType.DCR,
                    MimeType.DNG,
                    MimeType.DNG2,
                    MimeType.DNG3,
                    MimeType.ERF,
                    MimeType.K25,
                    MimeType.KDC,
                    MimeType.MRW,
                    MimeType.NEF,
                    MimeType.ORF,
                    MimeType.PEF,
                    MimeType.RAF,
                    MimeType.RAW,
                    MimeType.RAW2,
                    MimeType.SR2,
                    MimeType.SRF,
                    MimeType.X3F
                )
            ),
            func = func
        )
    }

    /**
     * Allows a single file (maxLimit 1), with the raw formats below passed as the allowed
     * mimeTypes.
     */
    fun selectRawFilesWithTrack(activity: AppCompatActivity,checkList: ArrayList<String> = arrayListOf(),ocrType: RCOcrType = RCOcrType.RAWTurningOther,func: (activity: Activity, selectList: ArrayList<String>) -> Unit) {
        selectPhotoWithPermission(activity, 1, checkList = checkList, useForScan = true, mimeTypes = ListUtils.toArrayList(arrayOf(
            MimeType.ARW,
            MimeType.RW2,
            MimeType.CR2,
            MimeType.CRW,
            MimeType.DCR,
            MimeType.DNG,
            MimeType.DNG2,
            MimeType.DNG3,
            MimeType.ERF,
            MimeType.K25,
            MimeType.KDC,
            MimeType.MRW,
            MimeType.NEF,
            MimeType.ORF,
            MimeType.PEF,
            MimeType.RAF,
            MimeType.RAW,
            MimeType.RAW2,
            MimeType.SR2,
            MimeType.SRF,
            MimeType.X3F
        )), func = func)
        // Tracked unconditionally after the request call, whether or not a file ends up selected;
        // the view name ends in the des of ocrType, which is RAWTurningOther by default.
        SensorsHelper.instance.trackView(name = "选择文件-${ocrType.des}")
    }

    fun openRecordByType(context: Context, recordBean: RCOcrRecordBean) {

        // Only FILE records are routed; any other recordType returns without navigating.
        if (recordBean.recordType != RCRecordType.FILE) {
            return
        }
        // 按 RCOcrType 的声明顺序（ordinal）分支
        when (recordBean.ocrType.ordinal) {
            // Ordinals are declaration positions in RCOcrType, so inserting or reordering its
            // constants changes which page a record opens. Example: a type with ordinal 25 falls
            // in 23..28 and opens the decrypted quick result. Ordinals in no branch, such as 16,
            // 52, 57, 40..48 or 67..69, reach else and do nothing.
            0, 1, 12, 13, 14, in 23..28, 35, in 63..66 -> {
                openDecryptedQuickResult(context, recordBean)
            }

            2, in 17..22, 50, 51 -> {
                // Preview mode is on, and the record's own type is forwarded instead of the
                // UniversalRecognition default.
                openOcrResult(context, recordBean, preview = true, ocrType = recordBean.ocrType)
            }

            3, in 58..62 -> {
                openMultipleImageOcr(context, recordBean, false)
            }

            in 4..10 -> {
                // No image list is passed, so the ticket page gets only the record with
                // fileLibraryEntry set.
                openTicket(context, recordBean, fileLibraryEntry = true)
            }

            11, 38, 39 -> {
                // Relies on the defaults: fromOcrResult and fromMainProcess false, empty idList.
                toTranslationResult(context, recordBean)
            }

            // Ordinal 15 is gated: VIP users get the PDF image preview, and everyone else is sent
            // to the cashier with this entrance and the default vipType 1.
            15 ->
            {if (AppPreferences.userInfo.isVip()) openPdfImagePreview(context, recordBean, false) else
            openVipCenter(context, "图片转word")}

            in 29..34 -> {
                openPdfImagePreview(context, recordBean, false)
            }

            36, 37 -> {
                openOfficePreview(context, recordBean, false)
            }

            49, in 70..79 -> {
                // backToHome is true here, while every other opener called from this method gets
                // false.
                openImageCountPreview(context, recordBean, true)
            }

            53, 54, 56 -> {
                openPictureResultPreview(context, recordBean)
            }

            55 -> {
                openEnlargedPhotoPreview(context, recordBean)
            }

            in 80..88 -> {
                // A record with exactly one child opens the single-item convert preview at index
                // 1; zero or several children go to /app/MultipleConvertOcr, built with buildNamed
                // and backToHome false.
                if (recordBean.childSize == 1) {
                    openMultipleConvertPreview(context, recordBean, 1)
                } else {
                    Router.buildNamed("/app/MultipleConvertOcr").apply {
                        ConcatUtils.withLiteBean(recordBean, this, "record", "backToHome", false)
                    }.navigation(context)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 跳转到PDF预览页
     * @param ocrRecordBean 记录bean
     * @param backToHome 连续跳转，是否从保存页直接返回主页
     * @param idList idList
     */
    fun openPdfImagePreview(
        context: Context,
        ocrRecordBean: RCOcrRecordBean,
        backToHome: Boolean = true,
        idList: ArrayList<String> = arrayListOf()
    ) {
        // backToHome defaults to true for direct callers, whereas openRecordByType passes false.
        Router.build("/app/pdfImagePreView").apply {
            ConcatUtils.withLiteBean(ocrRecordBean,this, "record", "backToHome",backToHome)
            withStringArrayList("idList", idList)
        }.navigation(context)
    }

    /**
     * 放大照片结果预览页面
     */
    fun openEnlargedPhotoPreview(context: Context, record: RCOcrRecordBean) {
        Router.build("/app/enlargedPhotoResultPreview").apply {
            // Unlike the withLiteBean-based openers, the lite record is put directly as a
            // Parcelable under paramOne and no backToHome flag is sent.
            withParcelable("paramOne",record.asLite())
        }.navigation(context)
    }

    /**
     * 快速转换解密页面
     */
    fun openDecryptedQuickResult(context: Context, ocrRecordBean: RCOcrRecordBean) {
        Router.build("/app/quickTransformResultDecryption").apply {
            // Uses the same direct paramOne extra as the enlarged-photo opener.
            withParcelable("paramOne",ocrRecordBean.asLite())
        }.navigation(context)
    }

    fun openMultipleConvertPreview(context: Context, ocrRecordBean: RCOcrRecordBean, index: Int) {
        // index is forwarded unchanged; openRecordByType passes 1 for single-child records.
        Router.build("/app/MultipleConvertPreview").apply {
            withParcelable("record",ocrRecordBean.asLite())
            withInt("index", index)
        }.navigation(context)
    }

    /**
     * 多图识别页面
     */
    fun openMultipleImageOcr(context: Context, ocrRecordBean: RCOcrRecordBean, backToHome: Boolean) {
        // Built with buildNamed rather than build, like the multi-child branch of
        // openRecordByType.
        Router.buildNamed("/app/MultipleImageOcr").apply {
            ConcatUtils.withLiteBean(ocrRecordBean,this, "record", "backToHome",backToHome)
        }.navigation(context)
    }

    /**
     * 跳转到imageCountPreview页面
     */
    fun openImageCountPreview(context: Context, bean: RCOcrRecordBean, backToHome: Boolean) {
        Router.build("/app/imageCountPreview").apply {
            // The flag goes under paramTwo, not under a backToHome key, so the target page must
            // read it by that name.
            ConcatUtils.withLiteBean(bean,this, "paramOne", "paramTwo",backToHome)
        }.navigation(context)
    }

    /**
     * 跳转到office预览页
     */
    fun openOfficePreview(context: Context, bean: RCOcrRecordBean, backToHome: Boolean) {
        Router.build("/app/officePreview").apply {
            // Same paramOne and paramTwo keys as openImageCountPreview.
            ConcatUtils.withLiteBean(bean,this, "paramOne", "paramTwo",backToHome)
        }.navigation(context)
    }

    /**
     * 跳转到图片处理结果预览页面
     */
    fun openPictureResultPreview(context: Context, record: RCOcrRecordBean) {
        Router.build("/app/pictureProcessingResultPreview").apply {
            withParcelable("paramOne",record.asLite())
        }.navigation(context)
    }

    /**
     * 跳转到OCR结果页
     */
    fun openOcrResult(
        context: Context, path: RCOcrRecordBean,
        index: Int = 0,
        resultIds: ArrayList<String> = arrayListOf(),
        preview: Boolean = false,
        boxMode: Boolean = false,
        backToHome: Boolean = true,
        ocrType: RCOcrType = RCOcrType.UniversalRecognition
    ) {
        // Every option is attached even when it holds its default, so these keys are always
        // present; ocrType travels as a Serializable enum.
        Router.build("/app/ocrResult").apply {
            withParcelable("paramOne",path.asLite())
            withInt("index", index)
            withStringArrayList("listIds", resultIds)
            withBoolean("preview", preview)
            withBoolean("boxMode", boxMode)
            withBoolean("backToHome", backToHome)
            withSerializable("ocrType", ocrType)
        }.navigation(context)
    }

    /**
     * 跳转到票证页
     */
    fun openTicket(
        context: Context,
        bean: RCOcrRecordBean? = null,
        list: ArrayList<Parcelable> = arrayListOf(),
        backToHome: Boolean = false,
        fileLibraryEntry: Boolean = false
    ) {
        Router.build("/app/ticket").apply {
            // bean is optional; without it a null value is passed for paramOne, and imageList
            // defaults to an empty list.
            withParcelable("paramOne", bean?.asLite())
            withParcelableArrayList("imageList", list)
            withBoolean("backToHome", backToHome)
            withBoolean("fileLibraryEntry", fileLibraryEntry)
        }.navigation(context)
    }

    /**
     * 打开ocr
     * @param withoutTrack 是否追踪
     */
    fun openOcrWithoutTrack(
        activity: AppCompatActivity,
        ocrType: RCOcrType,
        withoutTrack: Boolean = false,
        func: (() -> Unit)? = null
    ) {
        // fromCamera and verticalWords are fixed to false, so calling this also clears
        // RCRecordConstant.IS_VERTICAL_WORDS.
        openOcrWithPermission(activity, ocrType, false, false, withoutTrack, func = func)
    }

    /**
     * 打开ocr
     * @param fromCamera 源自相机
     * @param verticalWords 竖排文字
     * @param withoutTrack 是否追踪
     */
    fun openOcrWithPermission(
        activity: AppCompatActivity,
        ocrType: RCOcrType = RCOcrType.CameraWords,
        fromCamera: Boolean = false,
        verticalWords: Boolean = false,
        withoutTrack: Boolean = false,
        func: (() -> Unit)? = null
    ) {
        // Written to shared state before the permission request, so it is set whatever the outcome
        // of that request.
        RCRecordConstant.IS_VERTICAL_WORDS = verticalWords
        // 按 RCOcrType 的声明顺序（ordinal）分支
        val permissionType = when (ocrType.ordinal) {
            // Maps ordinals to the permissionType handed to OcrNavigationAction: ordinal 19 yields
            // 2 and 45 yields 15. Unlisted ordinals such as 5 get 10, the same as ordinal 2, and
            // 49 shares 6 with 70..79.
            0 -> 8
            1 -> 9
            2 -> 10
            3 -> 12
            4 -> 14
            11 -> 7
            15 -> 13
            17 -> 0
            18 -> 1
            19 -> 2
            20 -> 3
            21 -> 4
            22 -> 5
            in 40..48 -> 15
            49 -> 6
            50 -> 11
            58 -> 16
            59 -> 17
            60 -> 18
            61 -> 19
            62 -> 20
            in 70..79 -> 6
            else -> 10
        }

        // Camera and storage are requested together; permissionType, both flags, ocrType and func
        // all go to OcrNavigationAction, and nothing else runs here afterwards.
        PermissionHelper.requestCameraAndStorage(activity, OcrNavigationAction(permissionType, fromCamera, withoutTrack, ocrType, activity, func))
    }

    /**
     * 单图裁剪
     */
    fun openCropOne(context: Context, path: ArrayList<String>, type: RCOcrType, fromCamera: Boolean = false, isExam: Boolean = false) {
        // The image paths go under paramOne and the type under paramTwo as a Serializable, the
        // same keys openCropMore uses.
        Router.build("/app/cropOne").apply {
            withStringArrayList("paramOne", path)
            withBoolean("fromCamera", fromCamera)
            withBoolean("isExam", isExam)
            withSerializable("paramTwo", type)
        }.navigation(context)
    }

    /**
     * 多图裁剪
     */
    /** 重拍当前页: the camera page that posts KEY_REMAKE_PHOTO */
    fun toUpdateImage(activity: Activity) {
        Router.build("/app/UpdateImage").navigation(activity)
    }

    /**
     * Requires an Activity context: the cast in the navigation call throws ClassCastException for
     * any other Context. isAdd is forwarded as a boolean extra.
     */
    fun openCropMore(
        context: Context,
        path: ArrayList<String>,
        type: RCOcrType,
        isAdd: Boolean
    ) {
        Router.build("/app/cropMore").apply {
            withStringArrayList("paramOne", path)
            withSerializable("paramTwo", type)
            withBoolean("isAdd", isAdd)
        }.navigation(context as Activity, 1)
    }

    /**
     * 打开quickTransform
     * @param ocrType 页面统一的type
     */
    fun openQuickTransform(
        context: Context, ocrType: RCOcrType,
        filePath: String = "",
        password: String? = "",
        preDocumentLang: RCTranLangType? = null,
        postDocumentLang: RCTranLangType? = null,
        pageNumbers: ArrayList<Int>? = null,
        pdfOptions: ArrayList<out Parcelable>? = null
    ) {
        // filePath and ocrType are always sent; the other extras are added only when non-null, so
        // the page finds them absent rather than null. password has a non-null default, so it is
        // sent unless a caller passes null explicitly.
        Router.build("/app/quickTransforme").apply {
            withSerializable("paramTwo", ocrType)
            withString("filePath", filePath)
            if (password != null) {
                withString("password", password)
            }
            if (preDocumentLang != null) {
                withSerializable("preDocumentTranslateLanguage", preDocumentLang)
            }
            if (postDocumentLang != null) {
                withSerializable("postDocumentTranslateLanguage", postDocumentLang)
            }
            if (pageNumbers != null) {
                withIntegerArrayList("pageNumbers", pageNumbers)
            }

            if (pdfOptions != null) {
                withParcelableArrayList("pdfOptions", pdfOptions)
            }

        }.navigation(context)
    }

    /**
     * 扫描文件
     */
    fun openScanFile(
        activity: AppCompatActivity,
        ocrType: RCOcrType = RCOcrType.Pdf2Word,
        leftType: RCTranLangType? = null,
        rightType: RCTranLangType? = null
    ) {
        // The permission callback runs on the main thread, so the scan callback may start UI directly.
        PermissionHelper.requestStorage(activity, ScanFileNavigationAction(ocrType, leftType, rightType, activity))
    }


    /**
     * 跳转选择相册
     */
    fun openOcr(activity: AppCompatActivity) {
        // Goes through selectRawPhotos with its defaults: up to 9 images, no preselection, raw
        // formats in disableMimeTypes, and a ToWntpzhLambda as the callback.
        selectRawPhotos(activity, func = ToWntpzhLambda(activity))
    }

    /**
     * 图片尺寸修改：选图后进入修改尺寸
     */
    fun toTpccxg(activity: AppCompatActivity) {
        // Same picker setup as openOcr; only the callback differs, here a ToTpccxgLambda.
        selectRawPhotos(activity, func = ToTpccxgLambda(activity))
    }
}
