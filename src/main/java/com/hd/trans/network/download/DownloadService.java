/*
 * Retrofit interface that declares two downloads as RxJava Observables of the raw response body.
 */
package com.hd.trans.network.download;

import com.hd.trans.network.ParamJson;
import retrofit2.http.POST;
import io.reactivex.Observable;
import retrofit2.http.Body;
import okhttp3.ResponseBody;
import retrofit2.http.Streaming;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DownloadService {

    @POST(value = "api/v4/quicktts")
    @Streaming
    Observable<ResponseBody> downloadVoice(@Body ParamJson.DownloadVoiceParam downloadParam);

    @Streaming
    @GET
    Observable<ResponseBody> downloadApk(@Url String url);
}
