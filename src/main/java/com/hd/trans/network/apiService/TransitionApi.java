package com.hd.trans.network.apiService;

import com.hd.trans.network.bean.DataResponse;
import com.hd.trans.network.bean.DownloadData;
import com.hd.trans.network.bean.VerifyResponse;
import com.obrodex.tuzhuanzhuan.ApiPath;
import com.obrodex.tuzhuanzhuan.BaseSource;
import com.obrodex.tuzhuanzhuan.GetMethod;
import com.obrodex.tuzhuanzhuan.MethodTags;
import com.obrodex.tuzhuanzhuan.ParamAnnotation;
import com.obrodex.tuzhuanzhuan.QueryMap;
import com.obrodex.tuzhuanzhuan.RequestBody;
import com.obrodex.tuzhuanzhuan.ResponseBody;
import com.obrodex.tuzhuanzhuan.RuntimeMethodMarker;
import com.obrodex.tuzhuanzhuan.UrlParam;

import java.util.Map;

/**
 * Endpoints for verifying, uploading, tracking and downloading a file. Each one returns a
 * BaseSource of the parsed response.
 */
public interface TransitionApi {

    @ApiPath("api/v4/UploadPar")
    BaseSource<VerifyResponse> verifyFile(@ParamAnnotation RequestBody requestBody);

    /**
     * The body is sent as raw bytes. The map named headers is sent as query parameters, not as
     * HTTP headers.
     */
    @ApiPath("api/v4/uploadfile")
    @MethodTags("Content-Type: application/octet-stream")
    BaseSource<DataResponse> uploadFile(@QueryMap Map<String, String> headers, @ParamAnnotation RequestBody file);

    /**
     * Both task calls send JSON bodies and accept any response type.
     */
    @ApiPath("api/v4/taskstate")
    @MethodTags({"Content-Type: application/json", "Accept: */*"})
    BaseSource<DataResponse> getconverterProgress(@ParamAnnotation RequestBody requestBody);


    @ApiPath("api/v4/taskdown")
    @MethodTags({"Content-Type: application/json", "Accept: */*"})
    BaseSource<DownloadData> getDownLoadUrl(@ParamAnnotation RequestBody requestBody);


    /**
     * The annotation carries no path, so the full URL comes from the url argument on each call.
     */
    @GetMethod
    @RuntimeMethodMarker
    BaseSource<ResponseBody> downloadFile(@UrlParam String url);

}
