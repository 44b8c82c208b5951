/*
 * Descriptor that exposes a non-null Option and whether it is the default.
 */
package com.obrodex.tuzhuanzhuan;

import org.jetbrains.annotations.NotNull;

public interface DefaultAwareOption extends ExtendedCallableDescriptor {
  @NotNull
  Option getOption();
  
  boolean isDefault();
}
