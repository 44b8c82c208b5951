/*
 * attachCompleter stores the given completer in the shared AtomicReference and returns the event
 * name with "-status" appended; for example, "upload" gives "upload-status".
 */
package com.obrodex.tuzhuanzhuan;

import java.util.concurrent.atomic.AtomicReference;

public final class StatusProvider implements Completer {
    public final AtomicReference $completer;
    public final String $event;

    @Override
    public final Object attachCompleter(FutureCompleter futureCompleter) {
        this.$completer.set(futureCompleter);
        return this.$event + "-status";
    }

    public StatusProvider(AtomicReference completer, String event) {
        this.$completer = completer;
        this.$event = event;
    }
}
