package com.obrodex.tuzhuanzhuan.ui.view

class CustomVideoPlayerInit1Action(val owner: com.obrodex.tuzhuanzhuan.ui.view.CustomVideoPlayer) :
  () -> Unit {
  override fun invoke() {
    // Runs the click handling of the owner's start button, as if it were tapped.
    owner.startButton.performClick()
  }
}
