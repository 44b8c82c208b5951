package com.obrodex.tuzhuanzhuan

/**
 * Adds a type plus ready and paused flags to BaseConfig.
 */
interface TypedConfig : BaseConfig {
	val type: TreeItem
	val isReady: Boolean
	val isPaused: Boolean
}
