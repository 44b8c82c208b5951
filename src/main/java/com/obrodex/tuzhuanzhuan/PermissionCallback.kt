package com.obrodex.tuzhuanzhuan

import androidx.appcompat.app.AppCompatActivity

/** What PermissionFragment reports the system's answer to: call when all were granted, else onDenied. */
class PermissionCallback(
    val stamp: Long,
    val activity: AppCompatActivity,
    private val onDenied: (() -> Unit)?,
    private val call: () -> Unit,
) {
    fun onResult(granted: Boolean) = if (granted) call() else onDenied?.invoke()
}
