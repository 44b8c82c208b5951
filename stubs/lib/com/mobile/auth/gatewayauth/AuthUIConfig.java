// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth: a hosted sign-in service, not served):
// the members the app calls, written from its callers. One-key login is never available here: getLoginToken
// answers with a failure, so the login screen falls back to its phone and WeChat login.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** How the login page looks: each setting under its name (a two-part setting as an Object[]). */
public final class AuthUIConfig {
    /**
     * In this stub the settings are only recorded in this map and never drawn, unlike the carrier
     * SDK, whose config styles the one-key login page it shows.
     */
    public final Map<String, Object> values;

    AuthUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setCheckboxHidden(boolean v) { values.put("checkboxHidden", v); return this; }
        public Builder setLightColor(boolean v) { values.put("lightColor", v); return this; }
        public Builder setLogBtnBackgroundPath(String v) { values.put("logBtnBackgroundPath", v); return this; }
        public Builder setLogBtnHeight(int v) { values.put("logBtnHeight", v); return this; }
        public Builder setLogBtnOffsetY(int v) { values.put("logBtnOffsetY", v); return this; }
        public Builder setLogBtnText(String v) { values.put("logBtnText", v); return this; }
        public Builder setLogBtnTextColor(int v) { values.put("logBtnTextColor", v); return this; }
        public Builder setLogBtnTextSize(int v) { values.put("logBtnTextSize", v); return this; }
        public Builder setLogBtnToastHidden(boolean v) { values.put("logBtnToastHidden", v); return this; }
        public Builder setLogBtnWidth(int v) { values.put("logBtnWidth", v); return this; }
        public Builder setLogoHeight(int v) { values.put("logoHeight", v); return this; }
        public Builder setLogoHidden(boolean v) { values.put("logoHidden", v); return this; }
        public Builder setLogoImgDrawable(Drawable v) { values.put("logoImgDrawable", v); return this; }
        public Builder setLogoOffsetY(int v) { values.put("logoOffsetY", v); return this; }
        public Builder setLogoWidth(int v) { values.put("logoWidth", v); return this; }
        public Builder setNavHidden(boolean v) { values.put("navHidden", v); return this; }
        public Builder setNumFieldOffsetY(int v) { values.put("numFieldOffsetY", v); return this; }
        public Builder setNumberColor(int v) { values.put("numberColor", v); return this; }
        public Builder setNumberSize(int v) { values.put("numberSize", v); return this; }
        public Builder setPrivacyBefore(String v) { values.put("privacyBefore", v); return this; }
        public Builder setPrivacyOffsetY_B(int v) { values.put("privacyOffsetY_B", v); return this; }
        public Builder setPrivacyTextSize(int v) { values.put("privacyTextSize", v); return this; }
        public Builder setScreenOrientation(int v) { values.put("screenOrientation", v); return this; }
        public Builder setSloganHidden(boolean v) { values.put("sloganHidden", v); return this; }
        public Builder setStatusBarColor(int v) { values.put("statusBarColor", v); return this; }
        public Builder setStatusBarUIFlag(int v) { values.put("statusBarUIFlag", v); return this; }
        public Builder setSwitchAccHidden(boolean v) { values.put("switchAccHidden", v); return this; }
        public Builder setSwitchAccText(String v) { values.put("switchAccText", v); return this; }
        public Builder setSwitchAccTextColor(int v) { values.put("switchAccTextColor", v); return this; }
        public Builder setSwitchAccTextSize(int v) { values.put("switchAccTextSize", v); return this; }
        public Builder setSwitchOffsetY(int v) { values.put("switchOffsetY", v); return this; }
        public Builder setVendorPrivacyPrefix(String v) { values.put("vendorPrivacyPrefix", v); return this; }
        public Builder setVendorPrivacySuffix(String v) { values.put("vendorPrivacySuffix", v); return this; }
        public Builder setAppPrivacyOne(String a, String b) { values.put("appPrivacyOne", new Object[]{a, b}); return this; }
        public Builder setAppPrivacyTwo(String a, String b) { values.put("appPrivacyTwo", new Object[]{a, b}); return this; }
        public Builder setAppPrivacyColor(int a, int b) { values.put("appPrivacyColor", new Object[]{a, b}); return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
