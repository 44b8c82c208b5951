package com.hd.trans.network.download;

import com.hd.trans.network.ParamJson;
import com.obrodex.tuzhuanzhuan.ApiPath;
import com.obrodex.tuzhuanzhuan.BaseSource;
import com.obrodex.tuzhuanzhuan.ParamAnnotation;
import com.obrodex.tuzhuanzhuan.ResponseBody;
import com.obrodex.tuzhuanzhuan.RuntimeMethodMarker;
import com.obrodex.tuzhuanzhuan.Streaming;
import com.obrodex.tuzhuanzhuan.Url;

public interface DownloadService {

    /**
     * The request body comes from the annotated param object; only the path is fixed here.
     */
    @ApiPath(value = "api/v4/quicktts")
    @RuntimeMethodMarker
    BaseSource<ResponseBody> downloadVoice(@ParamAnnotation ParamJson.DownloadVoiceParam downloadParam);

    /**
     * There is no fixed path: the whole address is passed in as url, and the body is marked for
     * streaming.
     */
    @RuntimeMethodMarker
    @Streaming
    BaseSource<ResponseBody> downloadApk(@Url String url);
}
