package com.hd.trans.network.bean;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

/**
 * 营销ab test
 */
public class ConfigResponse {
    /**
     * 配置类型，a,b
     */
    @SerializedName("test_type")
    @Json(name = "test_type")
    private String abType;

    /**
     * 详细配置数据
     */
    @SerializedName("app_config")
    @Json(name = "app_config")
    private AppConfigV2Bean appConfig;

    /**
     * 优惠券弹窗
     */
    @SerializedName("discount_url")
    @Json(name = "discount_url")
    private BaseConfigBean coupon;

    /**
     * 收银台地址
     */
    @SerializedName("url")
    @Json(name = "url")
    private String urlCashier;

    /**
     * Each getter returns null when its key is absent from the response.
     */
    public String getAbType() {
        return abType;
    }

    public AppConfigV2Bean getAppConfig() {
        return appConfig;
    }

    /**
     * coupon comes from the "discount_url" key but is a BaseConfigBean. The cashier address under
     * "url" is a plain String.
     */
    public BaseConfigBean getCoupon() {
        return coupon;
    }

    public String getUrlCashier() {
        return urlCashier;
    }


    /**
     * Sets ab type.
     *
     * @param abType the ab type
     */
    public void setAbType(String abType) {
        this.abType = abType;
    }

    /**
     * Sets app config.
     *
     * @param appConfig the app config
     */
    public void setAppConfig(AppConfigV2Bean appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * Sets coupon.
     *
     * @param coupon the coupon
     */
    public void setCoupon(BaseConfigBean coupon) {
        this.coupon = coupon;
    }

    /**
     * Sets url cashier.
     *
     * @param urlCashier the url cashier
     */
    public void setUrlCashier(String urlCashier) {
        this.urlCashier = urlCashier;
    }

    /**
     * toString leaves out abType.
     */
    @Override
    public String toString() {
        return "ConfigResponse{" +
                "urlCashier='" + urlCashier + '\'' +
                ", coupon=" + coupon +
                ", appConfig=" + appConfig +
                '}';
    }
}
