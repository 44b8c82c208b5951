/*
 * Declares an abstract session type whose constructor takes a SessionConfig.
 */
package com.obrodex.tuzhuanzhuan

abstract class AbstractSession(config: SessionConfig)
