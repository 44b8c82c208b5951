/*
 * Mutable holder of three float values, exposed as public fields.
 */
package com.obrodex.tuzhuanzhuan;

public class FloatTriple {
  public float first;
  
  public float second;
  
  public float third;
}
