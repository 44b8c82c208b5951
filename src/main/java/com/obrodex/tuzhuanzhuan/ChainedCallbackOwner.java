package com.obrodex.tuzhuanzhuan;

/** The owner handed to a ChainedCallback; ChainedCallback keeps none. */
public interface ChainedCallbackOwner {
}
