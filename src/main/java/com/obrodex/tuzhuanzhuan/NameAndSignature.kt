package com.obrodex.tuzhuanzhuan

data class NameAndSignature(val name: ClassRef, val signature: String)
