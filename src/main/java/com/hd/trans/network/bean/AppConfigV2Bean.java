/*
 * Holds the five counter settings found under app_config in ConfigResponse, one BaseConfigBean
 * each, covering text, voice and photo translation, app launches, and the coupon step after the
 * cashier page. The class only stores values and has no logic; whether a count is reached is
 * decided by the callers that read these settings.
 */
package com.hd.trans.network.bean;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

/**
 * 营销配置，详细数据
 */
public class AppConfigV2Bean {

    /**
     * 文字翻译次数控制
     */
    @SerializedName("text_translate_times_to_show_forcecashier")
    @Json(name = "text_translate_times_to_show_forcecashier")
    private BaseConfigBean textCountShowCashier;
    /**
     * 语音翻译次数控制
     */
    @SerializedName("voice_translate_times_to_show_forcecashier")
    @Json(name = "voice_translate_times_to_show_forcecashier")
    private BaseConfigBean voiceCountShowCashier;
    /**
     * 拍照翻译次数控制
     */
    @SerializedName("photo_translate_times_to_show_force_cashier")
    @Json(name = "photo_translate_times_to_show_force_cashier")
    private BaseConfigBean photoCountShowCashier;
    /**
     * 启动app次数控制
     */
    @SerializedName("app_launch_times_to_show_activate_cashier")
    @Json(name = "app_launch_times_to_show_activate_cashier")
    private BaseConfigBean appLaunchCountShowCashier;
    /**
     * 展示收银台后，展示优惠券弹窗的翻译次数控制
     */
    @SerializedName("after_show_cashier_translate_times_to_show_discount")
    @Json(name = "after_show_cashier_translate_times_to_show_discount")
    private BaseConfigBean couponCountShowCashier;

    /**
     * Each field has the same key in both SerializedName and Json, so either parser fills it.
     * A key change must be made in both annotations. A field missing from the JSON stays null, so
     * check for null before using a getter's result.
     */
    public BaseConfigBean getAppLaunchCountShowCashier() {
        return appLaunchCountShowCashier;
    }

    /**
     * Read from after_show_cashier_translate_times_to_show_discount, which counts translations
     * after the cashier page was shown.
     */
    public BaseConfigBean getCouponCountShowCashier() {
        return couponCountShowCashier;
    }

    /**
     * Its key ends in force_cashier with an underscore, unlike forcecashier in the text and voice
     * keys, so the three keys cannot be derived from one pattern.
     */
    public BaseConfigBean getPhotoCountShowCashier() {
        return photoCountShowCashier;
    }

    public BaseConfigBean getTextCountShowCashier() {
        return textCountShowCashier;
    }

    public BaseConfigBean getVoiceCountShowCashier() {
        return voiceCountShowCashier;
    }

    /**
     * Setters replace the stored object outright and accept null, which callers then see exactly
     * as a missing JSON field.
     */
    public void setAppLaunchCountShowCashier(BaseConfigBean appLaunchCountShowCashier) {
        this.appLaunchCountShowCashier = appLaunchCountShowCashier;
    }

    public void setCouponCountShowCashier(BaseConfigBean couponCountShowCashier) {
        this.couponCountShowCashier = couponCountShowCashier;
    }

    public void setPhotoCountShowCashier(BaseConfigBean photoCountShowCashier) {
        this.photoCountShowCashier = photoCountShowCashier;
    }

    public void setTextCountShowCashier(BaseConfigBean textCountShowCashier) {
        this.textCountShowCashier = textCountShowCashier;
    }

    public void setVoiceCountShowCashier(BaseConfigBean voiceCountShowCashier) {
        this.voiceCountShowCashier = voiceCountShowCashier;
    }

    @Override
    public String toString() {
        // Each field is joined by string concatenation, so a null field prints as "null" instead
        // of throwing.
        return "AppConfigV2Bean{" +
                "textCountShowCashier=" + textCountShowCashier +
                ", voiceCountShowCashier=" + voiceCountShowCashier +
                ", photoCountShowCashier=" + photoCountShowCashier +
                ", appLaunchCountShowCashier=" + appLaunchCountShowCashier +
                ", couponCountShowCashier=" + couponCountShowCashier +
                '}';
    }
}
