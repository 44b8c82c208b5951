/*
 * Declares an abstract subtype of JobNode that adds no members.
 */
package com.obrodex.tuzhuanzhuan

abstract class BaseDialog2 : JobNode()
