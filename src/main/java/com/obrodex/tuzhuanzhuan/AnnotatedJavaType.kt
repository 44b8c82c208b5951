/*
 * Named type contract that also carries an IncompleteState annotation.
 */
package com.obrodex.tuzhuanzhuan

interface AnnotatedJavaType : Named {
    val annotation: IncompleteState
}
