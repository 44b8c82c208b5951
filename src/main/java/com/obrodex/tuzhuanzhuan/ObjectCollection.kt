package com.obrodex.tuzhuanzhuan

abstract class ObjectCollection : Collection<Any>, IterableMarker
