/*
 * Sends one translation request per call through the shared Retrofit service, applies
 * RxSchedulers' schedulers, and turns each outcome into a single TranslateCallback call. Every
 * subscription is added to one CompositeDisposable, and registered as a lifecycle observer the
 * component clears it on ON_DESTROY, so no callback fires after its owner is gone.
 */
package com.hd.trans.network.component;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hd.trans.network.ParamJson;
import com.hd.trans.network.RetrofitManager;
import com.hd.trans.network.RxSchedulers;
import com.hd.trans.network.bean.TranslationResponse;

import net.bravelin.NetDisposableObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Translates text through the module's server (api/v4/quickfanyi, signed TranslationParam) and
 * reports the text, or the error code, on the main thread. Requests still running when the owner
 * is destroyed are dropped.
 */
public class HdTranslateComponent implements LifecycleObserver {
    private final CompositeDisposable requests = new CompositeDisposable();

    public void translationText(String text, String fromCode, String toCode, TranslateCallback callback) {
        ParamJson.TranslationParam param = new ParamJson.TranslationParam.Builder()
                .fanyicon(text).fanyifrom(fromCode).fanyito(toCode).build();
        requests.add(RetrofitManager.getInstance().getHttpService().translationText(param)
                .compose(RxSchedulers.<TranslationResponse>applySchedulers())
                .subscribeWith(new NetDisposableObserver<>(new NetDisposableObserver.ResponseCallback<TranslationResponse>() {
                    @Override
                    public void onResponse(TranslationResponse response) {
                        callback.onTranslateCompleted(response.getTxtcontent());
                    }

                    @Override
                    public void onTokenInvalid(String message) {
                        // A token failure is reported with 11002, the code
                        // DataResponse.isTokenInvalid checks, so callers handle one failure method
                        // and tell this case apart by its code.
                        callback.onTranslateFailed(11002, message);
                    }

                    @Override
                    public void onError(int code, String message) {
                        callback.onTranslateFailed(code, message);
                    }
                })));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // clear, unlike dispose, leaves the container usable, so translationText can still add
        // requests to this object afterwards.
        requests.clear();
    }
}
