/*
 * Abstract BaseDispatcher that is also java.io.Closeable, so it can be closed through use.
 */
package com.obrodex.tuzhuanzhuan

import java.io.Closeable

abstract class CoroutineDispatcherBase : BaseDispatcher(), Closeable
