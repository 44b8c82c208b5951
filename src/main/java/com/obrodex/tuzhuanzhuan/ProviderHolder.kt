/*
 * A Named type offering a nullable internal scope and a nullable fallback provider.
 */
package com.obrodex.tuzhuanzhuan

interface ProviderHolder : Named {

    fun getInternalScope(): ClassRef?

    fun getFallbackProvider(): ClassId?

}
