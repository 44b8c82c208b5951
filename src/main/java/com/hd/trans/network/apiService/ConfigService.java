package com.hd.trans.network.apiService;

import com.hd.trans.network.bean.ConfigResponse;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * 营销ab test
 */
public interface ConfigService {

    /**
     * 营销配置，ab test
     */
    @GET("wap_pay/ab_test/")
    Observable<ConfigResponse> getConfigInfo(@QueryMap Map<String, Object> params);
}
