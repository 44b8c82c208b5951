package com.obrodex.tuzhuanzhuan.ui.view

class CustomVideoPlayerInit1Action(val owner: com.obrodex.tuzhuanzhuan.ui.view.CustomVideoPlayer) :
  () -> Unit {
  override fun invoke() {
    // Runs the click handling of the owner's 艇 view, as if it were tapped.
    owner.艇.performClick()
  }
}
