/*
 * Process-wide, thread-safe static map from string keys to SpecInfo; this class never evicts
 * entries, so they persist until removed.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.model.bean.SpecInfo;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SpecCache {
    /**缓存*/
    public static final ConcurrentMap<String, SpecInfo> CACHE=new ConcurrentHashMap<>();
}
