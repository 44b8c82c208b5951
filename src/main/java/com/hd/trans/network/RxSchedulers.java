package com.hd.trans.network;

import com.obrodex.tuzhuanzhuan.AndroidSchedulers;
import com.obrodex.tuzhuanzhuan.BaseSource;
import com.obrodex.tuzhuanzhuan.InstanceHolders;
import com.obrodex.tuzhuanzhuan.Observable;
import com.obrodex.tuzhuanzhuan.StreamTransformer;

public class RxSchedulers {

    /**
     * Subscribes upstream on InstanceHolders.SECOND and delivers results on the Android main
     * thread. One instance serves every element type.
     */
    public final static StreamTransformer schedulersTransformer = new StreamTransformer() {
        @Override
        public Observable apply(BaseSource upstream) {
            return upstream.subscribeOn(InstanceHolders.SECOND)
                .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * Compose 线程
     */
    @SuppressWarnings("unchecked")
    public static <T> StreamTransformer<T, T> applySchedulers() {
        // The cast only retypes the shared transformer; apply leaves element types unchanged.
        return (StreamTransformer<T, T>) schedulersTransformer;
    }
}
