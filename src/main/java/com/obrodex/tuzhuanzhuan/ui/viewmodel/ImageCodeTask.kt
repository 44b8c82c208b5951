/*
 * Fetches the captcha image through model.call, and its onSuccess handler publishes the result to
 * mutableAvatarBitmap.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

class ImageCodeTask(private val model: LoginViewModel) {
    suspend operator fun invoke() {
        model.call {
            model.userRepository.getCaptchaImage()
        }.onSuccess {
            model.mutableAvatarBitmap.value = it
        }
    }
}
