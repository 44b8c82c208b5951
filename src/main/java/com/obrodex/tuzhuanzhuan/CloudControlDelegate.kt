/*
 * Implements CloudControlApi by passing the bundle id unchanged to the wrapped service's
 * getControl and returning its response.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.CloudControlResp

class CloudControlDelegate(private var controlService: CloudControlApi2) : CloudControlApi {

    override suspend fun getCloudControl(bundleId: String): CloudControlResp {
        return controlService.getControl(bundleId)
    }
}
