package app.share;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.hd.trans.R;
import com.hd.trans.share.SolneRoThrowable;
import com.hd.trans.share.ProfileApp;
import com.hd.trans.share.TextToPdfBean;
import com.hd.trans.ui.base.TransInit;
import com.obrodex.tuzhuanzhuan.Action;
import com.obrodex.tuzhuanzhuan.ApiPath;
import com.obrodex.tuzhuanzhuan.ConcatUtils;
import com.obrodex.tuzhuanzhuan.Consumer;
import com.obrodex.tuzhuanzhuan.Constants;
import com.obrodex.tuzhuanzhuan.EmptyObservable;
import com.obrodex.tuzhuanzhuan.Function;
import com.obrodex.tuzhuanzhuan.Handlers;
import com.obrodex.tuzhuanzhuan.MainThreadScheduler;
import com.obrodex.tuzhuanzhuan.MediaType;
import com.obrodex.tuzhuanzhuan.ObjectHelper;
import com.obrodex.tuzhuanzhuan.Observable;
import com.obrodex.tuzhuanzhuan.ObservableDoOnEach;
import com.obrodex.tuzhuanzhuan.ObservableError;
import com.obrodex.tuzhuanzhuan.ObservableJust;
import com.obrodex.tuzhuanzhuan.ParamAnnotation;
import com.obrodex.tuzhuanzhuan.RequestBody;
import com.obrodex.tuzhuanzhuan.ScalarSupplier;
import com.obrodex.tuzhuanzhuan.ScalarXMapObservable;
import com.obrodex.tuzhuanzhuan.Scheduler;
import com.obrodex.tuzhuanzhuan.Schedulers;

import app.util.AppUtils;

import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 文本转成pdf
 */
public class TextToPdfRequest extends BaseModel {

    /**
     * Builds a signed JSON request for api/v4/ocrtofile, runs it on the IO scheduler and delivers
     * the parsed result or error on the main thread.
     */
    public Observable<TextToPdfBean> convertTextToPdf(@NotNull ShareRequest request, ProfileApp profileApp) {
        // The server gets seconds, not milliseconds: 12345678 ms becomes 12345.
        Long timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        HashMap<String, Object> params = new HashMap<>();
        TransInit.getTransApplicationContext();
        String deviceId = "YOUR_DEVICE_ID";
        params.put("deviceid", deviceId);
        params.put("timestamp", timestamp);
        String productinfo = "YOUR_PRODUCT_INFO";
        params.put("productinfo", productinfo);
        params.put("filetype", request.type);
        params.put("txtcontent", request.name);
        params.put("width", 390);
        params.put("height", 540);
        params.put("filename", request.content);
        if (!TextUtils.isEmpty(profileApp.getLogin_account()) && !TextUtils.isEmpty(profileApp.getLogin_token())) {
        }
        // The signature covers every param put so far, so any field added after datasign is
        // unsigned.
        String md5 = AppUtils.buildQueryString(params);
        String datasign = AppUtils.md5(md5);
        // datasign is added only after signing, so it is never part of its own input.
        params.put("datasign", datasign);
        String json = new Gson().toJson(params);
        Log.w("TextToPdfRequest", json + " md5Json：" + md5);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The client is created lazily once and then shared through AppUtils.
        if (AppUtils.apiClient == null) {
            AppUtils.apiClient = new ApiClient();
        }
        Observable response = AppUtils.apiClient.retrofit.create(TextToPdfApi.class).ocrToFile(body);
        Function<String, Observable> resultMapper = this::parseResult;
        int bufferSize = Constants.BUFFER_SIZE;
        // A concurrency of Integer.MAX_VALUE puts no limit on inner subscriptions, so this check
        // always passes.
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // flatMap：单值数据源直接映射，否则使用 ObservableFlatMap
        Observable observable;
        // A scalar source is unwrapped synchronously; a null value completes with no item and no
        // request mapping.
        if (response instanceof ScalarSupplier) {
            Object value = ((ScalarSupplier) response).get();
            observable = value == null ? EmptyObservable.INSTANCE : new ScalarXMapObservable<>(value, resultMapper);
        } else {
            observable = new ObservableFlatMap<>(response, resultMapper, false, Integer.MAX_VALUE, bufferSize);
        }
        Consumer<Throwable> exceptionConsumer = (Consumer<Throwable>) throwable -> {
            TextToPdfRequest.this.logError(throwable);
        };
        Consumer emptyConsumer = Handlers.EMPTY_CONSUMER;
        Action emptyAction = Handlers.EMPTY_ACTION;
        // Errors are only logged here and still reach the subscriber; other events pass through
        // unchanged.
        Observable subscribed = new ObservableDoOnEach<>(observable, emptyConsumer, exceptionConsumer,
                emptyAction, emptyAction).subscribeOn(Schedulers.IO);
        Scheduler mainThread = MainThreadScheduler.mainThread();
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Passing false for delayError lets an error reach the subscriber before any items still
        // queued.
        return new ObservableObserveOn<>(subscribed, mainThread, false, bufferSize);
    }

    /**
     * Only the message is logged; a null message shows as "null".
     */
    private void logError(Throwable throwable) throws Throwable {
        StringBuilder builder = ConcatUtils.newBuilderWith("").append(throwable.getMessage());
        String log = builder.toString();
        Log.d("TextToPdfRequest", log);
    }

    /**
     * @Description: 解析接口返回结果
     */
    public final Observable<TextToPdfBean> parseResult(String responseStr) throws Exception {
        Log.d("TextToPdfRequest", "parseResult " + responseStr);
        // A null or empty body is reported as a network problem, not as a server error.
        if (TextUtils.isEmpty(responseStr)) {
            Throwable s = new SolneRoThrowable(context.getString(R.string.toast_please_use_in_net));
            Handlers.JustValue errorSupplier = new Handlers.JustValue<>(s);
            return new ObservableError<>(errorSupplier);
        }
        TextToPdfBean textToPdfBean = new Gson().fromJson(responseStr, TextToPdfBean.class);
        // Only code 10000 counts as success; otherwise the code is appended to the message, e.g.
        // 20001 gives the failure text followed by 20001.
        if (textToPdfBean.getCode() == 10000) {
            return new ObservableJust<>(textToPdfBean);
        } else {
            Throwable s = new SolneRoThrowable(context.getString(R.string.request_fail) + textToPdfBean.getCode());
            Handlers.JustValue errorSupplier = new Handlers.JustValue<>(s);
            return new ObservableError<>(errorSupplier);
        }
    }

    public interface TextToPdfApi {
        /*
        文本文件转换成pdf文件接口
        * */
        @ApiPath("api/v4/ocrtofile")
        Observable<String> ocrToFile(@ParamAnnotation RequestBody body);
    }

}
