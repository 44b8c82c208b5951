/*
 * Adapts RxJava network results to the four-method NetCallBack, turning each item or failure into
 * onResponse, onTokenInvalid or onError with a code and a Chinese message. onNext unwraps a
 * DataResponse, or the DataResponse inside a MultDataResponse, and checks its success and token
 * flags; any other non-null item is passed on as it is. onError maps exception types to fixed
 * codes, and for HTTP errors it tries the server's own error body first.
 */
package com.hd.trans.network;

import android.util.Log;

import com.hd.trans.network.bean.DataResponse;
import com.hd.trans.network.bean.MultDataResponse;
import com.hd.trans.network.bean.MyHttpException;
import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * 合并请求回调处理
 */


public class MultNetDisposableObserver<T> extends DisposableObserver<T> {
    private static final String TAG = "NetDisposableObserver";
    private NetCallBack netCallBack;

    public MultNetDisposableObserver(NetCallBack netCallBack) {
        this.netCallBack = netCallBack;
    }

    @Override
    public void onComplete() {
        Log.i(TAG, "onComplete.............................");
        netCallBack.onComplete();
    }

    /*
     * 成功后的回调。
     */
    @Override
    public void onNext(T t) {
        // Exceptions thrown inside the callback are caught and printed below, so a failing handler
        // does not reach the Rx stream.
        try {
            if (t != null) {
                if (t instanceof DataResponse) {
                    DataResponse dataResp = (DataResponse) t;
                    if (dataResp.isResponseSuccess()) {
                        netCallBack.onResponse(t);
                    } else {
                        if (dataResp.isTokenInvalid()) {
                            netCallBack.onTokenInvalid(dataResp.getMessage());
                        } else {
                            netCallBack.onError(dataResp.getCode(), dataResp.getMessage());
                        }
                    }
                } else if (t instanceof MultDataResponse) {
                    // For merged requests, success or failure is judged only by the inner
                    // DataResponse, but onResponse still receives the whole MultDataResponse.
                    MultDataResponse multiDataResp = (MultDataResponse) t;
                    DataResponse dataResp = multiDataResp.getDataResponse();
                    if (dataResp != null) {
                        if (dataResp.isResponseSuccess()) {
                            netCallBack.onResponse(t);
                        } else {
                            if (dataResp.isTokenInvalid()) {
                                netCallBack.onTokenInvalid(dataResp.getMessage());
                            } else {
                                netCallBack.onError(dataResp.getCode(), dataResp.getMessage());
                            }
                        }
                    } else {
                        // A merged response without an inner DataResponse is reported as a parse
                        // failure with code 500, the same as a null item.
                        netCallBack.onError(500, "数据解析失败");
                    }
                } else {
                    // Items of other types carry no status, so they are treated as successful.
                    netCallBack.onResponse(t);
                }
            } else {
                netCallBack.onError(500, "数据解析失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 失败或者错误方法
     * 根据错误类型自行处理逻辑
     */
    @Override
    public void onError(Throwable e) {
        try {
            // Timeouts and refused connections share code 8989, while certificate, DNS and
            // unclassified failures all use 500, so callers can't tell those apart by code alone.
            if (e instanceof SocketTimeoutException) {//请求超时
                netCallBack.onError(8989, "请求超时");
            } else if (e instanceof ConnectException) {//网络连接超时
                netCallBack.onError(8989, "网络连接超时");
            } else if (e instanceof javax.net.ssl.SSLHandshakeException) {//安全证书异常
                netCallBack.onError(500, "安全证书异常");
            } else if (e instanceof MyHttpException) {//服务器返回的错误信息
                MyHttpException responseThrowable = (MyHttpException) e;
                netCallBack.onError(responseThrowable.code(), responseThrowable.message());
            } else if (e instanceof HttpException) {
                // First tries to build a MyHttpException from the Retrofit response so that the
                // server's own code and message reach the callback. If that constructor throws,
                // success stays false and the fallback below picks a message from the HTTP status;
                // for example, 404 gives the missing-address message with code 404.
                boolean success = false;
                try {
                    MyHttpException responseThrowable = new MyHttpException(((HttpException) e).response());
                    netCallBack.onError(responseThrowable.code(), responseThrowable.message());
                    success = true;
                } catch (Exception ee) {

                }
                if (!success) {
                    int code = ((HttpException) e).code();
                    if (code == 504) {
                        netCallBack.onError(code, "网络异常，请检查您的网络状态");
                    } else if (code == 404) {
                        netCallBack.onError(code, "请求的地址不存在");
                    } else {
                        netCallBack.onError(code, "服务器异常");
                    }
                }
            } else if (e instanceof UnknownHostException) {//域名解析失败
                netCallBack.onError(500, "域名解析失败");
            } else {
                netCallBack.onError(500, "error:" + e.getMessage());
            }

        } catch (Exception e1) {
            e1.printStackTrace();

        } finally {
            // Runs after every branch, including when the callback itself threw, so each failure
            // is logged once.
            Log.e(TAG, "error:" + e.getMessage());
        }
    }

    /**
     * Receiver of the outcomes; onResponse gets the raw item typed as Object, so the caller casts
     * it back.
     */
    public interface NetCallBack {

        void onResponse(Object data);

        void onTokenInvalid(String message);

        void onError(int code, String message);

        void onComplete();
    }
}
