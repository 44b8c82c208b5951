/*
 * Fetches one JSON file per app and version through Retrofit and parses it as FreeTime.
 */
package com.hd.trans.network.apiService;

import com.hd.trans.network.bean.FreeTime;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CloudControlService {

    /**
     * appId fills both placeholders: "a1" with version "7" gives android_cloud_json/a1/a1_7.json.
     */
    @GET(value = "android_cloud_json/{appId}/{appId}_{versionCode}.json")
    Observable<FreeTime> getCloudControlState(@Path("appId") String appId, @Path("versionCode") String versionCode);
}
