/*
 * Retrofit declarations for four calls to the service that each return an RxJava Observable
 * emitting the parsed body: server time, image OCR, a token request and text translation. Relative
 * paths resolve against the base URL of the Retrofit instance that builds this interface.
 */
package com.hd.trans.network.apiService;

import com.hd.trans.network.ParamJson;
import com.hd.trans.network.bean.AliTokenResponse;
import com.hd.trans.network.bean.OCRResponse;
import com.hd.trans.network.bean.TimeResponse;
import com.hd.trans.network.bean.TranslationResponse;
import retrofit2.http.POST;
import io.reactivex.Observable;
import retrofit2.http.QueryMap;
import retrofit2.http.GET;
import retrofit2.http.Body;
import okhttp3.RequestBody;

import java.util.Map;

public interface ApiService {

    /**
     * This is the only endpoint here declared with GET; the others use POST.
     */
    @GET("api/v4/getutctime")
    Observable<TimeResponse> getServiceTime();

    /**
     * Map entries go into the URL as query parameters, and the image data travels as the raw
     * request body.
     */
    @POST("api/v4/quickocr")
    Observable<OCRResponse> photoOCR(@QueryMap Map<String, Object> map, @Body RequestBody requestBody);

    @POST("api/v4/getalitoken")
    Observable<AliTokenResponse> getAlitoken(@Body ParamJson.CommonParam commonParam);

    /**
     * The ParamJson object is serialized by the Retrofit converter into the request body.
     */
    @POST("api/v4/quickfanyi")
    Observable<TranslationResponse> translationText(@Body ParamJson.TranslationParam param);

}
