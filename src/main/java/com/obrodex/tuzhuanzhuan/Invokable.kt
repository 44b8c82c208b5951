package com.obrodex.tuzhuanzhuan

/** An action run later, e.g. once its permissions are granted; it can be handed where a `() -> Unit` is taken. */
interface Invokable : () -> Unit
