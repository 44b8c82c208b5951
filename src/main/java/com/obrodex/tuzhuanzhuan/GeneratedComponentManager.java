package com.obrodex.tuzhuanzhuan;

/** An object that hands out the injection component for itself (activities, fragments). */
public interface GeneratedComponentManager<T> {
    T generatedComponent();
}
