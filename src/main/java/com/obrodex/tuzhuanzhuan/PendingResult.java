/*
 * Combines Future and ResultCallback over the same result type, adding no members.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.concurrent.Future;

public interface PendingResult<R> extends Future<R>, ResultCallback<R> {
}
