/*
 * Adapts one camera screen, reached through ActivityWatermarkBinding, to different recognition
 * features. Each subclass decides which buttons are shown, how captured photo paths are collected
 * and which route receives them for cropping. handlerUI in the base resets every control, and
 * subclasses call it first and then adjust. Photos arrive through handlePhoto. They are either
 * sent on at once or gathered in the shared photos list, which submitPhotos, clearPhotos and
 * restorePhotos later send, empty or rebuild. Some subclasses instead host a lazily created
 * fragment in R.id.frameLayout and hand photos to it, which only works after handlerUI has added
 * that fragment.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.obrodex.tuzhuanzhuan.ActivityWatermarkBinding
import com.obrodex.tuzhuanzhuan.FragmentTransactionHelper
import com.obrodex.tuzhuanzhuan.IdPhotoOptionsFragment
import com.obrodex.tuzhuanzhuan.ImageLoader
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.OneInchSpecInfo
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.ui.fragment.scancount.ImageCountMaskFragment

//辅助方法
sealed class PageHelper(
val dataBinding: ActivityWatermarkBinding,
val funcName: String,
) {
    /**
     * Reuses OcrTypedPageHelper with PicToPDF. In that mode clearPhotos and restorePhotos keep
     * btnSwitch hidden, and a batch holds at most 50 photos.
     */
    class PdfPageHelper(dataBinding: ActivityWatermarkBinding, funcName: String) : OcrTypedPageHelper(dataBinding, funcName, RCOcrType.PicToPDF)
    /**
     * Keeps MultiPhotoHelper's batching and its cap of 30, and only changes the OCR type sent to
     * the crop pages.
     */
    class HandWritePageHelper(dataBinding: ActivityWatermarkBinding, funcName: String) : MultiPhotoHelper(dataBinding, funcName) {
        override fun openCropPage(photos: ArrayList<String>, activity: Activity, fromCamera: Boolean) {
            // Exactly one photo goes to the single crop page with fromCamera and isExam set to
            // false. Any other count goes to the multi-crop page, which is started for a result
            // with RESULT_FIRST_USER as request code and receives no fromCamera flag.
            if (photos.size == 1) {
                    Router.build("/app/cropOne")
                        .withStringArrayList("paramOne", photos)
                        .withBoolean("fromCamera", fromCamera)
                        .withBoolean("isExam",false)
                        .withSerializable("paramTwo", RCOcrType.HandWriteOcr).navigation(activity)
                }else {
                Router.build("/app/cropMore")
                    .withStringArrayList("paramOne", photos)
                    .withSerializable("paramTwo",RCOcrType.HandWriteOcr)
                    .withBoolean("isAdd", false)
                    .navigation(activity, Activity.RESULT_FIRST_USER)
            }
        }
    }

    //卡证照扫描使用
    class OcrIdScan(dataBinding: ActivityWatermarkBinding,
                    var fragmentManager: FragmentManager, funcName: String, var ocrType: RCOcrType?) :
        PageHelper(dataBinding, funcName) {
        /**
         * While the pages fragment is added and on its first page, the count is 2 minus the photos
         * held, so 0 held gives 2 and 1 held gives 1. In every other state it is 1.
         */
        override fun remainingSlots(): Int {
            return if (mPagesFragment.isAdded && mPagesFragment.isFirstPage)
                2 - photos.size
            else 1
        }

        /**
         * Opens in a locked preview: the camera is disabled and hidden, the album is hidden and
         * only btnStart is visible. The picker keeps dispatching touches until the user presses
         * start.
         */
        override fun handlerUI() {
            super.handlerUI()
            dataBinding.btnCamera.isEnabled = false
            dataBinding.horizontalPickerView.setIsDispatch(true)
            dataBinding.pagesContainer.setVisibleOrGone(true)
            dataBinding.btnAlbum.setVisibleOrGone(false)
            dataBinding.btnStart.setVisibleOrGone(true)
            dataBinding.btnCamera.setVisibleOrGone(false)
            // Adding the fragment here is what makes isAdded true. Until this commit, openCropPage
            // and handlePhoto do nothing with the fragment.
            FragmentTransactionHelper(fragmentManager).add(R.id.frameLayout, mPagesFragment).commit()
            // Pressing start switches to capture mode by enabling and showing the camera, showing
            // album and btnCameraBackDocuments, and stopping the picker from dispatching.
            dataBinding.btnStart.setOnClickListener {
                dataBinding.btnStart.setVisibleOrGone(false)
                dataBinding.btnCamera.setVisibleOrGone(true)
                dataBinding.btnCamera.isEnabled = true
                dataBinding.horizontalPickerView.setIsDispatch(false)
                dataBinding.btnCameraBack.setVisibleOrGone(false)
                dataBinding.btnCameraBackDocuments.setVisibleOrGone(true)
                dataBinding.btnBack.setVisibleOrGone(false)
                dataBinding.btnAlbum.setVisibleOrGone(true)
                // Swaps the demo image for the capture mask and refreshes the hint for the current
                // page. A click event carrying the page title is recorded only when the page model
                // has an item at that index.
                mPagesFragment.let {
                    it.binding.viewImageMask.setVisibleOrGone(true)
                    it.binding.viewImageDemo.setVisibleOrGone(false)
                    it.updateHintForType(it.pageIndex)
                    (it.pagevm.getItem(it.pageIndex))?.let { pages ->
                        SensorsHelper.trackClick("相机",
                            tabName = "证件照扫描",
                            aName = "立即制作", name = pages.title)
                    }
                }
            }
        }

        /**
         * Hands the list to the fragment's page flow. If the fragment is not added, the photos are
         * dropped without any message.
         */
        override fun openCropPage(
            photos: ArrayList<String>,
            activity: Activity,
            fromCamera: Boolean
        ) {
            if (mPagesFragment.isAdded)
                mPagesFragment.toNextPage(photos, activity, fromCamera)
        }

        /**
         * Follows remainingSlots, so the count changes with the fragment's first-page state and
         * the number of photos held.
         */
        override fun pageCount(): Int {
            return remainingSlots()
        }

        override fun hasPhotos(): Boolean {
            return photos.size > 0
        }

        /**
         * Built on first access and then reused, so handlerUI, the click handler and the photo
         * callbacks all act on the same instance. ocrType goes into the arguments under "ocrType"
         * and may be null.
         */
        val mPagesFragment: RCPagesFragment by lazy {

            RCPagesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ocrType", ocrType)
                }
            }
        }

        /**
         * Every shot is appended first and the picker is un-greyed. On the first page a single
         * photo only updates the hint and hides the album while waiting for a second shot.
         * Example: shot 1 gives size 1 and a hint; shot 2 gives size 2, and both are sent on and
         * the list is cleared. On later pages each shot is sent at once.
         */
        override fun handlePhoto(photo: String, activity: Activity) {
            photos.add(photo)
            dataBinding.horizontalPickerView.setIsDispatch(false)
            dataBinding.horizontalPickerView.setGray(false)
            if (mPagesFragment.isAdded) {
                if (mPagesFragment.isFirstPage && photos.size == 1) { //第一页
                    mPagesFragment.updateIdCardHint(true)
                    dataBinding.btnAlbum.setVisibleOrGone(false)
                } else {
                    // A copy is passed because the list is cleared on the next step. The fragment
                    // therefore keeps its own photos even if it holds on to the list it receives.
                    mPagesFragment.toNextPage(ArrayList(photos), activity, true)
                    photos.clear()
                    dataBinding.btnAlbum.setVisibleOrGone(true)
                    dataBinding.btnCamera.isEnabled = true
                    // Checked after toNextPage. If the fragment is still on its first page, the
                    // hint goes back to its first-shot form.
                    if (mPagesFragment.isFirstPage)
                        mPagesFragment.updateIdCardHint(false)
                }
            }
        }

        /**
         * Undoes what the start button did. Capture mode is left, btnStart returns and the demo
         * image replaces the mask, so the next session starts again from the locked preview.
         */
        override fun clearPhotos() {
            photos.clear()
            dataBinding.btnStart.setVisibleOrGone(true)
            dataBinding.btnCamera.setVisibleOrGone(false)
            dataBinding.btnCamera.isEnabled = false
            dataBinding.horizontalPickerView.setIsDispatch(true)
            dataBinding.horizontalPickerView.setGray(false)
            dataBinding.btnCameraBack.setVisibleOrGone(false)
            dataBinding.btnCameraBackDocuments.setVisibleOrGone(false)
            dataBinding.btnBack.setVisibleOrGone(true)
            dataBinding.btnAlbum.setVisibleOrGone(false)
            mPagesFragment.let {
                it.binding.viewImageMask.setVisibleOrGone(false)
                it.binding.viewImageDemo.setVisibleOrGone(true)}
        }

    }

    /**
     * Hosts ImageCountMaskFragment and does not override handlePhoto. The base version therefore
     * sends each photo on its own straight to openCropPage, and from there to the fragment.
     */
    class OcrImageCounter(
        type: RCOcrType?,
        dataBinding: ActivityWatermarkBinding, val fragmentManager: FragmentManager,
        funcName: String
    ) : PageHelper(dataBinding, funcName) {
        override fun handlerUI() {
            super.handlerUI()
            dataBinding.horizontalPickerView.setIsDispatch(true)
            dataBinding.pagesContainer.setVisibleOrGone(true)
            FragmentTransactionHelper(fragmentManager).add(R.id.frameLayout, maskFragment).commit()
        }

        /**
         * The fromCamera argument is ignored, and startCrop always receives false. Nothing happens
         * until handlerUI has added the fragment.
         */
        override fun openCropPage(photos: ArrayList<String>, activity: Activity, fromCamera: Boolean) {
            if (maskFragment.isAdded) {
                maskFragment.startCrop(photos, activity, false)
            }
        }

        /**
         * The OCR type goes into the arguments under "paramOne", not "ocrType" as in the other
         * fragment hosts, and may be null.
         */
        val maskFragment: ImageCountMaskFragment by lazy {
            ImageCountMaskFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("paramOne", type)
                }
            }
        }
    }


    //翻译使用
    class TranslatePageHelper(dataBinding: ActivityWatermarkBinding, funcName: String) :
        PageHelper(dataBinding, funcName) {
        /**
         * The base handlePhoto sends each shot here as a one-item list. Every list goes to the
         * translation crop route whatever its size.
         */
        override fun openCropPage(
            photos: ArrayList<String>,
            activity: Activity,
            fromCamera: Boolean
        ) {
            Router.build("/app/cropTran")
                .withStringArrayList("paramOne", photos)
                .withBoolean("fromCamera", fromCamera)
                .withSerializable("paramTwo", RCOcrType.CameraTranslate)
                .navigation(activity)
        }
    }

    //图片转Word
    class WordPageHelper(dataBinding: ActivityWatermarkBinding, funcName: String) : PageHelper(dataBinding, funcName) {
        /**
         * Starts with btnSwitch and the album visible on top of the base reset. The state of the
         * switch then decides in handlePhoto whether photos are batched.
         */
        override fun handlerUI() {
            super.handlerUI()
            dataBinding.rgMode.setVisibleOrGone(false)
            dataBinding.btnSwitch.setVisibleOrGone(true)
            dataBinding.btnAlbum.setVisibleOrGone(true)
        }

        /**
         * Uses the same one-versus-many split as the other helpers. Zero photos also go to the
         * multi-crop route.
         */
        override fun openCropPage(photo: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photo.size == 1) {
                Router.build("/app/cropOne")
                    .withStringArrayList("paramOne", photo)
                    .withBoolean("fromCamera", fromCamera)
                    .withBoolean("isExam",false)
                    .withSerializable("paramTwo", RCOcrType.Image2Word)
                    .navigation(context)
                } else {
                Router.build("/app/cropMore")
                    .withStringArrayList("paramOne", photo)
                    .withSerializable("paramTwo",RCOcrType.Image2Word)
                    .withBoolean("isAdd", false)
                    .navigation(context, Activity.RESULT_FIRST_USER)
                }
        }

        /**
         * When the switch is off, photos pile up. btnSwitch is hidden once a batch starts, so the
         * mode stays fixed until clearPhotos, or restorePhotos with an empty list, shows it again.
         * textView5 shows the batch size and imageCover the newest photo.
         */
        override fun handlePhoto(photo: String, context: Activity){
            if (dataBinding.btnSwitch.isOn)  //如果选了的就不要再累加了
                openCropPage(arrayListOf(photo), context, true)
            else {
                dataBinding.btnSwitch.setVisibleOrGone(false)
                photos.add(photo)
                dataBinding.btnCameraBack.setVisibleOrGone(true)
                dataBinding.btnCameraBackDocuments.setVisibleOrGone(false)
                dataBinding.btnBack.setVisibleOrGone(false)
                dataBinding.btnAlbum.setVisibleOrGone(false)
                dataBinding.btnNext.setVisibleOrGone(true)
                dataBinding.horizontalPickerView.setIsDispatch(false)
                ImageLoader.load(dataBinding.imageCover, photo, R.mipmap.ic_holder_light)
                dataBinding.textView5.text = photos.size.toString()
            }
        }

        /**
         * Counts down from the cap of 10, so 3 held leaves 7. handlePhoto does not check the cap
         * itself.
         */
        override fun remainingSlots(): Int {
            return maxPhotoCount() - photos.size
        }

        /**
         * Returns false once 10 photos are held. Callers must check it before calling handlePhoto.
         */
        override fun canAddPhoto(): Boolean {
            return photos.size < maxPhotoCount()
        }

        /**
         * Returns to the entry layout with switch, back and album visible, and the picker
         * dispatching again.
         */
        override fun clearPhotos() {
            photos.clear()
            dataBinding.btnSwitch.setVisibleOrGone(true)
            dataBinding.btnCameraBack.setVisibleOrGone(false)
            dataBinding.btnCameraBackDocuments.setVisibleOrGone(false)
            dataBinding.btnBack.setVisibleOrGone(true)
            dataBinding.btnAlbum.setVisibleOrGone(true)
            dataBinding.btnNext.setVisibleOrGone(false)
            dataBinding.horizontalPickerView.setIsDispatch(true)
        }

        /**
         * Passes the live photos list with fromCamera left at its default of false.
         */
        override fun submitPhotos(context: Activity) {
            openCropPage(photos, context)
        }

        /**
         * Replaces the list with the given paths. An empty list restores the entry buttons;
         * otherwise the batch view is rebuilt, with the last path as thumbnail and the size as
         * count.
         */
        override fun restorePhotos(list: ArrayList<String>) {
            photos.clear()
            photos.addAll(list)
            if (photos.isEmpty()) {
                dataBinding.btnAlbum.setVisibleOrGone(true)
                dataBinding.btnNext.setVisibleOrGone(false)
                dataBinding.btnCameraBack.setVisibleOrGone(false)
                dataBinding.btnCameraBackDocuments.setVisibleOrGone(false)
                dataBinding.btnBack.setVisibleOrGone(true)
                dataBinding.btnSwitch.setVisibleOrGone(true)
            } else {
                dataBinding.btnSwitch.setVisibleOrGone(false)
                dataBinding.btnCameraBack.setVisibleOrGone(true)
                dataBinding.btnCameraBackDocuments.setVisibleOrGone(false)
                dataBinding.btnBack.setVisibleOrGone(false)
                dataBinding.btnAlbum.setVisibleOrGone(false)
                dataBinding.btnNext.setVisibleOrGone(true)
                dataBinding.textView5.text = photos.size.toString()
                ImageLoader.load(dataBinding.imageCover, photos.last(), R.mipmap.ic_holder_light)
            }
        }

        override fun hasPhotos(): Boolean {
            return photos.size > 0
        }

        override fun maxPhotoCount(): Int {
            return 10
        }
    }

    //excel专用
    class ExcelPageHelper(dataBing: ActivityWatermarkBinding, funcName: String) : PageHelper(dataBing, funcName) {
        /**
         * Always routes to the single crop page with the whole list, whatever its size. Since
         * handlePhoto is not overridden, each shot arrives alone.
         */
        override fun openCropPage(photo: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            Router.build("/app/cropOne")
                .withStringArrayList("paramOne", photo)
                .withBoolean("fromCamera", fromCamera)
                .withBoolean("isExam",false)
                .withSerializable("paramTwo", RCOcrType.Image2Excel)
                .navigation(context)
        }
    }


    /**
     * Batches photos like MultiPhotoHelper, with a cap of 50 and the OCR type supplied by the
     * caller. Subclasses such as PdfPageHelper only need to pick the type.
     */
    open class OcrTypedPageHelper(dataBinding: ActivityWatermarkBinding, funcName: String, val ocrType: RCOcrType) :
        PageHelper(dataBinding, funcName) {
        override fun handlerUI() {
            super.handlerUI()
            dataBinding.btnSwitch.setVisibleOrGone(true)
            dataBinding.btnAlbum.setVisibleOrGone(true)
        }

        override fun openCropPage(photos: ArrayList<String>, activity: Activity, fromCamera: Boolean) {
            // An empty list opens nothing. A single photo goes to cropOne and larger lists go to
            // cropMore, started for a result.
            if (photos.isNotEmpty()) {
                if (photos.size == 1)
                Router.build("/app/cropOne")
                    .withStringArrayList("paramOne", photos)
                    .withBoolean("fromCamera", fromCamera)
                    .withBoolean("isExam",false)
                    .withSerializable("paramTwo", ocrType)
                    .navigation(activity)
                else{
                    Router.build("/app/cropMore")
                        .withStringArrayList("paramOne", photos)
                        .withSerializable("paramTwo",ocrType)
                        .withBoolean("isAdd", false)
                        .navigation(activity, Activity.RESULT_FIRST_USER)
                }
            }
        }

        /**
         * When the switch is off, the photo is appended before the count is written. The first
         * shot therefore shows 1, and the picker stops dispatching while a batch exists.
         */
        override fun handlePhoto(photo: String, context: Activity) {
            if (dataBinding.btnSwitch.isOn)  //如果选了的就不要再累加了
                openCropPage(arrayListOf(photo), context, true)
            else {
                photos.add(photo)
                dataBinding.btnSwitch.setVisibleOrGone(false)
                dataBinding.btnCameraBack.setVisibleOrGone(true)
                dataBinding.btnCameraBackDocuments.setVisibleOrGone(false)
                dataBinding.btnBack.setVisibleOrGone(false)
                dataBinding.btnAlbum.setVisibleOrGone(false)
                dataBinding.btnNext.setVisibleOrGone(true)
                ImageLoader.load(dataBinding.imageCover, photo, R.mipmap.ic_holder_light)
                dataBinding.textView5.text = photos.size.toString()
                dataBinding.horizontalPickerView.setIsDispatch(false)
            }
        }

        /**
         * Counts down from 50, so 12 held leaves 38.
         */
        override fun remainingSlots(): Int {
            return maxPhotoCount() - photos.size
        }

        override fun canAddPhoto(): Boolean {
            return photos.size < maxPhotoCount()
        }

        override fun clearPhotos() {
            photos.clear()
            // The switch comes back only for types other than PicToPDF, while every other control
            // returns to its entry state.
            dataBinding.btnSwitch.setVisibleOrGone(ocrType!=RCOcrType.PicToPDF)
            dataBinding.btnCameraBack.setVisibleOrGone(false)
            dataBinding.btnCameraBackDocuments.setVisibleOrGone(false)
            dataBinding.btnBack.setVisibleOrGone(true)
            dataBinding.btnAlbum.setVisibleOrGone(true)
            dataBinding.btnNext.setVisibleOrGone(false)
            dataBinding.horizontalPickerView.setIsDispatch(true)
        }

        /**
         * Sends the live list. The empty case is absorbed by openCropPage, which then does
         * nothing.
         */
        override fun submitPhotos(context: Activity) {
            openCropPage(photos, context)
        }

        /**
         * Like the other restores, but it also sets picker dispatching in both branches and hides
         * the switch for PicToPDF even when the list is empty.
         */
        override fun restorePhotos(list: ArrayList<String>) {
            photos.clear()
            photos.addAll(list)
            if (photos.isEmpty()) {
                dataBinding.btnAlbum.setVisibleOrGone(true)
                dataBinding.btnNext.setVisibleOrGone(false)
                dataBinding.btnCameraBack.setVisibleOrGone(false)
                dataBinding.btnCameraBackDocuments.setVisibleOrGone(false)
                dataBinding.btnBack.setVisibleOrGone(true)
                dataBinding.btnSwitch.setVisibleOrGone(ocrType!=RCOcrType.PicToPDF)
                dataBinding.horizontalPickerView.setIsDispatch(true)
            } else {
                dataBinding.btnSwitch.setVisibleOrGone(false)
                dataBinding.btnCameraBack.setVisibleOrGone(true)
                dataBinding.btnCameraBackDocuments.setVisibleOrGone(false)
                dataBinding.btnBack.setVisibleOrGone(false)
                dataBinding.btnAlbum.setVisibleOrGone(false)
                dataBinding.btnNext.setVisibleOrGone(true)
                dataBinding.textView5.text = photos.size.toString()
                dataBinding.horizontalPickerView.setIsDispatch(false)
                ImageLoader.load(dataBinding.imageCover, photos.last(), R.mipmap.ic_holder_light)
            }
        }

        override fun hasPhotos(): Boolean {
            return photos.size > 0
        }

        /**
         * Cap used by remainingSlots and canAddPhoto for every type routed through this helper.
         */
        override fun maxPhotoCount(): Int {
            return 50
        }
    }

    //证件照 多一个弹出界面配置
    open class IDPhoto(dataBinding: ActivityWatermarkBinding, funcName: String, val fragmentManager: FragmentManager, val ocrType: RCOcrType, val isPopUps: Boolean) :
        PageHelper(dataBinding, funcName) {
        /**
         * Shows the pages container and adds the options fragment. Until this runs, openCropPage
         * does nothing.
         */
        override fun handlerUI() {
            super.handlerUI()
            dataBinding.horizontalPickerView.setIsDispatch(true)
            dataBinding.pagesContainer.setVisibleOrGone(true)
            FragmentTransactionHelper(fragmentManager).add(R.id.frameLayout, idMaskFragment).commit()
        }

        /**
         * Needs the options fragment to be added. An empty list only shows a toast, and only if
         * the fragment's toast is not null. Only the first path is forwarded to the photo-making
         * route, and any further paths are ignored.
         */
        override fun openCropPage(photo: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (idMaskFragment.isAdded) {
                if (photo.size < 1) {
                    idMaskFragment.toast?.show("至少一张图片")
                } else {
                    // 未选规格时默认一寸
                    if (idMaskFragment.idPhotoConfig.specInfo == null) {
                        idMaskFragment.idPhotoConfig.specInfo = OneInchSpecInfo
                    }
                    Router.build("/app/makeIdPhoto")
                        .withString("paramOne", photo[0])
                        .navigation(context)
                }
            }
        }

        /**
         * Created once and shared with handlerUI. The arguments carry the OCR type and the pop-up
         * flag under "ocrType" and "isPopUps".
         */
        val idMaskFragment: IdPhotoOptionsFragment by lazy {
            IdPhotoOptionsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ocrType", this@IDPhoto.ocrType)
                    putSerializable("isPopUps", this@IDPhoto.isPopUps)
                }
            }
        }
    }

    /**
     * Inherits MultiPhotoHelper's batching and only sends FlowersRecognition as the type to the
     * crop pages.
     */
    class FlowerPageHelper(dataBinding: ActivityWatermarkBinding, funcName: String,) : MultiPhotoHelper(dataBinding, funcName) {
        override fun openCropPage(photos: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photos.size == 1) {
                Router.build("/app/cropOne")
                    .withStringArrayList("paramOne", photos)
                    .withBoolean("fromCamera", fromCamera)
                    .withBoolean("isExam", false)
                    .withSerializable("paramTwo", RCOcrType.FlowersRecognition)
                    .navigation(context)
            } else {
                Router.build("/app/cropMore")
                    .withStringArrayList("paramOne", photos)
                    .withSerializable("paramTwo", RCOcrType.FlowersRecognition)
                    .withBoolean("isAdd", false)
                    .navigation(context, Activity.RESULT_FIRST_USER)
            }
        }
    }

    /**
     * Same batching as MultiPhotoHelper, routed with FruitsRecognition.
     */
    class FruitPageHelper(dataBinding: ActivityWatermarkBinding, funcName: String,) : MultiPhotoHelper(dataBinding, funcName) {
        override fun openCropPage(photos: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photos.size == 1) {
                Router.build("/app/cropOne")
                    .withStringArrayList("paramOne", photos)
                    .withBoolean("fromCamera", fromCamera)
                    .withBoolean("isExam", false)
                    .withSerializable("paramTwo", RCOcrType.FruitsRecognition)
                    .navigation(context)
            } else {
                Router.build("/app/cropMore")
                    .withStringArrayList("paramOne", photos)
                    .withSerializable("paramTwo", RCOcrType.FruitsRecognition)
                    .withBoolean("isAdd", false)
                    .navigation(context, Activity.RESULT_FIRST_USER)
            }
        }
    }

    //通用识别
    class UniversalPageHelper(dataBinding: ActivityWatermarkBinding, funcName: String,) : MultiPhotoHelper(dataBinding, funcName) {
        /**
         * Same batching as MultiPhotoHelper, routed with UniversalRecognition.
         */
        override fun openCropPage(photos: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photos.size == 1) {
                Router.build("/app/cropOne")
                    .withStringArrayList("paramOne", photos)
                    .withBoolean("fromCamera", fromCamera)
                    .withBoolean("isExam", false)
                    .withSerializable("paramTwo", RCOcrType.UniversalRecognition)
                    .navigation(context)
            } else {
                    Router.build("/app/cropMore")
                    .withStringArrayList("paramOne", photos)
                    .withSerializable("paramTwo", RCOcrType.UniversalRecognition)
                    .withBoolean("isAdd", false)
                    .navigation(context, Activity.RESULT_FIRST_USER)
            }
        }
    }

    /**
     * Shared batching base for several recognition helpers. When btnSwitch is on, each photo goes
     * straight to cropping; otherwise photos collect in the list, up to 30, until submitPhotos
     * sends them.
     */
    open class MultiPhotoHelper(dataBinding: ActivityWatermarkBinding, funcName: String,) : PageHelper(dataBinding, funcName) {

        /**
         * Hides the mode group and shows the switch and album after the base reset. The base
         * leaves the switch on, so photos are sent one at a time until the user turns it off.
         */
        override fun handlerUI() {
            super.handlerUI()

            dataBinding.rgMode.setVisibleOrGone(false)
            dataBinding.btnSwitch.setVisibleOrGone(true)
            dataBinding.btnAlbum.setVisibleOrGone(true)
        }

        /**
         * When the switch is off, the shot is appended and the screen moves into batch mode: next
         * replaces album and back, the thumbnail shows the newest photo and textView5 the count.
         */
        override fun handlePhoto(photo: String, context: Activity) {

            if (dataBinding.btnSwitch.isOn)  //如果选了的就不要再累加了
                openCropPage(arrayListOf(photo), context, true)
            else {
                dataBinding.btnSwitch.setVisibleOrGone(false)
                photos.add(photo)
                dataBinding.btnCameraBack.setVisibleOrGone(true)
                dataBinding.btnCameraBackDocuments.setVisibleOrGone(false)
                dataBinding.btnBack.setVisibleOrGone(false)
                dataBinding.btnAlbum.setVisibleOrGone(false)
                dataBinding.btnNext.setVisibleOrGone(true)
                dataBinding.horizontalPickerView.setIsDispatch(false)
                ImageLoader.load(dataBinding.imageCover, photo, R.mipmap.ic_holder_light)
                dataBinding.textView5.text = photos.size.toString()
            }
        }

        /**
         * Counts down from 30, so 29 held leaves 1.
         */
        override fun remainingSlots(): Int {
            return maxPhotoCount() - photos.size
        }

        /**
         * Returns false from 30 photos on. handlePhoto itself adds without checking.
         */
        override fun canAddPhoto(): Boolean {
            return photos.size < maxPhotoCount()
        }

        /**
         * Empties the batch and restores the entry controls, including the switch, so the mode can
         * be changed again.
         */
        override fun clearPhotos() {
            photos.clear()
            dataBinding.btnSwitch.setVisibleOrGone(true)
            dataBinding.btnCameraBack.setVisibleOrGone(false)
            dataBinding.btnCameraBackDocuments.setVisibleOrGone(false)
            dataBinding.btnBack.setVisibleOrGone(true)
            dataBinding.btnAlbum.setVisibleOrGone(true)
            dataBinding.btnNext.setVisibleOrGone(false)
            dataBinding.horizontalPickerView.setIsDispatch(true)
        }

        /**
         * Sends the live list with fromCamera left at false. Subclasses change only openCropPage,
         * so each sends its own OCR type.
         */
        override fun submitPhotos(context: Activity) {
            openCropPage(photos, context)
        }

        /**
         * Overwrites the list with the given paths, then shows either the entry layout or the
         * batch layout with the last path as thumbnail.
         */
        override fun restorePhotos(list: ArrayList<String>) {
            photos.clear()
            photos.addAll(list)
            if (photos.isEmpty()) {
                dataBinding.btnAlbum.setVisibleOrGone(true)
                dataBinding.btnNext.setVisibleOrGone(false)
                dataBinding.btnCameraBack.setVisibleOrGone(false)
                dataBinding.btnCameraBackDocuments.setVisibleOrGone(false)
                dataBinding.btnBack.setVisibleOrGone(true)
                dataBinding.btnSwitch.setVisibleOrGone(true)
            } else {
                dataBinding.btnSwitch.setVisibleOrGone(false)
                dataBinding.btnCameraBack.setVisibleOrGone(true)
                dataBinding.btnCameraBackDocuments.setVisibleOrGone(false)
                dataBinding.btnBack.setVisibleOrGone(false)
                dataBinding.btnAlbum.setVisibleOrGone(false)
                dataBinding.btnNext.setVisibleOrGone(true)
                dataBinding.textView5.text = photos.size.toString()
                ImageLoader.load(dataBinding.imageCover, photos.last(), R.mipmap.ic_holder_light)
            }
        }

        override fun hasPhotos(): Boolean {
            return photos.size > 0
        }

        /**
         * Cap read by remainingSlots and canAddPhoto for this class and all its subclasses.
         */
        override fun maxPhotoCount(): Int {
            return 30
        }

        /**
         * Default routing with CameraWords. One photo goes to cropOne, and any other count goes to
         * cropMore started for a result.
         */
        override fun openCropPage(photo: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photo.size == 1) {
                Router.build("/app/cropOne")
                    .withStringArrayList("paramOne", photo)
                    .withBoolean("fromCamera", fromCamera)
                    .withBoolean("isExam",false)
                    .withSerializable("paramTwo", RCOcrType.CameraWords)
                    .navigation(context)
            } else {
                    Router.build("/app/cropMore")
                    .withStringArrayList("paramOne", photo)
                    .withSerializable("paramTwo",RCOcrType.CameraWords)
                    .withBoolean("isAdd", false)
                    .navigation(context, Activity.RESULT_FIRST_USER)
            }
        }
    }

    /**
     * Same batching as MultiPhotoHelper, routed with AnimalsRecognition.
     */
    class AnimalPageHelper(dataBinding: ActivityWatermarkBinding, funcName: String) : MultiPhotoHelper(dataBinding, funcName) {
        override fun openCropPage(photos: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photos.size == 1) {
                Router.build("/app/cropOne")
                    .withStringArrayList("paramOne", photos)
                    .withBoolean("fromCamera", fromCamera)
                    .withBoolean("isExam", false)
                    .withSerializable("paramTwo", RCOcrType.AnimalsRecognition)
                    .navigation(context)
            } else {
                    Router.build("/app/cropMore")
                    .withStringArrayList("paramOne", photos)
                    .withSerializable("paramTwo", RCOcrType.AnimalsRecognition)
                    .withBoolean("isAdd", false)
                    .navigation(context, Activity.RESULT_FIRST_USER)
            }
        }
    }

    /**
     * Same batching as MultiPhotoHelper, routed with PlantRecognition.
     */
    class PlantPageHelper(dataBinding: ActivityWatermarkBinding, funcName: String,) : MultiPhotoHelper(dataBinding, funcName) {
        override fun openCropPage(photos: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photos.size == 1) {
                Router.build("/app/cropOne")
                    .withStringArrayList("paramOne", photos)
                    .withBoolean("fromCamera", fromCamera)
                    .withBoolean("isExam", false)
                    .withSerializable("paramTwo", RCOcrType.PlantRecognition)
                    .navigation(context)
            } else {
                Router.build("/app/cropMore")
                    .withStringArrayList("paramOne", photos)
                    .withSerializable("paramTwo", RCOcrType.PlantRecognition)
                    .withBoolean("isAdd", false)
                    .navigation(context, Activity.RESULT_FIRST_USER)
            }
        }
    }

    /**
     * Same batching as MultiPhotoHelper, routed with VegetablesRecognition.
     */
    class VegetablePageHelper(dataBinding: ActivityWatermarkBinding, funcName: String,) : MultiPhotoHelper(dataBinding, funcName) {
        override fun openCropPage(photos: ArrayList<String>, context: Activity, fromCamera: Boolean) {
            if (photos.size == 1) {
                Router.build("/app/cropOne")
                    .withStringArrayList("paramOne", photos)
                    .withBoolean("fromCamera", fromCamera)
                    .withBoolean("isExam", false)
                    .withSerializable("paramTwo", RCOcrType.VegetablesRecognition)
                    .navigation(context)
            } else {
                Router.build("/app/cropMore")
                    .withStringArrayList("paramOne", photos)
                    .withSerializable("paramTwo", RCOcrType.VegetablesRecognition)
                    .withBoolean("isAdd", false)
                    .navigation(context, Activity.RESULT_FIRST_USER)
            }
        }

    }

    /*
    获取可剩的页数
     */
    open fun remainingSlots():Int{
        // Helpers that only ever send one photo at a time keep this value of 1.
        return 1
    }

    /**
     * 图片数量上限
     */
    open fun maxPhotoCount():Int{
        // A cap of 1 applies wherever a subclass does not override this.
        return 1
    }

    /**
     * 初始化相机界面各控件的显示状态
     */
    open fun handlerUI() {
        // Resets every control the subclasses touch, so an override must call this first and then
        // change only what differs. The switch is turned on here, so helpers that read isOn start
        // by sending each photo at once.
        dataBinding.btnCamera.setEnabled(true)
        dataBinding.btnCamera.setVisibleOrGone(true)
        dataBinding.horizontalPickerView.setIsDispatch(true)
        dataBinding.pagesContainer.setVisibleOrGone(false)
        dataBinding.rgMode.setVisibleOrGone(false)
        dataBinding.btnCameraBack.setVisibleOrGone(false)
        dataBinding.btnCameraBackDocuments.setVisibleOrGone(false)
        dataBinding.btnBack.setVisibleOrGone(true)
        dataBinding.btnSwitch.setVisibleOrGone(false)
        dataBinding.btnAlbum.setVisibleOrGone(true)
        dataBinding.btnNext.setVisibleOrGone(false)
        dataBinding.btnSwitch.setSwitchState(true)
        dataBinding.btnStart.setVisibleOrGone(false)

    }

    /**
     * Mutable list shared by all the batch helpers. submitPhotos hands this same instance to
     * openCropPage, so clearing it afterwards also empties what was passed.
     */
    var photos = ArrayList<String>()
    /**
     * OcrIdScan overrides this to follow its remaining slots; every other helper reports 1.
     */
    open fun pageCount(): Int {
        return 1
    }
    /**
     * True as soon as the list holds at least one path.
     */
    open fun hasPhotos(): Boolean {
        return photos.size > 0
    }
    /**
     * No limit by default; the batching helpers override this to check against their caps.
     */
    open fun canAddPhoto(): Boolean {
        return true
    }

    /**
     * fromCamera defaults to false, so calls made through submitPhotos report photos as not coming
     * from the camera.
     */
    abstract fun openCropPage(photos: ArrayList<String>, activity: Activity, fromCamera: Boolean = false)
    /**
     * Default for single-shot helpers: each photo goes to cropping on its own with fromCamera
     * true, and the photos list is left untouched.
     */
    open fun handlePhoto(photo: String, context: Activity) {
        openCropPage(arrayListOf(photo), context, true)
    }

    /**
     * Only empties the list. Helpers that change the layout for a batch override this to restore
     * their buttons too.
     */
    open fun clearPhotos() {
        photos.clear()
    }

    /**
     * 提交
     */
    open fun submitPhotos(context: Activity) {
    }

    /**
     * 恢复数据
     */
    open fun restorePhotos(list: ArrayList<String>) {
    }
}
