/*
 * Runnable that captures two fragment special-effects operations, a pop flag and a shared-element
 * map at construction. When run, it passes each operation's 雨 value with those to
 * FragmentTransitionHelper.startTransition.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.fragment.app.SpecialEffectsController;

public class TransitionStarter implements Runnable {

    public final SpecialEffectsController.Operation fromOperation;
    public final SpecialEffectsController.Operation toOperation;
    public final boolean isPop;
    public final SharedElementMap sharedElements;

    public TransitionStarter(EffectsController controller, SpecialEffectsController.Operation fromOperation,
            SpecialEffectsController.Operation toOperation, boolean isPop, SharedElementMap sharedElements) {
        this.fromOperation = fromOperation;
        this.toOperation = toOperation;
        this.isPop = isPop;
        this.sharedElements = sharedElements;
    }

    @Override
    public void run() {
        // Reads 雨 from each operation when run executes, not at construction.
        FragmentTransitionHelper.startTransition(fromOperation.雨, toOperation.雨, isPop, sharedElements, false);
    }
}
