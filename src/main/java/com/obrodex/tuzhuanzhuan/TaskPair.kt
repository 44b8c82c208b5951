/*
 * Pairs a left task and a right task as read-only properties.
 */
package com.obrodex.tuzhuanzhuan

class TaskPair(
	val first: LeftTask,
	val second: RightTask,
	extra: TaskExtra
)
