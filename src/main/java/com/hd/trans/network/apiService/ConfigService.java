package com.hd.trans.network.apiService;

import com.hd.trans.network.bean.ConfigResponse;
import com.obrodex.tuzhuanzhuan.BaseSource;
import com.obrodex.tuzhuanzhuan.GetMethod;
import com.obrodex.tuzhuanzhuan.QueryMap;

import java.util.Map;

/**
 * 营销ab test
 */
public interface ConfigService {

    /**
     * 营销配置，ab test
     */
    @GetMethod("wap_pay/ab_test/")
    BaseSource<ConfigResponse> getConfigInfo(@QueryMap Map<String, Object> params);
}
