/*
 * Builds the signed request parameter objects sent to the translation server. Each CommonParam
 * subclass adds its own fields in buildParams. makeSign sorts those fields by key, joins them as
 * key=value pairs separated by &, appends a secret and stores the MD5 hex as datasign. init must
 * run before makeSign, because the device id and timestamp it fills are part of the signed string.
 * The subclass constructors set their own fields and then call init and makeSign again, so the
 * stored signature covers those fields too.
 */
package com.hd.trans.network;

import app.util.AppUtils;
import app.util2.FileUtils2;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.hd.trans.ui.base.TransInit;
import com.obrodex.tuzhuanzhuan.ConcatUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;
import java.util.UUID;

public final class ParamJson {

    /*
     * 从Map中获取参数列表字符串
     */
    public static String getFormatParams(Map<String, Object> params) {
        // Null or empty input yields an empty string, which also covers the null that sortMapByKey
        // returns for an empty map.
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Entry entry = (Entry) iter.next();
            String key = (String) entry.getKey();
            Object val = entry.getValue();
            sb.append(key + "=").append(val).append("&");
        }
        // Drops the trailing & added after the last pair; for example, {a=1, b=2} builds a=1&b=2&
        // and returns a=1&b=2. Order follows the map's iteration, so a sorted map gives a stable
        // result.
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * 使用 Map按key进行排序
     */
    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        // A TreeMap keeps keys in the comparator's order whatever the source HashMap's order,
        // which keeps the signed string the same on every call.
        Map<String, Object> sortMap = new TreeMap<String, Object>(
                new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }

    public static class CommonParam {
        public String deviceid;
        public String productinfo;
        public String datasign;
        public String timestamp;

        /**
         * For subclasses this constructor runs before their own fields are set. The sign made here
         * therefore sees null or default subclass values, and it is replaced when the subclass
         * constructor signs again.
         */
        public CommonParam() {
            init();
            makeSign();
        }

        /*
         * 获取需要参与MD5校验的参数
         */
        public Map<String, Object> buildParams() {
            // datasign is left out, since it is the result of signing these values.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("deviceid", deviceid);
            params.put("productinfo", productinfo);
            params.put("timestamp", timestamp);
            return params;
        }

        //产品信息
        public void init() {
            productinfo = "YOUR_PRODUCT_INFO";

            Context mContext = TransInit.getTransApplicationContext();
            // The device id falls back in three steps: the cached file, then the normalized
            // ANDROID_ID, then a normalized random UUID when both are empty.
            String id = FileUtils2.readDeviceFile(mContext);
            if (TextUtils.isEmpty(id)) {
                String androidId = Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                if (androidId == null) {
                    androidId = "";
                }
                androidId = FileUtils2.normalizeKey(androidId);
                id = androidId;
            }
            /*
             * 设备号读取策略
             * 读取本地缓存，如果本地缓存读取失败
             * 获取device id
             */
            id = TextUtils.isEmpty(id) ? FileUtils2.normalizeKey(UUID.randomUUID().toString()) : id;
            deviceid = id;
            // Server-adjusted milliseconds become whole seconds, zero-padded to at least ten
            // digits; for example, 123456789 ms gives 0000123456.
            timestamp = String.format("%010d", PreferenceMgr.getInstance().getServerTimeStamp() / 1000);
        }

        public void makeSign() {
            Map<String, Object> sortedMap = sortMapByKey(buildParams());
            String params = getFormatParams(sortedMap);

            String sign = "";
            String md5Str = params.concat("YOUR_SIGN_SECRET");
            try {
                String source = md5Str == null ? "" : md5Str.toString();
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(source.getBytes());
                // BigInteger with signum 1 reads the digest as a positive number, so its hex form
                // has no sign. It also drops leading zero digits before the result goes through
                // AppUtils.ensureMd5.
                sign = AppUtils.ensureMd5(new BigInteger(1, md.digest()).toString(16));
            } catch (Exception e) {
                // Failures, such as the MD5 algorithm being unavailable, are rethrown unchecked
                // with the cause attached, so constructing a param object can throw.
                throw new RuntimeException(ConcatUtils.newBuilderWith("MD5加密错误:").append(e.getMessage()).toString(), e);
            }
            datasign = sign;
        }
    }

