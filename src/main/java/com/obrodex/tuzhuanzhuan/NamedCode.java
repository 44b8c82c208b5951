/*
 * Mutable pair of an integer code and a name, both public.
 */
package com.obrodex.tuzhuanzhuan;

public class NamedCode {
  public int code;
  public String name;
}
