/*
 * Only the exact strings GET and HEAD are denied a body; any other method string, including
 * lowercase, passes.
 */
package com.obrodex.tuzhuanzhuan

fun permitsRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"
