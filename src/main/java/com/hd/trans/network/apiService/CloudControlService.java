package com.hd.trans.network.apiService;

import com.hd.trans.network.bean.FreeTime;
import com.obrodex.tuzhuanzhuan.BaseSource;
import com.obrodex.tuzhuanzhuan.GetMethod;
import com.obrodex.tuzhuanzhuan.PathParam;

public interface CloudControlService {

    /**
     * appId fills both placeholders, so appId "7" with versionCode "12" gives
     * "android_cloud_json/7/7_12.json".
     */
    @GetMethod(value = "android_cloud_json/{appId}/{appId}_{versionCode}.json")
    BaseSource<FreeTime> getCloudControlState(@PathParam("appId") String appId, @PathParam("versionCode") String versionCode);
}
