package com.hd.trans.network.apiService;

import com.hd.trans.network.ParamJson;
import com.hd.trans.network.bean.AliTokenResponse;
import com.hd.trans.network.bean.OCRResponse;
import com.hd.trans.network.bean.TimeResponse;
import com.hd.trans.network.bean.TranslationResponse;
import com.obrodex.tuzhuanzhuan.ApiPath;
import com.obrodex.tuzhuanzhuan.BaseSource;
import com.obrodex.tuzhuanzhuan.FieldMap;
import com.obrodex.tuzhuanzhuan.GetMethod;
import com.obrodex.tuzhuanzhuan.ParamAnnotation;
import com.obrodex.tuzhuanzhuan.RequestBody;

import java.util.Map;

/**
 * Endpoint declarations. Each path is relative to the base URL the client is built with.
 */
public interface ApiService {

    /**
     * This is the only endpoint here declared with GetMethod; the others use ApiPath.
     */
    @GetMethod("api/v4/getutctime")
    BaseSource<TimeResponse> getServiceTime();

    @ApiPath("api/v4/quickocr")
    BaseSource<OCRResponse> photoOCR(@FieldMap Map<String, Object> map, @ParamAnnotation RequestBody requestBody);

    @ApiPath("api/v4/getalitoken")
    BaseSource<AliTokenResponse> getAlitoken(@ParamAnnotation ParamJson.CommonParam commonParam);

    @ApiPath("api/v4/quickfanyi")
    BaseSource<TranslationResponse> translationText(@ParamAnnotation ParamJson.TranslationParam param);

}
