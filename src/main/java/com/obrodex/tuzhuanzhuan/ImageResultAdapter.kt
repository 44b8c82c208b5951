/*
 * Context element whose companion Key is both its key and an AdapterFactory.Creator.
 */
package com.obrodex.tuzhuanzhuan

class ImageResultAdapter : AbstractContextElement(Key) {
    companion object Key : AdapterFactory.Creator<ImageResultAdapter>
}
