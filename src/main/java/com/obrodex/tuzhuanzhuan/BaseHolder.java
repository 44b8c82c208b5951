/*
 * Abstract base that keeps a public, reassignable Owner reference given at construction.
 */
package com.obrodex.tuzhuanzhuan;

public abstract class BaseHolder {
    public Owner owner;

    public BaseHolder(Owner owner) {
        this.owner = owner;
    }
}
