/*
 * Opens the /app/UpdateImage route from the stored activity, with no extras.
 */
package com.obrodex.tuzhuanzhuan.router

import androidx.appcompat.app.AppCompatActivity
import com.obrodex.tuzhuanzhuan.Router

class ToUpdateImageLambda(
    private val context: AppCompatActivity
) :
    () -> Unit {
    override fun invoke() {
        Router.build("/app/UpdateImage").navigation(context)
    }
}
