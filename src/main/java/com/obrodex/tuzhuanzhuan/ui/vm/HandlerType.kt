/*
 * Modes RecordVm reads to choose view holders, empty views and count callbacks.
 */
package com.obrodex.tuzhuanzhuan.ui.vm

enum class HandlerType {
    SHOW, MANAGER, COPY, NONE, NULL
}
