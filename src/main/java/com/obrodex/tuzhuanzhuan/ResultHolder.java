/*
 * Holds a data value together with its handler and token as a FutureBase.Marker.
 */
package com.obrodex.tuzhuanzhuan;

public class ResultHolder<DataType> implements FutureBase.Marker {
    public final DataHandler<DataType> handler;
    public final DataType data;
    public final Token token;

    public ResultHolder(DataHandler<DataType> handler, DataType data, Token token) {
        this.handler = handler;
        this.data = data;
        this.token = token;
    }
}
