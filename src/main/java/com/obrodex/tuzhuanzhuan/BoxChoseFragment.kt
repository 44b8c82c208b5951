/*
 * Shows an OCR result image and marks its text boxes on it. readArguments reads the
 * RCOcrResultBean from the "paramOne" argument. initView then loads displayImage into
 * cropImageView with Glide and hands it selectListener. Next, in a coroutine, it converts every
 * paragraph box and line box from the image's pixel size to the view's size and passes both lists
 * to initParagraphWordDataPreview.
 */
package com.obrodex.tuzhuanzhuan

import com.bumptech.glide.Glide
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.fragment.setUpAfterDelay
import com.obrodex.tuzhuanzhuan.ui.view.BoxToChoseImageView
import kotlinx.coroutines.launch

class BoxChoseFragment : BaseBindingFragment<BoxChoseBinding>() {

    /**
     * lateinit, so readArguments must run before initView; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ocrResultBean: RCOcrResultBean

    /**
     * Set this before bindView runs, because it is handed to cropImageView once there.
     */
    var selectListener: BoxToChoseImageView.OnSelectChangeListener? = null

    override fun readArguments(args: Bundle) {
        // The !! throws a NullPointerException when the bundle has no parcelable under "paramOne".
        ocrResultBean = args.getParcelable("paramOne")!!
    }


    override fun getLayoutId(): Int = R.layout.fragment_box_to_chose


    override fun initView(binding: BoxChoseBinding) {

        (binding as BoxChoseBinding).apply {

            Glide.with(binding.cropImageView)
                .load(ocrResultBean.displayImage)
                .into(binding.cropImageView)

            binding.cropImageView.onSelectChangeListener = selectListener

            // Maps the paragraph and line boxes from image coordinates to view coordinates
            lifecycleScope.launch {
                // cropImageView.width and height are read only after this returns, since a view
                // that has not been laid out reports 0 for both.
                setUpAfterDelay(binding)
                ocrResultBean.run {

                    // When ocrResultDetail is null, no boxes are set on the image.
                    ocrResultDetail?.run {

                        if (binding is BoxChoseBinding) {
                            with(binding) {
                                // The first argument holds one list per paragraph, and the second
                                // one list per line. Each entry is the converted pair of top-left
                                // and bottom-right corners.
                                cropImageView.initParagraphWordDataPreview(
                                    paragraphs.map { paragraphBeans ->
                                        paragraphBeans.toList()
                                            .map {
                                                // Both x edges of a paragraph box are shifted right
                                                // by index times sepWidth truncated to Int. For
                                                // example, left 10, right 50, index 2 and sepWidth
                                                // 30.7 give a shift of 2*30=60, so the corners land
                                                // at x 70 and 110.
                                                DimenUtils.convertCoordinate(
                                                    listOf(
                                                        CoordinateBean(
                                                            it.left+it.index* it.sepWidth.toInt(),
                                                            it.top
                                                        ),
                                                        CoordinateBean(
                                                            it.right+it.index* it.sepWidth.toInt(),
                                                            it.bottom
                                                        )

                                                    ), ocrResultBean.imageSize.width,
                                                    ocrResultBean.imageSize.height,
                                                    cropImageView.width,
                                                    cropImageView.height,
                                                )
                                            }
                                    },

                                    lines.map { lineBean ->
                                        lineBean.toList()
                                            .map {
                                                // Line boxes keep their raw left, top, right and
                                                // bottom with no shift. Only the scaling from
                                                // imageSize to the view size is applied.
                                                DimenUtils.convertCoordinate(
                                                    listOf(
                                                        CoordinateBean(
                                                            it.left,
                                                            it.top
                                                        ),
                                                        CoordinateBean(
                                                            it.right,
                                                            it.bottom
                                                        )

                                                    ), ocrResultBean.imageSize.width,
                                                    ocrResultBean.imageSize.height,
                                                    cropImageView.width,
                                                    cropImageView.height,
                                                )
                                            }
                                    },

                                    )

                            }
                        }

                    }

                }
            }


        }

    }

}
