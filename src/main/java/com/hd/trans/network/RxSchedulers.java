package com.hd.trans.network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RxSchedulers {

    /**
     * Subscribes upstream on Schedulers.SECOND and delivers results on the Android main
     * thread. One instance serves every element type.
     */
    public final static ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * Compose 线程
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // The cast only retypes the shared transformer; apply leaves element types unchanged.
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }
}
