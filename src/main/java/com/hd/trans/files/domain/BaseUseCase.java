/*
 * Common base that makes each use case a lifecycle observer whose callbacks default to no-ops.
 */
package com.hd.trans.files.domain;

import androidx.lifecycle.DefaultLifecycleObserver;

public abstract class BaseUseCase implements DefaultLifecycleObserver {
}
