package com.obrodex.tuzhuanzhuan;

/**
 * Abstract action with a type and an id that subclasses apply to a SqlDatabase.
 */
public abstract class StickerAction {
    public final int actionType;
    public final int actionId;

    public StickerAction(int i, int i2) {
        this.actionType = i;
        this.actionId = i2;
    }

    public abstract void apply(SqlDatabase sqlDatabase);
}
