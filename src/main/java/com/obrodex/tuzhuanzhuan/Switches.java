/*
 * Global mutable on/off flag, true by default, shared by any code that reads it.
 */
package com.obrodex.tuzhuanzhuan;

public class Switches {
    public static boolean enabled = true;
}
