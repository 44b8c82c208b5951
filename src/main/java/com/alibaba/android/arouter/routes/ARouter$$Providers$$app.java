/*
 * Registers the app group's only provider with ARouter: the PretreatmentService interface name
 * maps to PretreatmentServiceImpl at path /app/service in group app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.obrodex.tuzhuanzhuan.router.PretreatmentServiceImpl;

import java.util.Map;

/** Key: the provider's interface name; ARouter.getInstance().navigation(PretreatmentService.class) looks it up. */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // No parameter map, priority -1 and Integer.MIN_VALUE as its extra value.
    providers.put("com.alibaba.android.arouter.facade.service.PretreatmentService",
        RouteMeta.build(RouteType.PROVIDER, PretreatmentServiceImpl.class, "/app/service", "app", null, -1, -2147483648));
  }
}
