package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

/**
 * Wraps a framework pointer icon.
 */
public final class PointerIconWrapper {
   /**
    * Null below API 24, otherwise a PointerIcon. Callers must check and cast.
    */
   public Object icon;

   public PointerIconWrapper(Object icon) {
      this.icon = icon;
   }

   /**
    * Creates a pointer icon for the current system theme; holds null below API 24.
    */
   public static PointerIconWrapper getSystemIcon(Context context, int type) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         return new PointerIconWrapper(PointerIcon.getSystemIcon(context, type));
      } else {
         return new PointerIconWrapper(null);
      }
   }
}
