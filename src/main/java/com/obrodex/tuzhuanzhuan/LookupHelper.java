/*
 * Resolves a string through a ResourceHolder, using the holder's shared static table.
 */
package com.obrodex.tuzhuanzhuan;

public final class LookupHelper {

    public static String resolveString(ResourceHolder _this, String str) {
        return _this.resolve(ResourceHolder.table, str);
    }
}
