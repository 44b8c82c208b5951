/*
 * Builds a signed JSON request that asks the server to turn text content into a file, posts it,
 * and turns the raw response string into a TextToPdfBean stream. convertTextToPdf collects and
 * signs the parameters, sends them through a shared Retrofit client and chains parseResult, which
 * turns an empty body or a non-success code into an error. Network work runs on the IO scheduler
 * and results are delivered on the Android main thread.
 */
package app.share;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.hd.trans.R;
import com.hd.trans.share.SolneRoThrowable;
import com.hd.trans.share.ProfileApp;
import com.hd.trans.share.TextToPdfBean;
import com.hd.trans.ui.base.TransInit;
import com.obrodex.tuzhuanzhuan.ConcatUtils;

import app.util.AppUtils;
import app.util2.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 文本转成pdf
 */
public class TextToPdfRequest extends BaseModel {

    public Observable<TextToPdfBean> convertTextToPdf(@NotNull ShareRequest request, ProfileApp profileApp) {
        // Whole seconds, e.g. 1,500,000 ms becomes 1500.
        Long timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        HashMap<String, Object> params = new HashMap<>();
        TransInit.getTransApplicationContext();
        String deviceId = "YOUR_DEVICE_ID";
        params.put("deviceid", deviceId);
        params.put("timestamp", timestamp);
        String productinfo = "YOUR_PRODUCT_INFO";
        params.put("productinfo", productinfo);
        params.put("filetype", request.type);
        params.put("txtcontent", request.content);
        // Fixed page size sent with every request.
        params.put("width", 390);
        params.put("height", 540);
        params.put("filename", request.name);
        if (!TextUtils.isEmpty(profileApp.getLogin_account()) && !TextUtils.isEmpty(profileApp.getLogin_token())) {
        }
        // The signature covers the query string of every parameter put so far, so datasign itself
        // is added only afterwards and any parameter put later would not be covered.
        String md5 = AppUtils.buildQueryString(params);
        String datasign = AppUtils.md5(md5);
        params.put("datasign", datasign);
        String json = new Gson().toJson(params);
        Log.w("TextToPdfRequest", json + " md5Json：" + md5);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The ApiClient is created lazily and kept in the static AppUtils.helper, so later
        // requests reuse it.
        if (AppUtils.helper == null) {
            AppUtils.helper = new ApiClient();
        }
        Observable<String> response = AppUtils.helper.retrofit.create(TextToPdfApi.class).ocrToFile(body);
        // Errors are only logged here and still reach the subscriber.
        return response.flatMap(this::parseResult)
                .doOnError(this::logError)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void logError(Throwable throwable) throws Exception {
        StringBuilder builder = ConcatUtils.newBuilderWith("").append(throwable.getMessage());
        String log = builder.toString();
        Log.d("TextToPdfRequest", log);
    }

    /**
     * @Description: 解析接口返回结果
     */
    public final Observable<TextToPdfBean> parseResult(String responseStr) throws Exception {
        Log.d("TextToPdfRequest", "parseResult " + responseStr);
        if (TextUtils.isEmpty(responseStr)) {
            // An empty body becomes an error carrying the toast_please_use_in_net string.
            return Observable.error(new SolneRoThrowable(context.getString(R.string.toast_please_use_in_net)));
        }
        TextToPdfBean textToPdfBean = new Gson().fromJson(responseStr, TextToPdfBean.class);
        // Only code 10000 counts as success; any other code becomes an error whose message appends
        // the code, e.g. a code of 5 yields the request_fail text followed by 5.
        if (textToPdfBean.getCode() == 10000) {
            return Observable.just(textToPdfBean);
        } else {
            return Observable.error(new SolneRoThrowable(context.getString(R.string.request_fail) + textToPdfBean.getCode()));
        }
    }

    /**
     * Retrofit interface; the body comes back as a String so parseResult can parse it with Gson.
     */
    public interface TextToPdfApi {
        /*
        文本文件转换成pdf文件接口
        * */
        @POST("api/v4/ocrtofile")
        Observable<String> ocrToFile(@Body RequestBody body);
    }

}
