/*
 * Turns a source of Upstream values into a stream source of Downstream values.
 */
package com.obrodex.tuzhuanzhuan;

public interface StreamTransformer<Upstream, Downstream> {
    StreamSource<Downstream> apply(BaseSource<Upstream> upstream);
}
