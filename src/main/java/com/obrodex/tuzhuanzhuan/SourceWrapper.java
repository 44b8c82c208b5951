/*
 * Base for sources that wrap another Source; a null source fails at construction with a
 * NullPointerException whose message is "source is null".
 */
package com.obrodex.tuzhuanzhuan;

import java.util.Objects;

public abstract class SourceWrapper extends Source {

    public final Source source;

    public SourceWrapper(Source source) {
        Objects.requireNonNull(source, "source is null");
        this.source = source;
    }
}
