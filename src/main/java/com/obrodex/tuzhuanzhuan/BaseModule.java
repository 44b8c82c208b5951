package com.obrodex.tuzhuanzhuan;

/**
 * Adds nothing to BaseViewModel; it only provides a common abstract type.
 */
public abstract class BaseModule extends BaseViewModel {
}
