package com.obrodex.tuzhuanzhuan;

/**
 * A builder that exposes the {@link ConfigSource} it collects its options in.
 */
public interface Buildable<T> {
    /** Returns the underlying {@link ConfigSource}. */
    ConfigSource build();
}
