package com.obrodex.tuzhuanzhuan

/** What a permission request does when the user refuses: DEFAULT does nothing more (the action is not run). */
enum class PermissionRequestMode : () -> Unit {
    DEFAULT;

    override fun invoke() {}
}
