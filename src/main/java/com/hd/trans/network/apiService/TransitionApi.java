/*
 * Retrofit declarations for a file job: a parameter post, a raw octet-stream upload, a state
 * query, a download-link query and a streamed GET of any address.
 */
package com.hd.trans.network.apiService;

import com.hd.trans.network.bean.DataResponse;
import com.hd.trans.network.bean.DownloadData;
import com.hd.trans.network.bean.VerifyResponse;
import retrofit2.http.POST;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Body;
import retrofit2.http.QueryMap;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.Map;

/**
 * Endpoints for verifying, uploading, tracking and downloading a file. Each one returns a
 * Observable of the parsed response.
 */
public interface TransitionApi {

    @POST("api/v4/UploadPar")
    Observable<VerifyResponse> verifyFile(@Body RequestBody requestBody);

    /**
     * Entries of the map named headers are sent as URL query parameters, not as HTTP headers; the
     * body carries the file bytes.
     */
    @POST("api/v4/uploadfile")
    @Headers("Content-Type: application/octet-stream")
    Observable<DataResponse> uploadFile(@QueryMap Map<String, String> headers, @Body RequestBody file);

    /**
     * Both this call and taskdown declare JSON content and accept any response type through fixed
     * headers.
     */
    @POST("api/v4/taskstate")
    @Headers({"Content-Type: application/json", "Accept: */*"})
    Observable<DataResponse> getconverterProgress(@Body RequestBody requestBody);


    @POST("api/v4/taskdown")
    @Headers({"Content-Type: application/json", "Accept: */*"})
    Observable<DownloadData> getDownLoadUrl(@Body RequestBody requestBody);


    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

}
