package com.obrodex.tuzhuanzhuan

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Fetches a file by its full address (ServiceFactory). */
interface LegalApi {
    @Streaming
    @GET
    fun lookup(@Url url: String): Observable<ResponseBody>
}
