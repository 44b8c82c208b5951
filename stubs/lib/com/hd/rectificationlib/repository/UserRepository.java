package com.hd.rectificationlib.repository;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.hd.rectificationlib.config.AppConfig;
import com.hd.rectificationlib.model.PersonalInfo;
import com.hd.rectificationlib.model.UserInfoApi;
import com.obrodex.tuzhuanzhuan.model.bean.RCUser;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the account repository of the maker's private library com.hd.rectificationlib (not to be had): the
 * profile editor's calls to the host's account server (AppConfig), for the signed-in account: its server time,
 * basic information (api/v4/membasicinfo), profile (api/v4/memprofile), profile changes (api/v4/memupdateinfo)
 * and head picture (api/v4/memupdatehead). Answers reach the listeners on the main thread; a change is followed
 * by a fresh profile and basic information. Called members only.
 */
public class UserRepository {
    /** server clock minus this device's clock, in seconds (gainTimeStamp) */
    private static long timeOffset;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String baseUrl;
    private final OnUserRepository listener;

    public interface OnUserRepository {
        void getUserInfo(UserInfoApi.UserInfo userInfo);

        void getPersonalInfo(PersonalInfo.BasicInfo basicInfo);
    }

    public interface OnUploadImage {
        void onSucceed(String url);

        void onFailure();
    }

    /** what an answer is read as, when its code is 10000 */
    private interface Answer {
        void ok(String json);
    }

    public UserRepository(Context context, String baseUrl, OnUserRepository listener) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.listener = listener;
    }

    public void gainTimeStamp() {
        send(new Request.Builder().url(baseUrl + "api/v4/getutctime").build(), json -> timeOffset =
                gson.fromJson(json, Utc.class).utctime - System.currentTimeMillis() / 1000, null);
    }

    public void getPersonalInfo() {
        String body = gson.toJson(Collections.singletonMap("usertoken", AppConfig.getUser().getUsertoken()));
        send(post("api/v4/membasicinfo", RequestBody.create(body, MediaType.get("application/json; charset=UTF-8"))),
                json -> listener.getPersonalInfo(gson.fromJson(json, PersonalInfo.class).getBasicinfo()), null);
    }

    public void getUserInfo() {
        RCUser user = AppConfig.getUser();
        send(post("api/v4/memprofile", new FormBody.Builder().add("account", user.getUsername())
                .add("usertoken", user.getUsertoken()).build()),
                json -> listener.getUserInfo(gson.fromJson(json, UserInfoApi.class).getUserinfo()), null);
    }

    /** changes one profile field (nickname, gender or birthday) of the account; the server refuses bad values */
    public void updateInfo(String field, String value) {
        RCUser user = AppConfig.getUser();
        send(post("api/v4/memupdateinfo", new FormBody.Builder().add("account", user.getUsername())
                .add("usertoken", user.getUsertoken()).add(field, value).build()), json -> {
            getUserInfo();
            getPersonalInfo();
        }, null);
    }

    /** uploads the picture at the path as the account's head picture; the listener gets its url */
    public void changephoto(String path, OnUploadImage upload) {
        RCUser user = AppConfig.getUser();
        Request request = new Request.Builder().url(baseUrl + "api/v4/memupdatehead?account=" + user.getUsername()
                + "&usertoken=" + user.getUsertoken())
                .post(RequestBody.create(new File(path), MediaType.get("application/octet-stream"))).build();
        send(request, json -> upload.onSucceed(gson.fromJson(json, UserInfoApi.class).getUserinfo().getHead_portrait()),
                upload::onFailure);
    }

    private Request post(String path, RequestBody body) {
        return new Request.Builder().url(baseUrl + path)
                .header("timestamp", String.valueOf(System.currentTimeMillis() / 1000 + timeOffset)).post(body).build();
    }

    /** runs the request off the main thread; a 10000 answer goes to ok, anything else to failed (when given) */
    private void send(Request request, Answer ok, Runnable failed) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (failed != null) main.post(failed);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                String json = response.body().string();
                Utc answer = gson.fromJson(json, Utc.class);
                if (answer != null && answer.code == 10000) main.post(() -> ok.ok(json));
                else if (failed != null) main.post(failed);
            }
        });
    }

    /** the fields every answer carries, and the server time's */
    private static final class Utc {
        int code;
        long utctime;
    }
}
