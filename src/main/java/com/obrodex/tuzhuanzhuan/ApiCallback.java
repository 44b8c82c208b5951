/*
 * Callback pair through which a request call reports either a thrown failure or a response.
 */
package com.obrodex.tuzhuanzhuan;

public interface ApiCallback<T_> {
    void onFailure(RequestCall<T_> receiver, Throwable t);

    void onResponse(RequestCall<T_> receiver, ApiResponse<T_> response);
}
