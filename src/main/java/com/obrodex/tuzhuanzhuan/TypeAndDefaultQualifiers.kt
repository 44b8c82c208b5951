package com.obrodex.tuzhuanzhuan

// A pair of type and default qualifiers.
data class TypeAndDefaultQualifiers(
	val type: RequestType,
	val defaultQualifiers: Qualifiers?,
)
