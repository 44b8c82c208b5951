package org.pytorch;

/** Stand-in for PyTorch Android lite's IValue (see Module): a tensor or a tuple of values. */
public class IValue {
    private final Tensor tensor;
    private final IValue[] tuple;

    private IValue(Tensor tensor, IValue[] tuple) {
        this.tensor = tensor;
        this.tuple = tuple;
    }

    public static IValue from(Tensor tensor) {
        return new IValue(tensor, null);
    }

    public static IValue tupleFrom(IValue... values) {
        return new IValue(null, values);
    }

    public Tensor toTensor() {
        if (tensor == null) throw new IllegalStateException("not a tensor");
        return tensor;
    }

    public IValue[] toTuple() {
        if (tuple == null) throw new IllegalStateException("not a tuple");
        return tuple;
    }
}
