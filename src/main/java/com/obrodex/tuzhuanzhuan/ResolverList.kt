/*
 * Calls initialize on the given storage manager once, at construction, and keeps the items.
 */
package com.obrodex.tuzhuanzhuan

class ResolverList(storageManager: StorageManager, val items: Iterable<Any> ) : SamResolverProvider{

    init{
        storageManager.initialize()
    }
}
