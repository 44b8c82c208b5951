/*
 * Keeps shared views opaque in shared-element transitions, whether this activity is the source or
 * the destination. Both callbacks set the view's alpha to 1 and then let the framework capture the
 * snapshot. A view that is faded on screen is therefore still pictured fully visible. The activity
 * is reachable through the "/app/common" route.
 */
package com.obrodex.tuzhuanzhuan.ui.activity

import android.app.SharedElementCallback
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/common")
class ContainerActivity : Hilt_ContainerActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The exit callback is used when this activity hands shared elements to another activity.
        // The enter callback below is used when this activity receives them.
        this.setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onCaptureSharedElementSnapshot(
                sharedElement: View?,
                viewToGlobalMatrix: Matrix?,
                screenBounds: RectF?
            ): Parcelable {
                // Alpha is set before calling super because super takes the snapshot. The live
                // view also keeps alpha 1 afterwards.
                sharedElement?.alpha = 1f
                return super.onCaptureSharedElementSnapshot(
                    sharedElement,
                    viewToGlobalMatrix,
                    screenBounds
                )
            }
        })
        this.setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onCaptureSharedElementSnapshot(
                sharedElement: View?,
                viewToGlobalMatrix: Matrix?,
                screenBounds: RectF?
            ): Parcelable {
                sharedElement?.alpha = 1f
                return super.onCaptureSharedElementSnapshot(
                    sharedElement,
                    viewToGlobalMatrix,
                    screenBounds
                )
            }
        })
    }


}
