package com.obrodex.tuzhuanzhuan;

import android.net.NetworkInfo;

/**
 * Accepts {@link NetworkInfo} instances and null.
 */
public final class NetworkInfoPredicate implements Predicates.Predicate {
    @Override
    public Object test(Object it) {
        // Null counts as a match, so absent network info passes.
        return it instanceof NetworkInfo || it == null;
    }
}
