package org.pytorch;

import java.io.File;

/**
 * Stand-in for PyTorch Android lite's Module (its native interpreter does not load on the JVM, and no counting model
 * can be had): load checks that the model file is there; forward answers a tuple whose first tensor holds no
 * detection rows, so the counting code runs through and finds nothing.
 */
public class Module {
    private Module() {
    }

    public static Module load(String modelPath) {
        if (!new File(modelPath).isFile()) {
            throw new IllegalArgumentException("model file not found: " + modelPath);
        }
        return new Module();
    }

    public IValue forward(IValue... inputs) {
        return IValue.tupleFrom(IValue.from(Tensor.fromBlob(new float[0], new long[]{1, 0, 6})));
    }

    public void destroy() {
    }
}
