/*
 * Turns RxJava DisposableObserver events into calls on a ResponseCallback with three outcomes.
 * onNext sorts each DataResponse into success, invalid token or error using the response's own
 * flags. onError maps exceptions to a code and message: 8989 for timeouts and connection failures,
 * and 500 for TLS, unknown-host, null-response and unrecognised failures. Exceptions thrown inside
 * the callback are caught and printed, so they do not reach the stream.
 */
package net.bravelin;

import android.util.Log;

import com.hd.trans.network.bean.DataResponse;
import com.hd.trans.network.bean.MyHttpException;
import com.obrodex.tuzhuanzhuan.ConcatUtils;
import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * 封装一层DisposableObserverBase，增加错误信息处理
 */
public class NetDisposableObserver<T extends DataResponse> extends DisposableObserver {
    public ResponseCallback<T> callback;

    public NetDisposableObserver(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        Log.i("NetDisposableObserver", "onComplete.............................");
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Checks run in order and the first matching type sets the code. A
            // SocketTimeoutException gives (8989, ""), while a ConnectException gives 8989 with a
            // connection-timeout message.
            if (e instanceof SocketTimeoutException) {
                callback.onError(8989, "");
            } else if (e instanceof ConnectException) {
                callback.onError(8989, "网络连接超时");
            } else if (e instanceof SSLHandshakeException) {
                callback.onError(500, "");
            } else if (e instanceof MyHttpException) {//业务错误
                MyHttpException exception = (MyHttpException) e;
                callback.onError(exception.code(), exception.message());
            } else if (e instanceof HttpException) {//网络错误
                // First tries to read a business error from the HTTP response by building a
                // MyHttpException from it. If that throws, hasMyMsg stays false and the raw HTTP
                // status is reported instead: 404 gets a fixed "address not found" message and
                // every other code gets an empty one.
                boolean hasMyMsg = false;
                try {
                    MyHttpException exception = new MyHttpException(((HttpException) e).response());
                    callback.onError(exception.code(), exception.message());
                    hasMyMsg = true;
                } catch (Exception e1) {
                    // ignore
                }
                if (!hasMyMsg) {
                    int code = ((HttpException) e).code();
                    if (code == 504) {
                        callback.onError(code, "");
                    }else if (code == 404) {
                        callback.onError(code, "请求的地址不存在");
                    }else {
                        callback.onError(code, "");
                    }

                }
            } else if (e instanceof UnknownHostException) {
                callback.onError(500, "");
            } else {
                // Any other throwable is reported as 500 with "error:" followed by its message,
                // for example "error:null" when it has no message.
                callback.onError(500, ConcatUtils.newBuilderWith("error:").append(e.getMessage()).toString());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            // Runs whether or not the callback threw, so every error is logged once.
            Log.e("NetDisposableObserver", ConcatUtils.newBuilderWith("error:").append(e.getMessage()).toString());
        }
    }

    @Override
    public void onNext(Object o) {
        // T erases to DataResponse, so this cast checks only that type, and it sits outside the
        // try block.
        T t = (T) o;
        try {
            // A null item becomes error 500 with an empty message. Success is checked before token
            // validity, so a response flagged both ways goes to onResponse.
            if (t != null) {

                if (t.isResponseSuccess()) {
                    callback.onResponse(t);
                } else if(t.isTokenInvalid()){
                    callback.onTokenInvalid(t.getMessage());
                } else{
                    callback.onError(t.getCode(), t.getMessage());
                }

            } else {
                callback.onError(500, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ResponseCallback<T> {
        void onResponse(T t);
        void onTokenInvalid(String message);
        void onError(int code, String message);
    }
}
