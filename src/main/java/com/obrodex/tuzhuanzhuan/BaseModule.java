/*
 * Abstract subclass of BaseViewModel that declares no members of its own.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.frame.base.BaseViewModel;

public abstract class BaseModule extends BaseViewModel {
}
