/*
 * Singleton function that casts its input to u8675u8247u4e09 and returns the int from its 报 method
 * as an Integer; any other input type throws ClassCastException.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.IOException;

public final class ReportCountFunction implements ReportFunction {
    public static final ReportCountFunction INSTANCE = new ReportCountFunction();

    @Override
    public Object apply(Object obj) throws IOException {
        return Integer.valueOf(((u8675u8247u4e09) obj).报());
    }
}
