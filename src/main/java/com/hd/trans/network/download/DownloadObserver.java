/*
 * Observer of InputStream emissions whose four callbacks all have empty bodies, so a stream
 * subscribed with it runs without any of its events being acted on.
 */
package com.hd.trans.network.download;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.io.InputStream;

public class DownloadObserver implements Observer<InputStream> {

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(InputStream inputStream) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