    public static class TranslationParam extends CommonParam {
        public String fanyicon;
        public String fanyifrom;
        public String fanyito;

        @Override
        public Map<String, Object> buildParams() {
            Map<String, Object> params = super.buildParams();
            params.put("fanyicon", fanyicon);
            params.put("fanyifrom", fanyifrom);
            params.put("fanyito", fanyito);
            return params;
        }

        /**
         * Builder values are copied in before init and makeSign so that the text and both language
         * fields are included in datasign.
         */
        private TranslationParam(Builder builder) {
            fanyicon = builder.fanyicon;
            fanyifrom = builder.fanyifrom;
            fanyito = builder.fanyito;
            init();
            makeSign();
        }

        public static final class Builder {
            private String fanyicon;
            private String fanyifrom;
            private String fanyito;

            public Builder() {
            }

            public TranslationParam build() {
                return new TranslationParam(this);
            }

            public Builder fanyicon(String val) {
                this.fanyicon = val;
                return this;
            }

            public Builder fanyifrom(String val) {
                this.fanyifrom = val;
                return this;
            }

            public Builder fanyito(String val) {
                this.fanyito = val;
                return this;
            }
        }
    }

    /**
     * Carries only a token, with no device id, timestamp or signature.
     */
    public static class TokenParam {
        public String token;

        public TokenParam(String token) {
            this.token = token;
        }
    }

    public static class VRLoginParam extends CommonParam {

        /**
         * These initializers run after the CommonParam constructor, so the first signing sees null
         * and 0 for them. The constructor's own makeSign call covers the final values.
         */
        public String devicetype = "andriod";
        public String andriodid = "";
        public int showvip = 1;

        public VRLoginParam(String pwd) {
            this.andriodid = pwd;
            init();
            makeSign();
        }

        @Override
        public Map<String, Object> buildParams() {
            Map<String, Object> map = super.buildParams();
            map.put("andriodid", andriodid);
            map.put("devicetype", devicetype);
            map.put("showvip", showvip);
            return map;
        }
    }

    public static class WxLoginParam extends CommonParam {
        public String wechatcode;
        public int clienttype;
        public int showvip;

        public WxLoginParam(String code) {
            this.wechatcode = code;
            // clienttype and showvip are fixed here and enter the signed fields along with the
            // code.
            this.clienttype = 0;
            this.showvip = 1;
            init();
            makeSign();
        }

        @Override
        public Map<String, Object> buildParams() {
            Map<String, Object> map = super.buildParams();
            map.put("wechatcode", wechatcode);
            map.put("clienttype", clienttype);
            map.put("showvip", showvip);
            return map;
        }
    }

    public static class DownloadVoiceParam extends CommonParam {
        public String audiotype;
        public int speed;
        public String text;
        public String textlanguage;

        @Override
        public Map<String, Object> buildParams() {
            Map<String, Object> params = super.buildParams();
            params.put("audiotype", audiotype);
            // speed is an int, so a builder that never calls speed signs and sends 0.
            params.put("speed", speed);
            params.put("text", text);
            params.put("textlanguage", textlanguage);
            return params;
        }

        private DownloadVoiceParam(Builder builder) {
            text = builder.text;
            textlanguage = builder.textlanguage;
            speed = builder.speed;
            audiotype = builder.audiotype;
            init();
            makeSign();
        }

        public static final class Builder {
            private String text;
            private String textlanguage;
            private int speed;
            private String audiotype;

            public Builder() {
            }

            public Builder text(String val) {
                text = val;
                return this;
            }

            public DownloadVoiceParam build() {
                return new DownloadVoiceParam(this);
            }

            public Builder textlanguage(String val) {
                textlanguage = val;
                return this;
            }

            public Builder speed(int val) {
                speed = val;
                return this;
            }

            public Builder audiotype(String val) {
                audiotype = val;
                return this;
            }
        }
    }

    public static class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String lhs, String rhs) {
            // Plain String order compares keys by UTF-16 code units, so uppercase sorts before
            // lowercase, and a null key would throw.
            return lhs.compareTo(rhs);
        }
    }
}
