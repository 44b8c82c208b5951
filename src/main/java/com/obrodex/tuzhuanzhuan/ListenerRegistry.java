/*
 * Holds a volatile application context and a copy-on-write set of ContextAvailableListener, which
 * can be iterated while other threads change it.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry
{
    public volatile Context appContext;
    public final Set<ContextAvailableListener> listeners = new CopyOnWriteArraySet<>();
}
