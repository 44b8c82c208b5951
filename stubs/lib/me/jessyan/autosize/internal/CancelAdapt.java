/*
 * Stand-in for AndroidAutoSize's marker interface (the library is not served by Maven Central):
 * a screen that implements it keeps the system density. Nothing here adapts densities.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
