/*
 * Extends PageInfo with a pageClass property holding a Class reference.
 */
package com.obrodex.tuzhuanzhuan

interface PageClassProvider : PageInfo {
    val pageClass: Class<*>
}
