/*
 * A shared stateless Function whose apply ignores its argument and always returns null. INSTANCE
 * is created once in the static initializer.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;

public final class NullListFunction implements Function {
    public static final NullListFunction INSTANCE;

    @Override
    public final Object apply(Object object) {
        ImageCapture.u82e6 config = ImageCapture.人;
        return null;
    }

    static {
        NullListFunction nullListFunction= new NullListFunction();
        INSTANCE = nullListFunction;
    }
}
