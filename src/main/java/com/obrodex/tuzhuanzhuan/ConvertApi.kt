package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCAddTransTaskResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCCorrectionResponse
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrConvert
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrFileDownload
import com.obrodex.tuzhuanzhuan.model.bean.RCTranslateBean
import com.obrodex.tuzhuanzhuan.model.bean.RCUploadPointPar

interface ConvertApi {

    /**
     * Only this call sends a Keep-Alive header. Account and usertoken may be null.
     */
    @FormEncoded
    @PostPath("/api/v4/taskstate")
    @RequestHeaders("Keep-Alive:true")
    suspend fun getTaskState(
        @NamedParam("tasktag") tasktag: String,
        @NamedParam("ifshowtxt") ifshowtxt: Int,
        @NamedParam("account") account: String?,
        @NamedParam("usertoken") usertoken: String?,
    ): RCOcrConvert

    @FormEncoded
    @PostPath("/api/v4/taskdown")
    suspend fun getTaskDownload(
        @NamedParam("tasktag") tasktag: String,
        @NamedParam("account") account: String?,
        @NamedParam("usertoken") usertoken: String?,
    ): RCOcrFileDownload

    @PostPath("/api/v4/uploadpar")
    suspend fun getUploadParams(
        @ParamAnnotation body: RequestPayload
    ): RCUploadPointPar

    @PostPath("/api/v4/taskaddpar")
    suspend fun addTaskParams(
        @ParamAnnotation body: RequestPayload
    ): RCAddTransTaskResponse


    /**
     * Source, target and text are sent as form fields. Account is not sent here, only the token.
     */
    @FormEncoded
    @PostPath("/api/v4/quickfanyi")
    suspend fun quickTranslate(
        @NamedParam("fanyifrom") source: String,
        @NamedParam("fanyito") target: String,
        @NamedParam("fanyicon") text: String,
        @NamedParam("usertoken") usertoken: String?,
    ): RCTranslateBean

    @PostPath("/api/v4/quicktextrepair")
    suspend fun repairText(
        @ParamAnnotation body: RequestPayload
    ): RCCorrectionResponse
}
